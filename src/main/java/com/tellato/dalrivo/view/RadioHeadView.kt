/*
 * Selectable card layout holding a text view from view_radio_head, which shows the string resource
 * given by the first RadioHeadView styled attribute. With no attrs, no such attribute or a read
 * failure, rc stays 0 and the text is left as the layout defines it.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.tellato.claro.android.R
import com.tellato.dalrivo.R.styleable

/**
 * 单选左侧文本显示
 */
class RadioHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardSelectStateLayout(context, attrs, defStyleAttr) {
    val text: TextView

    init {
        var rc = 0
        if (attrs != null) {
            var typedArray: TypedArray? = null
            try {
                typedArray = context.obtainStyledAttributes(attrs, styleable.RadioHeadView)
                rc = typedArray.getResourceId(0, 0)
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                typedArray?.recycle()
            }
        }
        // Passing this as root attaches the inflated views here, so findViewById below can find
        // the text view.
        inflate(context, R.layout.view_radio_head, this)
        text = findViewById(R.id.text)
        //未指定文本资源时不设置
        if (rc != 0) {
            text.setText(rc)
        }
    }

}
