/*
 * Shows and edits the speed limit for one device's MAC: a toggle for on or off and two numeric
 * fields for the tx and rx rates. start packs the device into a bundle. Once the view model's
 * topology arrives, the fragment asks it to fetch the limit list, and each entry posted to
 * liveLimit refills the toggle and the fields. Saving copies the toggle and the parsed fields into
 * that same entry, sends the list through the view model and finishes the activity on success.
 */
package app.mesh.speedlimit

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Observer
import app.databinding.NameInputBinding
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshMacLimit
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MacSpeedLimitFragment : FinishOnFailureFragment<NameInputBinding>() {
    override fun getContentViewID(): Int {
        return R.layout.ui_mac_setting_speed_limit
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The view model must be bound before loadArguments, which receives the bundle built in
        // start.
        binding?.viewModel = getViewModel(MacLimitViewModel::class.java)
        binding?.viewModel?.loadArguments(argsBundle)
    }

    override fun observeData() {
        super.observeData()
        binding?.let {
            it.titleBar?.mIcon?.setOnClickListener { v -> onCancelClicked(v) }

            it.secondNameInput.apply {
                // This sets a numeric keyboard only; the text is still parsed and checked when
                // saving.
                editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
                setOnEnterListener { focusFirstEmptyInput() }
            }
            it.firstNameInput.apply {
                editText.inputType = EditorInfo.TYPE_CLASS_NUMBER
                setOnEnterListener { focusFirstEmptyInput() }
            }
            it.submitButton.setOnClickListener { v -> onSaveClicked(v) }

            // The rate fields stay hidden until a loaded entry has enable 1 or the toggle is
            // switched on.
            it.contentLayout.visibility = View.GONE
            it.iconImage.setOnClickListener { v -> onSpeedLimitToggleClicked(v) }

            // Retrying from dataInitView runs the same fetch again.
            it.dataInitView.setOnReloadListener(::loadInitData)

            // Every non-null topology value starts a new fetch, and its result overwrites whatever
            // is in the fields.
            it.viewModel?.topologyInfo?.observe(this, Observer<MasterRouterTopologyInfo> { info ->
                onTopologyChanged(info)
            })

            it.viewModel?.liveLimit?.observe(this, Observer<MeshMacLimit> { limit ->
                onMacLimitChanged(limit)
            })
        }
    }

    private fun onTopologyChanged(info: MasterRouterTopologyInfo?) {
        if (info != null) {
            loadInitData()
        }
    }

    private fun onMacLimitChanged(limit: MeshMacLimit?) {
        if (limit != null) {
            showMacLimit(limit)
        }
    }

    /**
     * Enter in either field moves to the tx field if it is empty, then to the rx field if it is
     * empty, and submits once both hold text.
     */
    fun focusFirstEmptyInput() {
        binding?.let {
            // secondNameInput holds the tx rate and firstNameInput the rx rate, matching
            // showMacLimit and onSaveClicked.
            val txLimitTrim = it.secondNameInput.editText.text.toString().trim()
            val rxLimitTrim = it.firstNameInput.editText.text.toString().trim()

            when {
                txLimitTrim.isEmpty() -> {
                    it.secondNameInput.editText.requestFocus()
                }
                rxLimitTrim.isEmpty() -> {
                    it.firstNameInput.editText.requestFocus()
                }
                else -> it.submitButton.performClick()
            }
        }
    }

    fun loadInitData() {
        activity?.let { fragmentActivity ->
            binding?.let {
                // dataInitView is passed as the ActionCallback, so it gets onStart, onSuccess and
                // onFailure from the fetch.
                it.viewModel?.fetchLimitList(LoadingDialog(fragmentActivity, lifecycle), it.dataInitView)
            }
        }
    }

    fun showMacLimit(limit: MeshMacLimit) {
        binding?.let {
            // Only enable 1 counts as on; any other value shows the limit as off with the fields
            // hidden.
            it.iconImage.isSelected = limit.enable == 1
            it.contentLayout.visibility = if (it.iconImage.isSelected) View.VISIBLE else View.GONE
        }

        binding?.let {
            // A null rate leaves the field empty.
            it.secondNameInput?.editText?.setText(limit.txRateLimit?.toString() ?: "")
            it.firstNameInput?.editText?.setText(limit.rxRateLimit?.toString() ?: "")
        }
    }

    fun onSaveClicked(v: View?) {
        // Ignore rapid repeated clicks
        if (ClickThrottle.check(v) == null) {
            return
        }
        binding?.let {
            it.viewModel?.let { viewModel ->
                viewModel.liveLimit.value?.let { limit ->

                    var txLimit = 0
                    var rxLimit = 0

                    val txLimitTrim = it.secondNameInput.editText.text.toString().trim()
                    val rxLimitTrim = it.firstNameInput.editText.text.toString().trim()
                    try {
                        // With the limit on, a field that fails to parse is flagged and nothing
                        // is saved; with it off, that rate and any after it stay 0.
                        txLimit = txLimitTrim.toInt()
                        rxLimit = rxLimitTrim.toInt()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (it.iconImage.isSelected) {
                            // If tx parses, rx is the field at fault: tx 12 with rx abc flags rx,
                            // while a bad tx is flagged first whatever rx holds.
                            val badInput = if (txLimitTrim.toIntOrNull() == null) it.secondNameInput.editText else it.firstNameInput.editText
                            badInput.requestFocus()
                            badInput.error = "Invalid number"
                            return
                        }
                    }

                    // enable comes from the toggle at save time, not from the loaded value.
                    limit.enable = if (it.iconImage.isSelected) 1 else 0
                    limit.txRateLimit = txLimit
                    limit.rxRateLimit = rxLimit

                    // The activity is finished only from the success callback.
                    viewModel.saveLimit(LoadingDialog(v?.context ?: return, lifecycle)) {
                        activity?.finish()
                    }
                }
            }
        }
    }

    fun onSpeedLimitToggleClicked(v: View?) {
        // This uses the same throttle as saving.
        if (ClickThrottle.check(v) == null) {
            return
        }
        // Flipping the selection only changes the view; the entry's enable field is updated on
        // save.
        v?.isSelected = !(v?.isSelected ?: return)
        binding?.let {
            it.contentLayout.visibility = if (v?.isSelected == true) View.VISIBLE else View.GONE
        }
    }

    fun onCancelClicked(v: View?) {
        if (ClickThrottle.check(v) == null) {
            return
        }
        activity?.let {
            it.finish()
        }
    }

    companion object {
        /**
         * Opens the screen only when context, info, mac and type are all non-null; deviceName may
         * be null.
         */
        fun start(context: Context?, info: MasterRouterTopologyInfo?, deviceName: String?, mac: String?, type: Int?) {
            if (context == null)
                return
            if (info == null)
                return
            if (mac == null)
                return

            CommonActivity.start(context, MacSpeedLimitFragment::class.java, Bundle().apply {
                putSerializable(MasterRouterTopologyInfo::class.java.simpleName, info)
                putString("deviceName", deviceName)
                putString("mac", mac)
                // This return leaves start itself, so a null type means CommonActivity.start is
                // never called.
                putInt("type", type ?: return)
            })
        }
    }
}
