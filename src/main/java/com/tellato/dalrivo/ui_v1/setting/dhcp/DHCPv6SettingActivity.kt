/*
 * Shows and saves a DHCPv6 configuration made of an enable switch, a local-address switch and
 * three text fields for prefix, prefix length and lease time. onCreate restores the view model
 * from intent extras, wires both switches to refreshVisibility and the save button to a throttled
 * handler, then asks the view model to load. The observer set in initListeners copies each value
 * of dhcpV6Data into the widgets through updateUi. Saving picks one of three payloads from the
 * switch states and validates the text fields only when both switches are on. The screen finishes
 * after the view model's success callback runs.
 */
package com.tellato.dalrivo.ui_v1.setting.dhcp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import app.databinding.BlurFormBinding2
import com.tellato.dalrivo.app.MyApplication
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDhcpV6
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import dhcpv6.DhcpV6ViewModel
import toast.ToastUtils

class DHCPv6SettingActivity : DataBindingActivity<BlurFormBinding2>() {
    companion object {

        fun start(
            context: Context,
            info: MasterRouterTopologyInfo?
        ) {
            val intent = Intent(context, DHCPv6SettingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", info)
            context.startActivity(intent)
        }

    }

    override fun getContentViewID() = R.layout.activity_dhcpv6_setting

    private val viewModel by lazy { createViewModel(DhcpV6ViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.setting_dhcp_v6_title))

        try {
            intent.extras?.let {
                viewModel.restoreFromBundle(it)
            }
        } catch (ex: Exception) {
            finish()
        }

        // Setting isChecked in updateUi fires these listeners whenever the state changes, so
        // visibility follows loaded data as well as user taps.
        with(dataBinding) {
            primarySwitch.setOnCheckedChangeListener { _, _ ->
                refreshVisibility()
            }

            useLocalAddress.setOnCheckedChangeListener { _, _ ->
                refreshVisibility()
            }

            blurLayout.setOnClickListener {
                ClickThrottle.clickThrottle(it) {

                    // Nothing is saved until data has loaded, because the disabled and
                    // no-local-address cases copy the loaded value.
                    val dhcp = viewModel.dhcpV6Data.value ?: return@clickThrottle
                    val enable = primarySwitch.isChecked
                    val ula = useLocalAddress.isChecked
                    val prefix = passwordInput.text.toString().trim()
                    val prefixLength = confirmInput.text.toString().trim()
                    val leaseTime = usernameInput.text.toString().trim()

                    // When switched off, only enable becomes 0 and the other loaded fields are
                    // sent unchanged, with no validation. When on without a local address, enable
                    // is 1 and ula is 0, again keeping the rest. When both are on, a new object is
                    // built from the form alone, and a failed validation gives null so nothing is
                    // sent.
                    val newValue = if (!enable) {
                        dhcp.copy(enable = 0)
                    } else if (!ula) {
                        dhcp.copy(enable = 1, ula = 0)
                    } else {
                        if(validateInputs(prefix,prefixLength,leaseTime)){
                            MeshDhcpV6(
                                enable = 1,
                                leaseTime = leaseTime,
                                prefix = prefix,
                                prefixLength = prefixLength,
                                ula = 1
                            )
                        }else{
                            null
                        }

                    }
                    newValue?.let { value ->
                        viewModel.saveDhcpV6(
                            LoadingDialog(
                                this@DHCPv6SettingActivity,
                                this@DHCPv6SettingActivity.lifecycle
                            ), value
                        ) {
                            ToastUtils.showToast(R.string.app_setting_success)
                            finish()
                        }
                    }
                }
            }
        }

        viewModel.load(LoadingDialog(this, lifecycle))
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.dhcpV6Data.observe(this) {
            updateUi(it)
        }
    }

    /**
     * With null data, both switches end unchecked and the text fields are cleared.
     */
    private fun updateUi(data: MeshDhcpV6?) {
        with(dataBinding) {
            primarySwitch.isChecked = data?.enable == 1
            useLocalAddress.isChecked = data?.ula == 1
            passwordInput.setText(data?.prefix)
            confirmInput.setText(data?.prefixLength)
            usernameInput.setText(data?.leaseTime)
        }
    }

    /**
     * The local-address switch is shown only while DHCPv6 is enabled, and the form only while both
     * switches are on, which is the one case where the save handler reads the fields.
     */
    private fun refreshVisibility() {
        with(dataBinding) {
            val checked = primarySwitch.isChecked
            useLocalAddress.isVisible = checked
            formLayout.isVisible = checked && useLocalAddress.isChecked
        }
    }

    /**
     * The checks run in order and stop at the first failure, which shows one toast. The prefix
     * only has to be non-empty; its format is not checked.
     */
    private fun validateInputs(prefix: String, prefixLength: String, leaseTime: String): Boolean {
        // Text that does not parse as an Int becomes null and then fails its range check, so "abc"
        // or "" for the prefix length is rejected just like "0" or "129".
        val intPrefixLength = try { prefixLength.toInt() } catch (e: Exception) { null }
        val intLeaseTime = try { leaseTime.toInt() } catch (e: Exception) { null }

        if (prefix.isEmpty()) {
            ToastUtils.showToast(
                MyApplication.instance.getString(
                    R.string.validatorMsg_validIp,
                    MyApplication.instance.getString(R.string.setting_dhcp_v6_prefilx)
                )
            )
            return false
        }

        if (intPrefixLength == null || intPrefixLength !in 1..128) {
            ToastUtils.showToast(
                MyApplication.instance.getString(
                    R.string.validatorMsg_rangeLength,
                    MyApplication.instance.getString(
                        R.string.setting_dhcp_v6_prefilx_length
                    ),1,128
                )
            )
            return false
        }


        // The lease time must be from 60 to 8640000 inclusive: "59" fails, "86400" passes, and
        // "9999999999" overflows Int, fails parsing and is rejected.
        if (intLeaseTime == null || intLeaseTime !in 60..8640000) {
            ToastUtils.showToast(
                MyApplication.instance.getString(
                    R.string.validatorMsg_rangeLength,
                    MyApplication.instance.getString(R.string.setting_dhcp_v6_lease_time),
                    60, 8640000
                )
            )

            return false

        }
        return true
    }
}
