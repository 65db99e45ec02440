/*
 * Shows an overlay that lists log entries in a RecyclerView, with a small card button on the end
 * edge that toggles it. Entries arrive two ways: onResume replaces the whole list with
 * LogManager.instance.logs, and LogEvent posts from EventBus append single entries on the main
 * thread. The button only writes LogManager.instance.isEnabled; EnabledChangedEvent posts call
 * applyVisibility, which shows or hides the list, swaps the icon and switches the back-press
 * callback. autoScroll is cleared when the user drags and set again when scrolling stops with the
 * last entry in view. Subscriptions and view references live from onCreateView until
 * onDestroyView.
 */
package com.lanlelix.android.dev_utils.log

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.R
import app.requestlog.RequestLogDialog
import app.requestlog.RequestLogInfo
import util.DimenUtil
import app.decoration.DividerDecorations
import event.EventBus
import toast.ToastUtils
import common.ThemeColors
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class LogViewFragment : Fragment() {

    private var switchIcon: ImageView? = null
    private var recyclerView: NoTouchRecyclerView? = null
    private var logDisposable: Disposable? = null
    private var switchDisposable: Disposable? = null
    /**
     * LogAdapter is built on this same list instance, so every change here must be followed by an
     * adapter notify call.
     */
    private val logs = ArrayList<LogInfo2>()
    /**
     * Starts disabled; applyVisibility turns it on only while the list is visible, so back then
     * hides the log instead of leaving the screen.
     */
    private val backPressCallback = BackPressCallback()
    private var logAdapter: LogAdapter? = null
    /**
     * True while the list should follow new entries to the bottom.
     */
    private var autoScroll = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Added on each view creation and removed in onDestroyView, so recreating the view does
        // not stack callbacks.
        activity?.onBackPressedDispatcher?.addCallback(backPressCallback)
        // Emptied here; onResume refills it from LogManager.
        logs.clear()
        // The earlier subscription is disposed first so a second onCreateView never leaves two
        // listeners appending each entry twice.
        logDisposable?.dispose()
        logDisposable = EventBus.toObservable(LogEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val logInfo = it.logInfo
                // Skips an entry already present, for example one copied in by onResume and also
                // delivered as an event; contains uses LogInfo2's equals.
                if (logs.contains(logInfo)) return@subscribe
                logs.add(logInfo)
                // Only the new last index is notified, e.g. position 4 when the list grows from 4
                // to 5 entries, so existing rows are not rebound.
                logAdapter?.notifyItemInserted(logs.size - 1)
                // 自动滚动到最后
                recyclerView?.let { rv -> if (autoScroll) rv.post { scrollToLast(rv) } }
            }
        switchDisposable?.dispose()
        switchDisposable = EventBus.toObservable(EnabledChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                applyVisibility(it.enabled)
            }
        // Returns null, with no layout built, when there is no container.
        return container?.run {
            // 容器
            RelativeLayout(context)
                .apply { fitsSystemWindows = true }
                .apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }
                .apply {
                    // 添加LogView
                    NoTouchRecyclerView(container.context).apply {
                        setPadding(0, (DimenUtil.dpToPx(20f)), 0, DimenUtil.dpToPx(20f))
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        addItemDecoration(DividerDecorations(0, 0, 0, 1, 0))
                        // The adapter receives the logs list itself, so both share one list.
                        logAdapter = LogAdapter(logs).also { adapter = it }
                        layoutParams = ViewGroup.LayoutParams(-1, -1)
                        setBackgroundColor(Color.WHITE)
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                when (newState) {
                                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                                        // A user drag stops following new entries, so the list no
                                        // longer jumps to the bottom.
                                        autoScroll = false
                                    }

                                    RecyclerView.SCROLL_STATE_IDLE -> {
                                        // Reads the fragment field, which is null after
                                        // onDestroyView, so the check ends early then.
                                        val rv = this@LogViewFragment.recyclerView ?: return
                                        val layoutManager = rv.layoutManager
                                        if (layoutManager != null && layoutManager is LinearLayoutManager) {
                                            val lastCompletelyVisibleItemPosition =
                                                layoutManager.findLastCompletelyVisibleItemPosition()
                                            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                                            // 完全可见
                                            if (lastCompletelyVisibleItemPosition >= 0) {
                                                // Example: with 10 entries, following resumes only
                                                // when row 9 is fully visible.
                                                if (lastCompletelyVisibleItemPosition == logs.size - 1) {
                                                    autoScroll = true
                                                }
                                            } else if (lastCompletelyVisibleItemPosition == -1) {
                                                // A value of -1 means no row fits fully, e.g. one
                                                // row taller than the list; then it is enough that
                                                // the last row is partly visible.
                                                if (lastVisibleItemPosition >= 0
                                                    && lastVisibleItemPosition == logs.size - 1
                                                ) {
                                                    autoScroll = true
                                                }
                                            }
                                        }
                                    }

                                    RecyclerView.SCROLL_STATE_SETTLING -> {}
                                }
                            }
                        })
                    }.also {
                        recyclerView = it
                        addView(it)
                    }
                }
                .apply {
                    val cornerRadius = DimenUtil.dpToPx(5f)
                    // The elevation value is also reused below as the card's end margin.
                    val elevation = DimenUtil.dpToPx(10f)
                    // 添加Switch
                    CardView(context).apply {
                        setCardBackgroundColor(ThemeColors.getAttrColor(context, R.attr.colorPrimary))
                        radius = cornerRadius.toFloat()
                        setElevation(elevation.toFloat())
                    }.let {
                        val layoutParams = RelativeLayout.LayoutParams(-2, -2)
                        // Pinned to the end edge and vertically centered, so the card floats over
                        // the list.
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
                        layoutParams.marginEnd = elevation
                        addView(it, layoutParams)
                        ImageView(container.context).apply {
                            adjustViewBounds = true
                            scaleType = ImageView.ScaleType.CENTER_INSIDE
                            setPadding(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
                            setOnClickListener { onSwitchClick(it) }
                        }.also { icon ->
                            switchIcon = icon
                            // Icon is 40dp wide with wrapped height.
                            it.addView(icon, ViewGroup.LayoutParams(DimenUtil.dpToPx(40f), -2))
                        }
                    }
                    // Sets the initial list visibility, icon and back-press state from the current
                    // flag.
                    applyVisibility(LogManager.instance.isEnabled)
                }
        }
    }

    override fun onDestroyView() {
        // Unregisters the callback added in onCreateView.
        backPressCallback.remove()
        switchDisposable?.dispose()
        logDisposable?.dispose()
        logDisposable = null
        switchDisposable = null
        // References are cleared so later posts or callbacks find null and do nothing.
        logAdapter = null
        recyclerView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Full resync from LogManager, replacing whatever the event subscription had appended.
        val logs = LogManager.instance.logs
        this.logs.clear()
        this.logs.addAll(logs)
        this.logAdapter?.notifyDataSetChanged()
        recyclerView?.apply {
            // Is -1 when empty, so nothing is scrolled.
            val targetPosition = this@LogViewFragment.logs.size - 1
            if (targetPosition >= 0) {
                // Posted so the jump, without animation, runs after the data change is laid out.
                post { scrollToPosition(targetPosition) }
            }
        }
    }

    /**
     * RecyclerView subclass with no overrides; the JvmOverloads constructors allow creating it
     * from code or from XML.
     */
    class NoTouchRecyclerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : RecyclerView(context, attrs, defStyleAttr)

    private fun onSwitchClick(v: View) {
        recyclerView?.apply {
            // GONE means the log is hidden, so a click asks to enable it and any other visibility
            // asks to disable it; the list itself changes only when applyVisibility runs.
            val enabled = visibility == View.GONE
            LogManager.instance.isEnabled = enabled
        }
    }

    private inner class LogAdapter(data: ArrayList<LogInfo2>) :
        BaseQuickAdapter<LogInfo2, BaseViewHolder>(R.layout.dev_utils_item_log, data) {
        override fun convert(holder: BaseViewHolder, item: LogInfo2) {
            // Each log level maps to a text color, and unknown levels fall back to black, the same
            // as INFO.
            val color = when (item.level) {
                Log.VERBOSE -> Color.GRAY
                Log.DEBUG -> Color.CYAN
                Log.INFO -> Color.BLACK
                Log.WARN -> Color.BLUE
                Log.ERROR -> Color.RED
                else -> Color.BLACK
            }
            holder.run {
                setTextColor(R.id.tv_time, color)
                setTextColor(R.id.tv_log, color)
                setText(R.id.tv_time, item.timeText)
                setText(R.id.tv_log, item.formatMessage())
            }
        }

        init {
            // A tap on a request entry opens its detail dialog; a tap on any other entry copies
            // its toString text.
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position)
                if (item is RequestLogInfo) {
                    RequestLogDialog(view.context, item).show()
                } else {
                    val clipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("LogInfo", item.toString()))
                    ToastUtils.showToast("已复制到剪贴板")
                }
            }
            // A long press copies any entry, request entries included; returning true consumes the
            // event so no click follows.
            setOnItemLongClickListener { adapter, view, position ->
                val item = getItem(position)
                val clipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("LogInfo", item.toString()))
                ToastUtils.showToast("已复制到剪贴板")
                true
            }
        }
    }

    private fun applyVisibility(visible: Boolean) {
        // Back is intercepted only while the list is shown.
        backPressCallback.isEnabled = visible
        recyclerView?.run {
            if (visible) {
                val targetPosition = logs.size - 1
                if (targetPosition >= 0) {
                    // Posted so the jump runs after the visibility change below has taken effect.
                    post { scrollToPosition(targetPosition) }
                }
                this.visibility = View.VISIBLE
                switchIcon?.setImageResource(R.drawable.dev_utils_svg_ic_logs_enable)
            } else {
                this.visibility = View.GONE
                switchIcon?.setImageResource(R.drawable.dev_utils_svg_ic_logs_disable)
            }
        }
    }

    /**
     * Animated scroll used for newly arrived entries.
     */
    private fun scrollToLast(r: RecyclerView) {
        val lastIndex = logs.size - 1
        // An empty list gives -1 and no scroll.
        if (lastIndex >= 0) r.smoothScrollToPosition(lastIndex)
    }
}
