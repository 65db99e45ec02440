/*
 * Turns chosen substrings of a TextView's current text into coloured, clickable links without
 * underline, and sets a background resource.
 */
package app.text

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

object SpanUtils {

    /** Colours every piece found in the view's text and makes it clickable. */
    fun setSpans(textView: TextView, vararg spans: SpanInfo) {
        // toString drops any styling already in the text, so earlier spans are replaced, not kept.
        val text = textView.text.toString()
        val spannable = SpannableString(text)
        for (span in spans) {
            // Only the first occurrence of each piece is styled.
            val start = text.indexOf(span.text)
            // The empty check matters because indexOf of an empty string returns 0, which would
            // set a zero-length span.
            if (span.text.isEmpty() || start < 0) continue
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = span.onClick()

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = span.color
                    ds.isUnderlineText = false
                }
            }, start, start + span.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setBackgroundRes(view: View, @DrawableRes resId: Int) {
        view.setBackgroundResource(resId)
    }
}
