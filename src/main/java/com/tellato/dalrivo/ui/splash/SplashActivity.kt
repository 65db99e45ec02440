/*
 * Opens the splash screen by naming SplashFragment as the fragment for the shared base activity.
 */
package com.tellato.dalrivo.ui.splash

import app.splash.SplashFragment
import com.lanlelix.android.dev_utils.ui.CommonActivity

class SplashActivity : CommonActivity() {

    override fun initFragment() {
        // The extra is set before super runs so it is already in the intent then.
        intent.putExtra("f_clazz", SplashFragment::class.java)
        super.initFragment()
    }

    companion object
}
