/*
 * Draws one line chart of a device's RAM occupancy rate over time, one point per StatisticalInfo
 * sample. newInstance stores the device MAC, type, time range and a fixed data type in argsBundle.
 * initView hands that bundle to a ChartViewModel and styles the chart, and bindLoading asks the
 * view model to fetch data behind a LoadingDialog. observeData passes each posted sample list to
 * updateChart. baseTimestamp is shared: updateChart subtracts it from x values and
 * MemoryTimeAxisFormatter adds it back when drawing labels.
 */
package app.macinfo.report

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.BaseChartBinding2
import common.ThemeColors
import app.chart.ChartViewModel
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

class MacInfoMemoryUsageFragment : BaseBindingFragment<BaseChartBinding2>() {

    companion object {
        fun newInstance(mac: String, type: Int, timeType: Int): MacInfoMemoryUsageFragment {
            val fragment = MacInfoMemoryUsageFragment()
            fragment.argsBundle.putString("mac", mac)
            fragment.argsBundle.putInt("type", type)
            fragment.argsBundle.putInt("timeType", timeType)
            // dataType 3 is fixed for this chart; bindLoading later sends it to requestData, using
            // 1 only if the view model's value is null.
            fragment.argsBundle.putInt("dataType", 3)
            return fragment
        }
    }

    /**
     * Timestamp of the first sample in the latest non-empty list. Chart x values are Floats, which
     * cannot hold large epoch values exactly, so entries store the offset from this base instead.
     * An empty list leaves the previous base in place.
     */
    private var baseTimestamp: Long = 0

    /**
     * Turns an offset x value back into a time label by adding the fragment's current
     * baseTimestamp and formatting the sum as epoch milliseconds; e.g. base 1000 and x 60000
     * format Date(61000). It reads the field for every label, so labels follow the latest update.
     */
    class MemoryTimeAxisFormatter(private val format: SimpleDateFormat,
                                  private val fragment:MacInfoMemoryUsageFragment) : ValueFormatter() {


        override fun getAxisLabel(
            value: Float,
            axis: AxisBase?
        ): String {
            return format.format(Date(value.toLong() + fragment.baseTimestamp))
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_mac_info_report_memory_usage
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)

        // The axis setup below reads timeType from this view model right after these arguments are
        // handed to it.
        binding?.chartData = getViewModel(ChartViewModel::class.java)
        binding?.chartData?.parseArguments(argsBundle)

        binding?.chart?.apply {
            description.isEnabled = false
            setPinchZoom(false)

            xAxis?.apply {
                position = XAxis.XAxisPosition.BOTTOM
                gridColor = ContextCompat.getColor(context, R.color.grey_D8D8D8)
                setDrawGridLines(false)
                textColor = ThemeColors.getAttrColor(requireContext(), R.attr.colorOnBackground)
                textSize = 12f

                // timeType 1 gets short HH:mm:ss labels with 5 slots; any other or null value gets
                // the longer yyyyMMdd HH:mm:ss labels with 3 slots. Passing false leaves the count
                // as a hint rather than forcing it.
                val isTimeHour =
                    binding?.chartData?.timeType?.value == 1
                if (isTimeHour) {
                    setLabelCount(5, false)
                } else {
                    setLabelCount(3, false)
                }

                val format = if (isTimeHour) {
                    SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                } else {
                    SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())
                }
                valueFormatter = MemoryTimeAxisFormatter(format,this@MacInfoMemoryUsageFragment)
            }

            this.axisRight?.apply {
                isEnabled = false
            }

            this.axisLeft?.apply {
                gridColor = ContextCompat.getColor(context, R.color.grey_D8D8D8)
                setDrawGridLines(false)
                textColor = ThemeColors.getAttrColor(requireContext(), R.attr.colorPrimary)
                textSize = 12f
            }
        }
    }

    private fun updateChart(data: ArrayList<StatisticalInfo>?) {
        // A null list returns without touching the chart, so the last drawn data stays; an empty
        // list replaces it with an empty data set.
        if (data == null) {
            return
        }
        if (data.isNotEmpty()) {
            baseTimestamp = data[0].timestamp ?: 0
        }
        binding?.chart?.apply {
            val value = ArrayList<Entry>()
            // A null timestamp becomes 0, so that point lands at x = -baseTimestamp; a null
            // ramOccupancyRate plots as 0. Dividing by 1.0f converts the value to Float.
            data.forEach {
                value.add(
                    Entry(
                        ((it.timestamp ?: 0) - baseTimestamp).toFloat(),
                        (it.ramOccupancyRate ?: 0) / 1.0f,
                        it
                    )
                )
            }
            val lineData = LineData(LineDataSet(value, null).apply {
                setDrawIcons(false)
                setDrawCircles(false)
                setDrawCircleHole(false)
                // resolves to the chart, not the data set
                setDrawGridBackground(false)

                color = ThemeColors.getAttrColor(requireContext(), R.attr.colorPrimary)
                lineWidth = 1.0f
                setDrawFilled(false)
                setDrawHorizontalHighlightIndicator(false)
            }.run {
                arrayListOf<ILineDataSet>(this)
            })

            legend.isEnabled = false
            this.data = lineData

            // notifyDataSetChanged recomputes axis ranges from the new data before postInvalidate
            // queues a redraw.
            notifyDataSetChanged()
            postInvalidate()
        }

    }

    /**
     * Each list posted to statisticalInfos replaces the whole chart through updateChart.
     */
    override fun observeData() {
        super.observeData()
        (binding?.chartData)?.statisticalInfos?.observe(this) {
            updateChart(it)
        }
    }

    override fun bindLoading() {
        super.bindLoading()
        context?.let {
            binding?.chartData?.let { viewModel ->
                val type = LoadingDialog(it, lifecycle)
                // Requests samples for the parsed data and time types, using 1 for either when its
                // value is null; results arrive through statisticalInfos.
                viewModel.requestData(
                    type, binding?.chartData?.dataType?.value ?: 1,
                    binding?.chartData?.timeType?.value ?: 1
                )
            }
        }
    }
}
