/*
 * Opening screen of local quick setup: it shows a titled page whose inner blur layout, when
 * tapped, opens TimeZoneActivity with the topology info from this screen's own launch intent.
 * launch uses the same flags and extra key as the other screens in this setup flow, so the
 * topology can be passed from screen to screen.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.AbstractInnerBlurBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity

class QuickSetupActivity : DataBindingActivity<AbstractInnerBlurBinding>() {

    /**
     * Null when the extra is absent or not a MasterRouterTopologyInfo.
     */
    private val topologyInfo by lazy { intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo }

    companion object {
        fun launch(context: Context, topologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, QuickSetupActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int = R.layout.activity_quick_setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_quickSetup))

        dataBinding.innerBlurLayout.setOnClickListener {
            onTimeZoneClick(it)
        }
    }

    private fun onTimeZoneClick(view: View) {
        // The topology is forwarded as received, including null.
        TimeZoneActivity.launcher.start(this, topologyInfo)
    }
}
