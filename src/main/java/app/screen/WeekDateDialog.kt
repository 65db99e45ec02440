/*
 * Lets the user toggle seven day slots and returns them as a comma-separated string of 0/1 flags.
 * The incoming "weekDate" argument seeds the selectedDays array in bindLoading, which then pushes
 * each flag onto its view. Each click handler flips one array slot and its view together, so the
 * array is the single source of the result. submitWeekDays turns the array into the "weekDate"
 * result extra with RESULT_OK and finishes the host activity. The title icon finishes without
 * setting a result here.
 */
package app.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.RadioGroupBinding2
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment

class WeekDateDialog : FinishOnFailureFragment<RadioGroupBinding2>() {

    companion object {
        /**
         * The string is stored as given, and only bindLoading parses it into flags.
         */
        fun createArguments(weekDate: String?) = Bundle().apply {
            weekDate ?.run { putString("weekDate", weekDate) }
        }
    }

    /**
     * One flag per day slot, all selected by default. The index order follows the positions in the
     * weekDate string, not the numbers in the view names.
     */
    private val selectedDays = arrayOf(true, true, true, true, true, true, true)

    override fun bindLoading() {
        super.bindLoading()
        // Input that does not split into exactly seven parts is ignored, so all days stay
        // selected. Any part other than "1" clears its day; for example, "1,0,1,1,1,1,x" selects
        // every slot except 1 and 6.
        argsBundle.getString("weekDate")?.let{
            val days = it.split(",")
            if (days.size == 7) {
                for (i in 0..6) {
                    selectedDays[i] = (days[i] == "1")
                }
            }
        }
        // View-to-index mapping is fixed and must match the toggle handlers below, e.g. radioSix is
        // index 2.
        binding?.run {
            radioFour.isSelected = selectedDays[0]
            radioTwo .isSelected = selectedDays[1]
            radioSix .isSelected = selectedDays[2]
            radioSeven.isSelected= selectedDays[3]
            radioFive.isSelected = selectedDays[4]
            radioOne .isSelected = selectedDays[5]
            radioThree.isSelected= selectedDays[6]
        }
    }

    override fun onPreInit() {
        super.onPreInit()
    // Each listener drops clicks for which ClickThrottle.check returns null, and passes the rest
    // to the handler for that view.
    binding  ?.titleBar
        ?.mIcon            ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> cancel(it) } }
    binding   ?.radioFour        ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioFour    (it) } }
    binding   ?.radioTwo         ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioTwo     (it) } }
    binding   ?.radioSix         ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioSix     (it) } }
    binding   ?.radioSeven       ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioSeven   (it) } }
    binding   ?.radioFive        ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioFive    (it) } }
    binding   ?.radioOne         ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioOne     (it) } }
    binding   ?.radioThree       ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> radioThree   (it) } }
    binding   ?.nextButton       ?.setOnClickListener{ when (ClickThrottle.check(it)) { null -> return@setOnClickListener; else -> submitWeekDays() } }
    }

    override fun getContentViewID(): Int = R.layout.ui_pick_day_in_week

    /**
     * Closes the host activity without setting a result here.
     */
    private fun cancel(view: View) {
        activity?.finish()
    }

    /**
     * Each toggle flips its slot and shows the new state on the clicked view, which keeps the
     * array and the views in step.
     */
    private fun radioFour(view: View) {
        selectedDays[0] = !selectedDays[0]
        view.isSelected = selectedDays[0]
    }

    private fun radioTwo(view: View) {
        selectedDays[1] = !selectedDays[1]
        view.isSelected = selectedDays[1]
    }
    private fun radioSix(view: View) {
        selectedDays[2] = !selectedDays[2]
        view.isSelected = selectedDays[2]
    }
    private fun radioSeven(view: View) {
        selectedDays[3] = !selectedDays[3]
        view.isSelected = selectedDays[3]
    }
    private fun radioFive(view: View) {
        selectedDays[4] = !selectedDays[4]
        view.isSelected = selectedDays[4]
    }
    private fun radioOne(view: View) {
        selectedDays[5] = !selectedDays[5]
        view.isSelected = selectedDays[5]
    }
    private fun radioThree(view: View) {
        selectedDays[6] = !selectedDays[6]
        view.isSelected = selectedDays[6]
    }

    /**
     * Joins the seven flags with commas, writing 1 for selected and 0 otherwise. For example,
     * slots 0 and 3 selected gives "1,0,0,1,0,0,0".
     */
    fun submitWeekDays() {
        var count = 0
        var selected = false
        // Nothing is built or returned when the fragment has no activity.
        activity?.let {
            val data = Intent()
            val builder = StringBuffer()
            for (day in selectedDays) {
                var num = 0
                if (day) {
                    num = 1
                    selected = true
                }
                // A comma goes before every flag except the first, so the string has no trailing
                // separator.
                if (count > 0)  builder.append(",")
                builder.append(num)
                count += 1
            }

            // With no day selected, the result falls back to all seven days, so this path never
            // returns an all-zero pattern.
            if (selected)   {
                data.putExtra("weekDate", builder.toString())
            } else {
                data.putExtra("weekDate", "1,1,1,1,1,1,1")
            }
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }
}
