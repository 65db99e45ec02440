/*
 * Edits the port-forwarding rule of one connected device, picked out by the MAC address passed to
 * start. onCreate restores the view model from the intent extras and asks it for the station list.
 * The staList observer finds the station with that MAC, records its IP address and requests the
 * port-forwarding list. The portList observer then loads the rule whose inner address equals that
 * IP into the form. Two CommonTypeSelectActivity pickers fill in the mode label or a service's
 * well-known port, and saving validates both ports, deletes the current rule, then saves a new one
 * and closes the screen.
 */
package com.tellato.dalrivo.ui_v1.setting.poftForwarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.EditFieldsBinding
import app.portforward.PortForwardingViewModel
import app.util.InputValidator
import app.util.KeyboardUtil
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import toast.ToastUtils

class PortForwardingDetailActivity : DataBindingActivity<EditFieldsBinding>(){
    /**
     * Registered as a property initializer, so registration happens before the activity starts,
     * which registerForActivityResult requires. Puts the chosen mode label into firstLabel, and on
     * save that label is turned into a protocol code through portForward_portList.
     */
    private val protocolPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("type")?.let {
                dataBinding.firstLabel.text = it
            }
        }
    }

    /**
     * Takes the chosen service name and writes its well-known port from protocolPorts into both
     * port fields, so choosing the FTP entry sets both to 21.
     */
    private val portPickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.getStringExtra("type")?.let { protocolName ->
                dataBinding.apply {
                    // 设置内部端口和外部端口
                    internalPortNumber.setText(protocolPorts[protocolName].toString())
                    externalPortNumber.setText(protocolPorts[protocolName].toString())
                    // Moves the cursor to the end of the new text in each field.
                    internalPortNumber.setSelection(internalPortNumber.length())
                    externalPortNumber.setSelection(externalPortNumber.length())
                }
            }
        }
    }

    companion object {
        fun start(context: Context, masterRouterTopologyInfo: MasterRouterTopologyInfo?, macAddress: String) {
            val intent = Intent(context, PortForwardingDetailActivity::class.java)
            // Starting an activity from a context that is not an Activity requires a new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With both flags, an instance already in the task is brought back and receives this
            // intent, so a second copy is not stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterTopologyInfo)
            intent.putExtra("macAddress", macAddress)
            context.startActivity(intent)
        }
    }

    /**
     * Read on first use, and null if the extra is absent.
     */
    private val macAddress by lazy {
        intent.getStringExtra("macAddress")
    }

    /**
     * IP of the station whose MAC matches macAddress. Only the staList observer sets it, and it is
     * used both to find the existing rule and as innerIpAddress of the saved one.
     */
    private var ipAddress = "";

    private val viewModel by lazy {
        createViewModel(PortForwardingViewModel::class.java)
    }

    /**
     * Rule deleted before each save. It starts as this default (ports 80, protocol ALL, empty
     * inner address) and is replaced by the matching rule from portList, so when nothing matches,
     * this default is what goes to deletePortForwarding.
     */
    private var portForward:MeshPortForwarding = MeshPortForwarding().apply {
        this.innerIpAddress = ""
        this.innerPort = "80"
        this.externalPort = "80"
        this.protocol = "ALL"
    }

    /**
     * Lazy because getString needs the activity's resources, which are not ready while fields are
     * initialized. The keys must match the names offered by the service picker in onCreate, since
     * the picker returns one of those strings.
     */
    private val protocolPorts: HashMap<String, Int> by lazy {
        hashMapOf<String, Int>(
            getString(R.string.setting_port_forwarding_protocol_and_port_ftp) to 21,
            getString(R.string.setting_port_forwarding_protocol_and_port_telnet) to 23,
            getString(R.string.setting_port_forwarding_protocol_and_port_smtp) to 25,
            getString(R.string.setting_port_forwarding_protocol_and_port_dns) to 53,
            getString(R.string.setting_port_forwarding_protocol_and_port_http) to 80,
            getString(R.string.setting_port_forwarding_protocol_and_port_pop3) to 110,
            getString(R.string.setting_port_forwarding_protocol_and_port_pptp) to 1723,
            getString(R.string.setting_port_forwarding_protocol_and_port_remot_destop) to 3389,
        )
    }

    /**
     * Maps each displayed mode label to the protocol code stored in a rule. It is read in reverse
     * when showing a loaded rule and forward when saving.
     */
    private val portForward_portList: HashMap<String, String> by lazy {
        hashMapOf<String, String>(
            getString(R.string.setting_port_forwarding_port_tcp_udp) to "ALL",
            getString(R.string.setting_port_forwarding_port_tcp) to "TCP",
            getString(R.string.setting_port_forwarding_port_udp) to "UDP",
        )
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_port_forwarding_detail
    }

    override fun initListeners() {
        super.initListeners()
        // Every station with a matching MAC triggers its own load of the port list.
        viewModel.staList.observe(this){
            it?.forEach {
                if (it.macAddress == macAddress){
                    ipAddress = it.ipAddress ?: ""
                    dataBinding.headerItem.subtitleText.text = it.hostName ?: ""
                    dataBinding.headerItem.titleText.text = it.macAddress ?: ""
                    viewModel.loadPortForwarding(LoadingDialog(this,lifecycle))
                }
            }
        }
        viewModel.portList.observe(this){
            it?.forEach {
                // Compares against ipAddress, which the staList observer sets before it requests
                // this list. When several rules match, the last one's values stay in the form and
                // in portForward.
                if (it.innerIpAddress == ipAddress){
                    // Reverse lookup of the label whose code equals the rule's protocol, so "TCP"
                    // shows the TCP label. An unknown code leaves firstLabel unchanged.
                    portForward_portList.forEach{ (label, value) ->
                        if (value == it.protocol) {
                            dataBinding.firstLabel.text = label
                        }
                    }
                    // Kept so the save button deletes this exact rule before adding the edited
                    // one.
                    portForward = it
                    //内部地址固定为当前选定的地址
                    dataBinding.internalPortNumber.setText(it.innerPort ?: "")
                    dataBinding.externalPortNumber.setText(it.externalPort ?: "")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.portForward_portForwardRule))
        // Any exception while restoring the view model closes the screen. finish() only schedules
        // that, so the setup below still runs.
        try {
            intent.extras?.let {
                viewModel.restoreFromBundle(it)
            }
        }catch (e:Exception){
            finish()
        }

        dataBinding.apply {

            //选择服务及端口
            secondLabel.setOnClickListener {
                // Offers the service names whose ports are listed in protocolPorts. The result
                // goes to portPickerLauncher, which fills both port fields.
                val launchIntent = Intent(this@PortForwardingDetailActivity, CommonTypeSelectActivity::class.java)
                launchIntent.putExtra("title",getString(R.string.setting_port_forwarding_choose_title))
                launchIntent.putExtra("default_value ", dataBinding.firstLabel.text.toString())
                launchIntent.putStringArrayListExtra("typeList", arrayListOf<String>().apply {
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_ftp))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_telnet))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_smtp))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_dns))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_http))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_pop3))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_pptp))
                    add(getString(R.string.setting_port_forwarding_protocol_and_port_remot_destop))
                })
                portPickerLauncher.launch(launchIntent)
            }

            //选择端口模式
            formLayout.setOnClickListener {
                // Offers the three mode labels from portForward_portList. The result goes to
                // protocolPickerLauncher, which updates firstLabel.
                val launchIntent = Intent(this@PortForwardingDetailActivity, CommonTypeSelectActivity::class.java)
                launchIntent.putExtra("default_value ", dataBinding.firstLabel.text.toString())
                launchIntent.putExtra("title",getString(R.string.component_select))
                launchIntent.putStringArrayListExtra("typeList", arrayListOf<String>().apply {
                    add(getString(R.string.setting_port_forwarding_port_tcp_udp))
                    add(getString(R.string.setting_port_forwarding_port_tcp))
                    add(getString(R.string.setting_port_forwarding_port_udp))
                })
                protocolPickerLauncher.launch(launchIntent)
            }

            //保存
            blurLayout.setOnClickListener { view ->
                ClickThrottle.check(view) ?: return@setOnClickListener

                //删除再添加
                val name = externalPortNumber.getText().toString()
                // name holds the external port, displayName the internal port and mac the mode
                // label shown in firstLabel.
                val displayName = dataBinding.internalPortNumber.text.toString()
                val mac =dataBinding.firstLabel.text.toString()
                // The internal port is checked first, so when both are invalid only the
                // internal-port message appears and the keyboard opens on that field.
                if(!InputValidator.isValidPort(displayName)){
                    ToastUtils.showToast(R.string.master_advance_add_virtual_servers_internal_port_format_error)
                    KeyboardUtil.showKeyboard(dataBinding.internalPortNumber)
                    return@setOnClickListener
                }

                if(!InputValidator.isValidPort(name)){
                    ToastUtils.showToast(R.string.master_advance_add_virtual_servers_external_port_format_error)
                    KeyboardUtil.showKeyboard(dataBinding.externalPortNumber)
                    return@setOnClickListener
                }

                // Saving is delete-then-add: the new rule is saved only from the delete's success
                // callback. The failure callback does nothing and leaves the screen open.
                viewModel.deletePortForwarding(LoadingDialog(view.context,lifecycle),portForward,success ={
                    val forwarding = MeshPortForwarding().apply {
                        externalPort = name
                        innerPort = displayName
                        // Turns the label back into "ALL", "TCP" or "UDP". A label that is not
                        // among the keys gives null.
                        protocol = portForward_portList.get(mac)
                        innerIpAddress = ipAddress
                    }
                    viewModel.savePortForwarding(LoadingDialog(this@PortForwardingDetailActivity,lifecycle),forwarding,function = {
                        portForward = forwarding
                        finish()
                    })
                },failure = {

                })
            }
        }

        // Starts the chain: the station list feeds staList, whose observer then loads the
        // port-forwarding rules.
        viewModel.loadStaInfo(LoadingDialog(this,lifecycle)) {}
    }
}
