/*
 * Ties a cancellable task to an Android Lifecycle, with assigning lifecycle attaching a single
 * observer. When that lifecycle is destroyed, onLifecycleDestroyed runs, which by default cancels.
 * cancel detaches the observer by clearing lifecycle. The end listener is stored, or invoked at
 * once if isEnd is already true.
 */
package com.tellato.dalrivo.model.router.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callback.CancellableTask

open class LifecycleTask : CancellableTask {
    private var onEndListener: (() -> Unit)? = null

    open var isEnd = false
    open fun onLifecycleDestroyed() {
        cancel()
    }

    override fun cancel() {
        lifecycle?.also {
            lifecycle = null
        }
    }

    var lifecycle: Lifecycle? = null
        set(value) {
            // Once isEnd is true, the observer is removed from the current lifecycle, but the new
            // value is neither stored nor observed.
            if (field == value) {
                return
            }
            field?.removeObserver(lifecycleObserver)
            if (isEnd) {
                return
            }
            field = value
            value?.addObserver(lifecycleObserver)
        }
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        // Only destroy events act; the other callbacks just defer to the defaults.
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            onLifecycleDestroyed()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    /**
     * Replaces any earlier listener.
     */
    override fun setOnEndListener(onEndListener: (() -> Unit)) {
        this.onEndListener = onEndListener
        if (isEnd) this.onEndListener?.invoke()
    }

    open fun getOnEndListener(): (() -> Unit)? {
        return onEndListener
    }
}
