package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the application and a weak reference to every activity that is created and not yet destroyed.
 */
object ActivityTracker {
    var application: Application? = null
        private set

    val createdActivities = mutableListOf<WeakReference<Activity>>()

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                createdActivities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                createdActivities.removeAll { it.get() == null || it.get() == activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
