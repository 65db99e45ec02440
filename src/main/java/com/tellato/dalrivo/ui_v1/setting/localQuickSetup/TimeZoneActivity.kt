/*
 * Shows a time zone picker for a router during local quick setup. On start it passes the current
 * user's local account and the intent's topology to the view model, then asks it to load the zone
 * list and the current zone. Observers fill the spinner from the list and move the selection to
 * the entry whose index matches the current zone. Picking an item writes that entry's index into
 * the current zone and reposts it. Tapping the confirm layout saves the zone, and the view model's
 * callback then opens WAN connection setup with the same topology.
 */
package com.tellato.dalrivo.ui_v1.setting.localQuickSetup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.UserManager
import app.databinding.TimeZoneBaseBinding2
import app.mesh.wanconfig.MeshWanViewModel
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class TimeZoneActivity : DataBindingActivity<TimeZoneBaseBinding2>() {
    private val viewModel: MeshWanViewModel by lazy {
        createViewModel(MeshWanViewModel::class.java)
    }

    /**
     * Null when the extra is absent or of another type; it is passed on unchanged to the next
     * screen.
     */
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_time_zone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.settingsHomePage_timeZone))
        val binding = dataBinding
        // Lets a tap on the subtitle open the spinner, just as a tap on the spinner itself does.
        binding.subtitleView.setOnClickListener {
            binding.timeZoneSpinner.callOnClick()
        }
        binding.blurLayout.setOnClickListener {
            viewModel.setTimeZone(LoadingDialog(this, lifecycle)) {
                WanConnectionSetupActivity.launcher.start(this, topologyInfo)
            }
        }
        // Both values are set before loadTimeZone is called below, so they are already in place
        // when it runs.
        viewModel.adminUser.value =
            UserManager.currentUserLiveData.value?.localUser
        viewModel.routerTopology.value = topologyInfo
        viewModel.loadTimeZone(LoadingDialog(this, lifecycle))
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.timeZoneList.observe(this) {
            dataBinding.timeZoneSpinner.setNewData(it?.list)
        }
        viewModel.timeZone.observe(this) {
            // A null zone or index falls back to 0. For example, index 5 selects the item whose
            // index is 5 and shows its area in the title. The loop does not stop at the first
            // match, so a duplicate index leaves the last match selected. With no match, the
            // spinner and title are left unchanged.
            val targetIndex = it?.index ?: 0
            val spinner = dataBinding.timeZoneSpinner
            for ((i, item) in spinner.data.withIndex()) {
                if (item is MeshTimeZoneList.TimeZone && item.index != null && item.index == targetIndex) {
                    spinner.setCurrItem(i)
                    dataBinding.titleView.text = item.area
                }
            }
        }
        val spinner = dataBinding.timeZoneSpinner
        spinner.setOnItemSelectedListener { position ->
            val temp = spinner.data[position] as? MeshTimeZoneList.TimeZone
            if (temp != null) {
                // Dropped if no current zone has loaded yet. Reposting runs the observer above,
                // which syncs the title to the picked area.
                viewModel.timeZone.value?.apply {
                    index = temp.index
                    viewModel.timeZone.postValue(this)
                }
            }
        }
    }

    companion object {
        val launcher = Launcher()
    }

    class Launcher {
        fun start(context: Context, masterRouterInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, TimeZoneActivity::class.java)
            // A non-activity context must start the activity in a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Together these reuse an existing instance on the back stack and close the screens
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterInfo)
            context.startActivity(intent)
        }
    }

}
