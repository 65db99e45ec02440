/*
 * Edits the parental-control rule for one device, keyed by its MAC. onCreate wires the views, the
 * weekday grid and the filter-type picker, then asks ParentalControlViewModel for the device's
 * config. Each value of selectedConfig is drawn by renderConfig; a null value is replaced by a new
 * config for this MAC, so the screen is drawn again. The time pickers and the weekday cells hold
 * their state only in their views. saveRule reads that state back into the selected config, checks
 * that start is before end, and hands the config to reapplySelectedConfig, while deleteRule calls
 * removeConfig for the shown MAC.
 */
package com.tellato.dalrivo.ui_v1.setting.parentLock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui_v1.setting.CommonTypeSelectActivity
import app.databinding.ListInputBinding
import toast.ToastUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import dalrivo.parentalcontrol.ParentalControlViewModel
import dialog.TimePickerDialog

class ParentLockSettingDeviceActivity : DataBindingActivity<ListInputBinding>() {

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * which the Activity Result API requires.
     */
    private val typeSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onTypeSelected(it)
        }

    private val viewModel by lazy { createViewModel(ParentalControlViewModel::class.java) }

    private val masterRouterTopologyInfo by lazy {
        // Yields null when the extra is missing or holds another type.
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    private val deviceMac by lazy {
        // A missing extra becomes an empty string, which is then passed on to the lookup and to a
        // new config.
        intent.getStringExtra("deviceMac") ?: ""
    }
    private val deviceName by lazy {
        intent.getStringExtra("deviceName") ?: ""
    }

    private val dailyAdapter by lazy { DailyAdapter() }
    /**
     * Kept Sunday to Saturday so index i matches the i-th flag of weekDate; seven entries fill one
     * row of the seven-column grid.
     */
    private val weekdays by lazy {
        listOf(
            getString(R.string.day_of_week_sun),
            getString(R.string.day_of_week_mon),
            getString(R.string.day_of_week_tue),
            getString(R.string.day_of_week_wed),
            getString(R.string.day_of_week_thu),
            getString(R.string.day_of_week_fri),
            getString(R.string.day_of_week_sat),
        )
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_parent_lock_setting_device
    }

    /**
     * Maps the chosen label back to a mode: the blacklist label gives 1, the whitelist label 2,
     * anything else 0. The config object is changed in place and selectedConfig is not set again,
     * so the observer does not redraw.
     */
    private fun onTypeSelected(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("type")?.let {
                dataBinding.mDescription.setText(it)
                viewModel.selectedConfig.value?.apply {
                    urlFilterMode =
                        when (it) {
                            getString(R.string.parentControl_blackList) -> {
                                1
                            }
                            getString(R.string.parentControl_whiteList) -> {
                                2
                            }
                            else -> {
                                0
                            }
                        }
                }
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Each emission, including the later postValue of a new config, goes through renderConfig.
        viewModel.selectedConfig.observe(this) {
            renderConfig(it)
        }
    }

    private fun renderConfig(config: ParentalControlConfig?) {
        // With no stored rule, a new config for this device is posted instead. postValue delivers
        // it later on the main thread, so renderConfig runs a second time with a non-null value.
        if (config == null) {
            viewModel.selectedConfig.postValue(
                ParentalControlConfig.ofUrls(
                    "",
                    deviceName
                ).also {
                    it.macAddress = deviceMac
                }
            )

            return
        }

        dataBinding.mNameInput.setText(deviceName)
        dataBinding.macAddress.setText(deviceMac)
        // Shown for every non-null config, including a new one built just above.
        dataBinding.delete.visibility = View.VISIBLE
        dataBinding.mSubtitle.setText(config.timeStart)
        dataBinding.mTitle.setText(config.endTime)
        // One "1"/"0" flag per weekday, starting with Sunday
        config.weekDate?.split(",")?.let {
            // For "1,0,0,0,0,0,1" the Sunday and Saturday cells are selected. Flags past the
            // seventh find no view and are ignored.
            it.forEachIndexed { index, weekDate ->
                val view = dailyAdapter.getViewByPosition(index, R.id.daily)
                view?.isSelected = weekDate == "1"
            }
        }
        // Reverse of the mapping in onTypeSelected; mode 0 shows an empty label.
        dataBinding.mDescription.setText(
            when (config.urlFilterMode) {
                1 -> {
                    getString(R.string.parentControl_blackList)
                }
                2 -> {
                    getString(R.string.parentControl_whiteList)
                }
                else -> {
                    ""
                }
            }
        )
        dataBinding.mExtraInput.setText(config.url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pageTitle = getString(R.string.parentControl_addControl)
        setTitleText(pageTitle)

        // The topology is given to the view model before findConfigByMac is called below.
        viewModel.topologyInfo.value = masterRouterTopologyInfo

        dataBinding.mRecyclerView.layoutManager = GridLayoutManager(this, 7)
        dataBinding.mRecyclerView.adapter = dailyAdapter

        dataBinding.mDescription.setOnClickListener {
            onTypeClicked()
        }
        dataBinding.mSubtitle.setOnClickListener {
            onStartTimeClicked()
        }
        dataBinding.mTitle.setOnClickListener {
            onEndTimeClicked()
        }
        dataBinding.delete.setOnClickListener {
            deleteRule()
        }

        dailyAdapter.addData(weekdays)
        // Only clicks on R.id.daily come here, because DailyAdapter registers that id as a child
        // click view.
        dailyAdapter.setOnItemChildClickListener { adapter, view, position ->
            toggleDay(adapter, view, position)
        }

        dataBinding.mBlurLayout.setOnClickListener {
            saveRule()
        }

        // The result is not returned here; it arrives through the selectedConfig observer set up
        // in initListeners.
        viewModel.findConfigByMac(
            deviceMac,
            loadingDialog = com.tellato.dalrivo.ui.dialog.LoadingDialog(this, lifecycle)
        )
    }

    private fun deleteRule() {
        // The MAC is read from the field that renderConfig fills with deviceMac.
        val mac =
            dataBinding.macAddress.text.toString().trim()
        // The callback closes the screen and then shows a confirmation toast.
        viewModel.removeConfig(mac, com.tellato.dalrivo.ui.dialog.LoadingDialog(this, lifecycle)) {
            finish()
            ToastUtils.showToast(R.string.master_backup_restore_delete_success)
        }
    }

    /**
     * Written by the time pickers and used only to format the label; saveRule reads the times from
     * the labels instead.
     */
    private var startHour = 0
    private var startMinute = 0

    private var endHour = 0
    private var endMinute = 0

    private fun onTypeClicked() {
        val intent = Intent(this, CommonTypeSelectActivity::class.java)
        intent.putExtra("default_value ", dataBinding.mDescription.text.toString())
        intent.putExtra("title", getString(R.string.component_select))
        val typeList =
            arrayListOf(
                getString(R.string.parentControl_blackList),
                getString(R.string.parentControl_whiteList)
            )
        intent.putStringArrayListExtra("typeList", typeList)
        typeSelectLauncher.launch(intent)
    }

    private fun onStartTimeClicked() {
        val time = TimePickerDialog(this)
        time.setTitle(dataBinding.mSubtitle.text)
        time.setOnTimeSetListener { hour, minute ->
            startHour = hour
            startMinute = minute
            // Hour 7 and minute 5 give "07:05", the same HH:mm form that saveRule parses.
            val string = String.format("%02d:%02d", startHour, startMinute)
            dataBinding.mSubtitle.text = string
        }
        time.show()
    }

    private fun onEndTimeClicked() {
        val time = TimePickerDialog(this)
        time.setTitle(dataBinding.mTitle.text)
        time.setOnTimeSetListener { hour, minute ->
            endHour = hour
            endMinute = minute
            val string = String.format("%02d:%02d", endHour, endMinute)
            dataBinding.mTitle.text = string
        }
        time.show()
    }

    /**
     * Flips only the view's selected flag; saveRule reads the flag back from the same view.
     */
    private fun toggleDay(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        view.isSelected = !view.isSelected
    }

    private fun saveRule() {
        // Only the time of day matters, so both times are put on the same fixed date
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // The ParsePosition overload returns null on text it cannot parse instead of throwing. For
        // example, "08:30" becomes "2023-01-01 08:30".
        val startTime = format.parse("2023-01-01 ${dataBinding.mSubtitle.text}", ParsePosition(0))
        val endTime = format.parse("2023-01-01 ${dataBinding.mTitle.text}", ParsePosition(0))
        // A missing time, an equal pair, or a span over midnight such as 22:00 to 06:00 is
        // rejected, because both times sit on one date.
        if (startTime == null || endTime == null || startTime.compareTo(endTime) >= 0) {
            val string = getString(R.string.parentControl_time_rule_not_match)
            ToastUtils.showToast(string)
        } else {
            viewModel.selectedConfig.value?.apply {
                description = dataBinding.mNameInput.text.toString()
                timeStart = dataBinding.mSubtitle.text.toString()
                this.endTime = dataBinding.mTitle.text.toString()
                url = dataBinding.mExtraInput.text.toString()
                val builder = StringBuilder()
                // Writes one flag per weekday in list order, joined by commas with no trailing
                // comma. For example, Monday to Friday selected gives "0,1,1,1,1,1,0".
                for ((index, item) in dailyAdapter.data.withIndex()) {
                    val view = dailyAdapter.getViewByPosition(index, R.id.daily)
                    builder.append(
                        if (view?.isSelected == true) {
                            "1"
                        } else {
                            "0"
                        }
                    )
                    if (index < dailyAdapter.data.size - 1) {
                        builder.append(",")
                    }
                }

                weekDate = builder.toString()
            }
            // Called even if selectedConfig had no value to update; on success a toast is shown
            // and the screen closes.
            viewModel.reapplySelectedConfig(LoadingDialog(this, lifecycle)) {
                ToastUtils.showToast(R.string.app_setting_success)
                finish()
            }
        }
    }

    /**
     * Each item is a weekday label drawn into R.id.daily. Registering that id routes taps to the
     * listener set in onCreate.
     */
    class DailyAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setting_daily) {

        init {
            addChildClickViewIds(R.id.daily)
        }

        public override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.daily, item)
        }
    }

    companion object {
        /**
         * NEW_TASK is added only for a non-Activity context, since Android requires it there.
         * SINGLE_TOP with CLEAR_TOP reuses an instance already in the task and removes any
         * activities above it.
         */
        fun start(
            context: Context,
            deviceName: String,
            deviceMac: String,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?
        ) {
            val intent = Intent(context, ParentLockSettingDeviceActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("deviceName", deviceName)
            intent.putExtra("deviceMac", deviceMac)
            intent.putExtra("MasterRouterTopologyInfo", masterRouterTopologyInfo)
            context.startActivity(intent)
        }
    }
}
