/*
 * Runs a caller-set lambda on ON_RESUME and another on ON_PAUSE, and ignores every other lifecycle
 * event.
 */
package com.tellato.dalrivo.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ForegroundLifecycleObserver : LifecycleEventObserver {

    /**
     * Both actions must be assigned before the first resume or pause event arrives, or the
     * lateinit access throws.
     */
    lateinit var onResumeAction: () -> Unit
    lateinit var onPauseAction: () -> Unit

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onResumeAction.invoke()
            }
            Lifecycle.Event.ON_PAUSE -> {
                onPauseAction.invoke()
            }
            else -> {

            }
        }
    }
}
