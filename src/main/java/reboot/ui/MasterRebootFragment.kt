/*
 * Shows and edits a router's scheduled reboot: an on/off flag, a restart time and the weekdays it
 * applies to. Once the view model receives router info, loadInitData asks RebootViewModel to fetch
 * the settings, and bindRebootData renders whatever lands in rebootData. Each edit writes straight
 * into the MeshTimingReboot object held by rebootData without posting a new value, and the handler
 * updates its own label. Saving sends that same object and closes the activity only when the save
 * succeeds.
 */
package reboot.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import app.databinding.ChannelSettingsBinding
import dialog.TimePickerDialog
import app.screen.WeekDateDialog
import app.activityresult.ActivityLauncher
import app.router3.RouterDetailViewModel
import app.util.TimeFormatter
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshTimingReboot
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MasterRebootFragment : FinishOnFailureFragment<ChannelSettingsBinding>(){

    companion object {
        /**
         * Opens this fragment inside a CommonActivity and passes data through to the host
         * unchanged.
         */
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, MasterRebootFragment::class.java, data)
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_master_advance_timing_reboot

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.viewModel = getViewModel(RebootViewModel::class.java)
        (binding?.viewModel as? RouterDetailViewModel)?.restoreFromBundle(argsBundle)
    }

    override fun observeData() {
        super.observeData()
        binding?.run {
            titleBar.mIcon.setOnClickListener(this@MasterRebootFragment::onBackClick)
            iconOne.setOnClickListener(this@MasterRebootFragment::onEnableToggle)
            labelFour.setOnClickListener(this@MasterRebootFragment::onStartTimeClick)
            labelTwo.setOnClickListener(this@MasterRebootFragment::onWeekDateClick)
            saveButton.setOnClickListener(this@MasterRebootFragment::onSaveClick)
            dataInitView.setOnReloadListener(this@MasterRebootFragment::loadInitData)
        }
        (binding?.viewModel as? RouterDetailViewModel)?.run {
            // Loading is driven by router info arriving rather than by initView, so each non-null
            // emission triggers a fresh load.
            routerInfo.observe(this@MasterRebootFragment, ::onTopologyChanged)
        }
        (binding?.viewModel as? RebootViewModel).run {
            this?.rebootData?.observe(this@MasterRebootFragment, ::bindRebootData)
        }
    }

    private fun bindRebootData(meshTimingReboot: MeshTimingReboot?) {
        val binding = binding ?: return
        // Only the value 1 counts as enabled, so missing data shows the switch as off.
        binding.iconOne.isSelected = meshTimingReboot?.enable == 1
        // With no data or no stored time, the label falls back to "00:00", which is the same
        // two-digit form the time picker writes.
        binding.labelFour.text = meshTimingReboot?.restartTime ?: "00:00"
        binding.labelOne.text = TimeFormatter.formatWeekDate(meshTimingReboot?.weekDate)
    }

    private fun onEnableToggle(view: View) {
        // Ignore repeated clicks
        if (ClickThrottle.check(view) == null) return
        // Flips the icon and writes 1 or 0 into the loaded object in place; if nothing has loaded
        // yet, only the icon changes.
        view.isSelected = !view.isSelected
        (binding?.viewModel as? RebootViewModel).run {
            this?.rebootData?.value?.enable = if (view.isSelected) 1 else 0
        }
    }

    private fun onBackClick(view: View) {
        if (ClickThrottle.check(view) == null) return
        activity?.finish()
    }

    private fun onTopologyChanged(topology: MasterRouterTopologyInfo?) {
        if (topology != null) {
            loadInitData()
        }
    }

    fun loadInitData() {
        val activity = activity ?: return
        val viewModel = binding?.viewModel as? RebootViewModel ?: return
        // dataInitView is the action callback here, so it receives the start, success and failure
        // of the load, and its reload listener calls back into this method.
        viewModel.requestLoad(LoadingDialog(activity, lifecycle), binding?.dataInitView)
    }

    private fun onWeekDateClick(view: View) {
        if (ClickThrottle.check(view) == null) return
        // The current weekDate string is passed as the dialog's starting selection.
        val week = (binding?.viewModel as? RebootViewModel).run { this?.rebootData?.value?.weekDate }
        ActivityLauncher.launch(this, WeekDateDialog::class.java, WeekDateDialog.createArguments(week), {
            val weekDate = it.intent?.getStringExtra("weekDate")
            // A result without a "weekDate" extra leaves both the stored value and the label
            // unchanged.
            if (weekDate != null) {
                (binding?.viewModel as? RebootViewModel).run { this?.rebootData?.value?.weekDate = weekDate }
                binding?.labelOne?.text = TimeFormatter.formatWeekDate(weekDate)
            }
        })
    }

    private fun onStartTimeClick(view: View) {
        if (ClickThrottle.check(view) == null) return
        val pickerDialog =  TimePickerDialog(view.context)
        pickerDialog.setTitle(R.string.master_advance_timing_reboot_start_time)
        val time = (binding?.viewModel as? RebootViewModel).run { this?.rebootData?.value?.restartTime }
        val times = TimeFormatter.parseTime(time)
        // parseTime must return at least two entries, hour then minute, for this indexing to work.
        pickerDialog.setTime(times[0], times[1])
        pickerDialog.setOnTimeSetListener { hour, minute ->
            val formatTime = String.format("%02d:%02d", hour, minute)
            binding?.labelFour?.text = formatTime
            (binding?.viewModel as? RebootViewModel).run { this?.rebootData?.value?.restartTime = formatTime }
        }
        pickerDialog.show()
    }

    private fun onSaveClick(view: View) {
        if (ClickThrottle.check(view) == null) return
        val rebootViewModel = binding?.viewModel as? RebootViewModel ?: return
        val data = rebootViewModel.rebootData.value
        // If nothing has loaded, saving does nothing.
        if (data == null)return
        // No weekday selected: reboot on every day
        if(data.weekDate.equals("0,0,0,0,0,0,0")){
            data.weekDate = "1,1,1,1,1,1,1"
        }
        // Only the success callback closes the screen; on failure the view model posts the error
        // and the user can edit and retry.
        rebootViewModel.saveReboot(LoadingDialog(view.context, lifecycle), data) {
            activity?.finish()
        }
    }
}
