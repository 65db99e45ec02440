/*
 * Application entry point that stores itself in a static instance, initializes ActivityTracker,
 * and turns night mode off app-wide at startup.
 */
package com.tellato.dalrivo.app

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import app.util.ActivityTracker

class MyApplication : Application() {
    companion object {

        /**
         * Set in onCreate; reading it earlier throws.
         */
        lateinit var instance: MyApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityTracker.init(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
