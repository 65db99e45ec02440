/*
 * A popup menu of router actions, inflated from dialog_home. For a local login the constructor
 * hides the add-master and delete rows along with their separator lines. showAsDropDownAt measures
 * the content first, so it can place the popup right-aligned under an anchor view. The rows are
 * public fields, and no listeners are set on them here.
 */
package com.tellato.dalrivo.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.core.UserManager
import com.tellato.claro.android.R
import util.DimenUtil

class HomePopupWindow : PopupWindow {
    val addMasterRouter: View
    val spaceLine1: View
    val addSlaveRouter: View
    val spaceLine2: View
    val deleteTheRouter: View

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        contentView = inflater.inflate(R.layout.dialog_home, null, false)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setOutsideTouchable(true)

        addMasterRouter = contentView.findViewById(R.id.addMasterRouter)
        spaceLine1 = contentView.findViewById(R.id.spaceLine1)
        addSlaveRouter = contentView.findViewById(R.id.addSlaveRouter)
        spaceLine2 = contentView.findViewById(R.id.spaceLine2)
        deleteTheRouter = contentView.findViewById(R.id.deleteTheRouter)

        val nowUser = UserManager.currentUserLiveData.value
        // A null current user counts as not a local login, so all rows stay visible.
        val isLocalLogin = if (nowUser == null) false else nowUser.isLocalLogin
        //本地登入時隱藏添加主路由器與刪除路由器
        val viewVisibility = if (isLocalLogin) View.GONE else View.VISIBLE
        addMasterRouter.visibility = viewVisibility
        spaceLine1.visibility = viewVisibility
        deleteTheRouter.visibility = viewVisibility
        spaceLine2.visibility = viewVisibility
    }

    /**
     * The popup is not laid out yet, so it is measured with AT_MOST screen bounds to learn the
     * width the offset needs.
     */
    fun showAsDropDownAt(view: View){
        //–2 ,取得popelistview的寬高
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(DimenUtil.screenWidth(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(DimenUtil.screenHeight(), View.MeasureSpec.AT_MOST)
        )
        val width = contentView.getMeasuredWidth()
        //–3.首先計算顯示的偏移位置
        val offsetX = -width + view.width - DimenUtil.dpToPx(15f)//x offset

        val frame = contentView.findViewById<View>(R.id.frame)
        // This lifts the popup by the frame's top padding, so the padded area overlaps the anchor
        // instead of leaving a gap below it.
        val offsetY = -frame.paddingTop
        showAsDropDown(view, offsetX, offsetY)
    }

}
