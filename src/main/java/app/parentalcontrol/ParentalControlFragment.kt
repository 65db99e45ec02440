/*
 * Shows one mesh device's parental control settings and lets the user edit them. The companion's
 * start packs the topology, MAC and name into the arguments, and initView hands them to
 * ParentalControlViewModel and wires the click handlers. observeData routes the view model's
 * enabled state, station info and config LiveData into the bind methods. The name, schedule and
 * URL rows open separate editing screens, while the switch saves through the view model.
 */
package app.parentalcontrol

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import click.ClickThrottle
import app.databinding.ListPageBinding
import app.util.NetworkFormatter
import app.util.TimeFormatter
import icon.DeviceIconUtils
import app.text.SpanUtils
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlFragment : FinishOnFailureFragment<ListPageBinding>() {

    companion object {
        private const val EXTRA_MASTER_INFO = "MasterRouterTopologyInfo"
        private const val EXTRA_DEVICE_MAC = "deviceMac"
        private const val EXTRA_DEVICE_NAME = "deviceName"
        /**
         * Opens nothing when the topology or MAC is missing; a null name is stored as an empty
         * string.
         */
        fun start(context: Context, masterInfo: MasterRouterTopologyInfo?, deviceMac: String?, deviceName: String?) {
            if (masterInfo == null) {
                return
            }
            if (deviceMac == null) {
                return
            }
            CommonActivity.start(context, ParentalControlFragment::class.java, Bundle().also {
                it.putSerializable(EXTRA_MASTER_INFO, masterInfo)
                it.putString(EXTRA_DEVICE_MAC, deviceMac)
                it.putString(EXTRA_DEVICE_NAME, deviceName ?: "")
            })
        }
    }

    private var viewModel: ParentalControlViewModel? = null

    override fun getContentViewID(): Int = R.layout.ui_v2_device_setting_parental_control

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // Arguments are read right after the view model is obtained and before loading starts; if
        // getViewModel returns null, every later view model call is skipped through the safe
        // calls.
        viewModel = getViewModel(ParentalControlViewModel::class.java)?.also {
            it.readArguments(argsBundle)
        }
        viewModel?.bindLifecycle(lifecycle)
        binding?.apply {
            titleBar.mIcon.setOnClickListener { onBackClick(it) }
            deviceName.setOnClickListener { onEditClick(it) }
            parentalSwitch.setOnClickListener { onSwitchClick(it) }
            scheduleItem.setOnClickListener { onTimeClick(it) }
            urlItem.setOnClickListener { onUrlClick(it) }
            dataInitView.setOnReloadListener { bindLoading() }
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        val activity = activity ?: return
        val viewModel = viewModel ?: return
        // Loading goes through the data init view, whose reload listener calls bindLoading again
        // after a failure.
        viewModel.runWithLoading(LoadingDialog(activity, lifecycle), binding?.dataInitView)
    }

    override fun observeData() {
        super.observeData()
        viewModel?.let {
            it.enabledState.observe(viewLifecycleOwner) { b -> bindSwitchState(b) }
            // The view model is passed in so bindDeviceInfo can read the current config and prefer
            // its description for the name.
            it.staInfo.observe(viewLifecycleOwner) { s -> bindDeviceInfo(it, s) }
            it.parentalConfig.observe(viewLifecycleOwner) { c -> bindConfig(c) }
        }
    }

    private fun bindConfig(config: ParentalControlConfig?) {
        binding?.apply {
            // The config description wins over the station host name, and bindDeviceInfo applies
            // the same rule from its side, so the name comes out the same whichever LiveData
            // arrives first.
            deviceName.text = config?.description ?: viewModel?.staInfo?.value?.hostName
            // A missing start or end time shows as 00:00, so a null config gives "00:00-00:00".
            timeRange.text = "${config?.timeStart ?: "00:00"}-${config?.endTime ?: "00:00"}"
            weekDays.text = TimeFormatter.formatWeekDate(config?.weekDate)
            val url = config?.url
            // Counts comma-separated entries, e.g. "a.com,b.com" gives 2; a null or empty URL
            // string leaves the label blank.
            urlCount.text = if ((url?.isNotEmpty() == true && url.split(",").size > 0)) {
                "${url.split(",").size}"
            } else {
                ""
            }
        }
    }

    private fun bindSwitchState(b: Boolean?) {
        binding?.parentalSwitch?.isSelected = b ?: false
    }

    private fun bindDeviceInfo(viewModel: ParentalControlViewModel, staInfo: STAInfo?) {
        binding?.apply {
            DeviceIconUtils.setDeviceIcon(refreshIcon, staInfo)
            deviceName.text = viewModel.parentalConfig.value?.description ?: staInfo?.hostName
            // Only a null station info is shown as offline, and the connected time is then
            // formatted from a null online time.
            if (staInfo == null) {
                onlineStatus.setText(R.string.mac_info_detail_status_offline)
                SpanUtils.setBackgroundRes(onlineStatus, R.drawable.sp_solid_ff5959_conner5)
            } else {
                onlineStatus.setText(R.string.mac_info_detail_status_online)
                SpanUtils.setBackgroundRes(onlineStatus, R.drawable.sp_solid_7fdc6a_conner5)
            }
            connectedTime.text = getString(
                R.string.device_home_connected_time,
                NetworkFormatter.formatOnlineTime(staInfo?.onlineTime)
            )
        }
    }

    fun onBackClick(v: View?) {
        v?.let {
            ClickThrottle.clickThrottle(it) {
                activity?.finish()
            }
        }
    }

    fun onEditClick(v: View?) {
        v?.let {
            // The topology and config are passed as they are at tap time, so they may still be
            // null if loading has not finished.
            ClickThrottle.clickThrottle(v) {
                ParentalControlNameFragment.start(
                    it.context,
                    viewModel?.masterTopology?.value,
                    viewModel?.parentalConfig?.value
                )
            }
        }
    }

    fun onSwitchClick(v: View?) {
        v?.let {
            ClickThrottle.clickThrottle(it) {
                // The selected state mirrors enabledState through bindSwitchState, so a selected
                // switch means the control is on and removing it asks for confirmation first.
                if (v.isSelected) {
                    AlertDialog
                        .Builder(it.context)
                        .setMessage(R.string.dialog_delete_parental_control_title)
                        .setNegativeButton(R.string.app_button_cancel) { _, _ -> }
                        .setPositiveButton(R.string.app_button_remove) { _, _ ->
                            viewModel?.saveParentalConfig(LoadingDialog(it.context), true) {
                                viewModel?.enabledState?.value = false
                            }
                        }
                        .show()
                } else {
                    // Turning on skips the dialog and passes false, the opposite flag to the
                    // removal path.
                    viewModel?.saveParentalConfig(LoadingDialog(it.context), false) {
                        viewModel?.enabledState?.value = true
                    }
                }
            }
        }
    }

    fun onTimeClick(v: View) {
        v.let {
            ClickThrottle.clickThrottle(v) {
                ParentalControlTimeFragment.start(
                    it.context,
                    viewModel?.masterTopology?.value,
                    viewModel?.parentalConfig?.value
                )
            }
        }
    }

    fun onUrlClick(v: View) {
        v?.let {
            ClickThrottle.clickThrottle(it) {
                ParentalControlUrlFragment.start(
                    it.context,
                    viewModel?.masterTopology?.value,
                    viewModel?.parentalConfig?.value
                )
            }
        }
    }

}
