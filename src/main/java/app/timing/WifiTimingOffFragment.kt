/*
 * Shows a list of Wi-Fi-off schedules held in a TimingOffViewModel, with a master switch, add,
 * edit, delete and per-item toggles, plus a save action. initView gets the view model from the
 * host activity and restores it from the argument bundle. onPreInit attaches the adapter, and
 * observeData wires the click handlers and LiveData observers. Every list change, whether an edit
 * result, an item toggle or a delete, is posted back to timingList, whose observer pushes it into
 * the adapter. A non-null routerInfo triggers loading, and saving goes through toggleTimingOff
 * before the activity finishes.
 */
package app.timing

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TaskListFragmentBinding
import app.databinding.WifiTimingOffBinding
import app.util.TimeFormatter
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import androidx.core.content.ContextCompat
import util.DimenUtil
import app.decoration.DividerDecorations
import app.activityresult.ActivityLauncher

class WifiTimingOffFragment : FinishOnFailureFragment<TaskListFragmentBinding>() {

    private var adapter: TimingOffAdapter? = null

    companion object {
        /**
         * setList replaces the adapter's rows with the posted list; a null list is passed through
         * as it is.
         */
        private fun updateTaskList(fragment: WifiTimingOffFragment, it: java.util.ArrayList<MeshWifiTimingOff>?) {
            fragment.adapter?.setList(it)
        }

        private fun onSwitchClick(fragment: WifiTimingOffFragment, view: View) {
            // A null result from ClickThrottle.check ends the handler with no action; every click
            // handler here starts with this check.
            if (ClickThrottle.check(view) == null) {
                return
            }
            // isSelected mirrors enabled through updateSwitchState, so an unselected switch means
            // enabled is not true; turning it on asks for confirmation first, while turning it off
            // flips straight away.
            if (!view.isSelected) {
                AlertDialog.Builder(view.context).setTitle(R.string.dialog_wifi_turn_off_title).setMessage(R.string.dialog_wifi_turn_off_content).setNegativeButton(
                    R.string.app_button_cancel
                ) { di, which ->
                    onCancelDialog(di, which)
                }.setPositiveButton(R.string.app_button_confirm) { di, which ->
                    onConfirmTurnOff(fragment, di, which)
                }.show()
            } else {
                // value != true maps null or false to true and true to false; postValue is
                // asynchronous, so the switch redraws later through the enabled observer.
                fragment.binding?.viewModel?.enabled?.let { it.postValue(it.value != true) }
            }
        }

        private fun onBackClick(fragment: WifiTimingOffFragment, view: View) {
            if (ClickThrottle.check(view) == null) {
                return
            }
            fragment.activity?.onBackPressed()
        }

        private fun onSaveClick(fragment: WifiTimingOffFragment, view: View) {
            if (ClickThrottle.check(view) == null) {
                return
            }
            val activity = fragment.activity ?: return
            // The callback's boolean decides whether requestWithLifecycle runs before finishing;
            // either way the activity finishes, and only after the view model calls back.
            fragment.binding?.viewModel?.toggleTimingOff(LoadingDialog(activity, fragment.lifecycle)) {
                if (it) {
                    fragment.binding?.viewModel?.requestWithLifecycle(fragment.lifecycle) {
                        fragment.activity?.finish()
                    }
                } else {
                    fragment.activity?.finish()
                }
            }
        }

        private fun onTopologyChanged(fragment: WifiTimingOffFragment, routerInfo: MasterRouterTopologyInfo?) {
            // A null topology skips loading, so nothing loads until routerInfo holds a value.
            if (routerInfo != null) {
                fragment.loadInitData()
            }
        }

        private fun updateSwitchState(fragment: WifiTimingOffFragment, enabled: Boolean?) {
            // A null enabled is shown the same as false.
            fragment.binding?.funSwitch?.isSelected = enabled == true
        }

        private fun onAddTaskClick(fragment: WifiTimingOffFragment, view: View) {
            if (ClickThrottle.check(view) == null) {
                return
            }
            // A null index opens the editor with the current list and no row chosen, unlike the
            // item tap, which passes the row position.
            val data = TimingOffEditFragment.createArguments(fragment.binding?.viewModel?.timingList?.value, null)
            ActivityLauncher.launch(fragment, TimingOffEditFragment::class.java, data) { result ->
                if (result.isOk) {
                    // The result must carry the whole list under "resultTasks"; any other type is
                    // ignored, and the element type is cast unchecked.
                    result.intent?.getSerializableExtra("resultTasks")?.let {
                        if (it is java.util.ArrayList<*>) {
                            fragment.binding?.viewModel?.timingList?.postValue((it as java.util.ArrayList<MeshWifiTimingOff>))
                        }
                    }
                }
            }
        }

        private fun onConfirmTurnOff(fragment: WifiTimingOffFragment, di: DialogInterface, which: Int) {
            fragment.binding?.viewModel?.enabled?.let { it.postValue(it.value != true) }
        }

        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, WifiTimingOffFragment::class.java, data)
        }

        /**
         * Cancel leaves enabled unchanged.
         */
        private fun onCancelDialog(di: DialogInterface, which: Int) {
        }
    }

    private fun loadInitData() {
        // Without an attached activity nothing loads; the same method serves as the reload action
        // of dataInitView.
        activity?.let { activity ->
            binding?.viewModel?.loadTimingOff(LoadingDialog(activity, lifecycle), binding?.dataInitView)
        }
    }

    override fun getContentViewID () = R.layout.ui_master_wifi_timing_off

    override fun onPreInit () {
        super.onPreInit()
        this.adapter = TimingOffAdapter()
        binding?.recyclerView?.adapter = adapter
    }

    override fun observeData () {
        super.observeData()
        // 关闭
        binding?.titleBar?.mIcon?.setOnClickListener {
            onBackClick(this, it)
        }
        binding?.save?.setOnClickListener {
            onSaveClick(this, it)
        }
        binding?.addTask?.setOnClickListener {
            onAddTaskClick(this, it)
        }
        binding?.funSwitch?.setOnClickListener {
            onSwitchClick(this, it)
        }
        binding?.dataInitView?.setOnReloadListener(this::loadInitData)
        binding?.viewModel?.routerInfo?.observe(this) {
            onTopologyChanged(this, it)
        }
        binding?.viewModel?.enabled?.observe(this) {
            updateSwitchState(this, it)
        }
        binding?.viewModel?.timingList?.observe(this) {
            updateTaskList(this, it)
        }
    }

    override fun initView (rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        activity?.let {
            // The view model is obtained with the activity, and its state comes from argsBundle
            // before any loading is triggered by routerInfo.
            binding?.viewModel = getViewModel(TimingOffViewModel::class.java, it)
            binding?.viewModel?.restoreFromBundle(argsBundle)
        }
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val dividerSize = DimenUtil.dpToPx(10f)
            val dividerColor = ContextCompat.getColor(recyclerView.context, R.color.skin_space_line_color_2)
            recyclerView.addItemDecoration(object : DividerDecorations(
                0, dividerSize,
                0, 0, dividerColor
            ) {
                // Position 0 is skipped, so the first row has no divider while every later row
                // gets the 10 dp one in the skin line color.
                override fun shouldDecorate(position: Int) = position != 0
            })
        }
    }

    inner class TimingOffAdapter : BaseQuickAdapter<MeshWifiTimingOff, BaseViewHolder>(R.layout.item_wifi_timing_off_task) {

        init {
            // All three child views share one listener, which branches on view.id.
            addChildClickViewIds(R.id.itemRoot, R.id.funSwitch, R.id.delete)
            setOnItemChildClickListener { _, view, position ->
                if (ClickThrottle.check(view) == null) {
                    return@setOnItemChildClickListener
                }
                val item = this.getItem(position)
                when (view.id) {
                    R.id.itemRoot -> {
                        // Passes the adapter's current data with the tapped position, so the
                        // editor works on that row and returns the full list.
                        ActivityLauncher.launch(this@WifiTimingOffFragment, TimingOffEditFragment::class.java, TimingOffEditFragment.createArguments(this.data, position)) { result ->
                            if (result.isOk) {
                                result.intent?.getSerializableExtra("resultTasks")?.let {
                                    if (it is java.util.ArrayList<*>) {
                                        this@WifiTimingOffFragment.binding?.viewModel?.timingList?.postValue((it as java.util.ArrayList<MeshWifiTimingOff>))
                                    }
                                }
                            }
                        }
                    }
                    R.id.funSwitch -> {
                        // Any selectEnable other than 1, including 0, becomes 1, and 1 becomes 0;
                        // the list is then reposted so its observer refreshes the adapter.
                        item.selectEnable = if (item.selectEnable == 1) 0 else 1
                        this@WifiTimingOffFragment.binding?.viewModel?.timingList?.postValue(this@WifiTimingOffFragment.binding?.viewModel?.timingList?.value)
                    }
                    R.id.delete -> {
                        this@WifiTimingOffFragment.binding?.viewModel?.timingList?.value?.let {
                            // Bounds check against the view model's list: with lastIndex 2,
                            // position 3 or -1 is ignored and nothing is posted.
                            if (it.lastIndex >= position && position >= 0) {
                                it.removeAt(position)
                                this@WifiTimingOffFragment.binding?.viewModel?.timingList?.postValue(it)
                            }
                        }
                    }
                }
            }
        }

        override fun onItemViewHolderCreated (viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            // The binding is created once per view holder so that convert can fetch it with
            // getBinding instead of inflating again.
            DataBindingUtil.bind<WifiTimingOffBinding>(viewHolder.itemView)
        }

        override fun convert (holder: BaseViewHolder, item: MeshWifiTimingOff) {
            val itemBinding: WifiTimingOffBinding? = DataBindingUtil.getBinding(holder.itemView)
            itemBinding?.setTimingOff(item)
            // The arrow's selected state follows the same selectEnable == 1 rule that the item
            // switch toggles.
            itemBinding?.arrowIcon?.isSelected = item.selectEnable == 1
            // Both texts are built by TimeFormatter from the item's raw start, end and weekDate
            // fields.
            itemBinding?.footerText?.text = TimeFormatter.formatTimeRange(item.startTime, item.endTime)
            itemBinding?.title?.text = TimeFormatter.formatWeekDate(item.weekDate)
        }
    }
}
