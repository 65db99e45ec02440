/*
 * Lists a router's parental-control configurations and opens ParentLockDeviceListActivity from the
 * icon or ParentLockSettingDeviceActivity from a tapped row. The router topology comes in through
 * the Intent that start builds. It is copied into ParentalControlViewModel.topologyInfo and handed
 * on to both next screens. Every onResume asks the view model to reload configList behind a
 * LoadingDialog. The observer set up in initListeners then pushes each result into the adapter and
 * shows or removes an empty view.
 */
package com.tellato.dalrivo.ui_v1.setting.parentLock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseImageListBinding2
import app.databinding.ImageTextBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import dalrivo.parentalcontrol.ParentalControlViewModel

class ParentalControlListActivity : DataBindingActivity<BaseImageListBinding2>() {

    /**
     * Read once on first access. The key must match the one start writes, and a missing or
     * differently typed extra yields null.
     */
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("masterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    // 使用ParentalControlViewModel
    private val viewModel by lazy { createViewModel(ParentalControlViewModel::class.java) }

    override fun getContentViewID(): Int = R.layout.activity_parental_control_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val title = getString(R.string.parentControl_controlList)
        setTitleText(title)

        // 检查拓扑信息
        if (topologyInfo == null) {
            finish()
        }

        // 设置拓扑信息到ViewModel
        viewModel.topologyInfo.value = topologyInfo

        val dataBinding = dataBinding
        // Opens the device list with whatever topology the view model holds when the icon is
        // tapped.
        dataBinding.icon.setOnClickListener {
            // 使用ViewModel中的拓扑信息
            ParentLockDeviceListActivity.start(this, viewModel.topologyInfo.value)
        }

        //设置布局
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // First access to the lazy adapter, so it is created here.
        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.addItemDecoration(ItemOffsetDecoration())
    }

    /**
     * Runs on first show and again on every return to this screen, so configurations changed in
     * the screens opened from here are reloaded.
     */
    override fun onResume() {
        super.onResume()

        // 使用加载对话框加载配置列表
        viewModel.loadConfigList(LoadingDialog(this@ParentalControlListActivity, lifecycle))
    }

    override fun initListeners() {
        super.initListeners()

        // 观察配置列表变化
        viewModel.configList.observe(this) { list ->
            adapter.setList(list)

            // 如果列表为空，显示空视图
            if (list == null || list.isEmpty()) {
                // A null list and an empty list both show the empty layout. It is inflated without
                // a parent because the adapter decides where it goes.
                adapter.setEmptyView(
                    LayoutInflater.from(this).inflate(
                        R.layout.empty_view_parent_lock_device, null, false
                    )
                )
            } else {
                adapter.removeEmptyView()
            }
        }
    }

    /**
     * Lazy, so it is created on first use in onCreate, not when the activity is constructed.
     */
    private val adapter by lazy { ParentalControlAdapter() }

    companion object {
        /**
         * page start jump
         *
         * @param context 上下文对象
         * @param masterRouterTopologyInfo 拓扑信息
         */
        fun start(
            context: Context,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?
        ) {
            // A context that is not an Activity has no task of its own, so NEW_TASK is needed to
            // start from it.
            val intent = Intent(context, ParentalControlListActivity::class.java)
            if (context !is Activity)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is brought to the top
            // and reused, and activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("masterRouterTopologyInfo", masterRouterTopologyInfo)
            context.startActivity(intent)
        }
    }

    /**
     * 自定义的适配器，用于展示设备控制列表
     */
    inner class ParentalControlAdapter :
        BaseQuickAdapter<ParentalControlConfig, BaseDataBindingHolder<ImageTextBinding>>(R.layout.item_connection_device) {

        init {
            this.setOnItemClickListener { adapter, view, position ->
                val t = getItem(position)

                // Passes the tapped row's description and MAC, with null mapped to "", plus the
                // topology read from this activity's Intent.
                ParentLockSettingDeviceActivity.start(
                    this@ParentalControlListActivity, data[position].description ?: "",
                    data[position].macAddress ?: "",
                    topologyInfo
                )
            }
        }

        /**
         * The row's title shows the MAC address and its subtitle shows the description.
         */
        override fun convert(holder: BaseDataBindingHolder<ImageTextBinding>, item: ParentalControlConfig) {
            val dataBinding = holder.dataBinding

            // If the holder has no binding, the row is left as it was.
            if (dataBinding != null) {
                dataBinding.subtitleText.text = item.description ?: ""
                dataBinding.titleText.text = item.macAddress ?: ""
            }
        }
    }
}
