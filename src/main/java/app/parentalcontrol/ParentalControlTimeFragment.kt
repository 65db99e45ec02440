/*
 * Edits the start time, end time and weekdays of a parental control config held by
 * ParentalControlViewModel2. initView has the view model read the launch bundle and wires the
 * close icon, the save icon and three rows to their handlers. observeData copies each config the
 * live data emits into the row labels. Each picker writes its choice straight into the current
 * config object and its label. Saving checks the time range, then runs the view model's
 * deleteConfig and finishes the activity with RESULT_OK.
 */
package app.parentalcontrol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import app.databinding.BaseItemsBinding
import app.activityresult.ActivityLauncher
import dialog.TimePickerDialog
import toast.ToastUtils
import app.util.TimeFormatter
import app.util.TimeRangeValidator
import app.screen.WeekDateDialog
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlTimeFragment : FinishOnFailureFragment<BaseItemsBinding>() {

    private var viewModel: ParentalControlViewModel2? = null

    override fun observeData() {
        super.observeData()
        // If viewModel is still null when this runs, nothing is observed.
        viewModel?.configLiveData?.observe(viewLifecycleOwner) { config ->
            showConfig(config)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        viewModel = getViewModel(ParentalControlViewModel2::class.java)?.apply {
            readArguments(argsBundle)
        }
        binding?.apply {
            titleBarInclude.mIcon.setOnClickListener { onCloseClick(it) }
            iconOne.setOnClickListener { onSaveClick(it) }
            // Row three edits the start time, row one the end time and row two the weekdays. Their
            // labels are textThree, subtextOne and textTwo.
            rowThree.setOnClickListener { showStartTimePicker(it) }
            rowOne.setOnClickListener { showEndTimePicker(it) }
            rowTwo.setOnClickListener { showWeekDatePicker(it) }
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_v2_device_setting_parental_control_time_period
    }

    private fun showStartTimePicker(view: View) {
        ClickThrottle.clickThrottle(view) {
            val dialog = TimePickerDialog(view.context)
            dialog.setTitle(binding?.valueThree?.text)
            // The stored start time seeds the picker, so reopening it shows the last choice.
            // parseTime gets null when no config is loaded.
            val (hour, minute) = TimeFormatter.parseTime(viewModel?.configLiveData?.value?.timeStart)
            dialog.setTime(hour, minute)
            dialog.setOnTimeSetListener { hourOfDay, minute1 ->
                val time = String.format("%02d:%02d", hourOfDay, minute1)
                binding?.textThree?.text = time
                // Changing a field of the current value does not make the live data emit, so the
                // label above is set by hand.
                viewModel?.configLiveData?.value?.timeStart = time
            }
            dialog.show()
        }
    }

    private fun showEndTimePicker(view: View) {
        ClickThrottle.clickThrottle(view) {
            val dialog = TimePickerDialog(view.context)
            dialog.setTitle(binding?.valueOne?.text)
            // This follows the same flow as the start picker, but for endTime and the subtextOne
            // label.
            val (hour, minute) = TimeFormatter.parseTime(viewModel?.configLiveData?.value?.endTime)
            dialog.setTime(hour, minute)
            dialog.setOnTimeSetListener { hourOfDay, minute1 ->
                val time = String.format("%02d:%02d", hourOfDay, minute1)
                binding?.subtextOne?.text = time
                viewModel?.configLiveData?.value?.endTime = time
            }
            dialog.show()
        }
    }

    private fun showWeekDatePicker(view: View) {
        ClickThrottle.clickThrottle(view) {
            val weekDate = viewModel?.configLiveData?.value?.weekDate
            // WeekDateDialog receives the current weekDate and returns its choice as the weekDate
            // string extra.
            ActivityLauncher.launch(this@ParentalControlTimeFragment,
                WeekDateDialog::class.java,
                WeekDateDialog.createArguments(weekDate)) { data ->
                val result = data.intent
                val newWeekDate = result?.getStringExtra("weekDate")
                // A result without that extra leaves both the config and the label unchanged.
                if (newWeekDate != null) {
                    viewModel?.configLiveData?.value?.weekDate = newWeekDate
                    binding?.textTwo?.text = TimeFormatter.formatWeekDate(newWeekDate)
                }
            }
        }
    }

    private fun showConfig(config: ParentalControlConfig?) {
        // Until a config arrives, the labels keep whatever the layout shows.
        if (config == null) {
            return
        }
        binding?.apply {
            textThree.text = config.timeStart
            subtextOne.text = config.endTime
            textTwo.text = TimeFormatter.formatWeekDate(config.weekDate)
        }
    }

    private fun onCloseClick(view: View) {
        ClickThrottle.clickThrottle(view) {
            activity?.finish()
        }
    }

    private fun onSaveClick(view: View) {
        ClickThrottle.clickThrottle(view) {
            // Without a loaded config, the click does nothing.
            val config = viewModel?.configLiveData?.value ?: return@clickThrottle
            // Start and end are checked together only at save time, so the pickers accept any
            // pair. An invalid pair shows an error toast and keeps the screen open.
            val isValidRange = TimeRangeValidator.isValidRange(config.timeStart, config.endTime)
            if (!isValidRange) {
                ToastUtils.showToast(R.string.master_wifi_timing_off_edit_end_time_error)
            } else {
                // Once the view model's deleteConfig calls back, success is reported, RESULT_OK is
                // set and the activity closes.
                viewModel?.deleteConfig(LoadingDialog(view.context)) {
                    ToastUtils.showToast(R.string.app_setting_success)
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        // Opens this fragment in a CommonActivity; does nothing without router info or config.
        fun start(
            context: Context,
            macTopologyInfo: MasterRouterTopologyInfo?,
            deviceParentalControlConfig: ParentalControlConfig?
        ) {
            if (macTopologyInfo == null) {
                return
            }
            if (deviceParentalControlConfig == null) {
                return
            }
            val bundle = Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", macTopologyInfo)
                putSerializable("MeshMacAccessControlConfig", deviceParentalControlConfig)
            }
            CommonActivity.start(context, ParentalControlTimeFragment::class.java, bundle)
        }
    }
}
