/*
 * Extends the loading dialog for router scanning by reusing its image with id loading,
 * colour-inverting it in dark mode and loading the router_scaning drawable into it with Glide. It
 * then adds a small grey caption under that image, inside the inherited root layout. All of this
 * runs in the constructor, so the parent's layout, including rootLayout and the loading view, must
 * already exist when this init block runs.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.tellato.claro.android.R
import common.ThemeColors
import util.DimenUtil

class RouterScanningDialog(context: Context, lifecycle: Lifecycle) :
    LoadingDialog(context, lifecycle) {

    init {
        val imageView = findViewById<ImageView>(R.id.loading)
        if (ThemeColors.isDarkMode(this.context)) {
            // Invert the RGB channels and keep alpha for dark mode
            val filter = ColorMatrixColorFilter(
                floatArrayOf(
                    -1F, 0F, 0F, 0F, 255F,
                    0F, -1F, 0F, 0F, 255F,
                    0F, 0F, -1F, 0F, 255F,
                    0F, 0F, 0F, 1F, 0F
                )
            )
            imageView.colorFilter = filter

        }
        Glide.with(this.context)
            .load(R.drawable.router_scaning)
            .into(imageView)

        val textView = TextView(rootLayout.context)
        textView.textSize = 11F
        textView.setText(R.string.dialog_router_scanning_text)
        textView.setTextColor(ContextCompat.getColor(this.context, R.color.grey_AAAAAA))
        val infoLp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // The caption is tied to the image's id rather than to a view reference, and the start and
        // end constraints to the parent centre it horizontally; the 15 dp top margin spaces it
        // below the image.
        infoLp.topToBottom = R.id.loading
        infoLp.topMargin = DimenUtil.dpToPx(15F)
        infoLp.startToStart = ConstraintSet.PARENT_ID
        infoLp.endToEnd = ConstraintSet.PARENT_ID
        rootLayout.addView(textView, infoLp)
    }

}
