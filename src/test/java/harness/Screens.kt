/*
 * Drives activities through Robolectric the way the Android host would, for the UI tests. Every
 * activity brought up by `launch`, `startApp`, `next` or `follow` is recorded in `running`. Every
 * idle or pass of the main looper then destroys whichever recorded activities are finishing.
 * `waitFor` and `until` poll a condition between looper runs. `waitFor` only drains what is
 * already due, while `until` and `nextScreen` also advance the looper's clock, so that timers,
 * timeouts and retries in the app fire. Started activities are read from the application shadow's
 * queue, so each started intent is brought up at most once.
 */
package harness

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.EditText
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the app's screens as the host does: starts activities, follows the ones they start, idles the main looper. */
object Screens {
    /**
     * Controllers brought up by `up`, kept so that `endFinished` can pause, stop and destroy them
     * once their activity finishes; anything built outside `up` is never torn down here.
     */
    private val running = mutableListOf<ActivityController<out Activity>>()

    /** Brings an activity up, and keeps it so that it is taken down once it finishes. */
    private fun <A : Activity> up(controller: ActivityController<A>): A = controller.also { running += it }.setup().get()

    /** Takes finished activities down as the host does, so their observers stop. */
    private fun endFinished() = running.filter { it.get().isFinishing }.forEach { running -= it; it.pause().stop().destroy() }

    /**
     * Runs every task already due on the main looper without moving its clock, then destroys the
     * activities that finished during that work.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle().also { endFinished() }

    /** Lets [time] pass on the main looper's clock, running what falls due. */
    fun pass(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time).also { endFinished() }

    /** Idles the main looper until [value] gives non-null; work on other threads (IO, sockets) runs meanwhile. */
    fun <T : Any> waitFor(timeoutMillis: Long = 15_000, value: () -> T?): T {
        // A real-time deadline, because what is awaited may come from background threads that the
        // looper's clock does not govern.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Idling first lets results posted back to the main thread land before the condition
            // is read.
            idle()
            value()?.let { return it }
            // The timeout is checked only after a null result, so a value that arrives at the
            // deadline is still returned.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // The short sleep gives IO and socket threads real time to make progress between
            // polls.
            Thread.sleep(20)
        }
    }

    /**
     * Like waitFor, but lets the app's clock run too (a step of it per 50 ms of real time for the IO threads), so
     * timed work comes round: a screen's refresh every 2 s, or a request's 20 s timeout and the retry after it.
     * It gives up once [clock] has passed on the app's clock and 30 s in real time (the MQTT client's reconnects wait in real time).
     */
    fun <T : Any> until(clock: Duration = Duration.ofSeconds(60), value: () -> T?): T {
        // The floor in real time for giving up; giving up also needs the clock budget to be spent.
        val end = System.currentTimeMillis() + 30_000
        var passed = Duration.ZERO
        while (true) {
            // Each round advances the app's clock by 200 ms. With the default 60 s budget that
            // takes 300 rounds, about 15 s of sleeping alone, so the 30 s real-time floor usually
            // decides when it times out.
            pass(Duration.ofMillis(200))
            passed += Duration.ofMillis(200)
            value()?.let { return it }
            // Both limits must be exceeded: a fast machine that uses up 60 s of app clock in 15 s
            // keeps polling until 30 s of real time have passed.
            if (passed >= clock && System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
        }
    }

    /**
     * Builds the activity with a default intent; `setup` takes it through create, start and resume
     * to visible.
     */
    fun <A : Activity> launch(type: Class<A>): A = up(Robolectric.buildActivity(type))

    /** Starts the manifest's launcher activity, as the home screen does. */
    fun startApp(): Activity {
        // The application and its package manager come from the manifest Robolectric loaded.
        val app = RuntimeEnvironment.getApplication()
        // as the program starts, the host creates the manifest's content providers (androidx.startup's initializers run there)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            // Each declared provider is created before the launcher activity, so the initializers
            // it runs have finished by the time the first screen starts; a manifest without
            // providers gives null, and the loop is skipped.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        // Throws if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        return up(Robolectric.buildActivity(type, launch))
    }

    /**
     * Sets the text without idling, so watchers posting work see it only at the next idle.
     */
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        // `check` fails when the view has no click listener, since `performClick` then returns
        // false; the idle afterwards runs whatever the click posted.
        check(activity.findViewById<View>(id).performClick())
        idle()
    }

    /** The next activity the app started, created and resumed as the host would, or null. */
    fun next(): Activity? {
        // Reading `nextStartedActivity` removes the intent from the queue, so a started screen is
        // brought up only once.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The activity is built with the very intent it was started with, so its extras reach it.
        return up(Robolectric.buildActivity(type, intent))
    }

    /**
     * Lets the app's clock run in small steps (with real time for its IO threads) until it starts
     * another activity, and brings that one up; null when none comes within [clock].
     */
    fun nextScreen(clock: Duration = Duration.ofSeconds(30)): Activity? {
        var passed = Duration.ZERO
        // The queue is read before the clock moves, so an activity already started returns at
        // once. With the default 30 s budget the loop makes 301 checks, 100 ms of app clock apart.
        while (passed <= clock) {
            next()?.let { return it }
            pass(Duration.ofMillis(100))
            passed += Duration.ofMillis(100)
            Thread.sleep(5)
        }
        return null
    }

    /** Waits for the app to start an activity of [type] and brings it up. */
    fun <A : Activity> follow(type: Class<A>, timeoutMillis: Long = 15_000): A {
        // Any started activity ends the wait, so a different screen fails the cast below rather
        // than being skipped.
        val next = waitFor(timeoutMillis) { next() }
        return type.cast(next)
    }

    /**
     * Draws the window's decor view into a PNG under `target/screens`, relative to the working
     * directory, and returns the file.
     */
    fun snapshot(activity: Activity, name: String): File {
        val view: View = activity.window.decorView
        // The size is kept at least 1 by 1, because `createBitmap` rejects zero dimensions and a
        // view not yet laid out measures 0.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
