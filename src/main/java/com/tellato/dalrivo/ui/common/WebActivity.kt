/*
 * Opens a web page inside the app under a given title. start packs the title and URL into the
 * intent, and onCreate reads them back. A missing title shows as empty text, and a missing URL
 * loads nothing.
 */
package com.tellato.dalrivo.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import app.databinding.WebPageBinding
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity

/**
 * Shows a titled web page given by URL.
 */
class WebActivity : DataBindingActivity<WebPageBinding>() {
    override fun getContentViewID(): Int {
        return R.layout.ui_web
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(intent.getStringExtra(EXTRA_TITLE) ?: "")
        // Links open inside this view rather than in a browser.
        dataBinding.webView.webViewClient = WebViewClient()
        intent.getStringExtra(EXTRA_URL)?.let { dataBinding.webView.loadUrl(it) }
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_URL = "url"

        fun start(context: Context, title: String, url: String) {
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url)
            // A context that is not an activity has no task to start into, so the activity needs a
            // new task of its own.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
