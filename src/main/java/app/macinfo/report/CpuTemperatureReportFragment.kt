/*
 * Shows CPU temperature over time as a single line chart. newInstance stores the arguments, and
 * initView attaches a ChartViewModel that parses them and styles the axes. bindLoading asks the
 * view model for data, and observeData redraws the chart through updateChart whenever
 * statisticalInfos emits. updateChart writes baseTimestamp and TimeAxisValueFormatter reads it, so
 * x values can stay small offsets while the labels still show absolute times.
 */
package app.macinfo.report

import android.os.Bundle
import android.view.View
import app.databinding.ChartBaseBinding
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

class CpuTemperatureReportFragment : BaseBindingFragment<ChartBaseBinding>() {
    /**
     * Millisecond base that is subtracted from every x value and added back by the formatter; an
     * empty list leaves the previous value in place.
     */
    var baseTimestamp: Long = 0

    /**
     * A null list leaves the chart untouched, while an empty list replaces it with an empty line.
     * For example, timestamps 1000000 and 1060000 become x values 0 and 60000, which keeps them
     * small enough for Float precision.
     */
    private fun updateChart(dataList: ArrayList<StatisticalInfo>?) {
        if (null == dataList) {
            return
        }
        if (dataList.isNotEmpty()) {
            // A first sample without a timestamp sets the base to 0, so x becomes the raw
            // timestamp.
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
            val dataSets = ArrayList<ILineDataSet>()

            // The label is null because the legend is switched off below.
            val dataSet = LineDataSet(array, null).apply {
                this.setDrawHorizontalHighlightIndicator(false)
                this.setDrawCircles(false)
                this.setDrawCircleHole(false)

                // Here `it` is still the chart, so this sets the chart's grid background, not a
                // property of the data set.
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
            // Recomputes the axis ranges from the new data before the redraw is queued.
            it.notifyDataSetChanged()
            it.postInvalidate()
        }

    }


    companion object {
        /**
         * Always sets dataType to 1; the view model reads it back as the data type to request.
         */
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
        // Must run before the axis setup, because the timeType read below comes from this view
        // model after parseArguments.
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

                // timeType 1 gives up to 5 time-only labels; any other value, including null,
                // gives 3 labels that also carry the date.
                var isDayType = binding?.chartData?.timeType?.value == 1
                var sdf: SimpleDateFormat
                if (isDayType) {
                    this.setLabelCount(5, false)
                    sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                } else {
                    this.setLabelCount(3, false)
                    sdf = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
                }

                // The formatter keeps a reference to the fragment, so it reads the current
                // baseTimestamp each time it draws and follows the latest data.
                this.setValueFormatter(TimeAxisValueFormatter(sdf, this@CpuTemperatureReportFragment))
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
        private val fragment: CpuTemperatureReportFragment,
    ) : ValueFormatter() {
        override fun getAxisLabel(
            value: Float,
            axis: AxisBase?
        ): String {
            // Truncates the offset to whole milliseconds and adds the base back; for example,
            // 60000 plus a base of 1000000 formats Date(1060000).
            return format.format(Date(value.toLong() + fragment.baseTimestamp))
        }
    }

    override fun observeData() {
        super.observeData()
        // The fragment is the lifecycle owner, so updates stop when it is destroyed.
        binding?.chartData?.statisticalInfos?.observe(this, {
            updateChart(it)
        })
    }

    override fun bindLoading() {
        super.bindLoading()
        context?.let {
            // If the LiveData has no value yet, both dataType and timeType fall back to 1.
            binding?.chartData?.requestData(
                LoadingDialog(it, lifecycle),
                binding?.chartData?.dataType?.value ?: 1,
                binding?.chartData?.timeType?.value ?: 1
            )

        }
    }


}
