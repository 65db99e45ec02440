/*
 * Draws a hub-and-spoke topology of up to five device or sub-router cards. It connects them to a
 * start point above the top centre of the view. Setting itemList fills the cards from the list.
 * onLayout then rebuilds one Path per card from that card's hit rect. dispatchDraw strokes each
 * path whose index has an item, choosing the paint from the item's type and connectType. The paths
 * are drawn before the children, so the cards cover the line ends.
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
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo


import icon.DeviceIconUtils
import util.DimenUtil

class SevenForkTopologyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val marginSmall = DimenUtil.dpToPx(this, 5f).toInt()
    private val marginLarge = DimenUtil.dpToPx(this, 23f).toInt()

    private val colorGreen = ContextCompat.getColor(context, R.color.green_43CF7C)
    private val colorBlue = ContextCompat.getColor(context, R.color.blue_75AEFF)
    private val colorRed = ContextCompat.getColor(context, R.color.red_FF5959)
    private val colorTheme = ContextCompat.getColor(context, R.color.theme_color)

    /**
     * Dashed stroke, chosen when an item's connectType is 1 or 2. Its color is overwritten per
     * item inside dispatchDraw, so the blue set here is only the starting value.
     */
    private val linePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * 2
        pathEffect = DashPathEffect(
            floatArrayOf(DimenUtil.dpToPx(this@SevenForkTopologyView, 6f), DimenUtil.dpToPx(this@SevenForkTopologyView, 2f)),
            0f
        )
        color = colorBlue
        isAntiAlias = true
        isDither = true
    }

    /**
     * Solid stroke for every other connectType. Like linePaint, it is shared across items and
     * recolored before each draw.
     */
    private val unlinkedPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f * 2
        color = colorBlue
        isAntiAlias = true
        isDither = true
    }

    private val moreDeviceHint: TextView
    /**
     * Indexes line up: holder i, path i and itemList[i] all describe the same slot.
     */
    private val itemHolders = ArrayList<BaseViewHolder>()
    private val linePaths = ArrayList<Path>()

    /**
     * 主路由顶部的某个起始点
     */
    private val originPoint = PointF(0f, -DimenUtil.dpToPx(this, 30f))

    /**
     * A line ends 28dp toward the horizontal centre from an off-centre card's centre, and 13dp
     * below that card's top.
     */
    private val horizontalOffset = DimenUtil.dpToPx(this, 28f)
    private val verticalOffset = DimenUtil.dpToPx(this, 13f)

    var onItemClickListener: ((Any)->Unit)? = null
    /**
     * Only assigning a new list refreshes the cards. Changing the current list in place does not
     * run updateItemViews.
     */
    var itemList: ArrayList<Any>? = null
        set(value) {
            field = value
            updateItemViews()
        }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        inflate(context, R.layout.view_seven_fork_topology, this)
        moreDeviceHint = findViewById(R.id.moreDeviceHint)
        itemHolders.addAll(
            arrayOf(
                BaseViewHolder(findViewById(R.id.item1)),
                BaseViewHolder(findViewById(R.id.item2)),
                BaseViewHolder(findViewById(R.id.item3)),
                BaseViewHolder(findViewById(R.id.item4)),
                BaseViewHolder(findViewById(R.id.item5)),
            )
        )

        // One Path is created per holder, so linePaths keeps the same size as itemHolders for the
        // whole life of the view.
        for (i in 0 until itemHolders.size) {
            linePaths.add(Path())
            // The listener captures the index and reads itemList when the click happens. A click
            // on a slot with no item is ignored.
            itemHolders[i].itemView.setOnClickListener {
                val list = itemList
                if (list != null && i < list.size) {
                    onItemClickListener?.invoke(list[i])
                }
            }
        }

    }

    /**
     * Lines are stroked before super.dispatchDraw so the child cards paint over them. In edit mode
     * no data exists, so every path is drawn.
     */
    override fun dispatchDraw(canvas: Canvas?) {
        if (canvas != null) {
            if (isInEditMode) {
                for ((i,it) in linePaths.withIndex()) {
                    linePaint.color = rssiColor(0)
                    canvas.drawPath(it, linePaint)
                }
            } else {
                // 非编辑模式再启用业务数据
                val list = itemList
                for ((i,it) in linePaths.withIndex()) {
                    if (list != null && i < list.size) {
                        // Items of any type other than the two topology classes get no line,
                        // matching the hidden card from updateItemViews.
                        when (val item = list[i]) {
                            is DeviceTopologyInfo -> {
                                val type = item.connectType
                                val draw = if (type == 1 || type == 2) {
                                    linePaint
                                } else {
                                    unlinkedPaint
                                }
                                draw.color = rssiColor(item.rssi)
                                canvas.drawPath(it, draw)
                            }

                            is SlaveRouterTopologyInfo -> {
                                val type = item.connectType
                                val draw = if (type == 1 || type == 2) {
                                    linePaint
                                } else {
                                    unlinkedPaint
                                }
                                val rssi = item.rssi
                                // Wired sub-routers get rssiColor(0), since their rssi is not
                                // meaningful for the line color.
                                draw.color = if (item.isWirelessConnect()) {
                                    rssiColor(rssi)
                                } else {
                                    rssiColor(0)
                                }
                                canvas.drawPath(it, draw)
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        }
        super.dispatchDraw(canvas)
    }

    private val hitRect = Rect()
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The start point's x is recomputed on every layout so it stays centred. Its y stays
        // negative, which places the start above this view's top edge.
        originPoint.x = width / 2f
        for ((i,it) in itemHolders.withIndex()) {
            it.itemView.getHitRect(hitRect)
            val line = linePaths[i]
            line.reset()
            line.moveTo(originPoint.x, originPoint.y)
            val centerX = hitRect.centerX()
            // Example: with width 1000 and a card centred at x 200, the left branch runs, so the
            // line ends at 200 + 28dp, just below the card's top. A card centred exactly at x 500
            // gets a vertical end point with no offset.
            if (centerX == width / 2) {
                line.lineTo(hitRect.centerX().toFloat(), hitRect.top + verticalOffset)
            } else if (centerX < width / 2) {
                line.lineTo(hitRect.centerX() + horizontalOffset, hitRect.top + verticalOffset)
            } else if (centerX > width / 2) {
                line.lineTo(hitRect.centerX() - horizontalOffset, hitRect.top + verticalOffset)
            }
        }

    }

    /**
     * Three ranges are tested: above -55, above -77, and everything else, including null. Each
     * branch returns colorTheme, so every line gets the same color whatever the rssi.
     */
    private fun rssiColor(rssi: Int?): Int {
        return when {
            (rssi != null && rssi > -55) -> {
                colorTheme
            }
            (rssi != null && rssi > -77) -> {
                colorTheme
            }
            else -> {
                colorTheme
            }
        }
    }

    /**
     * Fills the five fixed slots from itemList. Items past the fifth are not shown, and unused
     * slots are hidden.
     */
    private fun updateItemViews() {
        val list = itemList
        // The "more devices" hint is hidden on every update. Nothing in this class makes it
        // visible.
        moreDeviceHint.isVisible = false
        for (i in 0 until itemHolders.size) {
            val holder = itemHolders[i]
            if (list != null && i < list.size) {
                holder.itemView.isVisible = true
                val item = list[i]
                val rssiCard = holder.getView<ViewGroup>(R.id.rssiCard)
                DeviceIconUtils.setDeviceIcon(
                    holder.getView(R.id.icon),
                    item
                )
                val name = holder.getView<TextView>(R.id.name)
                val location = holder.getView<TextView>(R.id.location)
                if (item is DeviceTopologyInfo) {
                    name.text = item.hostName
                    holder.setVisible(R.id.subDevicesCount, false)
                    location.text = item.location
                    val rssi = item.rssi
                    if (rssi == null) {
                        rssiCard.isVisible = false
                    } else {
                        rssiCard.isVisible = true
                        holder.setText(R.id.rssi, "$rssi")
                    }
                } else if (item is SlaveRouterTopologyInfo) {
                    name.text = item.name
                    // A null deviceList counts as zero, and a zero count hides the badge.
                    val subDevicesCount = item.deviceList?.size ?: 0
                    if (subDevicesCount == 0) {
                        holder.setVisible(R.id.subDevicesCount, false)
                    } else {
                        holder.setText(R.id.subDevicesCount, "$subDevicesCount")
                        holder.setVisible(R.id.subDevicesCount, true)
                    }
                    location.text = item.location
                    val rssi = item.rssi
                    // The signal card appears only for a wireless sub-router with a known rssi.
                    if (rssi == null || !item.isWirelessConnect()) {
                        rssiCard.isVisible = false
                    } else {
                        rssiCard.isVisible = true
                        holder.setText(R.id.rssi, "$rssi")
                    }
                } else {
                    // 不兼容的数据，隐藏该子项
                    holder.itemView.isVisible = false
                }
            } else {
                // 数组越界，隐藏该子项
                holder.itemView.isVisible = false
            }
        }
    }
}
