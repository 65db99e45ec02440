/*
 * Plots a device's transmit and receive rates over time as two line series sharing one time axis:
 * green for txRate and red for rxRate. newInstance stores the arguments, and initView gives them
 * to a ChartViewModel, styles the chart and observes statisticalInfos. bindLoading then triggers
 * the request. Two fields tie updateChart to the axis formatters. baseTimestamp offsets x values
 * and RateTimeAxisFormatter adds it back. rateUnit, chosen from the largest plotted value, makes
 * the left axis divide by 1024 and switches the legend text between two rate strings.
 */
package app.macinfo.report

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.LineChartBinding3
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

class MacInfoRateFragment : BaseBindingFragment<LineChartBinding3>() {

    companion object {

        fun newInstance(mac: String, type: Int, timeType: Int): MacInfoRateFragment {
            val fragment = MacInfoRateFragment()
            fragment.argsBundle.putString("mac", mac)
            fragment.argsBundle.putInt("type", type)
            fragment.argsBundle.putInt("timeType", timeType)
            // dataType 5 is fixed for this chart and is passed to requestData in bindLoading.
            fragment.argsBundle.putInt("dataType", 5)
            return fragment
        }
    }

    /**
     * First sample's timestamp from the latest non-empty list; x values are stored relative to it
     * because Float x values cannot hold large epoch values exactly.
     */
    private var baseTimestamp: Long = 0
    /**
     * 0 shows raw left-axis values and 1 divides them by 1024; only updateChart sets it, after the
     * chart has its new data.
     */
    private var rateUnit: Int = 0

    class RateTimeAxisFormatter(
        private val format: SimpleDateFormat,
        private val rate: MacInfoRateFragment
    ) : ValueFormatter() {

        override fun getAxisLabel(
            value: Float,
            axis: AxisBase?
        ): String {
            // Adds the current base back to the offset; base 5000 with x 30000 formats Date(35000)
            // as epoch milliseconds.
            return format.format(Date(value.toLong() + rate.baseTimestamp))
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_mac_info_report_rate
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.viewModel = getViewModel(ChartViewModel::class.java)
        binding?.viewModel?.parseArguments(argsBundle)

        binding?.chart?.apply {
            description.isEnabled = false
            setPinchZoom(false)

            xAxis?.apply {
                position = XAxis.XAxisPosition.BOTTOM
                gridColor = ContextCompat.getColor(context, R.color.grey_D8D8D8)
                setDrawGridLines(false)
                textColor = ThemeColors.getAttrColor(requireContext(), R.attr.colorOnBackground)
                textSize = 12f

                val isTimeHour =
                    binding?.viewModel?.timeType?.value == 1
                // timeType 1, and only 1, gets 5 short HH:mm:ss labels; other or null values get 3
                // longer yyyyMMdd HH:mm:ss labels.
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
                valueFormatter = RateTimeAxisFormatter(format, this@MacInfoRateFragment)
            }

            axisRight?.apply {
                isEnabled = false
            }

            axisLeft?.apply {
                gridColor = ContextCompat.getColor(context, R.color.grey_D8D8D8)
                setDrawGridLines(false)
                textColor = ThemeColors.getAttrColor(requireContext(), R.attr.colorPrimary)
                textSize = 12f
                valueFormatter = object : ValueFormatter() {
                    override fun getAxisLabel(
                        value: Float,
                        axis: AxisBase?
                    ): String {
                        // The unit is read when each label is made, so labels use whatever
                        // updateChart last chose; with rateUnit 1 a value of 1536 shows as 1.50.
                        // String.format uses the default locale, so the decimal separator may be a
                        // comma.
                        if (rateUnit == 1) {
                            return String.format("%.2f", value / 1024)
                        } else {
                            return String.format("%.2f", value)
                        }
                    }
                }
            }
        }

        // The observer is registered here in initView; each posted list redraws both series.
        binding?.viewModel?.statisticalInfos?.observe(this) {
            updateChart(it)
        }
    }

    private fun updateChart(data: ArrayList<StatisticalInfo>?) {
        // A null list leaves the chart and rateUnit unchanged; an empty list draws two empty
        // series and keeps the old baseTimestamp.
        if (data == null) {
            return
        }

        if (data.isNotEmpty()) {
            baseTimestamp = data[0].timestamp ?: 0
        }

        binding?.chart?.apply {
            val txValue = ArrayList<Entry>()
            val rxValue = ArrayList<Entry>()

            // Each sample feeds both series at the same x offset; null rates plot as 0, and a null
            // timestamp puts the point at -baseTimestamp.
            data.forEach {
                txValue.add(
                    Entry(
                        ((it.timestamp ?: 0) - baseTimestamp).toFloat(),
                        (it.txRate ?: 0) / 1.0f,
                        it
                    )
                )
                rxValue.add(
                    Entry(
                        ((it.timestamp ?: 0) - baseTimestamp).toFloat(),
                        (it.rxRate ?: 0) / 1.0f,
                        it
                    )
                )
            }

            // The tx set is added first and the rx set second; the legend is disabled, so colour
            // is what tells the two lines apart.
            val lineData = LineData(arrayListOf<ILineDataSet>(LineDataSet(txValue, null).apply {
                setDrawIcons(false)
                setDrawCircles(false)
                setDrawCircleHole(false)
                // resolves to the chart, not the data set
                setDrawGridBackground(false)

                color = ContextCompat.getColor(context, R.color.green_7FDC6A)
                lineWidth = 1.0f
                setDrawFilled(false)
                setDrawHorizontalHighlightIndicator(false)
            }, LineDataSet(rxValue, null).apply {
                setDrawIcons(false)
                setDrawCircles(false)
                setDrawCircleHole(false)
                setDrawGridBackground(false)

                color = ContextCompat.getColor(context, R.color.red_FF5959)
                lineWidth = 1.0f
                setDrawFilled(false)
                setDrawHorizontalHighlightIndicator(false)
            }))
            legend.isEnabled = false
            this.data = lineData

            notifyDataSetChanged()
            postInvalidate()


            // yMax is the largest y across both series, as recomputed by notifyDataSetChanged, so
            // the higher of tx and rx picks the unit. postInvalidate only queues the redraw, so
            // the rateUnit chosen below is set before labels are drawn.
            val max = this.yMax
            // Without a legend view the method returns here and rateUnit keeps its previous value,
            // so the axis labels keep their old scaling.
            val legendView = binding?.legendView ?: return
            // A peak of 2048 sets unit 1 and the mac_info_report_rate_mbps string, and 2048 then
            // labels as 2.00; a peak of 900 keeps unit 0 and raw labels.
            legendView.text = if (max >= 1024) {
                rateUnit = 1
                getString(R.string.mac_info_report_rate_mbps)
            } else {
                rateUnit = 0
                getString(R.string.mac_info_report_rate_kbps)
            }
        }
    }

    override fun bindLoading() {
        super.bindLoading()


        context?.let {
            binding?.viewModel?.let { viewModel ->
                val type = LoadingDialog(it, lifecycle)
                // A null dataType or timeType defaults to 1 in the request; results come back
                // through statisticalInfos to the observer set in initView.
                viewModel.requestData(
                    type, binding?.viewModel?.dataType?.value ?: 1,
                    binding?.viewModel?.timeType?.value ?: 1
                )
            }
        }
    }
}
