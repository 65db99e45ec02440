/*
 * Records the application and weak references to live activities once init has registered
 * lifecycle callbacks; before init, application is null and the list stays empty.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the application and every activity created and not yet destroyed. */
object ActivityTracker {

    var application: Application? = null
        private set

    /**
     * Weak references let a destroyed activity be collected even while its entry is still listed.
     */
    val createdActivities = ArrayList<WeakReference<Activity>>()

    fun init(app: Application) {
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                createdActivities.add(WeakReference(activity))
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Also prunes entries whose activity has already been collected, so the list
                // shrinks on every destroy.
                createdActivities.removeAll { it.get() == null || it.get() === activity }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }
}
