/*
 * Base for the library's screens. It places each screen's layout inside a vertical LinearLayout
 * that it builds in code, colours the status bar, makes the toolbar's navigation button close the
 * screen, and plays shared transitions when screens open and close. onCreate calls the hooks in a
 * fixed order: beforeInflate runs before any view exists, then onContentViewCreated gets the
 * inflated layout, then initData, initListeners and initFragment run. disposable is disposed on
 * every pause. On destroy, the dialog helper is closed and the tracked lifecycle tasks are
 * disposed.
 */
package com.lanlelix.android.dev_utils.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.lanlelix.android.dev_utils.R
import dialog.DialogHelper
import app.fragment.ContentViewProvider
import io.reactivex.rxjava3.disposables.Disposable
import java.util.WeakHashMap

abstract class BaseActivity : AppCompatActivity(), ContentViewProvider {

    protected lateinit var dialogHelper: DialogHelper

    var disposable: Disposable? = null

    protected val toolbarColor = Color.parseColor("#1468FE")

    /**
     * Keys are weak, so an entry disappears once its disposable is no longer referenced anywhere
     * else.
     */
    private val lifecycleTasks = WeakHashMap<Disposable, Any?>()

    private fun disposeLifecycleTasks() {
        for (disposable in lifecycleTasks.keys) {
            disposable.dispose()
        }
    }

    /**
     * 关闭页面的动画
     */
    override fun finish() {
        super.finish()
        // This runs after super.finish so the close animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.dev_utils_close_enter, R.anim.dev_utils_close_exit)
    }

    open fun initData() {}
    open fun initFragment() {}
    open fun beforeInflate() {}
    open fun initListeners() {}

    open fun onContentViewCreated(rootView: View, savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogHelper = DialogHelper(this)
        val controller = ViewCompat.getWindowInsetsController(window.decorView)
        // False gives light status bar icons on the blue bar.
        controller?.isAppearanceLightStatusBars = false
        window.statusBarColor = toolbarColor
        beforeInflate()
        val root = RelativeLayout(this).apply {
            // Pads the content so it stays clear of system bars such as the status bar.
            fitsSystemWindows = true
        }
        setContentView(root, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        val linearLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
        }
        root.addView(linearLayout, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Inflated with attachToRoot false so that the weighted LayoutParams below apply instead
        // of those from the layout's root.
        val inflate: View = LayoutInflater.from(this).inflate(getContentViewID(), linearLayout, false)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, 0
        ).apply {
            // A height of 0 with weight 1 makes the content fill all the remaining vertical space.
            weight = 1.0f
        }
        linearLayout.addView(inflate, layoutParams)
        // The lookup runs after inflation. A layout with no Toolbar under this id gets no action
        // bar.
        val toolbar = findViewById<View>(R.id.dev_utils_toolbar)
        if (toolbar is Toolbar) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { finish() }
        }
        onContentViewCreated(inflate, savedInstanceState)
        initData()
        initListeners()
        initFragment()
    }

    override fun onDestroy() {
        dialogHelper.close()
        disposeLifecycleTasks()
        super.onDestroy()
    }

    override fun onPause() {
        disposable?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 统一打开页面的动画
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
        overridePendingTransition(R.anim.dev_utils_open_enter, R.anim.dev_utils_open_exit)
    }
}
