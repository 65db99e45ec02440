/*
 * Shows a router's advanced settings screen: a header with UPnP, indicator-light and AP isolation
 * switches, above a list of entries that each open another settings screen. initView creates the
 * view model and inflates the header, onPreInit attaches the list adapter, and observeData wires
 * the clicks and LiveData observers. The view model's ipv4Mode decides which entries the list
 * holds, routerInfo triggers a reload, masterNodeInfo fills the text fields, and the UPnP and LED
 * statuses drive the switches' selected state. The UPnP and LED switches ask the view model for
 * the opposite of their shown state and change only when the new status is observed; AP isolation
 * flips in place.
 */
package advancesetting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import lansetting.AdvanceLanSettingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.RouterAdvanceFunction
import com.tellato.dalrivo.entity.mesh.MeshLED
import com.tellato.dalrivo.entity.mesh.MeshNodeInfo
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseAdvanceFunctionBinding
import app.databinding.ManageListBinding
import app.util.NetworkFormatter
import app.dhcp.DhcpReservationFragment
import app.dhcpsetting.MasterDhcpSettingFragment
import app.portforward.VirtualServersFragment
import dmz.DmzHostFragment
import firmware.upgrade.FirmwareUpgradeFragment
import masterlog.SystemLogFragment
import ping.PingFragment
import reboot.ui.MasterRebootFragment
import ui.changepwd.ChangePasswordFragment

class MasterAdvanceSettingFragment : FinishOnFailureFragment<ManageListBinding>() {

    /**
     * Created in onPreInit and cleared in onDestroyView; while it is null,
     * setAdvancedFunctionsVisible skips the list update.
     */
    private var functionAdapter: RouterFunctionAdapter? = null
    /**
     * Inflated in initView; it is attached to the list only if it already exists when onPreInit
     * runs.
     */
    private var headerView: View? = null
    /**
     * Row inside the header holding the UPnP switch; it is hidden while the advanced flag is true.
     */
    private var upnpItemView: View? = null
    private var upnpSwitch: View? = null
    private var indicatorSwitch: View? = null
    private var apIsolationSwitch: View? = null
    /**
     * Last value passed to setAdvancedFunctionsVisible; null means no list has been built for the
     * current view, so the next call always builds one.
     */
    private var advancedExpanded: Boolean? = null

    companion object {

        /**
         * Opens this screen inside CommonActivity, handing data over with it.
         */
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, MasterAdvanceSettingFragment::class.java, data)
        }
    }

    /**
     * Read through the binding on each access, so it is null once the binding is gone.
     */
    private val mViewModel: MeshStatusViewModel? get() = binding?.viewModel

    override fun onPreInit() {
        super.onPreInit()
        val adapter = RouterFunctionAdapter()
        binding?.recyclerView?.adapter = adapter
        // The header is added only if initView has already inflated it; otherwise the list shows
        // no header.
        headerView?.let(adapter::addHeaderView)
        functionAdapter = adapter
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.apply {
            // The view model is stored on the binding, which is where mViewModel reads it back
            // from; its state is restored from the argument bundle before it is tied to this
            // lifecycle.
            viewModel = findViewModel(MeshStatusViewModel::class.java)
            viewModel?.apply {
                restoreFromBundle(argsBundle)
                bindLifecycle(lifecycle)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Inflating with the list as parent but attachToRoot false gives the header the
                // list's layout params without adding it; the adapter adds it as a header instead.
                headerView = LayoutInflater.from(context).inflate(
                    R.layout.header_router_advance_function_list,
                    this,
                    false
                ).also {
                    upnpItemView = it.findViewById(R.id.upnp)
                    upnpSwitch = it.findViewById(R.id.upnpSwitch)
                    indicatorSwitch = it.findViewById(R.id.indicatorSwitch)
                    apIsolationSwitch = it.findViewById(R.id.apIsolationSwitch)
                }
            }
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_master_advance_setting

    override fun observeData() {
        super.observeData()
        binding?.titleBar?.apply {
            mIcon?.setOnClickListener {
                onBackClicked(it)
            }
        }
        // These listeners attach only to the switches that initView found in the header.
        upnpSwitch?.setOnClickListener { onUpnpClicked(it) }
        indicatorSwitch?.setOnClickListener { onLedClicked(it) }
        apIsolationSwitch?.setOnClickListener { onApIsolationClicked(it) }

        // The reload action runs the same load that a non-null topology triggers.
        binding?.dataInitView?.setOnReloadListener(::loadInitData)
        mViewModel?.apply {
            // Every LiveData here is observed with the view's lifecycle owner, so the observers
            // stop when the view is destroyed.
            ipv4Mode.observe(viewLifecycleOwner, ::onAdvancedToggled)
            routerInfo.observe(viewLifecycleOwner, ::onTopologyChanged)
            masterNodeInfo.observe(viewLifecycleOwner, ::onNodeInfoChanged)
            upnpStatus.observe(viewLifecycleOwner, ::setUpnpState)
            ledStatus.observe(viewLifecycleOwner, ::setLedState)
        }
    }

    private fun onUpnpClicked(view: View) {
        // ClickThrottle.check returns null for a click it rejects, and the handler then does
        // nothing.
        ClickThrottle.check(view) ?: return
        // Requests the opposite of the shown state, e.g. a selected switch sends false; the switch
        // itself is updated only when upnpStatus reports back through setUpnpState.
        mViewModel?.setUpnpEnabled(
            LoadingDialog(view.context, lifecycle),
            !view.isSelected
        )
    }

    private fun onBackClicked(view: View) {
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    private fun onLedClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // Same request pattern as UPnP; indicatorSwitch follows ledStatus through setLedState.
        mViewModel?.setLedEnabled(
            LoadingDialog(view.context, lifecycle),
            !view.isSelected
        )
    }

    private fun onApIsolationClicked(view: View) {
        ClickThrottle.check(view) ?: return
        // Toggled in the view only; no view model call is made and no status is observed back for
        // this switch.
        view.isSelected = !view.isSelected
    }

    private fun onAdvancedToggled(expanded: Boolean?) {
        // A null value counts as false, so the UPnP row and LAN entries stay shown until ipv4Mode
        // is true.
        setAdvancedFunctionsVisible(expanded == true)
    }

    private fun onTopologyChanged(topology: MasterRouterTopologyInfo?) {
        // A null topology is ignored; any non-null value reloads the screen data.
        topology ?: return
        loadInitData()
    }

    private fun onNodeInfoChanged(node: MeshNodeInfo?) {
        // With a null node every text field gets an empty value, and formatOnlineTime receives
        // null for the online time.
        binding?.actionText?.text = node?.deviceName.orEmpty()
        binding?.titleText?.text = getString(
            R.string.master_setting_ip_address,
            node?.ipAddress.orEmpty()
        )
        binding?.footerText?.text = getString(
            R.string.master_setting_online_time,
            NetworkFormatter.formatOnlineTime(node?.onlineTime)
        )
        binding?.subtitleText?.text = getString(
            R.string.master_setting_mac,
            node?.macAddress.orEmpty()
        )
    }

    private fun setUpnpState(upnp: MeshUPNP?) {
        // Only enable == 1 selects the switch; 0, any other number or a null status clears it.
        upnpSwitch?.isSelected = upnp?.enable == 1
    }

    private fun setLedState(led: MeshLED?) {
        indicatorSwitch?.isSelected = led?.enable == 1
    }

    private fun loadInitData() {
        // Needs both an attached activity for the loading dialog and a view model; if either is
        // missing, nothing loads.
        val activity = activity ?: return
        val viewModel = mViewModel ?: return
        // The dialog is tied to this lifecycle, and dataInitView, the view whose reload listener
        // calls this method, is passed along.
        viewModel.runWithLoading(
            LoadingDialog(activity, lifecycle),
            binding?.dataInitView
        )
    }

    fun setAdvancedFunctionsVisible(visible: Boolean) {
        // Skips rebuilding when the value has not changed; the first call for a view always passes
        // because the field starts null.
        if (advancedExpanded == visible) {
            return
        }
        advancedExpanded = visible

        // With visible true the list holds 5 entries, login management through ping; with false it
        // holds 10, with the 5 LAN entries first.
        val functions = ArrayList<RouterAdvanceFunction>().apply {
            // When the flag is set, the UPnP header item and the LAN-related entries are left out
            if (visible) {
                upnpItemView?.visibility = View.GONE
            } else {
                upnpItemView?.visibility = View.VISIBLE
                add(RouterAdvanceFunction(R.string.master_advance_setting_fun_lan_setting) {
                    // Each entry repeats this throttle check before opening its screen with the
                    // same argsBundle.
                    if (ClickThrottle.check(it) == null) {
                        return@RouterAdvanceFunction
                    }
                    AdvanceLanSettingFragment.start(it.context, argsBundle)
                })
                add(RouterAdvanceFunction(R.string.master_advance_setting_fun_dhcp_server) {
                    if (ClickThrottle.check(it) == null) {
                        return@RouterAdvanceFunction
                    }
                    MasterDhcpSettingFragment.start(it.context, argsBundle)
                })
                add(RouterAdvanceFunction(R.string.master_advance_setting_fun_dhcp_reservation) {
                    if (ClickThrottle.check(it) == null) {
                        return@RouterAdvanceFunction
                    }
                    DhcpReservationFragment.launch(it.context, argsBundle)
                })
                add(RouterAdvanceFunction(R.string.master_advance_setting_fun_virtual_servers) {
                    if (ClickThrottle.check(it) == null) {
                        return@RouterAdvanceFunction
                    }
                    VirtualServersFragment.start(it.context, argsBundle)
                })
                add(RouterAdvanceFunction(R.string.master_advance_setting_fun_dmz_host) {
                    if (ClickThrottle.check(it) == null) {
                        return@RouterAdvanceFunction
                    }
                    DmzHostFragment.launch(it.context, argsBundle)
                })
            }
            add(RouterAdvanceFunction(R.string.master_advance_setting_fun_login_management) {
                if (ClickThrottle.check(it) == null) {
                    return@RouterAdvanceFunction
                }
                ChangePasswordFragment.start(it.context, argsBundle)
            })
            add(RouterAdvanceFunction(R.string.master_advance_setting_fun_timing_reboot) {
                if (ClickThrottle.check(it) == null) {
                    return@RouterAdvanceFunction
                }
                MasterRebootFragment.start(it.context, argsBundle)
            })
            add(RouterAdvanceFunction(R.string.master_advance_setting_fun_firmware_upgrade) {
                if (ClickThrottle.check(it) == null) {
                    return@RouterAdvanceFunction
                }
                FirmwareUpgradeFragment.start(it.context, argsBundle)
            })
            add(RouterAdvanceFunction(R.string.master_advance_setting_fun_system_log) {
                if (ClickThrottle.check(it) == null) {
                    return@RouterAdvanceFunction
                }
                SystemLogFragment.start(it.context, argsBundle)
            })
            add(RouterAdvanceFunction(R.string.master_advance_setting_fun_ping) {
                if (ClickThrottle.check(it) == null) {
                    return@RouterAdvanceFunction
                }
                PingFragment.launch(it.context, argsBundle)
            })
        }
        // Replaces the adapter's whole item list with the newly built entries.
        functionAdapter?.setList(functions)
    }

    /**
     * Rows use data binding: a binding is created when each holder is made and is filled with the
     * item in convert.
     */
    private inner class RouterFunctionAdapter :
        BaseQuickAdapter<RouterAdvanceFunction, BaseViewHolder>(
            R.layout.item_router_advance_function_list
        ) {
        override fun convert(holder: BaseViewHolder, item: RouterAdvanceFunction) {
            // getBinding finds only the binding created in onItemViewHolderCreated; if there is
            // none, the row is left unfilled.
            DataBindingUtil.getBinding<BaseAdvanceFunctionBinding>(holder.itemView)
                ?.run { setAdvanceFunction(item) }
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    override fun onDestroyView() {
        // Resetting to null makes the next setAdvancedFunctionsVisible call rebuild the list for a
        // recreated view.
        advancedExpanded = null
        // Dropping these view references lets the destroyed view hierarchy be released while the
        // fragment itself lives on.
        functionAdapter = null
        headerView = null
        upnpSwitch = null
        indicatorSwitch = null
        apIsolationSwitch = null
        super.onDestroyView()
    }
}
