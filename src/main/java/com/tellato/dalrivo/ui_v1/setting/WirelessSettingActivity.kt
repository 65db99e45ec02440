/*
 * Serves as the entry screen for both guest network and wireless settings, chosen by the
 * guest_network extra. The title is set from that flag. In guest mode, each of the two text
 * options opens GuestNetworkFragment with the topology info in a Bundle. Otherwise each option
 * opens WirelessSettingParamsActivity with a true or false flag plus the same topology info.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import app.databinding.TextPairBinding
import app.mesh.wifi.GuestNetworkFragment

/**
 * 网络设置首页，来宾网络和无线设置通用
 */
class WirelessSettingActivity : DataBindingActivity<TextPairBinding>() {

    companion object {
        fun start(context: Context, guestNetwork: Boolean?, info: MasterRouterTopologyInfo?) {
            val intent = Intent(context, WirelessSettingActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", info)
            intent.putExtra("guest_network", guestNetwork)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID() = R.layout.activity_wireless_setting

    /**
     * This is null when the extra is missing or is not a MasterRouterTopologyInfo, and it is
     * passed on unchanged to the next screen.
     */
    private val topologyInfo by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }
    /**
     * A missing extra reads as false, which selects wireless settings mode.
     */
    private val isGuestNetwork by lazy { intent.getBooleanExtra("guest_network", false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isGuestNetwork) {
            setTitleText(getString(R.string.settingsHomePage_guestNetwork))
        } else {
            setTitleText(getString(R.string.settingsHomePage_wirelessSetting))
        }

        dataBinding.apply {

            // secondText opens the params screen with false and firstText opens it with true. In
            // guest mode both options open the same fragment.
            secondText.setOnClickListener { onFirstOptionClick(it) }
            firstText.setOnClickListener { onSecondOptionClick(it) }
        }

    }

    private fun onFirstOptionClick(v: View) {
        if (isGuestNetwork) {
            GuestNetworkFragment.launch(this, Bundle().apply { putSerializable("MasterRouterTopologyInfo", topologyInfo) })
        } else {
            WirelessSettingParamsActivity.start(this, false, topologyInfo)
        }
    }

    private fun onSecondOptionClick(v: View) {
        if (isGuestNetwork) {
            GuestNetworkFragment.launch(this, Bundle().apply { putSerializable("MasterRouterTopologyInfo", topologyInfo) })
        } else {
            WirelessSettingParamsActivity.start(this, true, topologyInfo)
        }
    }

}
