/*
 * Edits one entry of a list of timed Wi-Fi-off entries passed in through the argument bundle, then
 * hands the whole list back to the calling activity. bindLoading copies the list, picks the entry
 * at editIndex or appends a fresh default one, and fills the views from it, while observeData
 * wires the click handlers. Each time picker or launched screen writes its result into both the
 * shared timingOff object and its view, so the entry inside timingOffs is changed in place.
 * onSaveClick checks the name, the time range and overlap with the other entries, then asks for
 * confirmation before returnResult sets RESULT_OK with the list and finishes the activity.
 */
package app.timing

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.databinding.AbstractConstraintBinding
import app.screen.InputNameFragment
import app.screen.WeekDateDialog
import app.activityresult.ActivityLauncher
import dialog.TimePickerDialog
import toast.ToastUtils
import app.util.TimeFormatter
import app.util.TimeRangeValidator

class TimingOffEditFragment : BaseBindingFragment<AbstractConstraintBinding>() {
    /**
     * The entry being edited. It is the same object held in timingOffs, so every edit made to it
     * is part of the returned list.
     */
    private var timingOff: MeshWifiTimingOff? = null
    /**
     * Working copy of the incoming list. It is returned whole under "resultTasks".
     */
    private var timingOffs: ArrayList<MeshWifiTimingOff> = ArrayList()

    override fun bindLoading() {
        super.bindLoading()

        val timingOffsExtra: List<MeshWifiTimingOff>? =
            argsBundle.getSerializable("wifiTimingOffs") as? ArrayList<MeshWifiTimingOff>
        if (timingOffsExtra != null) {
            timingOffs.addAll(timingOffsExtra)
        }

        val index = argsBundle.getInt("editIndex", -1)
        // With three entries, editIndex 2 edits the last one. The default -1, or a value of 3,
        // falls to the else branch and appends a new entry instead.
        if (index in 0 until timingOffs.size) {
            timingOff = timingOffs[index]
        } else {
            // No valid index given: append a new entry to the list
            MeshWifiTimingOff(
                1,
                "",
                "00:00",
                "00:00",
                "1,1,1,1,1,1,1"
            ).let {
                timingOff = it
                timingOffs.add(it)
            }
        }

        // Null start or end times are shown as "00:00". The week string is displayed through
        // TimeFormatter.formatWeekDate rather than as raw text.
        timingOff?.run {
            binding?.startTime?.text = startTime ?: "00:00"
            binding?.endTime?.text = endTime ?: "00:00"
            binding?.customName?.text = description
            binding?.cycleDesc?.text = TimeFormatter.formatWeekDate(weekDate)
        }
    }

    override fun observeData() {
        super.observeData()

        binding?.titleBarBinding?.mIcon?.setOnClickListener { onBackClick(it) }
        binding?.startTime?.setOnClickListener { showStartTimePicker(it) }
        binding?.endTime?.setOnClickListener { showEndTimePicker(it) }
        binding?.editTaskName?.setOnClickListener { showNameEditor(it) }
        binding?.cycleConfig?.setOnClickListener { showWeekDatePicker(it) }
        binding?.save?.setOnClickListener { onSaveClick(it) }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_wifi_timing_off_edit
    }

    private fun showStartTimePicker(view: View) {
        // When the throttle check yields null, the click is dropped.
        ClickThrottle.check(view) ?: return
        val picker = TimePickerDialog(view.context).also {
            it.setTitle(binding?.selectStartTime?.text)
            // The result of parseTime is read with the hour at index 0 and the minute at index 1.
            val time = TimeFormatter.parseTime(timingOff?.startTime)
            it.setTime(time[0], time[1])
            it.setOnTimeSetListener { hour, minute ->
                val timeText = String.format("%02d:%02d", hour, minute)
                binding?.startTime?.text = timeText
                timingOff?.startTime = timeText
            }
        }
        picker.show()
    }

    private fun showEndTimePicker(view: View) {
        ClickThrottle.check(view) ?: return
        val picker = TimePickerDialog(view.context).also {
            it.setTitle(binding?.selectEndTime?.text)
            val time = TimeFormatter.parseTime(timingOff?.endTime)
            it.setTime(time[0], time[1])
            it.setOnTimeSetListener { hour, minute ->
                val timeText = String.format("%02d:%02d", hour, minute)
                binding?.endTime?.text = timeText
                timingOff?.endTime = timeText
            }
        }
        picker.show()
    }

    private fun showNameEditor(view: View) {
        ClickThrottle.check(view) ?: return
        val title = getString(R.string.master_wifi_timing_off_edit_custom_name)
        val arguments = InputNameFragment.createArguments(title, timingOff?.description)
        // The callback applies only a non-null "input" string, so a screen that returns none
        // leaves the name unchanged.
        ActivityLauncher.launch(this, InputNameFragment::class.java, arguments) { result ->
            val resultValue = result.intent?.getStringExtra("input")
            if (resultValue != null) {
                binding?.customName?.text = resultValue
                timingOff?.description = resultValue
            }
        }
    }

    private fun showWeekDatePicker(view: View) {
        ClickThrottle.check(view) ?: return
        val arguments = WeekDateDialog.createArguments(timingOff?.weekDate)
        ActivityLauncher.launch(this, WeekDateDialog::class.java, arguments) { result ->
            val resultValue = result.intent?.getStringExtra("weekDate")
            if (resultValue != null) {
                timingOff?.weekDate = resultValue
                binding?.cycleDesc?.text = TimeFormatter.formatWeekDate(resultValue)
            }
        }
    }

    private fun onSaveClick(view: View) {
        ClickThrottle.check(view) ?: return
        // This local copy lets the checks below work with a non-null entry.
        val timingOff = timingOff ?: return
        // The checks run in order: empty name, then the start/end range, then overlap. The first
        // failure shows a message and stops the save.
        if (TextUtils.isEmpty(timingOff.description)) {
            ToastUtils.showToast(R.string.master_wifi_timing_off_edit_name_is_empty)
            return
        }
        if (!TimeRangeValidator.isValidRange(timingOff.startTime, timingOff.endTime)) {
            ToastUtils.showToast(R.string.master_wifi_timing_off_edit_end_time_error)
            return
        }
        for (item in timingOffs) {
            // This comparison skips the edited entry itself. The first other entry that overlaps
            // is reported with its name, time range and week days, and saving stops there.
            if (timingOff != item && !TimeRangeValidator.isNonOverlapping(item, timingOff)) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.master_wifi_timing_off_edit_error_dialog_title)
                    .setMessage(
                        getString(
                            R.string.master_wifi_timing_off_edit_error_dialog_content,
                            """
                                                ${item.description}
                                                ${
                                TimeFormatter.formatTimeRange(item.startTime, item.endTime)
                            }
                                                ${
                                TimeFormatter.formatWeekDate(item.weekDate)
                            }
                                            """.trimIndent()
                        )
                    )
                    .setPositiveButton(R.string.app_button_confirm, ::onErrorDismiss)
                    .show()
                return
            }
        }

        // Nothing is returned until the user confirms. Cancelling keeps the screen open with the
        // edits intact.
        activity?.let {
            androidx.appcompat.app.AlertDialog.Builder(it)
                .setTitle(R.string.dialog_wifi_turn_off_title)
                .setMessage(R.string.dialog_wifi_turn_off_content)
                .setNegativeButton(R.string.app_button_cancel, ::onCancelDismiss)
                .setPositiveButton(R.string.app_button_confirm) { dialog, _ ->
                    returnResult(it, dialog)
                }
                .show()
        }
    }

    private fun onBackClick(view: View) {
        ClickThrottle.check(view) ?: return
        activity?.onBackPressed()
    }

    private fun returnResult(
        activity: FragmentActivity,
        dialog: DialogInterface,
    ) {
        // The full list is sent back, including a newly appended entry, rather than only the
        // edited item.
        Intent().also {
            it.putExtra("resultTasks", timingOffs)
            activity.setResult(Activity.RESULT_OK, it)
            activity.finish()
        }
    }

    private fun onErrorDismiss(dialog: DialogInterface, which: Int) {
    }

    private fun onCancelDismiss(dialog: DialogInterface, which: Int) {
    }

    companion object {
        /**
         * A null editIndex leaves its key absent, which bindLoading reads as -1, so a new entry is
         * created. The list is copied into an ArrayList so it can be stored with putSerializable.
         */
        fun createArguments(
            wifiTimingOffs: List<MeshWifiTimingOff>?,
            editIndex: Int?,
        ): Bundle {
            val arguments = Bundle()
            if (wifiTimingOffs != null) {
                arguments.putSerializable("wifiTimingOffs", ArrayList(wifiTimingOffs))
            }
            if (editIndex != null) {
                arguments.putInt("editIndex", editIndex)
            }
            return arguments
        }
    }
}
