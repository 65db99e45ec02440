/*
 * Shows a live line chart of one device's combined tx+rx rate, fed by RateMonitorViewModel. launch
 * puts topology, mac and type into a bundle. initView loads those arguments into the view model,
 * binds it to the lifecycle and configures the chart. observeData then redraws the chart on each
 * statisticalInfos update. X values are milliseconds since the first sample in the list, and the
 * time-axis formatter adds that back to print clock times. The left axis switches to mbps labels
 * once the chart maximum reaches 1024.
 */
package app.ui.rate

import android.content.Context
import android.os.Bundle
import android.view.View
import click.ClickThrottle
import common.ThemeColors
import app.core.UserManager
import app.databinding.ChartBinding3
import app.navigation.Navigator
import app.util.NetworkFormatter
import com.lanlelix.android.dev_utils.ui.CommonActivity
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class RouterRateFragment : FinishOnFailureFragment<ChartBinding3>() {

  /** 速率单位模式, 0=kbps 1=mbps */
  private var rateUnitMode = 0
  /**
   * Time of the oldest sample in the current list. Chart x values are offsets from it, and the
   * x-axis formatter adds it back.
   */
  private var firstTimestamp: Long = 0

  /**
   * Assigned in initView; while null, the info click and bindLoading do nothing.
   */
  private var viewModel: RateMonitorViewModel? = null

  companion object {

    /**
     * Returns without starting anything when info, mac or type is null.
     */
    fun launch(context: Context, info: MasterRouterTopologyInfo?, mac: String?, type: Int?) {
      if (info == null) return
      if (mac == null) return
      if (type == null) return

      val bundle = Bundle()
      bundle.putSerializable("MasterRouterTopologyInfo", info)
      bundle.putString("mac", mac)
      bundle.putInt("type", type)
      CommonActivity.start(
        context, RouterRateFragment::class.java, bundle
      )
    }

  }

  /**
   * Throttled click that opens Navigator with the view model's mac and type plus fixed arguments 5
   * and 1; ignored while viewModel is null.
   */
  private fun onInfoClick(view: View) = ClickThrottle.clickThrottle(view) {
    val viewModel = this@RouterRateFragment.viewModel
    if (viewModel != null) {
      Navigator.start(
        view.context, viewModel.mac, viewModel.type, 5, 1
      )
    }
  }

  /**
   * Finishes the activity only when ClickThrottle.check returns non-null.
   */
  private fun onBackClick(view: View) { if (ClickThrottle.check(view) == null) return
    activity?.finish()
  }

  /**
   * The refresh button is hidden by default and shown only for a non-null user that is not a local
   * login.
   */
  private fun onUserChanged(it: User?) {
    binding?.refreshButton?.visibility = View.GONE
    if (it != null) {
      if (!it.isLocalLogin) binding?.refreshButton?.visibility = View.VISIBLE
      else binding?.refreshButton?.visibility = View.GONE
    }
  }

  /** 当接口返回内容时回调 */
  private fun onStatisticsChanged(it: ArrayList<StatisticalInfo>?) {
    // A null list (no data yet, or a failed first request) leaves the labels and chart as they
    // are.
    if (it == null) return

    if (it.isNotEmpty()) {
      // The oldest sample becomes time zero. Because the view model drops samples from the front,
      // this origin moves as the window slides.
      firstTimestamp = it[0].timestamp ?: 0L
      // The last sample shows current tx in unitText/footerText and rx in valueText/labelText.
      NetworkFormatter.showRate(it[it.size - 1].txRate?.toLong(), binding?.unitText, binding?.footerText)
      NetworkFormatter.showRate(it[it.size - 1].rxRate?.toLong(), binding?.valueText, binding?.labelText)
    } else {
      NetworkFormatter.showRate(0, binding?.unitText, binding?.footerText)
      NetworkFormatter.showRate(0, binding?.valueText, binding?.labelText)
    }

    val chart = binding?.lineChart
    if (chart != null) {
      val list = ArrayList<Entry>()
      // 只有一条数据时，在其前 1 秒补一个相同数值的点
      if (it.size == 1) {
        // firstTimestamp equals this sample's time, so the extra point lands at x = -1000 and the
        // real one at 0, giving a flat segment.
        val obj = it[0]
        list.add(Entry(((obj.timestamp ?: 0L) - firstTimestamp).toFloat() - 1000,
          (obj.txRate ?: 0) + (obj.rxRate?: 0) / 1f, obj))
      }
      // Y is tx plus rx. The division by 1f only converts to Float, e.g. tx 200 and rx 900 give
      // 1100f.
      it.forEach { obj ->
        list.add(Entry(((obj.timestamp ?: 0L) - firstTimestamp).toFloat(),
          (obj.txRate ?: 0) + (obj.rxRate?: 0)/1f, obj))
      }
      // A new data set is built on each update and replaces the previous chart data entirely.
      val dataSet = LineDataSet(list, null)
      dataSet.setDrawHorizontalHighlightIndicator(false)
      dataSet.setDrawCircles(false)
      dataSet.setDrawCircleHole(false)
      chart.setDrawGridBackground(false)
      dataSet.setColor(ThemeColors.getAttrColor(
          chart.context, R.attr.colorPrimary
        )
      )
      dataSet.setLineWidth(1f)
      dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
      dataSet.setDrawFilled(true)
      // The fill reaches down to the left axis minimum, which is set to 0 below.
      dataSet.setFillFormatter(::resolveLeftAxisValue)
      dataSet.setFillDrawable(
        ContextCompat.getDrawable(
          chart.context, R.drawable.sp_flow_chart
        )
      )
      dataSet.setDrawValues(false)
      dataSet.setDrawVerticalHighlightIndicator(false)

      val dataSets = ArrayList<ILineDataSet>()
      dataSets.add(dataSet)
      val lineData = LineData(dataSets)

      chart.legend.isEnabled = false
      chart.setData(lineData)

      // 纵坐标超过 1024 kbps 时以 mbps 显示
      if (chart.yMax >= 1024) {
        // Checked after setData so yMax reflects the new data, e.g. a peak of 1100 switches the
        // labels to mbps.
        rateUnitMode = 1
      } else {
        rateUnitMode = 0
      }
      val axisLeft = chart.axisLeft

      if (axisLeft != null) {
        axisLeft.setAxisMinimum(0f)
        // The axis top is pinned to the data maximum and never goes below 0.
        axisLeft.setAxisMaximum(max(chart.yMax, 0f) )
      }

      // Makes the chart recompute its ranges for the replaced data before the redraw is posted.
      chart.notifyDataSetChanged()
      chart.postInvalidate()
    }
  }

  /**
   * Fill formatter callback. Its parameters are unused; it returns the left axis minimum, or 0
   * when the binding is gone.
   */
  private fun resolveLeftAxisValue(dataSet: ILineDataSet, highlight: LineDataProvider): Float {
    val axisLeft = binding?.lineChart?.axisLeft
    return axisLeft?.axisMinimum ?: 0f
  }

  /**
   * Also invoked by the reload listener. It is skipped when the fragment has no activity or no
   * view model.
   */
  override fun bindLoading() {
    super.bindLoading()
    val activity = activity ?: return
    this.viewModel?.runWithLoading(
      LoadingDialog(activity, lifecycle), binding?.dataInitView
    )
  }

  /**
   * Statistics are observed only if viewModel is already set. Both observers are scoped to the
   * view lifecycle.
   */
  override fun observeData() {
    super.observeData()
    UserManager.currentUserLiveData.observe(viewLifecycleOwner, ::onUserChanged)
    viewModel?.statisticalInfos?.observe(viewLifecycleOwner, ::onStatisticsChanged)
  }

  override fun initView(rootView: View, savedInstanceState: Bundle?) {
    super.initView(rootView, savedInstanceState)
    // Arguments are loaded before bindLifecycle. viewModel is assigned before the binding check,
    // so it is set even when binding is null.
    val viewModel: RateMonitorViewModel = findViewModel(RateMonitorViewModel::class.java)
    run {
      viewModel.loadArguments(argsBundle)
      viewModel.bindLifecycle(
        lifecycle
      )
      this.viewModel = viewModel
    }

    val binding = this.binding ?: return
    binding.titleBarBinding.mIcon.setOnClickListener(this::onBackClick)
    binding.refreshButton.setOnClickListener(this::onInfoClick)
    binding.dataInitView.setOnReloadListener { bindLoading() }

    val mChart = binding.lineChart
    mChart.description.isEnabled = false
    mChart.setPinchZoom(false)
    val xAxis = mChart.xAxis
    if (xAxis != null) {
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
      xAxis.setAxisLineColor(ContextCompat.getColor(mChart.context, R.color.grey_D8D8D8))
      xAxis.setDrawGridLines(false)
      xAxis.setTextColor(
        ThemeColors.getAttrColor(
          mChart.context, R.attr.colorOnBackground
        )
      )
      xAxis.setTextSize(9f)
      // Two x labels, not forced to the axis ends.
      xAxis.setLabelCount(2, false)
      // Created once and reused for every x label.
      val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
      xAxis.setValueFormatter(object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
          // Adds the origin back to the offset, e.g. x = 5000 with the first sample at 12:00:00
          // prints 12:00:05.
          val additonTime = firstTimestamp
          val date = Date(value.toLong() + additonTime)
          return timeFormat.format(date)
        }
      })
    }
    mChart.setScaleYEnabled(false)
    val rightAxis = mChart.axisRight
    if (rightAxis != null) {
      rightAxis.setEnabled(false)
    }

    val leftAxis = mChart.axisLeft
    if (leftAxis != null) {
      leftAxis.setAxisLineColor(ContextCompat.getColor(mChart.context, R.color.grey_D8D8D8))
      leftAxis.setDrawGridLines(false)
      leftAxis.setTextColor(
        ThemeColors.getAttrColor(
          mChart.context, R.attr.colorPrimary
        )
      )
      leftAxis.setTextSize(9f)
      // Exactly two labels, forced to the axis ends: 0 and the maximum.
      leftAxis.setLabelCount(2, true)
      leftAxis.setValueFormatter(object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
          // rateUnitMode is read when each label is drawn, so it follows the latest update, e.g. a
          // value of 2048 is passed as 2 to the mbps string.
          return if (rateUnitMode == 1) {
            // 1024 kbps == 1mbps
            getString(R.string.mac_info_rate_rate_mbps, value / 1024)
          } else getString(
            R.string.mac_info_rate_rate_kbps, (value)
          )
        }
      })
    }

    // Keeps drawn values inside the content area.
    mChart.setClipValuesToContent(true)
    // Drags stop immediately rather than coasting.
    mChart.setDragDecelerationEnabled(false)
  }

  override fun getContentViewID(): Int {
    return R.layout.ui_mac_info_rate
  }
}
