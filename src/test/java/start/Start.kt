/*
 * Walks the app screen by screen: the outside parties start first, then the launcher activity.
 * Each pass calls Screens.idle, saves a snapshot of the current activity and takes
 * Screens.nextScreen, until that gives null. Native graphics mode lets Robolectric draw real
 * pixels, which the PNGs need.
 */
package start

import android.app.Activity
import harness.Outside
import harness.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program as a user does, in its host: the manifest's launcher activity under Robolectric, with
 * the outside parties on this machine. Writes a PNG of each screen it reaches under target/screens and
 * prints the activity it ends on. Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        Outside.start()
        var activity: Activity = Screens.startApp()
        var n = 1
        while (true) {
            Screens.idle()
            // Names are numbered from 1 in the order the screens are reached, such as 1-<class>
            // and then 2-<class>.
            println("Screen ${Screens.snapshot(activity, "${n++}-${activity.javaClass.simpleName}")}")
            activity = Screens.nextScreen() ?: break
        }
        println("Ended on ${activity.javaClass.name}")
    }
}
