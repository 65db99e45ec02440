package app.text

import androidx.annotation.ColorInt

/** A piece of a text to colour and make clickable. */
class SpanInfo(val text: String, @ColorInt val color: Int, val onClick: () -> Unit)
