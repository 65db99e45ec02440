/*
 * A full-screen loading dialog that stays up at least 650 ms once shown and can be shown or
 * dismissed from any thread. It cancels itself when its bound Lifecycle is destroyed. runTasks and
 * launchWithLoading show it, store a Closeable that stops their work, and dismiss it when the work
 * ends. Cancelling the dialog runs that Closeable before the caller's cancel listener, and the
 * canceled flag lets dismiss skip the minimum display time.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.ColorMatrixColorFilter
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.thread.MainThreadHandler
import common.ThemeColors
import callback.CancellableTask
import com.bumptech.glide.Glide
import com.tellato.claro.android.R
import com.tellato.dalrivo.model.router.base.LifecycleTask
import dialog.BaseDialog
import java.io.Closeable
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class LoadingDialog : BaseDialog, LifecycleObserver {

    private val handler = MainThreadHandler()

    /**
     * Set by runTasks or launchWithLoading. It is closed on cancel, not on dismiss.
     */
    var closeable: Closeable? = null
    val rootLayout: ConstraintLayout
    private var cancelListener: DialogInterface.OnCancelListener? = null

    private var lifecycle: Lifecycle? = null
    /**
     * Holds the DismissTask from the latest runTasks call, and only that one may dismiss the
     * dialog.
     */
    private var completionTask: Runnable? = null
    private var canceled = false
    private var showStartTime: Long
    private var minShowTime: Long

    constructor(context: Context) : this(context, R.style.loading_dialog_style)
    constructor(context: Context, lifecycle: Lifecycle) : this(context, R.style.loading_dialog_style) {
        bindLifecycle(lifecycle)
    }

    constructor(context: Context, theme: Int) : super(context, theme) {

        val window = window
        val loadingRes = R.drawable.loading
        if (window != null) {
            window.setLayout(MATCH_PARENT, MATCH_PARENT)
            window.setContentView(R.layout.dialog_loading)
        }

        rootLayout = findViewById(R.id.root)

        val loadingView = findViewById<ImageView>(R.id.loading)
        val c = getContext()
        if (ThemeColors.isDarkMode(c)) {
            // This matrix maps each RGB channel c to 255 - c and leaves alpha unchanged, so in
            // dark mode the loading image is inverted: black becomes white.
            val filter = ColorMatrixColorFilter(
                floatArrayOf(
                    -1f, 0f, 0f, 0f, 255f,
                    0f, -1f, 0f, 0f, 255f,
                    0f, 0f, -1f, 0f, 255f,
                    0f, 0f, 0f, 1f, 0f
                )
            )
            loadingView.colorFilter = filter
        }
        Glide.with(c).load(loadingRes).into(loadingView)
        // The real listener is installed on the superclass once. The overridden
        // setOnCancelListener only stores the caller's listener, so closing the work always runs
        // first.
        super.setOnCancelListener { di ->
            closeable?.close()
            cancelListener?.onCancel(di)
        }

        minShowTime = 650
        showStartTime = System.currentTimeMillis()
        // An activity context is bound automatically. The Lifecycle constructor then rebinds the
        // dialog to the lifecycle it was given.
        if (context is AppCompatActivity) {
            bindLifecycle(context.getLifecycle())
        }
    }

    /**
     * Moves this observer from the old lifecycle to the new one, so only one lifecycle can cancel
     * the dialog.
     */
    fun bindLifecycle(lc: Lifecycle): LoadingDialog {
        if (this.lifecycle != null) {
            this.lifecycle!!.removeObserver(this)
        }
        this.lifecycle = lc
        if (this.lifecycle != null) {
            this.lifecycle!!.addObserver(this)
        }
        return this
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onUIDestroy() {
        // Uses cancel rather than dismiss, so the Closeable stops pending work and the minimum
        // display time is skipped.
        if (isShowing()) {
            cancel()
        }
    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        this.cancelListener = listener
    }

    /**
     * Off the main looper it re-posts itself through handler, and the looper check runs again when
     * the post executes. dismissSafely works the same way.
     */
    fun showSafely() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            show()
        } else {
            handler.post(java.lang.Runnable { showSafely() })
        }
    }

    override fun show() {
        val lifecycle = this.lifecycle
        // Does nothing once the lifecycle has fallen below CREATED, such as after destroy.
        if (lifecycle != null && !lifecycle!!.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            return
        }
        if (isShowing()) {
            return
        }
        // The minimum-time clock restarts only for a real show, because a repeat call has already
        // returned above.
        showStartTime = System.currentTimeMillis()
        super.show()
    }

    fun dismissSafely() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            dismiss()
        } else {
            handler.post(java.lang.Runnable { dismissSafely() })
        }
    }

    override fun dismiss() {
        // For example, a dismiss 200 ms after show reposts itself to run 450 ms later. After
        // cancel, it goes straight through.
        if (!canceled) {
            val now = System.currentTimeMillis()
            val duration = now - showStartTime
            if (duration < minShowTime) {
                handler.postDelayed(java.lang.Runnable { dismiss() }, minShowTime - duration)
                return
            }
        }
        if (!isShowing()) {
            return
        }
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancel() {
        canceled = true
        super.cancel()
    }

    /**
     * Only the latest runTasks batch may close the dialog, so a stale batch that finishes after a
     * newer call has no effect.
     */
    private class DismissTask(private val dialog: LoadingDialog) : Runnable {
        override fun run() {
            if (dialog.completionTask === this) {
                dialog.dismissSafely()
            }
        }
    }

    fun runTasks(vararg pending: CancellableTask) {
        showSafely()
        closeable = Closeable {
            for (pendingTask in pending) {
                pendingTask.cancel()
            }
        }
        // Counts down once for each task that ends, and the last one runs the dismiss. With no
        // tasks no listener is set, so nothing here dismisses the dialog.
        val countDown = AtomicInteger(pending.size)
        val dismissTask: Runnable = DismissTask(this)
        completionTask = dismissTask
        for (pendingTask in pending) {
            if (pendingTask is LifecycleTask) {
                // Lifecycle-aware tasks get the dialog's lifecycle, which may be null.
                pendingTask.lifecycle = lifecycle
            }
            pendingTask.setOnEndListener {
                if (countDown.decrementAndGet() == 0) {
                    dismissTask.run()
                }
            }
        }
    }

    fun launchWithLoading(
        coroutineScope: CoroutineScope,
        task: suspend CoroutineScope.(CoroutineScope) -> Unit
    ): Job {
        // dismissSafely runs in finally, so a throw or job cancellation also dismisses the dialog.
        val job = coroutineScope.launch {
            showSafely()
            try {
                task(this, this)
            } finally {
                dismissSafely()
            }
        }
        // Cancelling the dialog cancels the job, and the job's finally block then dismisses the
        // dialog.
        closeable = Closeable {
            job.cancel()
        }
        return job
    }
}
