/*
 * Shows a full-screen dialog whose ring cannot be dragged by the user and fills one step per
 * second up to 60, then dismisses itself. show starts a coroutine on a new MainScope that drives
 * the ring. The listener registered on super in init cancels that coroutine on every dismiss and
 * then forwards to the caller's listener. Because the overridden setOnDismissListener only stores
 * the caller's listener, the internal cancel step is never replaced.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.tellato.claro.android.R
import com.tellato.dalrivo.view.CircleSeekBar
import common.ThemeColors
import dialog.BaseDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.DimenUtil

class WaitForRestartDialog(context: Context):
    BaseDialog(context, R.style.loading_dialog_style), LifecycleObserver {
    //底层布局
    private val root: ConstraintLayout
    private val totalSeconds = 60

    private val seekBar: CircleSeekBar

    private var countdownJob: Job? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    init {
        window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setContentView(R.layout.dialog_wait_for_restart)
        }
        root = findViewById(R.id.root)
        seekBar = findViewById(R.id.loading)
        seekBar.setMax(totalSeconds)
        seekBar.setRingWidth(DimenUtil.dpToPx(seekBar, 20F).toInt())

        seekBar.setProgressStartColor(ThemeColors.getAttrColor(context, R.attr.colorPrimary))
        seekBar.setProgressEndColor(ThemeColors.getAttrColor(context, R.attr.colorPrimary))
        seekBar.setSliderSize(DimenUtil.dpToPx(seekBar, 20F).toInt())
        seekBar.setSliderColor(ThemeColors.getAttrColor(context, R.attr.colorPrimary))

        seekBar.setUserControlEnable(false)

        // Calling super here bypasses the override below, which would otherwise only store this
        // lambda as the forwarded listener.
        super.setOnDismissListener { di -> handleDismiss(di) }
    }

    private fun handleDismiss(di: DialogInterface) {
        countdownJob?.takeIf { it.isActive }?.cancel()
        dismissListener?.onDismiss(di)
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
    }

    override fun show() {
        super.show()
        // Cancels a countdown left from an earlier show so two coroutines never drive the ring at
        // once.
        countdownJob?.takeIf { it.isActive }?.cancel()
        countdownJob = MainScope().launch {
            // The range is inclusive: progress goes 0 to 60 in 61 steps, and a delay follows even
            // the last one, so dismiss runs after about 61 seconds.
            for (i in 0..totalSeconds) {
                seekBar.setProgress(i)
                delay(1_000)
            }
            dismiss()
        }
    }
}
