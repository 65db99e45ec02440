/*
 * A popup menu with two rows, inflated from dialog_device_setting with a transparent background
 * and outside touches enabled. The rows are exposed as public fields, and no listeners are set on
 * them here.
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

class DeviceSettingPopupWindow : PopupWindow {
    val modifyDeviceName: View
    val addToBlackList: View

    /**
     * Both constructors end in the three-argument one, which inflates the content before the row
     * fields are read from it.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.dialog_device_setting, null, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setOutsideTouchable(true)

        modifyDeviceName = contentView.findViewById(R.id.modifyDeviceName)
        addToBlackList = contentView.findViewById(R.id.addToBlackList)
    }

}
