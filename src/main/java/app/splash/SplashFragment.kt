/*
 * Splash screen. Once loading is bound, it asks SplashViewModel to load the saved user with a
 * loading dialog. On success it waits out the minimum display time, finishes the activity and
 * opens either the home screen or the remote login screen. On failure it shows a retry dialog that
 * either closes the activity or loads again.
 */
package app.splash

import android.os.Bundle
import android.view.View
import app.databinding.AbstractItemViewModelBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RetryLoadDataDialog
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity

/**
 * 启动页
 */
class SplashFragment : BaseBindingFragment<AbstractItemViewModelBinding>() {

    override fun bindLoading() {
        super.bindLoading()
        loadSplashData()
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // loadSplashData reaches the view model only through binding, so with no binding nothing
        // is loaded.
        binding?.viewModel = findViewModel(SplashViewModel::class.java)
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_splash
    }

    /**
     * 加载启动页数据
     */
    private fun loadSplashData() {
        val activity = activity ?: return
        // Each call, including every retry, creates a new LoadingDialog tied to the activity's
        // lifecycle.
        binding?.viewModel?.loadAppInitData(
            loadingDialog = LoadingDialog(activity, activity.lifecycle),
            success = {
                binding?.viewModel?.delayToNext {
                    activity.finish()
                    // isRemoteLogin is set by loadAppInitData before it calls success, so it is
                    // current at this point.
                    if (binding?.viewModel?.isRemoteLogin == true) {
                        // 远程登录，进入到首页
                        HomeActivity.start(activity)
                    } else {
                        // 本地登录，进入到远程登录
                        RemoteLoginActivity.start(activity)
                    }
                }
            },
            failed = {
                showRetryDialog()
            }
        )
    }

    /**
     * 显示请求失败的异常弹窗
     */
    private fun showRetryDialog() {
        val context = activity ?: return
        // Cancel finishes the activity. Retry starts the whole load again.
        RetryLoadDataDialog(context)
            .setCancelButton(buttonClick = {
                context.finish()
            })
            .setRetryButton(buttonClick = {
                loadSplashData()
            })
            .show()
    }
}
