/*
 * Lets the user add a DHCP reservation, or edit one, as an IP and MAC pair within a reservation
 * list passed in through the fragment arguments. buildArguments packs that list, an optional LAN
 * IP and an optional edit position. observeData fills in the IP field from the LAN IP and observes
 * the view model. When router info arrives, the list is posted into the reservations data. That
 * change loads the entry at the edit position into the form. On save, the input is checked,
 * compared against the other entries and handed to the view model, whose callback returns
 * RESULT_OK with ip and mac extras.
 */
package app.dhcp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.AbstractInputNameBinding
import click.ClickThrottle
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class AddDhcpReservationFragment : FinishOnFailureFragment<AbstractInputNameBinding>() {
    override fun getContentViewID(): Int = R.layout.ui_master_advance_add_dhcp_reservation

    /**
     * Stays blank in add mode. In edit mode it is replaced by the list element itself, so a save
     * changes that element in place.
     */
    private var reservation = MeshDHCPReservation().apply {
        ipAddress = ""
        macAddress = ""
        description = ""
    }

    /**
     * Set only from the "lanIP" argument. Submitting an IP equal to it is rejected as already
     * used.
     */
    var lanIp: String? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.viewModel = findViewModel(ReservationViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
    }

    override fun observeData() {
        super.observeData()
        binding?.titleBarBinding?.mIcon?.setOnClickListener(::onCancelClick)
        binding?.ipAddressInputLayout?.setOnEnterListener {
            binding?.macInputLayout?.editText?.requestFocus()
        }
        binding?.macInputLayout?.setOnEnterListener {
            binding?.save?.performClick()
        }
        binding?.cancel?.setOnClickListener(::onBackClick)
        binding?.save?.setOnClickListener(::onSubmitClick)

        // Prefill the IP field with the LAN subnet prefix
        argsBundle.getString("lanIP")?.let { ip ->
            lanIp = ip
            ip.lastIndexOf(".").let { dot ->
                if (dot > 0) {
                    val prefix = ip.substring(0, dot)
                    binding?.ipAddressInputLayout?.editText?.run {
                        hint = "$prefix.x"
                        setText("$prefix.")
                        setSelection(text.toString().length)
                    }
                }
            }
        }

        // These observers chain together: router info posts the argument list, and that post then
        // runs onReservationsChanged.
        binding?.viewModel?.routerInfo?.observe(this@AddDhcpReservationFragment, ::onTopologyUpdated)
        binding?.viewModel?.reservations?.observe(this@AddDhcpReservationFragment, ::onReservationsChanged)
    }

    private fun onTopologyUpdated(topology: MasterRouterTopologyInfo) {
        // A "list" argument of any other type is ignored. A null inner list becomes an empty one.
        argsBundle.getSerializable("list")?.let { arg ->
            if (arg !is MeshDHCPReservationList) {
                return
            }
            binding?.viewModel?.reservations?.postValue(arg.list ?: arrayListOf())
        }
    }

    private fun onReservationsChanged(reservations: ArrayList<MeshDHCPReservation>?) {
        // The default of -1 means add mode. A negative or out-of-range position, or a null list,
        // keeps the blank reservation.
        argsBundle.getInt("editPosition", -1).let { pos ->
            if (pos >= 0 && reservations != null && pos < reservations.size) {
                reservation = reservations[pos]

                binding?.ipAddressInputLayout?.editText?.setText(reservation.ipAddress ?: "")
                binding?.macInputLayout?.editText?.setText(reservation.macAddress ?: "")
            }
        }
    }

    private fun onCancelClick(v: View) {
        ClickThrottle.check(v) ?: return
        activity?.finish()
    }

    private fun onBackClick(v: View) {
        ClickThrottle.check(v) ?: return
        activity?.finish()
    }

    private fun onSubmitClick(v: View) {
        ClickThrottle.check(v) ?: return
        val binding = this.binding ?: return
        KeyboardUtil.hideKeyboard(v)
        val ip = binding.ipAddressInputLayout.editText.text.toString().trim()
        val mac = binding.macInputLayout.editText.text.toString().trim()

        // Checks run in this order: empty IP, malformed IP, IP equal to the LAN IP, empty MAC,
        // malformed MAC. The first failure shows a toast, reopens the keyboard on its field and
        // stops the save.
        when {
            ip.isEmpty() -> {
                ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                binding.ipAddressInputLayout.showKeyboard()
            }

            !InputValidator.isValidIp(ip) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                binding.ipAddressInputLayout.showKeyboard()
            }

            lanIp == ip -> {
                ToastUtils.showToast(R.string.master_advance_add_dhcp_reservation_ip_has_been_used)
                binding.ipAddressInputLayout.showKeyboard()
            }

            mac.isEmpty() -> {
                ToastUtils.showToast(R.string.app_empty_input_hint_mac)
                binding.macInputLayout.showKeyboard()
            }

            !InputValidator.isValidMac(mac) -> {
                ToastUtils.showToast(R.string.app_illegal_input_hint_mac)
                binding.macInputLayout.showKeyboard()
            }

            else -> {
                // The identity check skips the entry being edited so it cannot clash with itself.
                // IPs are compared exactly and MACs ignoring case, and an IP clash on an entry is
                // reported before a MAC clash. A null list value skips these checks entirely.
                binding?.viewModel?.reservations?.value?.let { list ->
                    for (item in list) {
                        if (item === reservation) continue
                        when {
                            item.ipAddress == ip -> {
                                ToastUtils.showToast(R.string.master_advance_add_dhcp_reservation_ip_has_been_used)
                                binding.ipAddressInputLayout.showKeyboard()
                                return
                            }
                            mac.equals(item.macAddress, true) -> {
                                ToastUtils.showToast(R.string.master_advance_add_dhcp_reservation_mac_has_been_used)
                                binding.macInputLayout.showKeyboard()
                                return
                            }
                        }
                    }
                }

                // The fields are written only after every check has passed.
                reservation.ipAddress = ip
                reservation.macAddress = mac
                binding?.viewModel?.saveReservation(LoadingDialog(v.context, lifecycle), reservation) {
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            putExtra("ip", ip)
                            putExtra("mac", mac)
                        })
                        finish()
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Copies extendsArguments into a new bundle. A null lanIp or editPosition leaves its key
         * out, so the screen opens with no IP prefill, or in add mode.
         */
        fun buildArguments(extendsArguments: Bundle, meshDHCPReservationList: MeshDHCPReservationList, lanIp: String?, editPosition: Int?): Bundle {
            return Bundle(extendsArguments).apply {
                putSerializable("list", meshDHCPReservationList)
                lanIp?.let { putString("lanIP", it) }
                editPosition?.let { putInt("editPosition", it) }
            }
        }
    }
}
