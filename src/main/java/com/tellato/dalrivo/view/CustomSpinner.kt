package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.annotation.LayoutRes
import click.ClickThrottle
import com.tellato.claro.android.R
import util.DimenUtil

@Suppress("MemberVisibilityCanBePrivate")
open class CustomSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The adapter is built on this list. Change it through setNewData so that notifyDataSetChanged
     * follows.
     */
    val data = arrayListOf<Any>()
    val spinner: Spinner
    private val expandView: View
    private val adapter: ArrayAdapter<Any>

    init {
        // inflateViewId and createAdapter are open and are called during this init, before any
        // subclass fields exist. Overrides must not read subclass state.
        inflate(context, inflateViewId, this)

        this.spinner = findViewById(R.id.spinner)
        this.expandView = findViewById(R.id.expand)

        // These defaults are set before a subclass init runs, so a subclass may reassign them.
        this.spinner.dropDownVerticalOffset = DimenUtil.dpToPx(33f)
        this.spinner.dropDownWidth = android.view.ViewGroup.LayoutParams.MATCH_PARENT

        this.adapter = createAdapter()
        this.spinner.adapter = this.adapter

        this.expandView.setOnClickListener { onExpandClicked(this, it) }
        this.setOnClickListener { onRootClicked(this, it) }
    }

    @get:LayoutRes
    open val inflateViewId: Int
        get() = R.layout.view_custom_spinner

    open fun createAdapter(): ArrayAdapter<Any> = ArrayAdapter(context, R.layout.item_custom_spinner, R.id.name, this.data)

    fun getCurrItem(): Any? = this.spinner.selectedItem

    fun setCurrItem(position: Int) {
        if (position != this.spinner.selectedItemPosition) {
            this.spinner.setSelection(position)
        }
    }

    /**
     * A null list empties the spinner.
     */
    fun <T : Any> setNewData(list: List<T>?) {
        this.data.clear()
        if (list != null) {
            this.data.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(listener: (position: Int) -> Unit) {
        this.spinner.onItemSelectedListener = ItemSelectedListener(listener)
    }


    companion object {

        fun onExpandClicked(owner: CustomSpinner, view: View) {
            // A null result from ClickThrottle.check drops the tap, so the dropdown does not
            // open.
            if (ClickThrottle.check(view) == null) return
            owner.spinner.performClick()
        }

        fun onRootClicked(owner: CustomSpinner, view: View) {
            // This applies the same throttle as the expand button and opens the same dropdown.
            if (ClickThrottle.check(view) == null) return
            owner.spinner.performClick()
        }
    }

    private class ItemSelectedListener(
        private val listener: (position: Int) -> Unit
    ) : AdapterView.OnItemSelectedListener {

        /**
         * Callback method to be invoked when an item in this view has been
         * selected. This callback is invoked only when the newly selected
         * position is different from the previously selected position or if
         * there was no selected item.
         *
         * @param parent   The AdapterView where the selection happened
         * @param view     The view within the AdapterView that was clicked
         * @param position The position of the view in the adapter
         * @param id       The row id of the item that is selected
         */
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            listener.invoke(position)
        }

        /**
         * Callback method to be invoked when the selection disappears from this
         * view. The selection can disappear for instance when touch is activated
         * or when the adapter becomes empty.
         *
         * @param parent The AdapterView that now contains no selected item.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }
}
