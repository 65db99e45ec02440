/*
 * Scans for a router and lets the user go on to log in to it. Each onResume calls startScanning,
 * which asks the AddRouterViewModel to load mesh info behind a RouterScanningDialog. Results
 * arrive through the meshInfo LiveData observed in observeData, and onMeshInfoChanged switches
 * between contentLayout when no router is known and footerLayout with the router's details.
 * Connecting passes the current meshInfo and the isLocalLogin argument on to
 * LoginRouterFragment.launch.
 */
package app.router4

import android.content.Context
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.RouterScanningDialog
import app.databinding.DeviceDetailBinding

class SelectRouterFragment : BaseBindingFragment<DeviceDetailBinding>() {

    companion object {
        /**
         * isLocalLogin is not used on this screen; it is only forwarded to LoginRouterFragment.
         */
        fun launch(context: Context, isLocalLogin: Boolean = false) {
            val args = Bundle().apply {
                putBoolean("isLocalLogin", isLocalLogin)
            }
            CommonActivity.start(context, SelectRouterFragment::class.java, args)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_select_router
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding?.viewModel = findViewModel(AddRouterViewModel::class.java)
    }

    override fun bindLoading() {
        super.bindLoading()
    }

    override fun observeData() {
        super.observeData()

        binding?.titleBarBinding?.mIcon?.setOnClickListener { onBackClick(it) }
        // The buttons' roles follow their handlers: backButton rescans, saveButton clears the
        // router and rescans, and cancelButton goes on to login.
        binding?.backButton?.setOnClickListener { onScanClick(it) }
        binding?.saveButton?.setOnClickListener { onDisconnectClick(it) }
        binding?.cancelButton?.setOnClickListener { onConnectClick(it) }

        binding?.viewModel?.let { vm ->
            vm.meshInfo.observe(this) { meshInfo ->
                onMeshInfoChanged(meshInfo)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Scanning restarts on every resume, including a return from the login screen, so the
        // router shown is reloaded each time.
        startScanning()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 开始扫描路由器
     */
    private fun startScanning() {
        // No scan starts when the activity, the binding or its viewModel is null.
        activity?.also { activity ->
            binding?.also { binding ->
                binding.viewModel?.loadMeshInfo(
                    RouterScanningDialog(activity, lifecycle)
                )
            }
        }
    }

    private fun onBackClick(view: View) {
        if (ClickThrottle.check(view) != null) {
            activity?.finish()
        }
    }

    private fun onScanClick(view: View) {
        if (ClickThrottle.check(view) != null) {
            startScanning()
        }
    }

    private fun onDisconnectClick(view: View) {
        if (ClickThrottle.check(view) != null) {
            // The null is posted and so applied later, while startScanning runs at once; once the
            // null arrives, the observer shows contentLayout.
            binding?.viewModel?.meshInfo?.postValue(null)
            startScanning()
        }
    }

    private fun onConnectClick(view: View) {
        if (ClickThrottle.check(view) != null) {
            // The current value is read synchronously, so nothing launches while it is null, and
            // isV1Router keeps its default of false.
            binding?.viewModel?.meshInfo?.value?.also { meshInfo ->
                LoginRouterFragment.launch(
                    view.context,
                    meshInfo,
                    argsBundle.getBoolean("isLocalLogin"),
                )
            }
        }
    }

    /**
     * 显示mesh信息
     */
    private fun onMeshInfoChanged(meshInfo: MeshInfo?) {
        // The view model's EMPTY_MESH_INFO marks a router that gets the V1 login path. The screen
        // forwards it with isV1Router true and finishes, and the code below still updates the
        // views for that value.
        if (meshInfo == AddRouterViewModel.EMPTY_MESH_INFO) {
            // When getActivity() is null, there is neither a launch nor a finish.
            getActivity()?.also { activity ->
                LoginRouterFragment.launch(
                    activity,
                    AddRouterViewModel.EMPTY_MESH_INFO!!,
                    argsBundle.getBoolean("isLocalLogin"),
                    true,
                )
                activity.finish()
            }
        }

        // Any non-null value, EMPTY_MESH_INFO included, shows footerLayout with the router
        // details.
        if (meshInfo == null) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.footerLayout?.visibility = View.GONE

        } else {
            binding?.contentLayout?.visibility = View.GONE
            binding?.footerLayout?.visibility = View.VISIBLE
            showRouterInfo(meshInfo)
        }
    }

    /**
     * 显示路由器信息
     */
    private fun showRouterInfo(meshInfo: MeshInfo) {
        binding?.also { binding ->
            binding.subtitleText.text = meshInfo.deviceName ?: ""
            // The MAC address is formatted into the description string, and a null deviceName
            // leaves the subtitle empty.
            binding.nameText.text = getString(R.string.select_router_router_desc, meshInfo.macAddress)
        }
    }
}
