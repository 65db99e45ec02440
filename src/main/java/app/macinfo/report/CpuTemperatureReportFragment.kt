package app.macinfo.report

import android.os.Bundle
import android.view.View
import app.databinding.ChartBaseBinding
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
 * Line chart of CPU temperature over time for one device, fed by ChartViewModel.statisticalInfos.
 * The x axis stores milliseconds relative to the first sample, and baseTimestamp converts them
 * back to wall-clock time for labels.
 */
class CpuTemperatureReportFragment : BaseBindingFragment<ChartBaseBinding>() {
    /**
     * Shared with TimeAxisValueFormatter, so it must be set before the chart redraws; otherwise
     * labels are built from the previous list's base.
     */
    var baseTimestamp: Long = 0

    /**
     * A null list leaves the chart untouched. A sample with no timestamp is plotted at 0 minus the
     * base, far left of the others, and a missing temperature plots as 0.
     */
    private fun updateChart(dataList: ArrayList<StatisticalInfo>?) {
        if (null == dataList) {
            return
        }
        // An empty list keeps the previous base and still replaces the chart data with an empty
        // set.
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
                        (it.cpuTemperature ?: 0) / 1.0F,
                        it
                    )
                )
            }
            val dataSets = ArrayList<f_2>()

            // Each update builds a new data set rather than appending, so the chart shows only the
            // latest list.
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
            // Runs after the new data is attached so the chart recalculates against it before the
            // redraw is posted.
            it.s()
            it.postInvalidate()
        }

    }


    companion object {
        fun newInstance(
            mac: String,
            type: Int,
            timeType: Int,
        ): CpuTemperatureReportFragment {
            val fragment = CpuTemperatureReportFragment()
            with(fragment.argsBundle) {
                putString("mac", mac)
                putInt("type", type)
                putInt("timeType", timeType)
                // dataType 1 selects CPU temperature; bindLoading passes it to requestData.
                putInt("dataType", 1)
            }

            return fragment
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_mac_info_report_cpu_temperature;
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

                // timeType 1 shows time of day only, with five labels. Any other value adds the
                // date and uses three labels, leaving room for the longer text.
                var isDayType = binding?.chartData?.timeType?.value == 1
                var sdf: SimpleDateFormat
                if (isDayType) {
                    this.K(5, false)
                    sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                } else {
                    this.K(3, false)
                    sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
                }

                this.N(TimeAxisValueFormatter(sdf, this@CpuTemperatureReportFragment))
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
     * Converts an axis offset back to a date, e.g. base 1,000,000 plus value 60,000 formats the
     * instant 1,060,000 ms. The float cast loses precision on large offsets, so labels can drift
     * by several milliseconds.
     */
    class TimeAxisValueFormatter(
        private val format: SimpleDateFormat,
        private val fragment: CpuTemperatureReportFragment,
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
