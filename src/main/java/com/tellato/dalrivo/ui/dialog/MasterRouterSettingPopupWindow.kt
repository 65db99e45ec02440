/*
 * A popup menu of five router actions, inflated from dialog_master_router_setting with a
 * transparent background and outside touches enabled. The rows are looked up once in the
 * constructor and exposed as public fields. No listeners, visibility or placement are set here, so
 * whoever holds it decides how and where it appears.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.tellato.claro.android.R

class MasterRouterSettingPopupWindow : PopupWindow {
    val addSlaveRouter: View
    val modifyRouterName: View
    val deleteTheRouter: View
    val rebootTheRouter: View
    val restoreFactorySetting: View

    /**
     * Only attribute-based constructors exist. Both run the inflation in the three-argument one
     * before the fields are read.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.dialog_master_router_setting, null, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setOutsideTouchable(true)

        addSlaveRouter = contentView.findViewById(R.id.addSlaveRouter)
        modifyRouterName = contentView.findViewById(R.id.modifyRouterName)
        deleteTheRouter = contentView.findViewById(R.id.deleteTheRouter)
        rebootTheRouter = contentView.findViewById(R.id.rebootTheRouter)
        restoreFactorySetting = contentView.findViewById(R.id.restoreFactorySetting)

    }

}
