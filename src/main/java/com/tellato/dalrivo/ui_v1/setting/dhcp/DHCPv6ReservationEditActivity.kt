/*
 * Edits or adds one DHCP reservation made of an IP address and a MAC address. The start helper
 * puts the topology info, the optional existing reservation and the LAN IP into intent extras.
 * onCreate restores the view model from those extras, fills both fields from the reservation or
 * from the LAN IP prefix, and wires the save button. Saving runs an empty check, a format check
 * and a duplicate check against the view model's reservation list, in that order. It then passes a
 * new reservation to the view model and closes the screen from the completion callback.
 */
package com.tellato.dalrivo.ui_v1.setting.dhcp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.TextEntryBinding
import app.dhcp.ReservationViewModel
import app.util.InputValidator
import app.util.KeyboardUtil
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import toast.ToastUtils

class DHCPv6ReservationEditActivity : DataBindingActivity<TextEntryBinding>() {
    companion object {

        /**
         * A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and CLEAR_TOP
         * with SINGLE_TOP reuses an instance already on top instead of stacking a second one.
         * Passing no reservation means the screen adds a new entry.
         */
        fun start(
            context: Context,
            info: MasterRouterTopologyInfo?,
            lanIP: String,
            reservation: MeshDHCPReservation? = null
        ) {
            val intent = Intent(context, DHCPv6ReservationEditActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", info)
            intent.putExtra("dhcpInfo", reservation)
            intent.putExtra("lanIP",lanIP)
            context.startActivity(intent)
        }

    }

    override fun getContentViewID() = R.layout.activity_dhcpv6_reservation_edit

    private var lanIp: String = ""

    // Also takes the part of the LAN IP before the first dot and shows it in the header.
    val reservation: MeshDHCPReservation? by lazy {
        val lanIP = intent.getStringExtra("lanIP") ?: ""
        val reservation = intent.getSerializableExtra("dhcpInfo") as? MeshDHCPReservation
        val dotIndex = lanIP.indexOf(".")
        if (dotIndex > 0) {
            lanIp = lanIP.substring(0, dotIndex)
            dataBinding.titleText.text = getString(R.string.dhcpReservation_lanIp, lanIp)
        }
        reservation
    }

    val viewModel by lazy { createViewModel(ReservationViewModel::class.java) }

    private var topologyInfo: MasterRouterTopologyInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_dhcpReservation))

        // If restoring the view model from the extras throws, the activity is finished.
        try {
            intent.extras?.let {
                viewModel.restoreFromBundle(it)
            }
        } catch (ex: Exception) {
            finish()
        }

        topologyInfo = viewModel.routerInfo.value
        val binding = dataBinding
        // Reading reservation first runs its lazy block, which is what sets lanIp. With no
        // reservation, the IP field therefore starts with the prefix, for example "192".
        binding.ipAddress.setText(reservation?.ipAddress ?: lanIp)
        binding.macAddress.setText(reservation?.macAddress ?: "")

        binding.saveLayout.setOnClickListener {
            val ipAddress = binding.ipAddress.text.toString().trim()
            val mac = binding.macAddress.text.toString().trim()
            if (ipAddress.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                KeyboardUtil.showKeyboard(binding.ipAddress)
                return@setOnClickListener
            }

            if (!InputValidator.isValidIp(ipAddress)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                KeyboardUtil.showKeyboard(binding.ipAddress)
                return@setOnClickListener
            }

            if (mac.isEmpty()) {
                ToastUtils.showToast(R.string.app_empty_input_hint_mac)
                KeyboardUtil.showKeyboard(binding.macAddress)
                return@setOnClickListener
            }

            if (!InputValidator.isValidMac(mac)) {
                ToastUtils.showToast(R.string.app_illegal_input_hint_mac)
                KeyboardUtil.showKeyboard(binding.macAddress)
                return@setOnClickListener
            }
            // The duplicate check uses whatever list the view model holds when Save is tapped; if
            // that list is null, the check is skipped and the save goes ahead.
            val data = viewModel.reservations.value
            if(data!=null){

                for (item in data) {
                    // The entry being edited is skipped only when both its IP and MAC match the
                    // original, so saving it with its own values is not reported as a clash.
                    if (reservation != null && item.ipAddress == reservation?.ipAddress && item.macAddress == reservation?.macAddress) continue
                    if(item.ipAddress == ipAddress){
                        ToastUtils.showToast(R.string.master_advance_add_dhcp_reservation_ip_has_been_used)
                        KeyboardUtil.showKeyboard(binding.ipAddress)
                        binding.ipAddress.setSelection(binding.ipAddress.length())
                        return@setOnClickListener
                    }

                    // MAC addresses are compared ignoring case, so aa:bb:cc:dd:ee:ff clashes with
                    // AA:BB:CC:DD:EE:FF, while IP addresses must match exactly.
                    if(mac.equals(item.macAddress,true)){
                        ToastUtils.showToast(R.string.master_advance_add_dhcp_reservation_mac_has_been_used)
                        KeyboardUtil.showKeyboard(binding.macAddress)
                        binding.macAddress.setSelection(binding.macAddress.length())
                        return@setOnClickListener
                    }
                }
            }
            // The trimmed values that passed validation are saved.
            viewModel.saveReservation(LoadingDialog(this, lifecycle), MeshDHCPReservation().apply {
                this.ipAddress = ipAddress
                macAddress = mac
            }) {
                finish()
            }
        }
        viewModel.loadReservations(LoadingDialog(this, lifecycle))
    }
}
