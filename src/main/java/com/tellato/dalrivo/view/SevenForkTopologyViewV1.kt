/*
 * Lays out a tree of SlaveRouterTopologyInfo nodes as rows of item views, and draws a line from
 * each node up to its parent or, for top nodes, to the top center. Setting itemList flattens the
 * tree into groups keyed by parent index, builds one horizontal row per group with a view holder
 * and a Path per node, and binds the views. The groups, holders and paths share the same key and
 * list position, so the n-th node of a group owns the n-th holder and path. onLayout fills each
 * path from the measured rects, and dispatchDraw strokes the paths beneath the child views.
 */
package com.tellato.dalrivo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import icon.DeviceIconUtils
import util.DimenUtil

class SevenForkTopologyViewV1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Receives the clicked node's SlaveRouterTopologyInfo; it is read at click time, so it may be
     * set after itemList.
     */
    var onItemClickListener: ((Any) -> Unit)? = null

    private val pathInset = DimenUtil.dpToPx(this, 5f).toInt()
    private val nodeSpacing = DimenUtil.dpToPx(this, 23f).toInt()

    private val greenColor = ContextCompat.getColor(context, R.color.green_43CF7C)
    private val blueColor = ContextCompat.getColor(context, R.color.blue_75AEFF)
    private val redColor = ContextCompat.getColor(context, R.color.red_FF5959)
    private val themeColor = ContextCompat.getColor(context, R.color.theme_color)

    /**
     * Used for nodes whose connectType is 1 or 2; dispatchDraw overwrites its color for each node,
     * so the color set here does not last.
     */
    private val dashedLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 8.0f
        pathEffect = DashPathEffect(
            floatArrayOf(
                DimenUtil.dpToPx(this@SevenForkTopologyViewV1, 6f),
                DimenUtil.dpToPx(this@SevenForkTopologyViewV1, 2f)
            ), 0f
        )
        color = blueColor
        isAntiAlias = true
        isDither = true
    }
    /**
     * Used for every other connectType; like the dashed paint, its color is reassigned for each
     * node before drawing.
     */
    private val solidLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 8.0f
        color = blueColor
        isAntiAlias = true
        isDither = true
    }
    /**
     * holderMap and pathMap use the same keys as nodeGroupMap, with list entries in the same order
     * as the nodes of each group.
     */
    private val holderMap = mutableMapOf<Int, ArrayList<BaseViewHolder>>()
    private val pathMap = mutableMapOf<Int, ArrayList<Path>>()

    /**
     * Built by mutableMapOf, so it keeps insertion order; that order decides the row order on
     * screen and the row numbers used in onLayout.
     */
    private val nodeGroupMap = mutableMapOf<Int, ArrayList<SlaveRouterTopologyInfo>>()
    /**
     * Only x is updated, in onLayout; y stays 0, so top-level lines start at the top edge of this
     * view.
     */
    private val centerPoint = PointF(0F, 0F)
    private val horizontalOffset: Float = DimenUtil.dpToPx(this, 0f)
    /**
     * Added to the end y of every line, together with a fixed 60dp that equals the item top
     * margin.
     */
    private val verticalOffset: Float = DimenUtil.dpToPx(this, 20f)

    init {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        inflate(context, R.layout.view_seven_fork_topology_v1, this)
    }

    /**
     * Each assignment discards every previous row, holder and path before rebuilding, so old nodes
     * never stack up; null leaves the view empty.
     */
    var itemList: ArrayList<Any>? = null
        set(value) {
            field = value
            nodeGroupMap.clear()
            pathMap.clear()
            holderMap.clear()
            removeAllViews()
            // 根据 parentIndex 分组
            groupNodes(field)
            //根据 parentIndex 遍历 View
            for ((groupIndex, nodes) in nodeGroupMap) {
                val linearLayoutView = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                }
                nodes.forEachIndexed { index, node ->
                    val info = node
                    val view = inflate(context, R.layout.item_seven_fork_topology, null)
                    // 创建 LayoutParams 并设置边距
                    val params = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                        setMargins(
                            DimenUtil.dpToPx(this@SevenForkTopologyViewV1, 30f).toInt(),
                            DimenUtil.dpToPx(this@SevenForkTopologyViewV1, 60f).toInt(),
                            DimenUtil.dpToPx(this@SevenForkTopologyViewV1, 30f).toInt(),
                            0
                        ) // 左右间距 30，上间距 60
                    }
                    view.layoutParams = params
                    linearLayoutView.addView(view)
                    val holder = BaseViewHolder(view)
                    // Captures the node this view was built for, so a click reports that node.
                    holder.itemView.setOnClickListener { viewX ->
                        onNodeClicked(this, info, viewX)
                    }
                    // Creating the holder and the Path in the same iteration keeps their indices
                    // equal to the node's index in its group.
                    if (holderMap[groupIndex] == null) holderMap[groupIndex] = arrayListOf()
                    holderMap[groupIndex]?.add(holder)
                    if (pathMap[groupIndex] == null) pathMap[groupIndex] = arrayListOf()
                    pathMap[groupIndex]?.add(Path())
                }
                // Set on this outer layout so the rows stack top to bottom in group order.
                orientation = VERTICAL
                addView(linearLayoutView)
            }
            // Runs once all rows exist; the lines are computed later, in onLayout, when sizes are
            // known.
            bindNodeViews()
        }

    private fun onNodeClicked(view: SevenForkTopologyViewV1, info: SlaveRouterTopologyInfo, itemView: View?) {
        view.onItemClickListener?.invoke(info)
    }

    /**
     * All three branches return themeColor, so the line color does not vary with rssi.
     */
    private fun signalColor(rssi: Int?) : Int{
        return when {
            rssi != null && rssi > -55 -> themeColor
            rssi != null && rssi > -77 -> themeColor
            else -> { themeColor }
        }
    }

    /**
     * Walks the tree depth-first: each node joins the group of its parentNodeIndex (null counts as
     * 0), then its slaves are grouped, so groups first appear in traversal order. Items of any
     * other type are skipped.
     */
    private fun <T> groupNodes(items: ArrayList<T>?) {
        items?.forEach { item ->
            if (item !is SlaveRouterTopologyInfo) return@forEach
            // A node whose slaves list is null is added as a leaf.
            val slaves = item.slaves
            val parentNodeIndex = item.parentNodeIndex ?: 0
            if (nodeGroupMap[parentNodeIndex] == null) nodeGroupMap[parentNodeIndex] =
                arrayListOf()
            nodeGroupMap[parentNodeIndex]?.add(item)

            if (slaves != null && slaves.isNotEmpty()) {
                groupNodes(slaves)
            }
        }
    }

    /**
     * Lines are drawn before super.dispatchDraw, so the children paint over them and the lines
     * appear to end under the node views.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        if (canvas != null) {
            if (isInEditMode) {
                pathMap.forEach { (_, value) ->
                    value.forEach { path ->
                        dashedLinePaint.color = signalColor(0)
                        canvas.drawPath(path, dashedLinePaint)
                    }
                }
            } else {
                nodeGroupMap.forEach { (parentIndex, nodes) ->
                    nodes.forEachIndexed { index, node ->
                        val path = pathMap[parentIndex]?.get(index)
                        // connectType 1 or 2 selects the dashed paint; any other value, including
                        // null, selects the solid one.
                        val paint = if (node.connectType == 1 || node.connectType == 2) {
                            dashedLinePaint
                        } else solidLinePaint
                        val rssi = node.rssi
                        paint.color = if (node.isWirelessConnect()) signalColor(rssi) else signalColor(0)
                        if (path != null) canvas.drawPath(path, paint)
                    }
                }
            }
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Fills each holder from its node: name, icon, location (hidden when null or empty), and an
     * rssi card shown only when rssi is known and the connection is wireless.
     */
    private fun bindNodeViews() {
        nodeGroupMap.forEach { (parentIndex, nodes) ->
            nodes.forEachIndexed { index, node ->
                val holder = holderMap[parentIndex]?.get(index)
                if (holder == null || index >= holderMap[parentIndex]?.size?:0) {
                    holder?.itemView?.isVisible = false
                    return@forEachIndexed
                }
                holder.itemView.isVisible = true
                val rssiCard = holder.getView<ViewGroup>(R.id.rssiCard)
                DeviceIconUtils.setDeviceIcon(holder.getView(R.id.icon), node)
                val nameTextView = holder.getView<TextView>(R.id.name)
                val locationTextView = holder.getView<TextView>(R.id.location)
                val networkImageView = holder.getView<ImageView>(R.id.networkRssi)
                if (node is SlaveRouterTopologyInfo) {
                    nameTextView.text = node.name
                    DeviceIconUtils.setRssiIcon(networkImageView, node.rssi)
                    locationTextView.text = node.location
                    locationTextView.isGone = node.location.isNullOrEmpty()
                    val rssiValue = node.rssi
                    if (rssiValue != null && node.isWirelessConnect() ){
                        rssiCard.isVisible = true
                        holder.setText(R.id.rssi, rssiValue.toString())
                    } else{
                        rssiCard.isVisible = false
                    }

                } else {
                    holder.itemView.isVisible = false
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Paths depend on measured child rects, so they are rebuilt on every layout pass and
        // become visible at the next dispatchDraw.
        centerPoint.x = width / 2.0f
        // 分组在遍历中的序号，用于计算纵向位置
        var groupOrder = 0
        // 遍历分组后的列表
        nodeGroupMap.forEach { (parentIndex, nodes) ->
            nodes.forEachIndexed { nodeIndex, node ->
                val holder = holderMap[parentIndex]?.get(nodeIndex)
                // hitRect is in the coordinates of the node's row, so its bottom includes the
                // row's 60dp top margin.
                holder?.itemView?.getHitRect(hitRect)
                val path = pathMap[parentIndex]?.get(nodeIndex)
                path ?: return@forEachIndexed

                nodeGroupMap.forEach { (parentParentIndex, parentNodes) ->
                    parentNodes.forEachIndexed { parentNodeIndex, parentNode ->
                        if (parentNode.nodeIndex == node.parentNodeIndex || node.parentNodeIndex == 0) {
                            // 查找父节点 Holder 并获取其视图
                            if (0 == node.parentNodeIndex) {
                                path.reset()
                                path.moveTo(centerPoint.x, centerPoint.y)
                            } else {
                                val parentHolder = holderMap[parentParentIndex]?.get(parentNodeIndex)
                                val parentView = parentHolder?.itemView
                                val rect = Rect()
                                parentView?.getHitRect(rect)
                                path.reset()
                                // Example: icon height 40, parent height 100, parent bottom 160 in
                                // its row, parent group first in order: start y = 40 - 100 + 160 *
                                // 1 = 100.
                                val offsetTop = (parentView?.findViewById<View>(R.id.icon)?.height ?: 0) - (parentView?.height?:0)
                                // The parent's bottom is multiplied by its own group's row order
                                // plus one, so the line starts from the parent's row.
                                path.moveTo(rect.centerX().toFloat(), offsetTop + rect.bottom * (nodeGroupMap.keys.indexOf(parentParentIndex) + 1).toFloat())
                            }
                            // The line ends at the child's horizontal center; y is 60dp + bottom *
                            // groupOrder + 20dp, so for the first group it is 80dp, and for the
                            // second with bottom 300 it is 80dp plus 300 pixels.
                            path.lineTo(hitRect.centerX().toFloat() + horizontalOffset, DimenUtil.dpToPx(this, 60f) + hitRect.bottom * groupOrder.toFloat() + verticalOffset)

                        }
                    }
                }
            }
            // Counts groups in map iteration order, which matches the row order built in the
            // itemList setter.
            groupOrder++
        }
    }

    /**
     * Scratch rect shared across iterations in onLayout; it is initialized at construction, before
     * any layout pass.
     */
    private val hitRect = Rect()
}
