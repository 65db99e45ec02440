package app.macinfo.report

import android.os.Bundle
import android.view.View
import app.databinding.BaseChartBinding
import common.ThemeColors
import app.chart.ChartViewModel
import com.github.mikephil.charting.data.Entry
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import k3.h
import l3.k_2
import l3.l_2
import m3.e_2
import p3.f_2

/**
 * Line chart of CPU usage over time for one device, with the same layout as the temperature
 * report; x values are milliseconds after the first sample.
 */
class CpuUsageReportFragment : BaseBindingFragment<BaseChartBinding>() {
    /**
     * The axis formatter reads this at draw time, so it must hold the base of the list currently
     * plotted.
     */
    var baseTimestamp: Long = 0

    /**
     * A null list changes nothing. Missing timestamps become 0 before the base is subtracted, and
     * a missing usage rate plots as 0.
     */
    private fun updateChart(dataList: ArrayList<StatisticalInfo>?) {
        if (null == dataList) {
            return
        }
        // An empty list keeps the old base and replaces the plotted data with nothing.
        if (dataList.isNotEmpty()) {
            baseTimestamp = dataList[0].timestamp ?: 0
        }
        binding?.lineChart?.let {
            val array = ArrayList<Entry>()
            // x values are offsets from the first sample; the axis formatter adds the base back
            dataList.forEach { it ->
                array.add(
                    Entry(
                        ((it.timestamp ?: 0L) - baseTimestamp).toFloat(),
                        (it.cpuOccupancyRate ?: 0) / 1.0F,
                        it
                    )
                )
            }
            val dataSets = ArrayList<f_2>()

            // The data set is rebuilt on every update, so the old points are dropped, not merged.
            val dataSet = l_2(array, null).apply {
                this.W0(false)
                this.i1(false)
                this.h1(false)

                it.setDrawGridBackground(false)
                this.U0(ThemeColors.getAttrColor(it.context, R.attr.colorPrimary))
                this.g1(1f)
                this.G0(false)
                this.X0(false)
            }
            dataSets.add(dataSet)

            val data = k_2(dataSets)
            it.legend.g(false)
            it.data = data
            // Called after assigning the new data so the chart recalculates against it before
            // postInvalidate.
            it.s()
            it.postInvalidate()
        }

    }


    companion object {
        fun newInstance(
            mac: String,
            type: Int,
            timeType: Int,
        ): CpuUsageReportFragment {
            val fragment = CpuUsageReportFragment()
            with(fragment.argsBundle) {
                putString("mac", mac)
                putInt("type", type)
                putInt("timeType", timeType)
                // dataType 2 selects CPU usage for requestData.
                putInt("dataType", 2)
            }

            return fragment
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_mac_info_report_cpu_usage;
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.chartData = getViewModel(ChartViewModel::class.java)
        binding?.chartData?.parseArguments(argsBundle)
        binding?.lineChart?.let {
            it.description.g(false)
            it.setPinchZoom(false)

            it.xAxis?.apply {
                this.R(h.a_2.BOTTOM)
                this.F(p0.a_2.b(it.context, R.color.grey_D8D8D8))
                this.I(false)
                this.h(ThemeColors.getAttrColor(it.context, R.attr.colorOnBackground))
                this.i(12f)

                // timeType 1 gives time-only labels, five of them. Other values include the date,
                // so only three labels fit.
                var isDayType = binding?.chartData?.timeType?.value == 1
                var sdf: SimpleDateFormat
                if (isDayType) {
                    this.K(5, false)
                    sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                } else {
                    this.K(3, false)
                    sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
                }

                this.N(TimeAxisValueFormatter(sdf, this@CpuUsageReportFragment))
            }

            it.axisRight?.apply {
                this.g(false)
            }

            it.axisLeft?.apply {
                this.F(p0.a_2.b(it.context, R.color.grey_D8D8D8))
                this.I(false)
                this.h(ThemeColors.getAttrColor(it.context, R.attr.colorPrimary))
                this.i(12f)
            }

        }
    }

    /**
     * Adds baseTimestamp back to an axis value, e.g. base 5,000 plus 2,500 formats 7,500 ms since
     * the epoch.
     */
    class TimeAxisValueFormatter(
        private val format: SimpleDateFormat,
        private val fragment: CpuUsageReportFragment,
    ) : e_2() {
        override fun a(
            value: Float,
            axis: k3.a_2?
        ): String {
            return format.format(Date(value.toLong() + fragment.baseTimestamp))
        }
    }

    override fun observeData() {
        super.observeData()
        binding?.chartData?.statisticalInfos?.observe(this, {
            updateChart(it)
        })
    }

    override fun bindLoading() {
        super.bindLoading()
        context?.let {
            binding?.chartData?.requestData(
                LoadingDialog(it, lifecycle),
                binding?.chartData?.dataType?.value ?: 1,
                binding?.chartData?.timeType?.value ?: 1
            )

        }
    }


}
