/*
 * Starts an activity for a result and hands the outcome to a Kotlin lambda. Each entry point wraps
 * the intent, extras and callback in an ActivityResult2 and passes it to TaskRequestLauncher
 * through the activity's fragment manager. The result comes back through that task's
 * deliverResult. The fragment-class variants target CommonActivity and pass the class in the
 * extras.
 */
package app.activityresult

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanlelix.android.dev_utils.ui.CommonActivity

object ActivityLauncher {

    fun launch(
        activity: FragmentActivity,
        bundle: Bundle?,
        configureIntent: ((Intent) -> Unit)?,
        callback: ((ActivityResult2) -> Unit)
    ) {
        val intent = Intent()
        configureIntent?.invoke(intent)
        startTask(
            activity,
            ActivityResult2(intent, bundle, object : ResultCallback {
                override fun onResult(activityRequestTask: ActivityResult2) {
                    callback(activityRequestTask)
                }
            }))
    }

    fun startTask(activity: FragmentActivity, activityRequestTask: ActivityResult2) {
        try {
            activity.supportFragmentManager.let {
                TaskRequestLauncher.startTask(it, activityRequestTask)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            activityRequestTask.deliverResult(null, null)
        }
    }

    fun <T : Fragment> launch(
        fragment: Fragment,
        clazz: Class<T>,
        bundle: Bundle?,
        callback: (ActivityResult2) -> Unit
    ) =
        fragment.activity?.let {
            launchCommonActivity(it, clazz, bundle, callback)
        }

    fun <T : Fragment> launchCommonActivity(
        activity: FragmentActivity, clazz: Class<T>,
        bundle: Bundle?, callback: (ActivityResult2) -> Unit
    ) {
        (bundle ?: Bundle())
            .also {
                // A bundle supplied by the caller is modified in place rather than copied.
                it.putSerializable("f_clazz", clazz)
            }
            .also {
                launch(activity, it, {
                    ComponentName(activity, CommonActivity::class.java)
                        .also { cp ->
                            it.component = cp
                        }
                }, callback)
            }
    }

}
