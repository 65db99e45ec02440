/*
 * Lets the user choose how the router connects to the WAN: PPPoE, static IP or dynamic IP. On
 * create, it gives the intent's topology to the view model and asks it to load the WAN modes. An
 * observer then checks the radio button that matches the reported IPv4 mode. Tapping the confirm
 * layout opens the screen for whichever option is checked and forwards the same topology. PPPoE
 * and static IP have their own setup screens, while dynamic IP skips straight to wireless setup.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.databinding.RadioChoiceBinding
import app.mesh.wanconfig.MeshWanViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class WanConnectionSetupActivity : DataBindingActivity<RadioChoiceBinding>() {
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }
    private val viewModel: MeshWanViewModel by lazy {
        createViewModel(MeshWanViewModel::class.java)
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_wan_connection_setup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.settingsHomePage_connectionSetup))
        val binding = dataBinding
        binding.blurLayout.setOnClickListener {
            // If no button is checked, the id matches no branch and the tap does nothing.
            when (binding.optionGroup.checkedRadioButtonId) {
                R.id.pppoe -> {
                    PPPOEActivity.launch(this, topologyInfo)
                }
                R.id.staticIP -> {
                    StaticIPActivity.launch(this, topologyInfo)
                }
                R.id.dynamicIP -> {
                    SetWirelessActivity.launch(this, topologyInfo, 0)
                }
            }
        }

        viewModel.routerTopology.value = topologyInfo
        viewModel.loadWanModes(LoadingDialog(this, lifecycle))
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.wanIpv4Mode.observe(this) {
            // Only 1 and 3 pick a specific mode. Any other value, including null, checks dynamic
            // IP; for example, mode 2 checks dynamic IP.
            val checkedId = when (it) {
                1 -> {
                    //PPPOE模式
                    R.id.pppoe
                }
                3 -> {
                    //固定IP模式
                    R.id.staticIP
                }
                else -> {
                    //默认动态IP
                    R.id.dynamicIP
                }
            }
            // Each new emission resets the selection, replacing any choice the user has already
            // made.
            dataBinding.optionGroup.check(checkedId)
        }
    }

    companion object {
        val launcher = Launcher()
    }

    class Launcher {
        fun start(context: Context, masterRouterInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, WanConnectionSetupActivity::class.java)
            // Launch rules match the time zone launcher: a new task for non-activity contexts, and
            // reuse of an existing instance.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterInfo)
            context.startActivity(intent)
        }
    }
}
