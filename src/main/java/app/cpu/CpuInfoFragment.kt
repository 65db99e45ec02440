/*
 * Shows a device's latest CPU usage and temperature as a ring chart that is redrawn each time the
 * view model posts a new sample list. launch packs the topology, mac and type into arguments, and
 * initView passes them to CpuViewModel, binds it to the lifecycle and styles the chart once.
 * observeData subscribes to the current user and to the sample list, and bindLoading starts
 * loading through the view model. The action button is shown only to a logged-in user who is not a
 * local login.
 */
package app.cpu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import click.ClickThrottle
import app.core.UserManager
import app.databinding.PieChartBinding
import app.navigation.Navigator
import app.util.NetworkFormatter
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

class CpuInfoFragment : FinishOnFailureFragment<PieChartBinding>() {
    companion object {
        /**
         * Returns without starting anything if any of the three values is null; otherwise it puts
         * them in a Bundle under fixed keys and starts this fragment through CommonActivity.
         */
        fun launch(context: Context, topology: MasterRouterTopologyInfo?, mac: String?, type: Int?) {
            if (topology == null) return
            if (mac == null) return
            if (type == null) return
            Bundle().let {
                it.putSerializable("MasterRouterTopologyInfo",topology)
                it.putString("mac",mac)
                it.putInt("type",type)
                CommonActivity.start(context, CpuInfoFragment::class.java, it)
            }

        }
    }

    /**
     * Stays null until initView runs, so observeData, bindLoading and the click handlers all check
     * it before use.
     */
    private var viewModel: CpuViewModel? = null

    override fun getContentViewID(): Int = R.layout.ui_mac_info_cpu

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        val viewModel = getViewModel(CpuViewModel::class.java)
        // Arguments are loaded before the lifecycle binding and before any observer is attached,
        // so the first refresh already has the mac and type.
        viewModel.loadArguments(this.argsBundle)

        viewModel.bindLifecycle(lifecycle)
        this.viewModel = viewModel
        binding?.apply {
            // Inside apply, this.viewModel is the binding's included view of that name, not the
            // fragment's CpuViewModel field.
            this.viewModel.mIcon.setOnClickListener { onBackClick(it) }
            this.actionButton.setOnClickListener { onNavigateClick(it) }
            // The reload action runs the loading flow again through bindLoading.
            this.dataInitView.setOnReloadListener {
                bindLoading()
            }

            // Chart styling is set only here; updateStatistics later changes only the data, center
            // text and title.
            pieChart.legend.isEnabled = false
            pieChart.description = null
            pieChart.isRotationEnabled = false
            pieChart.holeRadius = 64.0f
            pieChart.holeColor = ContextCompat.getColor(pieChart.context, R.color.white)
            pieChart.centerTextSize = 15.0f
            pieChart.centerTextColor = ContextCompat.getColor(pieChart.context, R.color.skin_title_bar_text_color)
        }

    }

    override fun observeData() {
        super.observeData()
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again for a recreated view.
        UserManager.currentUserLiveData.observe(viewLifecycleOwner, this::updateVisibility)
        viewModel?.statisticalInfos?.observe(viewLifecycleOwner, this::updateStatistics)
    }

    override fun bindLoading() {
        super.bindLoading()
        // Loading is skipped when the fragment is detached or initView has not yet set the view
        // model.
        val activity = activity ?: return
        val viewModel = viewModel ?: return
        viewModel.runWithLoading(LoadingDialog(activity, lifecycle), binding?.dataInitView)
    }

    private fun updateStatistics(staticsInfo: List<StatisticalInfo>?) {
        // A null or empty list leaves the chart as it was.
        if (staticsInfo.isNullOrEmpty()) return

        // Only the newest sample is drawn, and a null rate or temperature is shown as 0.
        val statisticalInfo = staticsInfo.last()
        val cpuOccupancyRate = statisticalInfo.cpuOccupancyRate ?: 0
        val cpuTemperature = statisticalInfo.cpuTemperature ?: 0
        val pieBinding = binding ?: return
        pieBinding.titleText.text = getString(R.string.mac_info_cpu_usage_use_percent, cpuOccupancyRate)
        val pieChart = pieBinding.pieChart
        pieChart.centerText = NetworkFormatter.formatTemperature(cpuTemperature)
        // Free share first, used share second
        val values = ArrayList<PieEntry>()
        // For a rate of 30, the slices are 70 in blue and 30 in green.
        values.add(PieEntry(100.0f - cpuOccupancyRate.toFloat()))
        values.add(PieEntry(cpuOccupancyRate.toFloat()))
        val pieDataSet = PieDataSet(values, null)
        pieDataSet.setColors(
            listOf(
                ContextCompat.getColor(pieChart.context, R.color.blue_B9D7FF),
                ContextCompat.getColor(pieChart.context, R.color.green_73DEB3)
            )
        )
        // Slices have no gap and draw no value labels; invalidate forces the chart to redraw with
        // the new data.
        pieDataSet.setSliceSpace(0f)
        pieChart.data = PieData(pieDataSet).apply {
            setDrawValues(false)
        }
        pieChart.invalidate()
    }

    private fun updateVisibility(user: User?) {
        binding?.actionButton?.visibility = if (user == null || user.isLocalLogin) View.GONE else View.VISIBLE
    }

    private fun onNavigateClick(view: View) {
        // Clicks are throttled, and nothing happens if the view model is not set yet.
        ClickThrottle.clickThrottle(view) {
            val vm = viewModel ?: return@clickThrottle
            val context = view.context
            Navigator.start(context, vm.mac, vm.type, 1, 1)
        }
    }

    private fun onBackClick(view: View?) {
        // Finishes the host activity only when ClickThrottle.check returns non-null.
        if (ClickThrottle.check(view) == null) return
        activity?.finish()
    }


}
