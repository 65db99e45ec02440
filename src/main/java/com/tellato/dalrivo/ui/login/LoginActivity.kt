/*
 * Hosts the login fragment inside CommonActivity by writing its class into the "f_clazz" intent
 * extra before delegating to the base initFragment.
 */
package com.tellato.dalrivo.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.lanlelix.android.dev_utils.ui.CommonActivity
import app.login.LoginFragment

class LoginActivity : CommonActivity() {
    override fun initFragment() {
        intent.putExtra("f_clazz", LoginFragment::class.java)
        super.initFragment()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // Only a non-Activity context needs NEW_TASK; CLEAR_TOP with SINGLE_TOP reuses an
            // existing instance at the top of the stack.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
