/*
 * Shared helpers for the Gen A manage tests, kept in one object and imported by each test. open
 * signs in and enters Manage, and client and node go one level further into a client's or router's
 * home. Each of them waits for its list to fill before returning. settle and tap move the app's
 * clock forward so its timers and click throttle run. child searches the whole fragment tree, and
 * rows, rowTexts, row and functions read the RecyclerViews the tests check.
 */
package jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.devices.ConnectedDeviceFragment
import app.manage.ManageFragment
import app.manage.RouterManageFragment
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import harness.Screens
import java.time.Duration

/** What the Gen A manage tests share: the Manage screen from the Home tab, the fragments and list rows of its screens. */
object GenAManage {
    /** Signs in and taps the Home tab's device count (R.id.devices) or router count (R.id.routers); gives Manage once its lists are in. */
    fun open(count: Int): CommonActivity {
        val main = GenA.signIn()
        Screens.click(main, count)
        val manage = GenA.open(ManageFragment::class.java)
        // the list's empty view shows until the clients are in
        settle { child(manage, ConnectedDeviceFragment::class.java)?.binding?.recyclerView?.takeIf { rows(it).any { row -> row.findViewById<View>(R.id.name) != null } } }
        return manage
    }

    /**
     * Lets the app's clock run (its refresh timers, loading dialogs, click throttle) until [value] gives non-null;
     * in small steps, so the open screens' polling doesn't outrun the router's replies into the app's request timeout.
     */
    fun <T : Any> settle(value: () -> T?): T = Screens.waitFor { Screens.pass(Duration.ofMillis(100)); value() }

    /** The fragment of [type] anywhere in [activity], the pages of its pagers included. */
    fun <F : Fragment> child(activity: android.app.Activity, type: Class<F>): F? {
        // Depth first: each fragment and then its children, so pager pages are reached; the first
        // match in that order is returned, or null if none.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance(type).firstOrNull()
    }

    /**
     * Only the rows the RecyclerView currently has attached; rows scrolled out of view are not
     * included.
     */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The texts of [ids] in each row of [list]. */
    fun rowTexts(list: RecyclerView, vararg ids: Int): List<List<String>> = rows(list).map { row -> ids.map { text(row, it) } }

    /** The row of a home's function list whose name is the string [nameRes]. */
    fun row(list: RecyclerView, nameRes: Int): View = rows(list).first { text(it, R.id.name) == list.context.getString(nameRes) }

    /** Taps [view] once the click throttle's window has passed. */
    fun tap(view: View) {
        // A full second passes before each click so the click throttle's window has closed.
        Screens.pass(Duration.ofSeconds(1))
        check(view.performClick())
        Screens.idle()
    }

    /** Taps the client [name] in Manage's connected list; gives the client's home once its functions are listed. */
    fun client(manage: CommonActivity, name: String): CommonActivity {
        val list = child(manage, ConnectedDeviceFragment::class.java)!!.binding!!.recyclerView
        // Rows without a name view are skipped, and settle retries until the client's row appears.
        tap(settle { rows(list).firstOrNull { it.findViewById<View>(R.id.name) != null && text(it, R.id.name) == name } })
        val home = GenA.open(devicehome.DeviceHomeFragment::class.java)
        // More than two function rows means the home has loaded its list.
        settle { functions(home).takeIf { it.childCount > 2 } }
        return home
    }

    /** Signs in, opens Manage's routers and taps the node at [index]; gives its home (of [type]) once it lists its functions. */
    fun node(index: Int, type: Class<out Fragment>): CommonActivity {
        // Waits until the routers list holds exactly two nodes; index picks one of them.
        val nodes = open(R.id.routers).let { settle { child(it, RouterManageFragment::class.java)?.binding?.recyclerView?.takeIf { it.childCount == 2 } } }
        tap(nodes.getChildAt(index))
        val home = GenA.open(type)
        settle { functions(home).takeIf { it.childCount > 2 } }
        return home
    }

    /** The function list of a client's, router's or satellite's home. */
    fun functions(home: CommonActivity): RecyclerView = home.findViewById(R.id.recyclerView)
}
