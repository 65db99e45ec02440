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
import com.github.mikephil.charting.data.Entry
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.User
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import k3.h
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.max

class RouterRateFragment : FinishOnFailureFragment<ChartBinding3>() {

  /** 速率单位模式, 0=kbps 1=mbps */
  private var rateUnitMode = 0
  private var firstTimestamp: Long = 0

  private var viewModel: RateMonitorViewModel? = null

  companion object {

    /**
     * Nothing is started unless all three arguments are present.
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

  private fun onInfoClick(view: View) = ClickThrottle.clickThrottle(view) {
    val viewModel = this@RouterRateFragment.viewModel
    if (viewModel != null) {
      Navigator.start(
        view.context, viewModel.mac, viewModel.type, 5, 1
      )
    }
  }

  private fun onBackClick(view: View) { if (ClickThrottle.check(view) == null) return
    activity?.finish()
  }

  private fun onUserChanged(it: User?) {
    // The refresh button is hidden unless a user is known and is not a local login.
    binding?.refreshButton?.visibility = View.GONE
    if (it != null) {
      if (!it.isLocalLogin) binding?.refreshButton?.visibility = View.VISIBLE
      else binding?.refreshButton?.visibility = View.GONE
    }
  }

  /** 当接口返回内容时回调 */
  private fun onStatisticsChanged(it: ArrayList<StatisticalInfo>?) {
    // A null list means no data has loaded yet, and the previous chart is left as it is.
    if (it == null) return

    if (it.isNotEmpty()) {
      // X values are offsets from the first sample, which keeps them small enough for Float; the
      // x-axis formatter adds this base back to print clock time. For example, a sample at base +
      // 5000 ms is plotted at x = 5000.
      firstTimestamp = it[0].timestamp ?: 0L
      NetworkFormatter.showRate(it[it.size - 1].txRate?.toLong(), binding?.unitText, binding?.footerText)
      NetworkFormatter.showRate(it[it.size - 1].rxRate?.toLong(), binding?.valueText, binding?.labelText)
    } else {
      // With an empty list, both readouts show zero.
      NetworkFormatter.showRate(0, binding?.unitText, binding?.footerText)
      NetworkFormatter.showRate(0, binding?.valueText, binding?.labelText)
    }

    val chart = binding?.lineChart
    if (chart != null) {
      val list = ArrayList<Entry>()
      // 只有一条数据时，在其前 1 秒补一个相同数值的点
      if (it.size == 1) {
        val obj = it[0]
        list.add(Entry(((obj.timestamp ?: 0L) - firstTimestamp).toFloat() - 1000,
          (obj.txRate ?: 0) + (obj.rxRate?: 0) / 1f, obj))
      }
      it.forEach { obj ->
        list.add(Entry(((obj.timestamp ?: 0L) - firstTimestamp).toFloat(),
          (obj.txRate ?: 0) + (obj.rxRate?: 0)/1f, obj))
      }
      val dataSet = l3.l_2(list, null)
      dataSet.W0(false)
      dataSet.i1(false)
      dataSet.h1(false)
      chart.setDrawGridBackground(false)
      dataSet.U0(ThemeColors.getAttrColor(
          chart.context, R.attr.colorPrimary
        )
      )
      dataSet.g1(1f)
      dataSet.k1(l3.l_2.a_2.CUBIC_BEZIER)
      dataSet.e1(true)
      dataSet.j1(::resolveLeftAxisValue)
      dataSet.f1(
        p0.a_2.d(
          chart.context, R.drawable.sp_flow_chart
        )
      )
      dataSet.G0(false)
      dataSet.X0(false)

      val dataSets = ArrayList<p3.f_2>()
      dataSets.add(dataSet)
      val lineData = l3.k_2(dataSets)

      chart.legend.g(false)
      chart.setData(lineData)

      // 纵坐标超过 1024 kbps 时以 mbps 显示
      if (chart.yMax >= 1024) {
        rateUnitMode = 1
      } else {
        rateUnitMode = 0
      }
      val axisLeft = chart.axisLeft

      if (axisLeft != null) {
        axisLeft.H(0f)
        // The axis runs from 0 to the data maximum, clamped so an all-zero or negative series
        // still has a range of at least zero.
        axisLeft.G(max(chart.yMax, 0f) )
      }

      chart.s()
      chart.postInvalidate()
    }
  }

  /**
   * The fill line sits at the left axis minimum, so the area under the curve is filled down to the
   * chart floor.
   */
  private fun resolveLeftAxisValue(dataSet: p3.f_2, highlight: o3.g_2): Float {
    val axisLeft = binding?.lineChart?.axisLeft
    return axisLeft?.n() ?: 0f
  }

  override fun initData() {
    super.initData()
    val activity = activity ?: return
    this.viewModel?.runWithLoading(
      LoadingDialog(activity, lifecycle), binding?.dataInitView
    )
  }

  override fun observeData() {
    super.observeData()
    UserManager.currentUserLiveData.observe(viewLifecycleOwner, ::onUserChanged)
    viewModel?.statistics?.observe(viewLifecycleOwner, ::onStatisticsChanged)
  }

  override fun initView(rootView: View, savedInstanceState: Bundle?) {
    super.initView(rootView, savedInstanceState)
    val viewModel: RateMonitorViewModel = findViewModel(RateMonitorViewModel::class.java)
    run {
      viewModel.loadArguments(argsBundle)
      viewModel.bindLifecycle(
        lifecycle
      )
      this.viewModel = viewModel
    }

    // The view model is bound before the binding check, so data loading still happens even if the
    // view binding is missing.
    val binding = this.binding ?: return
    binding.titleBarBinding.backButton.setOnClickListener(this::onBackClick)
    binding.refreshButton.setOnClickListener(this::onInfoClick)
    binding.dataInitView.setOnReloadListener { initData() }

    val mChart = binding.lineChart
    mChart.description.g(false)
    mChart.setPinchZoom(false)
    val xAxis = mChart.xAxis
    if (xAxis != null) {
      xAxis.R(h.a_2.BOTTOM)
      xAxis.F(p0.a_2.b(mChart.context, R.color.grey_D8D8D8))
      xAxis.I(false)
      xAxis.h(
        ThemeColors.getAttrColor(
          mChart.context, R.attr.colorOnBackground
        )
      )
      xAxis.i(9f)
      xAxis.K(2, false)
      // Despite its name, this formatter prints only the time of day.
      val yyyyMMdd = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
      xAxis.N(object : m3.e_2() {
        override fun a(value: Float, axis: k3.a_2?): String {
          // Read at format time rather than captured, so labels follow the latest first timestamp.
          val additonTime = firstTimestamp
          val date = Date(value.toLong() + additonTime)
          return yyyyMMdd.format(date)
        }
      })
    }
    mChart.setScaleYEnabled(false)
    val rightAxis = mChart.axisRight
    if (rightAxis != null) {
      rightAxis.g(false)
    }

    val leftAxis = mChart.axisLeft
    if (leftAxis != null) {
      leftAxis.F(p0.a_2.b(mChart.context, R.color.grey_D8D8D8))
      leftAxis.I(false)
      leftAxis.h(
        ThemeColors.getAttrColor(
          mChart.context, R.attr.colorPrimary
        )
      )
      leftAxis.i(9f)
      leftAxis.K(2, true)
      leftAxis.N(object : m3.e_2() {
        override fun a(value: Float, axis: k3.a_2?): String {
          return if (rateUnitMode == 1) {
            // 1024 kbps == 1mbps
            getString(R.string.mac_info_rate_rate_mbps, value / 1024)
          } else getString(
            R.string.mac_info_rate_rate_kbps, (value)
          )
        }
      })
    }

    mChart.setClipValuesToContent(true)
    mChart.setDragDecelerationEnabled(false)
  }

  override fun getContentViewID(): Int {
    return R.layout.ui_mac_info_rate
  }
}
