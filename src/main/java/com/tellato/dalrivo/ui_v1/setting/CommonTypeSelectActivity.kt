/*
 * Lets the user pick one string from a list supplied by the caller and returns it as the activity
 * result. The caller passes a title, a "typeList" and a default value. One RadioButton is built
 * per entry, and the entry equal to the default starts checked. The first change of selection puts
 * the chosen text in the "type" extra, sets RESULT_OK and finishes.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity
import app.databinding.RadioGroupBinding
import util.DimenUtil

class CommonTypeSelectActivity : DataBindingActivity<RadioGroupBinding>() {

    override fun getContentViewID(): Int {
        return R.layout.activity_common_type_select
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title") ?: ""
        // A missing list yields no buttons, leaving only the title.
        val list = intent.getStringArrayListExtra("typeList")
        var defaultType = intent.getStringExtra("default_value ") ?: ""
        // Any default containing "Auto" is reduced to exactly "Auto". For example, "Auto (40MHz)"
        // then preselects a list entry whose text is literally "Auto".
        if(defaultType.contains("Auto")){
            defaultType = "Auto"
        }
        setTitleText(title)
        dataBinding.apply {
            list?.forEach { text ->
                val radio = RadioButton(this@CommonTypeSelectActivity)
                // Each row fills the width and is 93dp tall, with 16dp margins at both ends.
                val radioLayout = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtil.dpToPx(93f)
                )
                radioLayout.marginStart = DimenUtil.dpToPx(16f)
                radioLayout.marginEnd = DimenUtil.dpToPx(16f)
                radio.layoutParams = radioLayout
                radio.setButtonDrawable(R.drawable.sl_type)
                radio.text = text
                radio.setBackgroundResource(R.drawable.sp_bottom_line_cccccc)
                radio.textDirection= View.TEXT_DIRECTION_LTR
                // With an RTL layout direction the check drawable sits at the right edge, while
                // the LTR text direction keeps the label reading left to right.
                radio.layoutDirection = View.LAYOUT_DIRECTION_RTL
                group.addView(radio)
                if(defaultType == text){
                    // The default is checked before the listener is attached below, so
                    // preselecting it does not immediately return a result.
                    radio.isChecked = true
                }
            }
            // RadioGroup reports only changes, so tapping the already checked default does
            // nothing. The screen then closes only by going back, with no result set.
            group.setOnCheckedChangeListener { group, checkedId ->
                val selectedType = group.findViewById<RadioButton>(checkedId).text
                val intent = Intent().apply {
                    putExtra("type",selectedType)
                }
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    companion object
}
