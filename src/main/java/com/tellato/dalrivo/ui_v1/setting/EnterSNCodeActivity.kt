/*
 * Lets the user type or confirm a router serial number and bind that router through one of two
 * paths. The launcher passes a prefilled code and a version flag as extras. onCreate copies them
 * into the input field and the shared companion flag, and the submit handler reads them back. The
 * flag sends submission either to BindRouterViewModel with the user's V1 token or to a direct
 * qrBindRouter HTTP call run through a loading dialog. On success, every tracked activity is
 * finished and HomeActivity is started; on HTTP failure, the error is reported in the background
 * and a toast is shown.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.UserManager
import app.databinding.ActivityEnterSncodeBinding
import app.router.ConnectionManager
import app.router4.AddRouterViewModel
import app.server.ServerModel
import app.util.ActivityTracker
import app.viewmodel.setting.BindRouterViewModel
import click.ClickThrottle
import callback.ApiError
import callback.LambdaCallback
import com.tellato.claro.android.R
import com.tellato.dalrivo.model.mesh.MeshResponse
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EnterSNCodeActivity : DataBindingActivity<ActivityEnterSncodeBinding>() {

    companion object LAUNCHER {
        /**
         * Lives in the companion, so all instances share it; onCreate overwrites it from the
         * intent extra, which defaults to false when absent.
         */
        private var isV1Version = true
        /**
         * NEW_TASK is added only for non-Activity contexts, which need a task to start into.
         * CLEAR_TOP with SINGLE_TOP reuses an open instance instead of stacking a second one.
         */
        fun start(context: Context, qrCodeResult: String = "", isV1: Boolean) {
            context.run {
                val intent = Intent(this, EnterSNCodeActivity::class.java)
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("is_v1_version", isV1)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("qrCodeResult", qrCodeResult)
                startActivity(intent)
            }
        }
    }

    private val viewModel by lazy { createViewModel(AddRouterViewModel::class.java) }
    private val bindService by lazy { createViewModel(BindRouterViewModel::class.java, this) }
    /**
     * Falls back to an empty string when no code was passed, so the field starts blank.
     */
    private val qrCodeResultLazy by lazy {
        intent.getStringExtra("qrCodeResult") ?: ""
    }

    override fun getContentViewID() = R.layout.activity_enter_sncode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.bindDevice_snCode))
        isV1Version = intent.getBooleanExtra("is_v1_version", false)

        dataBinding.inputSNCode.setText(qrCodeResultLazy)

        dataBinding.submitButton.setOnClickListener {
            onSubmitClick(dataBinding, this, it)
        }
    }

    private fun onSubmitClick(dataBinding: ActivityEnterSncodeBinding, activity: EnterSNCodeActivity, view: View) {
        // Throttled so rapid taps do not start several binding requests.
        ClickThrottle.clickThrottle(view) {
            when {
                // Whitespace-only input counts as empty, and the same trimmed text is what gets
                // submitted.
                dataBinding.inputSNCode.text.trim().isEmpty() -> {
                    ToastUtils.showToast(
                        activity.getString(R.string.bindDevice_snCode_empty)
                    )
                }
                else -> {
                    if (isV1Version) {
                        val userTokenV1 =
                            UserManager.currentUserLiveData.value?.remoteUser?.userTokenV1
                        // Without a V1 token nothing is sent and no message is shown; the return
                        // below still skips the non-V1 path.
                        if (userTokenV1 != null) {
                            val loadingDialog =
                                LoadingDialog(activity, activity.lifecycle)
                            bindService.bindRouter(
                                loadingDialog,
                                activity,
                                userTokenV1,
                                dataBinding.inputSNCode.text.trim().toString()
                            ) {
                                // Finishes every tracked activity, including this one, before
                                // opening HomeActivity, so home ends up as the only screen.
                                ActivityTracker.createdActivities.forEach { ref ->
                                    ref.get()?.finish()
                                }
                                HomeActivity.start(activity)
                            }
                        }
                        return@clickThrottle
                    }

                    // A null familyId becomes the text "null" through toString() rather than
                    // throwing; a missing topic becomes an empty string.
                    val familyId = UserManager.currentUserLiveData.value?.remoteUser?.familyId.toString()
                    val topic = UserManager.currentUserLiveData.value?.remoteUser?.xHomeFamilyTopic ?: ""
                    val loadingDialog = LoadingDialog(activity, activity.lifecycle)
                    val httpTask = ConnectionManager.getHttpConnection().qrBindRouter(
                        familyId,
                        topic,
                        activity.dataBinding.inputSNCode.text.trim().toString(),
                        LambdaCallback(
                            {
                                ActivityTracker.createdActivities.forEach { ref ->
                                    ref.get()?.finish()
                                }
                                HomeActivity.start(activity)
                            },
                            {
                                reportServiceError(it)
                                // Error code "16" gets its own serial-number message; every other
                                // failure gets the generic bind-failed message.
                                if (it.code == "16") {
                                    ToastUtils.showToast(activity.getString(R.string.addMesh_sn_error))
                                } else {
                                    ToastUtils.showToast(R.string.login_router_manager_bind_router_failed)
                                }
                            })
                    )
                    loadingDialog.runTasks(httpTask)
                }
            }
        }
    }

    private fun reportServiceError(apiError: ApiError) {
        // Uses a fresh scope on the IO dispatcher, so reporting stays off the UI thread and is not
        // tied to this activity's lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val data = if (apiError.data is MeshResponse<*>) {
                // Mesh errors are reported with an empty message
                (apiError.data as? MeshResponse<*>)?.error
                ""
            } else {
                // A Throwable payload supplies its own message, otherwise the ApiError message is
                // used; a null result becomes empty.
                if (apiError.data !is Throwable) apiError.message else (apiError.data as Throwable).message
                    ?: ""
            }
            val name =
                UserManager.currentUserLiveData.value?.remoteUser?.realName ?: ""
            // Reported under a fixed method name together with the user's real name, which is
            // empty if unknown.
            ServerModel.reportApiError("xlink.system.qr_bindRouter", data, name)
        }
    }
}
