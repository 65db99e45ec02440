/*
 * Shows a device's memory usage as a pie chart, using statistics fetched by a view model that
 * reads the fragment's argument bundle. initView must run first, because it creates the view model
 * that bindLoading and observeData use. The last statistics entry's RAM occupancy rate sets both
 * the summary text and a two-slice chart. Click and observer handlers sit in the companion object
 * and reach the fragment's binding and view model through a holder argument. The detail button
 * shows only for a logged-in user whose login is not local.
 */
package app.macinfo.memory

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.cpu.CpuViewModel
import app.databinding.PieChartBinding3
import app.core.UserManager
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.navigation.Navigator

/***
 * 内存详情页面
 */
class MemoryInfoFragment : FinishOnFailureFragment<PieChartBinding3>() {

    /**
     * Null until initView assigns it, so every use goes through a safe call.
     */
    private var viewModel: CpuViewModel? = null

    override fun bindLoading() {
        super.bindLoading()
        val activity = activity ?: return
        // Gives the view model a loading dialog tied to the fragment lifecycle, plus the data-init
        // view; the reload listener set in initView calls this again.
        viewModel?.runWithLoading(
            LoadingDialog(activity, lifecycle),
            binding?.dataInitView
        )
    }

    override fun observeData() {
        super.observeData()
        val holder = this
        // Bound to viewLifecycleOwner, so this observer stops when the fragment's view is
        // destroyed.
        UserManager
            .currentUserLiveData
            .observe(viewLifecycleOwner) { user: User? ->
                onUserChanged(holder, user)
            }
        viewModel?.statisticalInfos?.observe(this) { value: ArrayList<StatisticalInfo>? ->
            onStatisticsChanged(holder, value)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        // The view model is created here, so bindLoading and observeData see null if they run before
        // initView and then do nothing.
        viewModel = getViewModel(CpuViewModel::class.java).apply {
            // Argument loading happens before lifecycle binding; start() builds a bundle with the
            // keys MasterRouterTopologyInfo, mac and type.
            loadArguments(argsBundle)
            bindLifecycle(lifecycle)
        }

        binding?.let { ui ->
            val holder = this
            // Handlers get the fragment as holder because the companion functions have no instance
            // of their own.
            ui.titleBar.mIcon.setOnClickListener { onBackClicked(holder, it) }
            ui.actionButton.setOnClickListener { onDetailClicked(holder, it) }
            ui.dataInitView.setOnReloadListener {
                bindLoading()
            }

            // Chart styling: no legend or description, rotation off, and a white hole whose radius
            // MPAndroidChart reads as a percentage of the chart radius.
            ui.pieChart.legend.isEnabled = false
            ui.pieChart.description = null
            ui.pieChart.isRotationEnabled = false
            ui.pieChart.holeRadius = 64f
            ui.pieChart.setHoleColor(ContextCompat.getColor(ui.pieChart.context, R.color.white))

            // Starting text formatted with 30; onStatisticsChanged replaces it once statistics
            // arrive.
            ui.summaryText.text = getString(
                R.string.mac_info_memory_use_percent,
                30
            )
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_mac_info_memory

    companion object {

        fun start(
            context: Context, item: MasterRouterTopologyInfo?, mac: String?, type: Int?
        ) {
            // Any null argument makes start a no-op, so the fragment only opens with all three
            // values set.
            if (item == null) return
            if (mac == null) return
            if (type == null) return
            val bundle = Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", item)
                putString("mac", mac)
                putInt("type", type)
            }

            CommonActivity.start(
                context, MemoryInfoFragment::class.java, bundle
            )
        }

        fun onBackClicked(holder: MemoryInfoFragment, view: View) {
            // A null result from ClickThrottle.check ends the handler without finishing the
            // activity.
            if (ClickThrottle.check(view) == null) return
            holder.activity?.finish()
        }

        fun onDetailClicked(holder: MemoryInfoFragment, view: View) {
            ClickThrottle.clickThrottle(view) {
                // Returns only from the throttled lambda, so nothing is navigated when the view
                // model is not yet created.
                val viewModel = holder.viewModel
                    ?: return@clickThrottle
                // Passes the view model's mac and type along with the fixed values 3 and 1.
                Navigator.start(
                    view.context,
                    viewModel.mac,
                    viewModel.type,
                    3,
                    1
                )
            }
        }

        private fun onUserChanged(
            holder: MemoryInfoFragment,
            user: User?
        ) {
            // A null user hides the button, and so does a user with isLocalLogin set.
            holder.binding?.actionButton?.isVisible = user != null && !user.isLocalLogin
        }

        private fun onStatisticsChanged(
            holder: MemoryInfoFragment,
            value: ArrayList<StatisticalInfo>?
        ) {
            // A null or empty list leaves both the text and the chart as they are.
            if (value == null) return
            if (value.isEmpty()) return

            // Only the newest entry is used; for a list of 5 this is index 4.
            val it: StatisticalInfo = value[value.size - 1]
            // A missing rate counts as 0, so the chart then shows slices of 100 and 0.
            val value: Int = it.ramOccupancyRate ?: 0
            holder.binding?.summaryText?.text = holder.getString(
                R.string.mac_info_memory_use_percent,
                value
            )
            holder.binding?.let { binding ->
                binding.pieChart?.let { chart ->
                    val entries: MutableList<PieEntry> = java.util.ArrayList()
                    // The first slice is the free share and the second is the occupied share; a
                    // rate of 35 gives 65 and 35, coloured blue and green in that order by
                    // setColors.
                    entries.add(PieEntry(100 - value.toFloat()))
                    entries.add(PieEntry(value.toFloat()))
                    val dataSet = PieDataSet(entries, null)
                    val context = chart.context
                    dataSet.setColors(
                        mutableListOf(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_B9D7FF
                            ),
                            ContextCompat.getColor(
                                context,
                                R.color.green_73DEB3
                            ),
                        )
                    )
                    dataSet.setSliceSpace(0f)
                    val pieData = PieData(dataSet)
                    // Slice values are not drawn, and the label passed at 150 is null, so the
                    // chart shows only the coloured ring.
                    pieData.setDrawValues(false)
                    chart.data = pieData
                    // Forces a redraw so the new data shows at once.
                    chart.invalidate()
                }
            }
        }
    }
}
