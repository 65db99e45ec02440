/*
 * Shows the home screen of one mesh router: a header with its icon, name, master or slave tag,
 * online time and WAN rates, above a list of six function rows. initView gets MeshViewModel, loads
 * the router from the argument bundle, wires the header clicks and fills the list adapter.
 * observeData then pushes each LiveData value into the header views or into a row, and a row is
 * redrawn only when its update call reports a change. Row clicks either open other screens or,
 * after a confirmation dialog, ask the view model to reboot or reset the device.
 */
package device.home

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshFirmwareInfo
import com.tellato.dalrivo.entity.mesh.MeshLED
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.mesh.MeshWanStatus
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.base.IconNameDescEnterItem
import com.tellato.dalrivo.ui.base.IconNameDescItem
import com.tellato.dalrivo.ui.base.IconNameSwitchItem
import com.tellato.dalrivo.ui.base.LayoutTypeAdapter
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.WaitForRestartDialog
import app.databinding.DetailCardBinding
import app.mesh.detail.MasterInfoDetailFragment
import firmware.upgrade.FirmwareUpgradeFragment
import icon.DeviceIconUtils
import app.location.LocationSettingFragment
import app.ui.rate.RouterRateFragment
import toast.ToastUtils
import app.util.NetworkFormatter

/**
 * 路由器(Mesh节点)功能列表页
 */
class DeviceHomeFragment : FinishOnFailureFragment<DetailCardBinding>() {

    companion object LaunchHelper {
        /**
         * Does nothing when info is null; otherwise a fresh MasterRouterTopologyInfo is filled by
         * cloneCurrLevelFiled, and that object, not the caller's, is serialized under the key
         * "MasterRouterTopologyInfo" before CommonActivity opens this fragment.
         */
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            if (info == null) return

            val args = Bundle()
            val tmpData = MasterRouterTopologyInfo()
            info.cloneCurrLevelFiled(tmpData)
            args.putSerializable("MasterRouterTopologyInfo", tmpData)
            CommonActivity.start(context, DeviceHomeFragment::class.java, args)
        }
    }

    /**
     * Stays null until initView assigns it; every use goes through ?., so calls made before then
     * do nothing.
     */
    private var viewModel: MeshViewModel? = null
    /**
     * Assigned in initView and cleared in onDestroyView; rows refresh through adapter?., so their
     * updates while no view exists only change the row's own state.
     */
    private var adapter: LayoutTypeAdapter? = null

    /**
     * Switch row for the indicator LED; it calls refreshItem only when the base updateChecked
     * returns true, so a repeated value from ledLiveData does not redraw the row.
     */
    private inner class IndicatorItem : IconNameSwitchItem(null, R.string.router_home_fun_indicator) {
        override fun updateChecked(newChecked: Boolean): Boolean {
            val updated = super.updateChecked(newChecked)
            if (updated) {
                adapter?.refreshItem(this)
            }
            return updated
        }

        override fun onClick(v: View) {
            super.onClick(v)
            ClickThrottle.clickThrottle(v) {
                // The request asks for !checked, meaning the opposite of what is shown now. The
                // switch then reflects the result through ledLiveData and updateLedState.
                viewModel?.setLedEnable(LoadingDialog(requireContext()), !checked)
            }
        }
    }

    /**
     * Opens MasterInfoDetailFragment with the current topology value and its serial number; both
     * are null if masterRouterTopology has no value yet.
     */
    private inner class DetailsItem : IconNameDescEnterItem(null, R.string.router_home_fun_details, "") {
        override fun onClick(v: View?) {
            super.onClick(v)
            // A null view ends the click here, so no throttled action runs.
            if (v == null) return
            ClickThrottle.clickThrottle(v) {
                MasterInfoDetailFragment.start(
                    requireContext(),
                    viewModel?.masterRouterTopology?.value,
                    viewModel?.masterRouterTopology?.value?.serialNumber,
                )
            }
        }
    }

    /**
     * Asks for confirmation first; the cancel button has an empty handler, so cancelling only
     * closes the dialog.
     */
    private inner class RebootItem : IconNameDescItem(null, R.string.router_home_fun_reboot, "") {
        override fun onClick(v: View?) {
            super.onClick(v)
            if (v == null) return
            ClickThrottle.clickThrottle(v) {

                // 显示询问窗口
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_reboot_router_title)
                    .setNegativeButton(R.string.app_button_cancel) { _, _ -> }
                    .setPositiveButton(R.string.app_button_confirm) { _, _ ->

                        viewModel?.restartDevice(LoadingDialog(requireContext(), lifecycle)) {

                            // This block is the callback handed to restartDevice, together with a
                            // LoadingDialog bound to this fragment's lifecycle.
                            ToastUtils.showToast(R.string.dialog_reboot_router_starting_hint)

                            WaitForRestartDialog(requireContext()).apply {
                                // However the wait dialog is dismissed, the hosting activity is
                                // finished, so the user leaves this screen.
                                setOnDismissListener {
                                    activity?.finish()
                                }
                            }.show()
                        }
                    }.show()
            }
        }
    }

    /**
     * Confirmation with a title and message; on confirm resetDevice gets only a lifecycle-bound
     * LoadingDialog and no callback, so this fragment does nothing further itself.
     */
    private inner class RestoreItem : IconNameDescItem(null, R.string.router_home_fun_restore, "") {
        override fun onClick(v: View?) {
            super.onClick(v)
            if (v == null) return
            ClickThrottle.clickThrottle(v) {

                // 显示询问窗口
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_restore_factory_title)
                    .setMessage(R.string.dialog_restore_factory_content)
                    .setNegativeButton(R.string.app_button_cancel) { _, _ -> }
                    .setPositiveButton(R.string.app_button_confirm) { _, _ ->
                        viewModel?.resetDevice(LoadingDialog(requireContext(), lifecycle))
                    }.show()
            }
        }
    }

    /**
     * Uses its own layout, item_v2_function_firmware_info, which holds the hasUpdateFlag view that
     * convert shows or hides.
     */
    private inner class FirmwareItem : IconNameDescEnterItem(null, R.string.router_home_fun_update, "", R.layout.item_v2_function_firmware_info) {
        /**
         * Changed only through setHasUpdate and read in convert.
         */
        private var hasUpdate = false

        override fun convert(holder: BaseViewHolder) {
            super.convert(holder)
            // The flag is gone while hasUpdate is false and visible once it is true.
            holder.setGone(R.id.hasUpdateFlag, !hasUpdate)
        }

        override fun updateDescription(desc: String): Boolean {
            val updated = super.updateDescription(desc)
            if (updated) {
                adapter?.refreshItem(this)
            }
            return updated
        }

        fun setHasUpdate(newUpdate: Boolean) {
            // An unchanged value returns early, so the row is not redrawn.
            if (hasUpdate == newUpdate) return

            hasUpdate = newUpdate
            adapter?.refreshItem(this)
        }

        override fun onClick(v: View?) {
            super.onClick(v)
            ClickThrottle.clickThrottle(v) {
                // Passes this fragment's own argsBundle on, the same bundle loadRouter reads in
                // initView.
                FirmwareUpgradeFragment.start(requireContext(), argsBundle)
            }
        }
    }

    /**
     * Its description is the node location set by updateNodeInfo; it is redrawn only when
     * updateDescription returns true.
     */
    private inner class LocationItem : IconNameDescEnterItem(null, R.string.router_home_fun_location, "") {
        override fun updateDescription(desc: String): Boolean {
            val updated = super.updateDescription(desc)
            if (updated) {
                adapter?.refreshItem(this)
            }
            return updated
        }

        override fun onClick(v: View?) {
            super.onClick(v)
            ClickThrottle.clickThrottle(v) {
                // Location comes from nodeLiveData and is null until a node has been delivered;
                // the other values come from masterRouterTopology.
                LocationSettingFragment.start(
                    context,
                    viewModel?.masterRouterTopology?.value,
                    viewModel?.masterRouterTopology?.value?.mac,
                    1,
                    viewModel?.masterRouterTopology?.value?.serialNumber,
                    viewModel?.nodeLiveData?.value?.meshNodeInfo?.location
                )
            }
        }
    }

    /**
     * The rows live as long as the fragment, so their checked, description and hasUpdate state
     * carries over when initView builds a new adapter and adds the same row objects again.
     */
    private val indicatorItem = IndicatorItem()

    private val detailsItem = DetailsItem()

    private val rebootItem = RebootItem()

    private val restoreItem = RestoreItem()

    private val firmwareItem = FirmwareItem()

    private val locationItem = LocationItem()

    // 点击设备名称,不做处理
    private fun onEmptyClick(v: View) {
    }

    // 点击返回按钮
    private fun onBackClick(v: View) {
        // The back icon finishes the whole hosting activity.
        ClickThrottle.clickThrottle(v) {
            activity?.finish()
        }
    }

    /**
     * Footer and root layout clicks both open RouterRateFragment with the same arguments.
     */
    private fun onTopologyClick(v: View) {
        ClickThrottle.clickThrottle(v) {
            RouterRateFragment.launch(requireContext(), viewModel?.masterRouterTopology?.value, viewModel?.masterRouterTopology?.value?.mac, 1)
        }
    }

    private fun onMeshClick(v: View) {
        ClickThrottle.clickThrottle(v) {
            RouterRateFragment.launch(requireContext(), viewModel?.masterRouterTopology?.value, viewModel?.masterRouterTopology?.value?.mac, 1)
        }
    }

    /**
     * txRate goes to footerText and footerLabel, rxRate to subtitle and summary; a null wanStatus
     * passes null rates to NetworkFormatter.
     */
    private fun updateWanRates(wanStatus: MeshWanStatus?) {

        NetworkFormatter.showRate(wanStatus?.txRate, binding?.footerText, binding?.footerLabel)
        NetworkFormatter.showRate(wanStatus?.rxRate, binding?.subtitle, binding?.summary)
    }

    private fun updateNodeInfo(node: MeshNode?) {

        // The icon is set only while the binding and arrowIcon exist; a null node is still passed
        // on.
        binding?.arrowIcon?.let { DeviceIconUtils.setDeviceIcon(it, node) }

        binding?.actionText?.text = node?.meshNodeInfo?.deviceName ?: ""

        // The comparison with true is needed for a nullable Boolean: a null node or null isMaster
        // shows the slave tag.
        binding?.title?.setText(
            if (node?.isMaster == true) {
                R.string.app_router_master_tag_name
            } else {
                R.string.app_router_slave_tag_name
            }
        )

        binding?.detailText?.text =
            getString(R.string.device_home_connected_time, NetworkFormatter.formatOnlineTime(node?.meshNodeInfo?.onlineTime))

        // A null location becomes an empty string, clearing the row's description.
        locationItem.updateDescription(node?.meshNodeInfo?.location ?: "")
    }

    private fun updateLedState(led: MeshLED?) {
        // Only enable == 1 checks the switch; 0, any other number or a null LED leaves it
        // unchecked.
        indicatorItem.updateChecked(led?.enable == 1)
    }

    private fun updateFirmwareInfo(info: MeshFirmwareInfo?) {

        val currFW = info?.currentFirmwareVersion

        // For currentFirmwareVersion "1.2.0" the description is the hint string directly followed
        // by "1.2.0"; null or empty gives "".
        firmwareItem.updateDescription(
            if (currFW.isNullOrEmpty()) "" else {
                "${getString(R.string.router_home_fun_update_curr_version_hint)}${currFW}"
            }
        )

        val lastFW = info?.lastFirmwareVersion
        // True only when both versions are non-empty and differ: last "1.3" with current "1.2"
        // gives true, equal versions or either one empty give false.
        firmwareItem.setHasUpdate(!TextUtils.isEmpty(lastFW) && !TextUtils.isEmpty(currFW) && (lastFW != currFW))
    }

    override fun bindLoading() {
        super.bindLoading()
        // Without an attached activity no loading starts; this method also serves as the reload
        // action of dataInitView.
        val ctx = activity ?: return
        viewModel?.runWithLoading(LoadingDialog(ctx, lifecycle), binding?.dataInitView)
    }

    override fun observeData() {
        super.observeData()

        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView, the same point
        // where adapter is cleared.
        viewModel?.nodeLiveData?.observe(viewLifecycleOwner) { updateNodeInfo(it) }
        viewModel?.wanStatusLiveData?.observe(viewLifecycleOwner) { updateWanRates(it) }
        viewModel?.ledLiveData?.observe(viewLifecycleOwner) { updateLedState(it) }
        viewModel?.firmwareLiveData?.observe(viewLifecycleOwner) { updateFirmwareInfo(it) }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        // The view model has to be assigned here, before observeData and bindLoading use it; each of
        // them does nothing while it is still null.
        viewModel = findViewModel(MeshViewModel::class.java)
        // Router data is loaded from the argument bundle built by start, and the view model is
        // then bound to the view lifecycle, not the fragment's.
        viewModel?.loadRouter(argsBundle)
        viewModel?.bindLifecycle(viewLifecycleOwner.lifecycle)

        binding?.let { viewBinding ->
            viewBinding.titleBar.mIcon.setOnClickListener { onBackClick(it) }
            viewBinding.actionText.setOnClickListener { onEmptyClick(it) }
            viewBinding.footerLayout.setOnClickListener { onTopologyClick(it) }
            viewBinding.rootLayout.setOnClickListener { onMeshClick(it) }

            viewBinding.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                // This local val shadows the field; it is stored in the field at once so row
                // refreshes reach it, and on the next lines this.adapter is the RecyclerView's
                // adapter property.
                val adapter = LayoutTypeAdapter()
                this@DeviceHomeFragment.adapter = adapter

                // Rows are added in this order, which is the order they appear in the list.
                adapter.addData(indicatorItem)
                adapter.addData(detailsItem)
                adapter.addData(rebootItem)
                adapter.addData(restoreItem)
                adapter.addData(firmwareItem)
                adapter.addData(locationItem)
                this.adapter = this@DeviceHomeFragment.adapter
            }

            // A reload request runs bindLoading again.
            viewBinding.dataInitView.setOnReloadListener(::bindLoading)
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_v2_device_home

    override fun onDestroyView() {
        // The field is cleared before super.onDestroyView, so later row refreshes are dropped
        // instead of reaching the old list.
        adapter = null
        super.onDestroyView()
    }
}
