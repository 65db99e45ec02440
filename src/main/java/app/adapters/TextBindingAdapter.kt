/*
 * Setting a TextView's text runs its text watchers even when the text is equal, so setText assigns
 * only when the content differs.
 */
package app.adapters

import android.widget.TextView

/** Text setter for the binding classes: sets the text only when it changes. */
object TextBindingAdapter {

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val old = view.text
        if (text == old || (text.isNullOrEmpty() && old.isNullOrEmpty())) return
        // This compares plain characters, so text that differs only in spans is not reapplied.
        if (text != null && old != null && text.toString() == old.toString()) return
        view.text = text
    }
}
