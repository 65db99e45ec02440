/*
 * Exercises the main shell's drawer and the "+" popup. The first test reaches drawer rows by
 * string resource through the local tap lambda. It checks the intents for the web interface and
 * the privacy policy, and that logout returns to LoginActivity with no current user. The second
 * attaches the router in the cloud after sign-in and deletes it through the popup and its confirm
 * dialog. It then checks that the shell hides its add button and bottom menu, the user keeps no
 * routers and the router received one unbind call.
 */
package jobs

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.core.ApiConfig
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.common.WebActivity
import com.tellato.dalrivo.ui.login.LoginActivity
import com.tellato.dalrivo.ui.main.MainMenuAdapter
import harness.Outside
import harness.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Gen A's main shell: the drawer's logout and the "+" popup's delete router. */
@RunWith(RobolectricTestRunner::class)
class GenAMainShellTest {
    @Test
    fun theDrawerOpensTheRoutersPageAndThePrivacyPolicyAndItsLogoutReturnsToLoginActivity() {
        val main = GenA.signIn()
        Screens.click(main, R.id.menu)
        // The drawer's list is found through the parent of the userName view.
        val rows = (main.findViewById<View>(R.id.userName).parent as ViewGroup).findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the item whose nameResId matches, waits for an attached row showing its text,
        // clicks it and returns the next activity the app started; logout's result is not used.
        val tap = { name: Int ->
            rows.scrollToPosition((rows.adapter as MainMenuAdapter).data.indexOfFirst { it.nameResId == name })
            val text = main.getString(name)
            val row = Screens.waitFor { (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { text in LocalRouter.texts(it) } }
            check(row.performClick())
            Screens.idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        }
        val page = tap(R.string.main_left_menu_access_web_gui)
        // The web interface row must fire ACTION_VIEW on the router's URL.
        assertEquals(Intent.ACTION_VIEW to Outside.router.url, page.action to page.dataString)
        val privacy = tap(R.string.main_left_menu_privacy_policy)
        assertEquals(WebActivity::class.java.name to ApiConfig.privacyPolicyUrl, privacy.component!!.className to privacy.getStringExtra("url"))
        tap(R.string.main_left_menu_logout)
        assertTrue(Screens.next() is LoginActivity)
        assertNull(app.core.UserManager.currentUserLiveData.value)
    }

    @Test
    fun deletingTheRouterFromThePlusPopupUnbindsIt() {
        val outside = Outside.start()
        val main = GenA.signIn()
        outside.cloud.attach(outside.router)
        Screens.click(main, R.id.add)
        // The popup is searched for across every window root the window manager holds; single()
        // fails unless exactly one of them has the delete row.
        val popup = WindowManagerGlobal.getInstance().windowViews.mapNotNull { it.findViewById<View>(R.id.deleteTheRouter) }.single()
        check(popup.performClick())
        Screens.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The add button going to GONE marks the router removed from the shell.
        Screens.waitFor { main.findViewById<View>(R.id.add).takeIf { it.visibility == View.GONE } }
        assertEquals(View.GONE, main.findViewById<View>(R.id.bottomMenuLayout).visibility)
        assertTrue(outside.cloud.user("carol")!!.routers.isEmpty())
        assertEquals(1, outside.router.receivedOf("xlink.cloudPlatform.unbindRouter").size)
    }
}
