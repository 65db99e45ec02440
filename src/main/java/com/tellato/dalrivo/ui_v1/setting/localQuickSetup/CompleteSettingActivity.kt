/*
 * Shows the outcome of wireless setup: the Wi-Fi name and password arrive as intent extras, are
 * written into two text views, and the success indicator is shown while the rebooting one is
 * hidden. A tap on the info layout returns to HomeActivity and finishes this screen. launch writes
 * the same extra keys that the lazy properties read, so the key strings must change together.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.DeviceInfoBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui_v1.home.HomeActivity
import click.ClickThrottle

class CompleteSettingActivity : DataBindingActivity<DeviceInfoBinding>() {

    /**
     * Read lazily on first access; the safe cast yields null if the extra is missing or of another
     * type.
     */
    private val topologyInfo by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }
    /**
     * Missing extras become empty strings, so the text views show nothing instead of receiving
     * null.
     */
    private val ssid by lazy { intent.getStringExtra("ssid") ?: "" }
    private val password by lazy { intent.getStringExtra("password") ?: "" }

    companion object {
        fun launch(
            context: Context,
            ssid: String,
            password: String,
            topologyInfo: MasterRouterTopologyInfo?
        ) {
            val intent = Intent(context, CompleteSettingActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires NEW_TASK
            // there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("ssid", ssid)
            intent.putExtra("password", password)
            // With SINGLE_TOP, an instance already in the back stack has the activities above it
            // cleared and gets the intent through onNewIntent rather than being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int = R.layout.activity_complete_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_wirelessSetting))

        dataBinding.infoLayout.setOnClickListener { navigateHome(it) }

        dataBinding.infoText5.text = ssid
        dataBinding.infoText6.text = password

        ClickThrottle.setVisible(dataBinding.rebootSuccess, true)
        ClickThrottle.hide(dataBinding.rebooting)
    }

    private fun navigateHome(view: View) {
        val intent = Intent(this, HomeActivity::class.java)
        // Assignment replaces any earlier flags; CLEAR_TOP removes screens above an existing
        // HomeActivity, and finish() also removes this one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }
}
