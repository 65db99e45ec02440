/*
 * Shows the home screen for a mesh router setup: a spinner of master routers, the selected
 * router's topology with its slave nodes, WAN rates and station count, and prompts for firmware
 * upgrades. Picking a router in the spinner sets the home router in meshModel. The homeRouter
 * observer then pushes that router into routerModel, which feeds the masterInfo, wanStatus and
 * staCount observers that draw the screen. The upgrade flow runs through upgradeModel: firmware
 * info can open an upgrade prompt, and a confirmed upgrade is polled every second until it reports
 * success or failure.
 */
package app.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.event.OnRouterUpgradeSucceed
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RetryLoadDataDialog
import com.tellato.dalrivo.ui_v1.mesh.MeshDeviceDetailActivity
import com.tellato.dalrivo.ui_v1.mesh.MeshListActivity
import com.tellato.dalrivo.ui_v1.setting.AddDeviceActivity
import com.tellato.dalrivo.ui_v1.setting.addMesh.AddNodeDeviceChooseActivity
import app.databinding.BaseTopologyBinding
import app.core.UserManager
import app.util.NetworkFormatter
import app.menu.MainViewModel
import firmware.upgrade.FirmwareUpgradeViewModel
import ui.home.MeshHomeViewModel
import click.ClickThrottle
import event.EventBus
import com.tbruyelle.rxpermissions3.RxPermissions
import java.util.Locale

class HomeFragment:BaseBindingFragment<BaseTopologyBinding>(){

    /**
     * Cleared when the user picks a different router and set whenever firmware info arrives. The
     * spinner's two-second delayed fetch runs only while it is still false, so it does not fetch
     * again once info has already come in.
     */
    private var skip=false

    private val meshModel by lazy {
     findViewModel(MainViewModel::class.java)
    }

    private val sharedModel by lazy {
        // Scoped to the activity so that other screens can see the topology posted here. The
        // routerModel below is scoped to this fragment only.
        getViewModel(TopologyViewModel::class.java,requireActivity())
    }

    private val upgradeModel by lazy {
      findViewModel(FirmwareUpgradeViewModel::class.java)
    }

    private val routerModel by lazy {
        getViewModel(MeshHomeViewModel::class.java,this)
    }

    private val routers = mutableListOf<MasterRouterTopologyInfo>()

    private lateinit var routerAdapter:RouterAdapter

    private val loadingDialog by lazy{
        LoadingDialog(requireContext())
    }

    private val lifecycleLoadingDialog by lazy {
        LoadingDialog(requireContext(),lifecycle)
    }

    private fun refreshUpgradeProgress(){
        // Each call stores the result of observeUpgradeStatus in the dialog's closeable.
        // refreshTask reruns this from the upgradeStatus observer, which is what drives the
        // one-second polling.
        lifecycleLoadingDialog.closeable = upgradeModel.observeUpgradeStatus(lifecycle)
    }

    private val refreshTask=Runnable {
        refreshUpgradeProgress()
    }

    private fun initView() {
        // The adapter takes the routers list itself, not a copy, so routers.clear and addAll
        // followed by notifyDataSetChanged update the spinner.
        routerAdapter=RouterAdapter(requireContext(), R.layout.login_item_head_drop_down, routers)
        binding?.serviceProviderSpinner?.onItemSelectedListener=object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
               val info=routerAdapter.getItem(position)
                if(info!=null){
                    // Only picking a router other than the current home router resets skip,
                    // switches the home page and shows the loading dialog.
                    if(meshModel.homeRouter.getValue()!=info){
                        skip=false
                        meshModel.toHomePage(info!!.mac)
                        loadingDialog.show()
                    }
                }
                // This is posted on every selection, including the one made by the homeRouter
                // observer. After two seconds it loads firmware info for the chosen router, unless
                // info is null or firmware info arrived in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                     if(info!=null&&!skip){
                         upgradeModel.restoreFromBundle(Bundle().also{
                             it.putSerializable("MasterRouterTopologyInfo",info)
                         }).also {
                             upgradeModel.fetchFirmwareInfo()
                         }
                     }
                },2000)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding?.let {
            it.serviceProviderSpinner.setAdapter(routerAdapter)
            it.addDevice.setOnClickListener(this::showAddDevice)
            it.captionText.setOnClickListener(this::showMeshList)
            it.container.setOnClickListener(this::showAddNode)

            // The add-device button shows only for a signed-in user who is not logged in locally;
            // a null user hides it.
            it.addDevice.setVisibility(run {
              val currentUser=UserManager.currentUserLiveData.value
               if(currentUser!=null && !currentUser.isLocalLogin){
                   View.VISIBLE
               }else{
                   View.GONE
               }
            })
        }
        // The saved home router id is loaded before the router list is fetched.
        meshModel.loadHomeRouterId()
        loadData()
    }

    private fun observerUpgrade(){
        upgradeModel.firmwareInfo.observe(this){
            skip=true
            // Because && binds tighter than ||, the prompt appears when both versions are
            // non-empty and differ, or when the latest version is non-empty and any slave of the
            // current master reports a different software version.
            if(!TextUtils.isEmpty(it.lastFirmwareVersion)
                &&!TextUtils.isEmpty(it.currentFirmwareVersion)
                &&it.lastFirmwareVersion!=it.currentFirmwareVersion||(!TextUtils.isEmpty(it.lastFirmwareVersion)&&hasMismatchedFirmware(it.lastFirmwareVersion))){
                AlertDialog.Builder(context)
                    .setMessage(getString(R.string.upgrade_upgradeTip,it?.lastFirmwareVersion?:""))
                    .setPositiveButton(getString(R.string.app_button_confirm)) { dialog, _ ->
                        run {
                            upgradeModel.performWithLoading(LoadingDialog(requireContext(),lifecycle)){
                                lifecycleLoadingDialog.show()
                                lifecycleLoadingDialog.closeable = upgradeModel.observeUpgradeStatus(lifecycle)
                            }
                            dialog.dismiss()
                        }
                    }
                    .setNegativeButton(getString(R.string.app_button_cancel)) { dialog, _ ->
                        run {
                            dialog.dismiss()
                        }
                    }.create().show()
            }
        }
        // A null status, or status 0 to 3, polls again after one second. Status 4 closes the
        // progress dialog and reports success. Any other value, including a null status field
        // mapped to -1, reports failure.
        upgradeModel.upgradeStatus.observe(this){
            if(it==null){
                Handler(Looper.getMainLooper()).postDelayed(refreshTask,1000)
            }else{
                when(it.status?:-1){
                    0,1,2,3->{//continue polling
                        Handler(Looper.getMainLooper()).postDelayed(refreshTask,1000)
                    }
                    4->{
                        lifecycleLoadingDialog.dismiss()
                        androidx.appcompat.app.AlertDialog.Builder(requireContext())
                            .setMessage(R.string.v1_firmware_upgrade_upgrade_success)
                            .setPositiveButton(R.string.app_button_ok) { dialog, _ -> dialog?.dismiss() }
                            .show()
                    }
                    else->{
                        lifecycleLoadingDialog.dismiss()
                        androidx.appcompat.app.AlertDialog.Builder(requireContext())
                            .setTitle(R.string.master_advance_firm_upgrade_update_failure)
                            .setPositiveButton(R.string.app_button_ok) { dialog, _ -> dialog?.dismiss() }
                            .show()
                    }
                }
            }
        }

        // Reloads firmware info when an upgrade report matches a router's serial number. On API 33
        // and above this waits for the notification permission first, and does nothing if it is
        // refused.
        addLifecycleTask(EventBus
            .toObservable(OnRouterUpgradeSucceed::class.java)
            .subscribe { event ->
                meshModel.routers.value?.forEach {
                    if(it.serialNumber==event.routerUpgradeReport.serialNumber){
                        if (Build.VERSION.SDK_INT >= 33) {
                            RxPermissions(this)
                                .request(Manifest.permission.POST_NOTIFICATIONS)
                                .subscribe { hasPermission: Boolean ->
                                    if (hasPermission) {
                                        meshModel.fetchFirmwareInfo(it)
                                    }
                                }.also {
                                    addLifecycleTask(it)
                                }
                        }else{
                            meshModel.fetchFirmwareInfo(it)
                        }
                      // Returning to the forEach label ends only this iteration, so any later
                      // routers with the same serial number are still checked.
                      return@forEach
                    }
                }
            })
    }

    /**
     * Returns true as soon as any slave of the current master reports a software version other
     * than the given one. It returns false when there is no masterInfo or no slaves.
     */
    private fun hasMismatchedFirmware(version: String?): Boolean {
        routerModel.masterInfo.value?.slaves?.forEach{
            if(it.softwareVersion!=version){
                return true
            }
        }
        return false
    }

    override fun getContentViewID(): Int {
        return R.layout.fragment_home
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // Runs the private setup after the base class has finished its own view setup.
        initView()
    }

    private fun loadData() {
        // The first lambda opens the retry dialog, whose retry button calls loadData again; the
        // second lambda does nothing.
        meshModel.getAllRouterAndDevice(
            LoadingDialog(requireContext(), lifecycle),
            { showRetryDialog() },
            {}
        )
    }

    private fun showRetryDialog() {
        RetryLoadDataDialog(requireContext())
            .setCancelButton {  }
            .setRetryButton { loadData() }
            .show()
    }

    override fun observeData() {
        super.observeData()

        // Upgrade observers are registered before the topology observers.
        observerUpgrade()

        // Tapping a slave node opens its detail screen for the router now selected in the spinner.
        // Nodes that are not slaves are ignored.
        binding?.forkTopologyView?.onItemClickListener = { device ->
            if (device is SlaveRouterTopologyInfo) {
                curRouter()?.let{info->
                  MeshDeviceDetailActivity.start(requireContext(),info,device.serialNumber?:"",device.mac?:"")
                }
            }
        }
        routerModel.bindLifecycle(lifecycle)

        // A null list leaves the spinner empty. The spinner is disabled unless there are at least
        // two routers to choose from.
        meshModel.routers.observe(this) {
            routers.clear()
            if (it!=null)
                routers.addAll(it)
            binding?.serviceProviderSpinner?.isEnabled = routers.size > 1
            routerAdapter.notifyDataSetChanged()
            UserManager.updateSerialNumbers(it)
            // After the list changes, the home router is worked out again, which in turn fires the
            // homeRouter observer below.
            meshModel.updateHomeRouter()
        }
        meshModel.homeRouter.observe(this) {
            sharedModel.topologyLiveData.postValue(it)
            // No home router (as at start, before the list loads) keeps the saved choice.
            if (it != null) meshModel.saveHomeRouterMac(it.mac)
            if(meshModel.homeRouterMacData.value==null){
                meshModel.homeRouterMacData.value=it?.mac
            }
             // Serial numbers are lowercased with Locale.ROOT, so routers that differ only in
             // letter case count as the same one.
             val serialNumber=routerModel.masterTopology?.serialNumber?.lowercase(Locale.ROOT)
             val updateSerialNumber=it?.serialNumber?.lowercase(Locale.ROOT)
            if(serialNumber!=updateSerialNumber){
                // For a different router, the rates and counts are cleared, refreshing is turned
                // off and loading starts again. The same router only swaps masterTopology, and
                // resets the rest only when no refresh is running.
                routerModel?.apply{
                    masterTopology=it
                    isRefreshing=false
                    wanStatus.value=null
                    staCount.value=0
                    nodeCount.value=0
                    masterInfo.value=it
                    startIfResumed()
                }
            }else{
                routerModel?.apply {
                    masterTopology=it
                    if(!isRefreshing){
                        wanStatus.value=null
                        staCount.value=0
                        nodeCount.value=0
                        masterInfo.value=it
                    }
               }
            }
            // indexOf returns -1 when the router is not in the list, so the selection is then left
            // alone. Setting it calls onItemSelected, which does not switch pages because the
            // router already matches the home router.
            routers.indexOf(it).takeIf{
                it>=0
            }?.let{
                binding?.serviceProviderSpinner?.setSelection(it)
            }
        }
            routerModel?.let {
                it.wanStatus.observe(this){
                  // The tx rate goes into the footer and action views, and the rx rate into the
                  // domain and status views.
                  NetworkFormatter.showRate(it?.txRate,binding?.footerText,binding?.actionText)
                  NetworkFormatter.showRate(it?.rxRate,binding?.domainText,binding?.statusText)
            }
                it.staCount.observe(this){
                   binding?.labelText?.text=(it?:0).toString()
                }
                it.masterInfo.observe(this){
                    // Any masterInfo value, including null, ends the loading shown on router
                    // selection. A null value also hides the topology, icon and router-info views.
                    loadingDialog.dismiss()
                    binding?.forkTopologyView?.let { view ->
                        ClickThrottle.setVisible(view,it!=null)
                    }
                    binding?.iconView?.let { view ->
                        ClickThrottle.setVisible(view,it!=null)
                    }
                    binding?.routerInfo?.root?.let { view ->
                        ClickThrottle.setVisible(view,it!=null)
                    }
                    if(it!=null){
                        val count = it.deviceList?.size ?: 0
                        val titleViews =binding?.routerInfo
                        // The description keeps its old text when the name is empty. The location
                        // is always written, even when it is null.
                        if(!TextUtils.isEmpty(it?.name)){
                            titleViews?.desc?.text=it.name
                        }
                        titleViews?.title?.text=it.location
                        binding?.leftIcon?.let{ view ->
                            view.visibility = if(it.online==0){
                                View.VISIBLE
                            }else{
                                View.GONE
                            }
                        }
                        binding?.iconView?.setOnClickListener { view ->
                          openDeviceDetail(view, it)
                        }
                        val list= mutableListOf<SlaveRouterTopologyInfo>()
                        it.slaves?.let{
                            list.addAll(it)
                        }
                        binding?.forkTopologyView?.let {
                            it.itemList = ArrayList<Any>(list)
                            it.onItemClickListener
                            binding?.forkTopologyView?.let {
                                // The topology view is hidden when the master has no slaves, for
                                // example slaves = null gives an empty list and GONE.
                                it.visibility = if(list.isEmpty()){
                                    View.GONE
                                }else{
                                    View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun curRouter():MasterRouterTopologyInfo?{
        // Falls back to position 0 when there is no binding. getOrNull gives null for an empty
        // list or for a -1 position.
        return routers.getOrNull(binding?.serviceProviderSpinner?.selectedItemPosition?:0)
    }

    private fun openDeviceDetail(view:View,device:MasterRouterTopologyInfo){
        // The router from the spinner is passed along with the tapped device's serial number and
        // MAC; missing values become empty strings.
        curRouter()?.let {info->
            MeshDeviceDetailActivity.start(requireContext(),info,device.serialNumber?:"",device.mac?:"")
        }
    }

    private fun showAddDevice(view:View){
        AddDeviceActivity.start(requireContext())
    }

    private fun showMeshList(view:View){
        curRouter()?.let {info->
            MeshListActivity.start(requireContext(),info)
        }
    }


    private fun showAddNode(view:View){
        // Opening the add-node screen requires a station list to be loaded already; until then the
        // tap does nothing.
        val staList=routerModel?.staList?.value
        if(staList!=null){
            curRouter()?.let {
                AddNodeDeviceChooseActivity.start(requireContext(),it)
            }
        }
    }

    /**
     * Rows are filled into R.id.title. Both the spinner row and the drop-down row replace the
     * adapter's default text with the router's name, taken from the shared routers list by
     * position.
     */
    inner class RouterAdapter(context:Context,resource:Int,objects:MutableList<MasterRouterTopologyInfo>):ArrayAdapter<MasterRouterTopologyInfo>(context,resource,R.id.title,objects){
        var highlightSelected=true
        var rowRendered = false

        init{
            setDropDownViewResource(R.layout.login_item_drop_down)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getDropDownView(position, convertView, parent).also {
                it.findViewById<TextView>(R.id.title).text=routers[position].name
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent).also {
                val v=it.findViewById<TextView>(R.id.title)
                rowRendered=true
                v.text=routers[position].name
                // The closed spinner shows white text; drop-down rows keep the color from their
                // own layout.
                v.setTextColor(v.context.resources.getColor(R.color.white))
            }
        }
    }
}
