/*
 * Wraps an EditText inside an InnerBlurLayout, inflated from a layout resource during
 * construction, and manages the field's input filters and enter-key handling. Construction reads
 * an optional hint from XML, inflates and binds the two views, and then runs the onSetupBegin,
 * setupClickListener and onSetupEnd hooks in that order. The setters rebuild editText.filters from
 * a mutable copy, each replacing or inserting one filter of a given class. The three nested
 * InputFilters strip characters InputValidator rejects as letters, strip characters it rejects as
 * digits, or cut input once a width total from InputValidator would pass a limit.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import com.tellato.claro.android.R
import com.tellato.dalrivo.R.styleable
import app.fragment.ContentViewProvider
import click.ClickThrottle
import app.util.InputValidator
import app.util.KeyboardUtil

open class InputNameLayout
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    ContentViewProvider {

    // region views

    lateinit var editText: EditText
    // Both views are assigned by bindViews inside init; reading them before that throws
    // UninitializedPropertyAccessException.
    lateinit var innerBlurLayout: InnerBlurLayout

    // endregion

    private fun getFilterList(): ArrayList<InputFilter> {
        // Copies the current filter array into a mutable list so the setters can edit it and write
        // back a new array. A null array yields an empty list.
        var tempFilters = editText.filters
        var linkedFilters = ArrayList<InputFilter>()
        if (tempFilters != null) {
            linkedFilters.addAll(tempFilters.toList())
        }
        return linkedFilters
    }

    protected open fun onSetupBegin() {}

    protected open fun onSetupEnd() {}

    // Inflated into this view in init. The layout must contain views with the ids innerBlurLayout
    // and editText, because bindViews stores them in non-null properties.
    override fun getContentViewID() = R.layout.view_input_name

    // Runs inside the constructor, so an override executes before any subclass property
    // initializers have run.
    protected open fun bindViews(rootView: View, savedInstanceState: Bundle?) {

        innerBlurLayout = findViewById(R.id.innerBlurLayout)
        editText = findViewById(R.id.editText)

    }

    protected open fun setupClickListener() {
        // consume clicks on the container
        setOnClickListener { }
    }

    open fun showKeyboard() {
        KeyboardUtil.showKeyboard(editText)
    }

    // Forces a single line so enter becomes an IME action. Matching actions are always consumed;
    // the callback runs only when ClickThrottle.check returns non-null.
    fun setOnEnterListener(enterType: Int = EditorInfo.IME_ACTION_NEXT, callback: () -> Unit) {
        editText.maxLines = 1
        editText.imeOptions = enterType
        // KEYCODE_ENTER catches hardware enter keys, whose actionId can be IME_NULL rather than
        // enterType.
        editText.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener if (actionId == enterType || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                ClickThrottle.check(editText)?.let {
                    callback.invoke()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener true
            } else false
        }
    }

    fun setHint(strResID: Int) {
        editText.setHint(strResID)
    }

    // Drops the first LengthFilter found and appends a new one. Example: max 12 on a field holding
    // LengthFilter(8) leaves LengthFilter(12) at the end of the array.
    fun setMaxInputCharLength(max: Int) {

        var linkedFilters = getFilterList()
        for ((index, filter) in linkedFilters.withIndex()) {
            if (filter is InputFilter.LengthFilter) {
                // Breaking right after removeAt stops the loop before it iterates a list that has
                // just changed.
                linkedFilters.removeAt(index)
                break
            }
        }

        linkedFilters.add(InputFilter.LengthFilter(max))
        editText.filters = linkedFilters.toTypedArray()

    }

    // Same replace-and-append scheme, but MaxWidthFilter counts InputValidator widths instead of
    // characters.
    fun setMaxInputLength(max: Int) {

        var linkedFilters = getFilterList()
        for ((index, filter) in linkedFilters.withIndex()) {
            if (filter is MaxWidthFilter) {
                linkedFilters.removeAt(index)
                break
            }
        }

        linkedFilters.add(MaxWidthFilter(max))
        editText.filters = linkedFilters.toTypedArray()

    }

    fun setAlphaFilterEnabled(enabled: Boolean) {

        // Disabling removes the first AlphaFilter and writes the array back only when one was
        // found.
        if (!enabled) {

            var linkedFilters = getFilterList()

            for ((index, filter) in linkedFilters.withIndex()) {
                if (filter is AlphaFilter) {
                    linkedFilters.removeAt(index)
                    editText.filters = linkedFilters.toTypedArray()
                    break
                }
            }

            return

        }

        var linkedFilters = getFilterList()

        // Enabling twice does nothing, because an existing AlphaFilter ends the call.
        for ((index, filter) in linkedFilters.withIndex()) {
            if (filter is AlphaFilter) {
                return
            }
        }

        // Inserted at the front because Android applies filters in array order, each working on
        // the previous one's output. Rejected characters are therefore stripped before any length
        // or width limit counts them.
        linkedFilters.add(0, AlphaFilter())
        editText.filters = linkedFilters.toTypedArray()

    }

    // Same scheme as the alpha filter.
    fun setNumericFilterEnabled(enabled: Boolean) {

        if (!enabled) {

            var linkedFilters = getFilterList()

            for ((index, filter) in linkedFilters.withIndex()) {
                if (filter is NumericFilter) {
                    linkedFilters.removeAt(index)
                    editText.filters = linkedFilters.toTypedArray()
                    break
                }
            }

            return

        }

        var linkedFilters = getFilterList()

        for ((index, filter) in linkedFilters.withIndex()) {
            if (filter is NumericFilter) {
                return
            }
        }

        linkedFilters.add(0, NumericFilter())
        editText.filters = linkedFilters.toTypedArray()

    }

    init {

        // 0 means no hint, and it is also what getResourceId returns when the attribute is absent.
        var hintRes = 0

        if (attrs != null) {
            var ta: TypedArray? = null
            try {
                ta = context.obtainStyledAttributes(
                    attrs,
                    styleable.InputNameLayout
                )

                // first attribute of the InputNameLayout styleable: the hint
                hintRes = ta.getResourceId(0, 0)

            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                ta?.recycle()
            }
        }

        // Inflation and binding must finish before the hint is applied and before the hooks run,
        // since all of them reach editText.
        inflate(context, getContentViewID(), this);
        bindViews(this, null)

        if (hintRes != 0) {
            editText.setHint(hintRes)
        }

        // The hooks run from this class's constructor, so subclass overrides see their own
        // properties still uninitialized.
        onSetupBegin()
        setupClickListener()
        onSetupEnd()

    }

    // Keeps only the characters of source[start, end) that InputValidator.isAlpha accepts. The
    // non-null result always replaces the inserted text, even when nothing was removed, and a null
    // source returns null, which keeps the input as typed.
    class AlphaFilter() : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            source ?: return null

            val filtered = StringBuilder()
            val chars = source.subSequence(start, end).toString().toCharArray()

            for (char in chars) {
                if (InputValidator.isAlpha(char)) {
                    filtered.append(char)
                }
            }
            return filtered.toString()

        }
    }

    // Mirrors AlphaFilter, using InputValidator.isNumeric as the test.
    class NumericFilter() : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            source ?: return null

            val filtered = StringBuilder()
            val chars = source.subSequence(start, end).toString().toCharArray()
            for (char in chars) {
                if (InputValidator.isNumeric(char)) {
                    filtered.append(char)
                }
            }
            return filtered.toString()

        }
    }

    // Limits the field's total InputValidator width to maxWidth, trimming an insert to the longest
    // prefix that still fits.
    class MaxWidthFilter(val maxWidth: Int) : InputFilter {

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {

            source ?: return null

            // Width of the span being replaced: the selection, or zero for a plain insert.
            val deleteWidth =
                if (dest == null) 0
                else InputValidator.textWidth(dest.subSequence(dstart, dend).toString())

            val destWidth =
                if (dest == null) 0
                else InputValidator.textWidth(dest.toString())

            // Width budget left for the new text. Example: maxWidth 10, dest width 8 and a
            // replaced span of width 2 give newWidth 6 and currentWidth 4.
            val newWidth = destWidth - deleteWidth
            val currentWidth = maxWidth - newWidth
            // Despite its name, sourceWidth holds the inserted text, not a number.
            val sourceWidth = source.subSequence(start, end).toString()
            val sourceWidthSum = InputValidator.textWidth(sourceWidth)

            // An empty string rejects the insert entirely, while null accepts it unchanged.
            if (
                currentWidth <= 0
            ) {
                return ""
            } else if (currentWidth >= sourceWidthSum) {
                return null // keep original
            } else {

                var sum = 0
                val filtered = StringBuilder()
                val chars = sourceWidth.toCharArray()

                // Example: currentWidth 4 and character widths 1, 2, 2 give running sums 1, 3, 5.
                // The third character passes 4, so only the first two are returned.
                for (char in chars) {

                    sum += InputValidator.charWidth(char)

                    if (sum > currentWidth) {
                        return filtered.toString()
                    }

                    filtered.append(char)

                }

                // Reached only when the per-character sum never exceeds currentWidth, in which
                // case the whole text is kept.
                return sourceWidth

            }

        }

    }

}
