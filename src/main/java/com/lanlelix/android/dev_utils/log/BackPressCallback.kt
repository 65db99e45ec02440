/*
 * Back-press handler that turns off LogManager logging instead of normal back handling.
 */
package com.lanlelix.android.dev_utils.log

import androidx.activity.OnBackPressedCallback

/**
 * Created disabled, so it intercepts back presses only after something sets isEnabled to true.
 */
class BackPressCallback : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        LogManager.instance.isEnabled = false
    }
}
