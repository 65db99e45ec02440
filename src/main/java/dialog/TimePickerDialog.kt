/*
 * A modal hour and minute picker built on BaseDialog. The init block inflates the layout, binds
 * two TimePickerView wheels to adapters holding 0–23 and 0–59, and has each wheel's selection
 * refresh the HH:MM label. Callers preset the wheels with setTime and register a callback with
 * setOnTimeSetListener. Confirm dismisses the dialog and then reports both current values. Cancel
 * or a tap on the background cancels it without reporting anything. show slides the dialog's root
 * up from below.
 */
package dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.view.TimePickerView
import click.ClickThrottle

class TimePickerDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = R.style.loading_dialog_style
) : BaseDialog(context, themeResId) {

    /**
     * Stays null until setOnTimeSetListener is called, and confirm then reports nothing.
     */
    private var onTimeSelectedListener: ((Int, Int) -> Unit)? = null

    /**
     * Because the list starts at 0, each position equals its value, which is what lets setTime
     * pass hours straight in as positions.
     */
    private val hourAdapter: TimePickerView.IntValueAdapter =
        TimePickerView.IntValueAdapter(R.layout.item_time_picker_to_end, ArrayList((0..23).toList()))
    private val minuteAdapter: TimePickerView.IntValueAdapter =
        TimePickerView.IntValueAdapter(
            R.layout.item_time_picker_to_start,
            ArrayList((0..59).toList())
        )

    private val dialogRoot: View
    private val titleView: TextView
    private val currTimeView: TextView
    private val hourPicker: TimePickerView
    private val minutePicker: TimePickerView
    private val confirmButton: View
    private val cancelButton: View

    init {
        // An alpha of 76 out of 255 gives roughly a 30% black dim behind the dialog.
        setWindowBackgroundColor(Color.argb(76, 0, 0, 0))
        setTouchOutsideCancelable(false)
        setContentView(R.layout.dialog_time_picker)
        // Outside touches are disabled above, so this full-layout background view handles taps
        // beyond dialogRoot by cancelling.
        findViewById<View>(R.id.background).setOnClickListener(::onBackgroundClick)
        dialogRoot = findViewById<View>(R.id.dialogRoot)
        titleView = findViewById(R.id.title)
        currTimeView = findViewById(R.id.currTime)
        hourPicker = findViewById<TimePickerView>(R.id.hourPicker).apply {
            setAdapter(hourAdapter)
            onItemSelectListener = { updateTimeText() }
        }
        minutePicker = findViewById<TimePickerView>(R.id.minutePicker).apply {
            setAdapter(minuteAdapter)
            onItemSelectListener = { updateTimeText() }
        }
        confirmButton = findViewById<View>(R.id.confirm).apply {
            setOnClickListener(::onConfirmClick)
        }
        cancelButton = findViewById<View>(R.id.cancel).apply {
            setOnClickListener(::onCancelClick)
        }
    }

    /**
     * The values are used as wheel positions, so setTime(7, 5) selects the items 7 and 5 and shows
     * "07:05".
     */
    fun setTime(hour: Int, minute: Int) {
        hourPicker.setCurrItemPosition(hour)
        minutePicker.setCurrItemPosition(minute)
        updateTimeText()
    }

    fun setOnTimeSetListener(listener: (hour: Int, minute: Int) -> Unit) {
        this.onTimeSelectedListener = listener
    }

    fun updateTimeText() {
        // %02d zero-pads each field, so hour 9 and minute 3 appear as "09:03".
        currTimeView.text = String.format("%02d:%02d", hourPicker.currItem, minutePicker.currItem)
    }

    /**
     * The custom content view has its own title view, so the title is copied there as well.
     */
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        titleView.text = title
    }

    override fun show() {
        super.show()
        // The Y delta runs from 1 (one own height below) to 0, so the root slides up into place
        // and overshoots slightly before settling.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            interpolator = OvershootInterpolator()
            duration = 300
            dialogRoot.startAnimation(this)
        }
    }

    private fun onBackgroundClick(view: View) {
        cancel()
    }

    private fun onConfirmClick(view: View) {
        // When ClickThrottle.check returns null, the click ends here and nothing is dismissed or
        // reported.
        if (ClickThrottle.check(view) == null) return
        // dismiss is used rather than cancel, so cancel listeners do not fire, and the listener
        // runs only after the dialog is gone.
        dismiss()
        onTimeSelectedListener?.invoke(hourPicker.currItem, minutePicker.currItem)
    }

    private fun onCancelClick(view: View) {
        if (ClickThrottle.check(view) == null) return
        cancel()
    }
}
