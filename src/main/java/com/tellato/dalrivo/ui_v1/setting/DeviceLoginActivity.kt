/*
 * Login screen for a device: a MeshInfo passed in the intent is handed to AddRouterViewModel, and
 * a click on the form layout checks the trimmed username and password. When both are filled in, it
 * calls loginRouter with a loading dialog. On success it finishes every tracked activity and opens
 * HomeActivity.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.MutableLiveData
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import app.databinding.LoginFormBinding
import toast.ToastUtils
import app.router4.AddRouterViewModel
import app.util.ActivityTracker
import app.util.KeyboardUtil

class DeviceLoginActivity : DataBindingActivity<LoginFormBinding>() {

	companion object

	val viewModel by lazy {
		createViewModel(AddRouterViewModel::class.java)
	}

	override fun getContentViewID() = R.layout.activity_device_login

	override fun initFragment() {
		super.initFragment()
		// Only a MeshInfo extra is used; a missing key or a value of any other type leaves the
		// view model's meshInfo untouched, and postValue delivers it on the main thread later
		// rather than at once.
		intent.getSerializableExtra("meshInfo")?.let {
			if (it is MeshInfo) {
				(viewModel.meshInfo as MutableLiveData<MeshInfo>).postValue(it)
			}
		}
	}

	override fun initListeners() {
		super.initListeners()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setTitleText(getString(R.string.setting_device_login_title))

		// Toggles whether the password is shown in plain text
		dataBinding.rememberMeBox.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				dataBinding.password.transformationMethod =
					HideReturnsTransformationMethod.getInstance()
			} else {
				dataBinding.password.transformationMethod =
					PasswordTransformationMethod.getInstance()
			}
			// Puts the cursor back at the end of the text after the transformation is swapped.
			dataBinding.password.setSelection(dataBinding.password.text.length)
		}

		dataBinding.formLayout.setOnClickListener {
			// When check returns null the click is dropped, so rapid repeat taps do not start more
			// than one login.
			ClickThrottle.check(it) ?: return@setOnClickListener
			val username = dataBinding.username.text.toString().trim()
			val password = dataBinding.password.text.toString().trim()
			KeyboardUtil.hideKeyboard(dataBinding.username)
			// Username is checked first: with both fields empty only the username hint shows and
			// the keyboard opens on that field.
			if (username.isEmpty()) {
				ToastUtils.showToast(R.string.app_empty_input_hint_username)
				KeyboardUtil.showKeyboard(dataBinding.username)

			} else if (password.isNotEmpty()) {
				viewModel.loginRouter(
					loadingDialog = LoadingDialog(it.context, lifecycle),
					username,
					password,
					successCallback = {
						ActivityTracker.createdActivities.forEach {
							it.get()?.finish()
						}
						HomeActivity.start(this)
					},
					toV1RouterUpgradePage = {}
				)
			} else {
				ToastUtils.showToast(R.string.app_empty_input_hint_password)
				KeyboardUtil.showKeyboard(dataBinding.password)
			}
		}
	}
}
