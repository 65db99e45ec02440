/*
 * Runs a multi-step quick setup wizard inside one host screen, driven by the step value of a
 * QuickSetupViewModel. initView attaches the view model to the binding. bindLoading then builds
 * the six step fragments in order and either stores the admin user and starts loading settings or
 * closes the activity. Each step change seen in observeData swaps the matching fragment into the
 * container, and END moves on to the main screen. A failed load offers retry or cancel, and cancel
 * posts END.
 */
package app.network

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshAdminUser
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RetryLoadDataDialog
import com.tellato.dalrivo.ui.main.MainActivity
import app.databinding.ModelFrameBinding

class QuickSettingFragment : FinishOnFailureFragment<ModelFrameBinding>() {

    companion object {
        /**
         * Stores the admin user under the "meshUser" key that bindLoading reads back, then opens
         * this fragment in a generic host activity.
         */
        fun start(context: Context, meshAdminUser: MeshAdminUser) {
            val args = Bundle().apply {
                putSerializable("meshUser", meshAdminUser)
            }
            CommonActivity.start(context, QuickSettingFragment::class.java, args)
        }
    }

    /**
     * onStepChanged picks from this list by index, so the add order in bindLoading must match its
     * mapping: index 0 is the router connection step and index 5 is the completion page.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun bindLoading(){
        super.bindLoading()
        fragments.add(QuickConnectRouterFragment())
        fragments.add(TimeZoneSettingFragment())
        fragments.add(WanSettingFragment())
        fragments.add(Ipv6SettingFragment())
        fragments.add(QuickWifiSettingFragment())
        fragments.add(QuickCompleteFragment())
        // A missing or wrongly typed argument closes the screen instead of loading settings.
        val meshUser = argsBundle.getSerializable("meshUser")
        if (meshUser is MeshAdminUser) {
            binding?.model?.adminUser?.value = meshUser
            showLoadingDialog()
        } else {
            activity?.finish()
        }

    }

    override fun observeData(){
        super.observeData()
        binding?.titleBar?.mIcon?.setOnClickListener {
            onBackClick(it)
        }

        binding?.model?.step?.observe(this) {
            onStepChanged(it)
        }
    }

    private fun onBackClick(v: View) {
        // ignore repeated clicks
        ClickThrottle.check(v) ?: return
        activity?.finish()
    }

    private fun onStepChanged(step: QuickSetupViewModel.SetupStep?) {
        step ?: return
        when (step) {
            QuickSetupViewModel.SetupStep.CONNECT_THE_ROUTER -> {
                showFragment(fragments[0])
            }
            QuickSetupViewModel.SetupStep.TIME_ZONE_SETTINGS -> {
                showFragment(fragments[1])
            }
            QuickSetupViewModel.SetupStep.INTERNET_SETTINGS -> {
                showFragment(fragments[2])
            }
            QuickSetupViewModel.SetupStep.IPV6_SETTINGS -> {
                showFragment(fragments[3])
            }
            QuickSetupViewModel.SetupStep.WIFI_SETTING -> {
                showFragment(fragments[4])
            }
            QuickSetupViewModel.SetupStep.SUCCESSFUL -> {
                showFragment(fragments[5])
            }
            QuickSetupViewModel.SetupStep.END -> {
                // END only starts MainActivity and does not finish this activity itself.
                activity?.let { MainActivity.start(it) }
            }
            else -> {}
        }
    }

    private fun showLoadingDialog() {
        val activity = activity ?: return
        val viewModel = binding?.model ?: return
        val loadingDialog = LoadingDialog(activity, lifecycle)
        // The trailing lambda opens the retry dialog, and each retry calls back into this method
        // with a new LoadingDialog.
        viewModel.loadSettings(loadingDialog) {
            showRetryDialog()
        }
    }

    private fun showRetryDialog() {
        val activity = activity ?: return
        RetryLoadDataDialog(activity)
            .setCancelButton {
                // Cancelling sets the step to END, so the step observer then starts MainActivity.
                binding?.model?.step?.postValue(QuickSetupViewModel.SetupStep.END)
            }.setRetryButton {
                showLoadingDialog()
            }.show()
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes the previous step fragment from the container. The list holds one
        // instance per step, so showing an earlier step again reuses the same fragment object.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // bindLoading and observeData read binding?.model, and while no model is set their model
        // calls do nothing.
        binding?.model = getViewModel(QuickSetupViewModel::class.java)
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_quick_setting
    }
}
