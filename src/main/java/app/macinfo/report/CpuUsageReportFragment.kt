/*
 * Draws CPU occupancy rate against time as one line. The factory puts mac, type, timeType and a
 * fixed dataType into argsBundle, and initView hands them to ChartViewModel and configures the
 * axes. Loading goes through requestData in bindLoading, and each emission of statisticalInfos
 * redraws the chart through updateChart. The fragment's baseTimestamp is the link between the
 * plotted x offsets and the absolute times shown by TimeAxisValueFormatter.
 */
package app.macinfo.report

import android.os.Bundle
import android.view.View
import app.databinding.BaseChartBinding
import common.ThemeColors
import app.chart.ChartViewModel
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.StatisticalInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CpuUsageReportFragment : BaseBindingFragment<BaseChartBinding>() {
    /**
     * Timestamp of the first sample in milliseconds, updated on each non-empty list and read by
     * the axis formatter while it draws.
     */
    var baseTimestamp: Long = 0

    /**
     * Returns early on null. An empty list keeps the old base but still installs an empty data
     * set. For example, samples at 5000000 and 5030000 plot at x 0 and 30000.
     */
    private fun updateChart(dataList: ArrayList<StatisticalInfo>?) {
        if (null == dataList) {
            return
        }
        if (dataList.isNotEmpty()) {
            // A missing first timestamp makes the base 0, so the x values are absolute.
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
            val dataSets = ArrayList<ILineDataSet>()

            // No label is given, since the legend is disabled.
            val dataSet = LineDataSet(array, null).apply {
                this.setDrawHorizontalHighlightIndicator(false)
                this.setDrawCircles(false)
                this.setDrawCircleHole(false)

                // `it` refers to the chart inside this apply, so this line configures the chart
                // itself.
                it.setDrawGridBackground(false)
                this.setColor(ThemeColors.getAttrColor(it.context, R.attr.colorPrimary))
                this.setLineWidth(1f)
                this.setDrawValues(false)
                this.setDrawVerticalHighlightIndicator(false)
            }
            dataSets.add(dataSet)

            val data = LineData(dataSets)
            it.legend.isEnabled = false
            it.data = data
            // Needed so that the chart recalculates its min and max before postInvalidate
            // schedules the redraw.
            it.notifyDataSetChanged()
            it.postInvalidate()
        }

    }


    companion object {
        /**
         * dataType is fixed at 2, unlike the temperature fragment, which uses 1.
         */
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
        // Assigned first because the timeType check below and the later data calls all go through
        // binding.chartData.
        binding?.chartData = getViewModel(ChartViewModel::class.java)
        binding?.chartData?.parseArguments(argsBundle)
        binding?.lineChart?.let {
            it.description.isEnabled = false
            it.setPinchZoom(false)

            it.xAxis?.apply {
                this.setPosition(XAxis.XAxisPosition.BOTTOM)
                this.setAxisLineColor(ContextCompat.getColor(it.context, R.color.grey_D8D8D8))
                this.setDrawGridLines(false)
                this.setTextColor(ThemeColors.getAttrColor(it.context, R.attr.colorOnBackground))
                this.setTextSize(12f)

                // A value of 1 selects 5 labels with time only; anything else selects 3 labels
                // with date and time. The false flag leaves the label count unforced.
                var isDayType = binding?.chartData?.timeType?.value == 1
                var sdf: SimpleDateFormat
                if (isDayType) {
                    this.setLabelCount(5, false)
                    sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                } else {
                    this.setLabelCount(3, false)
                    sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
                }

                // Passing the fragment lets the labels use whatever baseTimestamp the latest
                // update set.
                this.setValueFormatter(TimeAxisValueFormatter(sdf, this@CpuUsageReportFragment))
            }

            it.axisRight?.apply {
                this.setEnabled(false)
            }

            it.axisLeft?.apply {
                this.setAxisLineColor(ContextCompat.getColor(it.context, R.color.grey_D8D8D8))
                this.setDrawGridLines(false)
                this.setTextColor(ThemeColors.getAttrColor(it.context, R.attr.colorPrimary))
                this.setTextSize(12f)
            }

        }
    }

    class TimeAxisValueFormatter(
        private val format: SimpleDateFormat,
        private val fragment: CpuUsageReportFragment,
    ) : ValueFormatter() {
        override fun getAxisLabel(
            value: Float,
            axis: AxisBase?
        ): String {
            // The Float offset is truncated to a Long and shifted by the base; for example, 30000
            // plus 5000000 formats Date(5030000).
            return format.format(Date(value.toLong() + fragment.baseTimestamp))
        }
    }

    override fun observeData() {
        super.observeData()
        // Every emission rebuilds the whole data set rather than appending to it.
        binding?.chartData?.statisticalInfos?.observe(this, {
            updateChart(it)
        })
    }

    override fun bindLoading() {
        super.bindLoading()
        context?.let {
            // Missing dataType or timeType values default to 1; nothing is requested while the
            // fragment has no context.
            binding?.chartData?.requestData(
                LoadingDialog(it, lifecycle),
                binding?.chartData?.dataType?.value ?: 1,
                binding?.chartData?.timeType?.value ?: 1
            )

        }
    }


}
