/*
 * Hosts the main menu fragment in CommonActivity by setting the "f_clazz" extra before the base
 * initFragment. Leaving with back takes two presses within two seconds.
 */
package com.tellato.dalrivo.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import toast.ToastUtils
import app.menu.MainMenuFragment

class MainActivity : CommonActivity() {

    override fun initFragment() {
        intent.putExtra("f_clazz", MainMenuFragment::class.java)
        super.initFragment()
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private var lastBackPressTime: Long = 0

    override fun onBackPressed() {
        // A press more than 2000 ms after the last one only records the time and shows a toast.
        // For example, presses at 10000 and 11500 ms exit, while presses at 10000 and 12500 ms
        // show the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.showToast(R.string.main_double_click_for_exit_app)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

}
