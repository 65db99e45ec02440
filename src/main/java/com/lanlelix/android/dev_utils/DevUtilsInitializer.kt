/*
 * Registers with androidx Startup so that, on create, the application context is passed to
 * AppHolder when it is an Application; it declares no dependencies.
 */
package com.lanlelix.android.dev_utils

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.global.AppHolder

/** @noinspection CanBeFinal, unused, RedundantSuppression */
class DevUtilsInitializer : Initializer<Any> {
    fun initialize(context: Context) {
        context.applicationContext.let { if (it is Application) AppHolder.setApplication(it) }
    }

    override fun create(context: Context) {
        initialize(context)
    }

    override fun dependencies() = mutableListOf<Class<out Initializer<*>>>()
}
