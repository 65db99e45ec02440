/*
 * A bottom-sheet dialog that shows one logged request. It has a summary with the start time,
 * elapsed time and message, plus Request and Response tabs that swap one of two page views into a
 * container. While the dialog is shown, it observes the request and response LiveData of its
 * RequestLogInfo and renders each one as pretty-printed JSON, or as the raw text plus the parse
 * error. Tapping the summary or a page copies its text to the clipboard. show adds the observers
 * and dismiss removes them, so each show needs a matching dismiss.
 */
package app.requestlog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.RequestLogBinding
import app.databinding.RequestPageBinding
import toast.ToastUtils
import com.lanlelix.android.dev_utils.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

class RequestLogDialog(context: Context, val requestLogInfo: RequestLogInfo) : BottomSheetDialog(context) {
    private val binding = DataBindingUtil.inflate<RequestLogBinding>(LayoutInflater.from(context), R.layout.dev_utils_dialog_request_log, null, false)
    /**
     * The same page layout is inflated twice, giving separate request and response views for
     * showPage to swap.
     */
    private val requestDataBinding = DataBindingUtil.inflate<RequestPageBinding>(LayoutInflater.from(context), R.layout.dev_utils_dialog_request_log_request_page, null, false)
    private val responseDataBinding = DataBindingUtil.inflate<RequestPageBinding>(LayoutInflater.from(context), R.layout.dev_utils_dialog_request_log_request_page, null, false)
    /**
     * Kept as fields so that dismiss removes exactly the observer instances that show added.
     */
    private val requestObserver = Observer<String> { updateRequestContent(it) }
    private val responseObserver = Observer<String> { updateResponseContent(it) }
    /**
     * serializeNulls keeps keys that have null values in the rendered output.
     */
    private val gson: Gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()

    init {
        binding?.let {
            setContentView(it.root)
            it.summary.apply {
                text = buildString {
                    append(requestLogInfo.timeText)
                    append("(")
                    // elapsedTime stays null until startTime is set, so the summary reads Waiting
                    // until then.
                    append(requestLogInfo.elapsedTime?.toString() ?: "Waiting")
                    append(")")
                    append("\n")
                    append(requestLogInfo.formatMessage())
                }
                setOnClickListener { copyLogInfo(it) }
            }
            it.tabLayout.apply {
                addTab(newTab().apply {
                    // onTabSelected passes these ids to showPage. A null tab maps to 0, and any
                    // non-zero id shows the response page.
                    id = 0
                    text = "Request"
                })
                addTab(newTab().apply {
                    id = 1
                    text = "Response"
                })
            }
            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    showPage(tab?.id ?: 0)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }
            })
        }
        requestDataBinding?.run { content.setOnClickListener { copyRequestLog(it) } }
        responseDataBinding?.run { content.setOnClickListener { copyResponseLog(it) } }
        // The first tab is already selected by the time the listener is attached, so no callback
        // fires for it. This call puts the request page in place.
        showPage(0)
    }

    fun copyRequestLog(view: View) {
        val clipboard: ClipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the text as it is displayed, meaning the pretty-printed or error-annotated form
        // rather than the raw LiveData value.
        val clip = ClipData.newPlainText("LogInfo", requestDataBinding.content.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("已复制到剪贴板")
    }

    fun copyResponseLog(view: View) {
        val clipboard: ClipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("LogInfo", responseDataBinding.content.text.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("已复制到剪贴板")
    }

    fun copyLogInfo(view: View) {
        val clipboard: ClipboardManager = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the message together with the raw request and response strings, through
        // RequestLogInfo.toString.
        val clip = ClipData.newPlainText("LogInfo", requestLogInfo.toString())
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast("已复制到剪贴板")
    }

    private fun updateRequestContent(data: String?) = renderJson(data, requestDataBinding.content)

    private fun updateResponseContent(data: String?) {
        // The summary is rebuilt on every response so that a newly set elapsedTime replaces
        // Waiting.
        binding?.summary?.text = buildString {
            append(requestLogInfo.timeText)
            append("(")
            append(requestLogInfo.elapsedTime?.toString() ?: "Waiting")
            append(")")
            append("\n")
            append(requestLogInfo.formatMessage())
        }
        renderJson(data, responseDataBinding.content)
    }

    override fun show() {
        super.show()
        // observeForever is not tied to a lifecycle, so these observers stay registered until
        // dismiss. A LiveData that already holds a value delivers it at once, which fills the
        // page.
        requestLogInfo.requestData.observeForever(requestObserver)
        requestLogInfo.responseData.observeForever(responseObserver)
    }

    override fun dismiss() {
        // Without this removal, the LiveData would keep referencing this dialog through the
        // observers after it closes.
        requestLogInfo.requestData.removeObserver(requestObserver)
        requestLogInfo.responseData.removeObserver(responseObserver)
        super.dismiss()
    }

    private fun renderJson(json: String?, textView: TextView) {
        textView.text = try {
            // Parsing and re-serializing produces indented output. Input that is not a JSON
            // object, such as an array or plain text, throws and falls to the catch branch. A null
            // string parses to null and is shown as "null".
            gson.toJson(gson.fromJson(json, JsonObject::class.java))
        } catch (ex: Exception) {
            ex.printStackTrace()
            "$json\n\n ${ex.message}"
        }
    }

    private fun showPage(page: Int) {
        val requestView = if (page == 0) requestDataBinding.root else responseDataBinding.root
        // Clearing the container first keeps only one page in it, and it frees a page that is
        // shown again so it can be re-added without already having a parent.
        binding.container.removeAllViews()
        binding.container.addView(requestView)
    }
}
