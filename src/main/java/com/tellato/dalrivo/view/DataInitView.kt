/*
 * Overlay that reports an operation's progress through the ActionCallback methods. onStart shows
 * it with the loading group, onFailure swaps in the failed group with its reload button, and
 * onSuccess or onCancel hide the whole view. A throttled tap on reload calls the listener set
 * through setOnReloadListener, and nothing happens if none is set.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import click.ClickThrottle
import com.tellato.claro.android.R
import action.ActionCallback

class DataInitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ActionCallback {

    private var onReloadListener: (() -> Unit)? = null

    fun setOnReloadListener(listener: (() -> Unit)?) {
        onReloadListener = listener
    }

    private val loadingGroup: View
    private val failedGroup: View
    private val reloadButton: View

    init {
        inflate(context, R.layout.view_data_init, this)

        this.loadingGroup = this.findViewById(R.id.loadingGroup)
        this.failedGroup = this.findViewById(R.id.failedGroup)
        this.reloadButton = this.findViewById(R.id.reload)

        this.reloadButton.setOnClickListener { onReloadClicked(this, it) }

        // The view starts hidden. onStart is the only method here that makes it visible.
        this.visibility = View.GONE
        // Maximum elevation draws the overlay above sibling views that have their own elevation.
        this.elevation = Float.MAX_VALUE
    }

    override fun onSuccess() {
        this.visibility = View.GONE
    }

    override fun onStart() {
        this.visibility = View.VISIBLE
        this.loadingGroup.visibility = View.VISIBLE
        this.failedGroup.visibility = View.GONE
    }

    // The failed group with its reload button replaces the loading group.
    override fun onFailure() {
        // The view's own visibility is left unchanged, so the failed group only shows if onStart
        // made the overlay visible first.
        this.loadingGroup.visibility = View.GONE
        this.failedGroup.visibility = View.VISIBLE
    }

    override fun onCancel() {
        this.visibility = View.GONE
    }


    companion object {

        fun onReloadClicked(owner: DataInitView, view: View) {
            if (ClickThrottle.check(view) == null) return
            owner.onReloadListener?.invoke()
        }
    }


    /**
     * Consuming every touch keeps taps from reaching the views underneath while the overlay is
     * shown.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
