/*
 * Edits a scheduled reboot. It loads the current MeshTimingReboot through RebootViewModel and
 * shows its enable switch, mode switch, time text and seven weekday toggles, then writes a new
 * MeshTimingReboot back when the user saves. The intent extras go to the view model before the
 * load is requested, and updateUi pushes each rebootData emission into the views. Weekday
 * selection lives only in the isSelected state of the adapter's item views, so both reading and
 * saving go through getViewByPosition.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshTimingReboot
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseSwitchListBinding
import reboot.ui.RebootViewModel
import dialog.TimePickerDialog

/**
 * 定时重启主界面
 */
class TimeRebootActivity : DataBindingActivity<BaseSwitchListBinding>() {

    companion object {
        fun start(context: Context, info: MasterRouterTopologyInfo?) {
            val intent = Intent(context, TimeRebootActivity::class.java)
            // NEW_TASK is added only for a non-Activity context, which cannot start an activity
            // without it. CLEAR_TOP together with SINGLE_TOP reuses an existing instance at the
            // top of the stack instead of stacking a second one.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", info)
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy { createViewModel(RebootViewModel::class.java) }
    private val dailyAdapter by lazy { DailyAdapter() }
    /**
     * Sunday comes first, and list index i matches position i of the comma-separated weekDate
     * string used by updateUi and saveReboot.
     */
    private val weekDays by lazy {
        mutableListOf<String>().apply {
            add(getString(R.string.day_of_week_sun))
            add(getString(R.string.day_of_week_mon))
            add(getString(R.string.day_of_week_tue))
            add(getString(R.string.day_of_week_wed))
            add(getString(R.string.day_of_week_thu))
            add(getString(R.string.day_of_week_fri))
            add(getString(R.string.day_of_week_sat))
        }
    }

    override fun getContentViewID() = R.layout.activity_time_reboot

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.settingsHomePage_timeReboot))
        try {
            // If restoring the extras throws, the screen is closed.
            intent.extras?.let {
                viewModel.restoreFromBundle(it)
            }
        } catch (ex: Exception) {
            finish()
        }

        dataBinding.apply {
            // Seven columns lay out all the weekdays in a single row.
            listView.layoutManager = GridLayoutManager(this@TimeRebootActivity, 7)
            listView.adapter = dailyAdapter
            statusText.setOnClickListener { showTimePicker(this, it) }
            blurLayout.setOnClickListener { saveReboot(this, it) }
        }

        dailyAdapter.apply {
            addData(weekDays)
            setOnItemChildClickListener { adapter, view, position -> onDailyItemClick(adapter, view, position) }
        }

        // The loaded result arrives through rebootData, which is observed in initListeners.
        viewModel.requestLoad(LoadingDialog(this, lifecycle))
    }

    override fun initListeners() {
        super.initListeners()

        viewModel.rebootData.observe(this) {
            updateUi(it)
        }
    }

    private fun updateUi(reboot: MeshTimingReboot?) {
        // A null emission leaves the current views unchanged.
        reboot ?: return
        dataBinding.apply {
            secondSwitch.isChecked = reboot.enable == 1
            switchView.isChecked = reboot.restartMode == 1
            statusText.text = reboot.restartTime ?: ""
        }

        // For example, "0,1,1,0,0,0,0" selects Monday and Tuesday. A position whose item view is
        // not found returns null and keeps its current state.
        reboot.weekDate?.split(",")
            ?.forEachIndexed { i, s ->
                dailyAdapter.getViewByPosition(i, R.id.daily)?.isSelected = s == "1"
            }
    }

    private fun showTimePicker(binding: BaseSwitchListBinding, v: View) {
        TimePickerDialog(this).apply {
            setTitle(binding.statusText.text)
            // Replaces the text with a zero-padded HH:mm value, so hour 7 and minute 5 become
            // "07:05". saveReboot later sends this text as restartTime.
            setOnTimeSetListener { hourOfDay, minute ->
                binding.statusText.text = String.format("%02d:%02d", hourOfDay, minute)
            }
        }.show()
    }

    private fun saveReboot(binding: BaseSwitchListBinding, v: View) {
        val loadingDialog = LoadingDialog(this, lifecycle)
        val reboot = MeshTimingReboot().apply {
            restartTime = dataBinding.statusText.text.toString()
            enable = if (binding.secondSwitch.isChecked) 1 else 0
            restartMode = if (binding.switchView.isChecked) 1 else 0
            // Builds one flag per weekday joined by commas, so selecting Sunday and Friday gives
            // "1,0,0,0,0,1,0". A day whose view is not found is written as "0".
            weekDate = buildString {
                dailyAdapter.data.forEachIndexed { i, _ ->
                    val view = dailyAdapter.getViewByPosition(i, R.id.daily)
                    append(if (view?.isSelected == true) "1" else "0")
                    if (i < dailyAdapter.data.size - 1) {
                        append(",")
                    }
                }
            }
        }
        viewModel.saveReboot(loadingDialog, reboot) {}
    }

    private fun onDailyItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // Flipping the view's selected flag is the only record of the choice; the adapter's data
        // does not change.
        v.isSelected = !v.isSelected
    }

    class DailyAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setting_daily) {
        init {
            // Registers the day label as a child-click target so that taps reach onDailyItemClick.
            addChildClickViewIds(R.id.daily)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.daily, item)
        }
    }

}
