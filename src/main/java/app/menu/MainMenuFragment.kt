/*
 * Runs the app's main screen: a bottom tab bar that swaps four child fragments, a side drawer
 * menu, and a popup of router actions. The MainViewModel's routers, homeRouter and currentTab
 * LiveData are observed in observeData and drive tab selection, the visibility of router controls
 * and the stored home-router MAC. Tab switching flows from a RadioGroup check change through
 * onTabChecked to showTab, which replaces the container using the same class-name tags that
 * initView looks up to reuse restored fragments. bindLoading fills the drawer list and starts the
 * router load. A failed load opens a retry dialog that calls reloadRouters again.
 */
package app.menu

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import event.EventBus
import toast.ToastUtils
import app.core.ApiConfig
import app.core.LoginServerConfig
import app.core.UserManager
import app.databinding.MainMenuBinding2
import app.firmwareupgrade.FirmwareUpgradeFragment
import app.message.MessageFragment
import app.router.ConnectionManager
import app.router4.SelectRouterFragment
import app.addslave.AddSlaveRouterFragment
import app.tools.ToolsFragment
import app.util.VersionUtil
import callback.ApiError
import callback.LambdaCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.MainMenu
import com.tellato.dalrivo.entity.event.OnUserRouterUnbound
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.common.WebActivity
import com.tellato.dalrivo.ui.dialog.HomePopupWindow
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.ui.dialog.RetryLoadDataDialog
import com.tellato.dalrivo.ui.login.LoginActivity
import com.tellato.dalrivo.ui.main.MainMenuAdapter
import ui.home.HomeFragment
import ui.mastersetting.MasterSettingHomeFragment

class MainMenuFragment : FinishOnFailureFragment<MainMenuBinding2>() {

    /**
     * Created and attached in onPreInit; observeData attaches its item click listener only if
     * onPreInit has already set it.
     */
    private var menuAdapter: MainMenuAdapter? = null

    /**
     * Holds the tab fragments in the order HOME, MANAGE, TOOLS, MESSAGE; onTabChecked reads
     * positions 0 to 3, so initView must always leave exactly four entries in this order.
     */
    private val fragments = mutableListOf<Fragment>()

    override fun getContentViewID() = R.layout.ui_main

    /**
     * Drops the fragment references when the view goes away; initView rebuilds the list for the
     * next view.
     */
    override fun onDestroyView() = fragments.clear().also { super.onDestroyView() }

    override fun onResume() {
        super.onResume()
        // Reloads routers on every resume, without the loading dialog or failure handling that
        // reloadRouters supplies.
        binding?.viewModel?.getAllRouterAndDevice()
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.viewModel = getViewModel(MainViewModel::class.java)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.recyclerView?.context)
        // Cleared first so that a recreated view rebuilds four entries rather than appending a
        // second set.
        fragments.clear()
        // Reuse tab fragments that the fragment manager has restored, create the missing ones
        childFragmentManager.findFragmentByTag(HomeFragment::class.java.name).let {
            // The tag is the class name, the same tag showTab commits with, so a fragment restored
            // after recreation is reused instead of duplicated.
            if (it is HomeFragment) {
                fragments.add(it)
            } else {
                fragments.add(HomeFragment())
            }
        }
        childFragmentManager.findFragmentByTag(MasterSettingHomeFragment::class.java.name).let {
            if (it is MasterSettingHomeFragment) {
                fragments.add(it)
            } else {
                fragments.add(MasterSettingHomeFragment())
            }
        }
        childFragmentManager.findFragmentByTag(ToolsFragment::class.java.name).let {
            if (it is ToolsFragment) {
                fragments.add(it)
            } else {
                fragments.add(ToolsFragment())
            }
        }
        childFragmentManager.findFragmentByTag(MessageFragment::class.java.name).let {
            if (it is MessageFragment) {
                fragments.add(it)
            } else {
                fragments.add(MessageFragment())
            }
        }
    }

    override fun observeData() {
        super.observeData()
        // Each login-state change refreshes the drawer's user label and, when logged out, sends
        // the user to the login screen.
        UserManager.loggedInLiveData.observe(this) { loggedIn ->
            updateUsername(loggedIn)
        }
        binding?.viewModel?.routers?.observe(this) { routers ->
            updateRouterList(routers)
        }
        binding?.viewModel?.homeRouter?.observe(this) { master ->
            updateMasterRouter(master)
        }

        binding?.viewModel?.currentTab?.observe(this) { info ->
            selectTab(info)
        }

        // Setting isChecked in code, as selectTab and bindLoading do, also fires this listener, so
        // the matching fragment gets shown.
        binding?.bottomMenu?.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }

        binding?.menuButton?.setOnClickListener { v ->
            openDrawer(v)
        }

        binding?.closeButton?.setOnClickListener { v ->
            closeDrawer(v)
        }

        binding?.addButton?.setOnClickListener { v ->
            showHomePopup(v)
        }

        menuAdapter?.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
    }

    /**
     * A null tab leaves the current selection unchanged.
     */
    private fun selectTab(tab: MainViewModel.MainTab?) {
        when (tab) {
            MainViewModel.MainTab.HOME -> {
                binding?.homeButton?.isChecked = true
            }

            MainViewModel.MainTab.MANAGE -> {
                binding?.manageButton?.isChecked = true
            }

            MainViewModel.MainTab.TOOLS -> {
                binding?.toolsButton?.isChecked = true
            }

            MainViewModel.MainTab.MESSAGE -> {
                binding?.messageButton?.isChecked = true
            }

            null -> {

            }
        }
    }

    /**
     * For example, checking the manage button shows fragments[1], the MasterSettingHomeFragment.
     * Any other id, such as -1 when the group is cleared, shows nothing.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.home -> showTab(fragments[0])
            R.id.manage -> showTab(fragments[1])

            R.id.tools -> showTab(fragments[2])

            R.id.message -> showTab(fragments[3])
        }
    }

    private fun openDrawer(view: View) {
        // A null result from ClickThrottle.check ends the handler, which drops rapid repeat taps.
        ClickThrottle.check(view) ?: return
        binding?.drawer?.openDrawer(GravityCompat.START)
    }

    private fun closeDrawer(view: View) {
        ClickThrottle.check(view) ?: return
        binding?.drawer?.closeDrawer(GravityCompat.START)
    }

    private fun showHomePopup(view: View) {
        ClickThrottle.check(view) ?: return
        // The popup is anchored to the add button, and each of its three entries gets its own
        // handler.
        HomePopupWindow(view.context).also { popup ->
            popup.showAsDropDownAt(view)

            popup.addMasterRouter.setOnClickListener { v ->
                onPopupAddClicked(popup, view, v)
            }

            popup.addSlaveRouter.setOnClickListener { v ->
                onPopupRouterClicked(popup, v)
            }

            popup.deleteTheRouter.setOnClickListener {
                confirmDeleteRouter(it)
            }
        }
    }

    /**
     * The clicked popup entry is throttled, while the anchor view supplies the context for the
     * launch after the popup is dismissed.
     */
    private fun onPopupAddClicked(popup: HomePopupWindow, addView: View, clickedView: View) {
        ClickThrottle.check(clickedView) ?: return
        popup.dismiss()
        SelectRouterFragment.launch(addView.context)
    }

    private fun onPopupRouterClicked(popup: HomePopupWindow, view: View) {
        ClickThrottle.check(view) ?: return
        popup.dismiss()
        // Passes whatever homeRouter holds at that moment, which is null if no home router has
        // been resolved yet.
        AddSlaveRouterFragment.launch(view.context, binding?.viewModel?.homeRouter?.value)
    }

    private fun confirmDeleteRouter(view: View) {
        ClickThrottle.clickThrottle(view) {
            // The cancel button only closes the dialog. Confirming runs applyRouterSetting with a
            // loading dialog tied to this fragment's lifecycle, and UnboundRouterCallback receives
            // the router result.
            androidx.appcompat.app.AlertDialog.Builder(view.context)
                .setMessage(R.string.dialog_delete_router_title)
                .setNegativeButton(R.string.app_button_cancel) { dialog, which ->

                }
                .setPositiveButton(R.string.app_button_confirm) { dialog, which ->
                    binding?.viewModel?.applyRouterSetting(
                        LoadingDialog(
                            view.context,
                            this@MainMenuFragment.lifecycle
                        ), UnboundRouterCallback
                    )
                }
                .show()
        }
    }

    override fun bindLoading() {
        super.bindLoading()

        // Checking home here also shows the home tab through the bottom menu listener.
        binding?.homeButton?.isChecked = true

        // Drawer items in display order are web GUI, version check, privacy policy, terms of
        // service and logout. onMenuItemClick tells them apart by their name resource.
        val data = mutableListOf<MainMenu>()
        data.add(
            MainMenu(
                R.string.main_left_menu_access_web_gui,
                R.drawable.svg_main_left_menu_access_web_gui
            )
        )
        // The subtitle is the app version name prefixed with "v". For example, a version name of
        // 2.1 shows as "v2.1".
        data.add(
            MainMenu(
                R.string.main_left_menu_check_version,
                R.drawable.svg_main_left_menu_check_version,
                "v${VersionUtil.getAppVersionName()}"
            )
        )
        data.add(
            MainMenu(
                R.string.main_left_menu_privacy_policy,
                R.drawable.svg_main_left_menu_privacy_policy
            )
        )
        data.add(
            MainMenu(
                R.string.main_left_menu_term_of_service,
                R.drawable.svg_main_left_term_of_service
            )
        )
        data.add(MainMenu(R.string.main_left_menu_logout, R.drawable.svg_main_left_menu_logout))
        menuAdapter?.setList(data)
        // Loads the stored home router id before the router list is fetched.
        binding?.viewModel?.loadHomeRouterId()
        reloadRouters()
    }

    override fun onPreInit() {
        super.onPreInit()
        // The adapter is attached to the RecyclerView and kept in menuAdapter so that bindLoading
        // and observeData can use it.
        MainMenuAdapter(this).also { adapter ->
            binding?.recyclerView?.adapter = adapter
            menuAdapter = adapter
        }
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ClickThrottle.check(view) ?: return

        // Dispatches on the tapped item's name resource. An id that matches no branch does
        // nothing.
        menuAdapter?.getItem(position)?.run {
            when (nameResId) {
                R.string.main_left_menu_logout -> {
                    // Logout happens only when a current user exists; with no user, the tap has no
                    // effect.
                    UserManager.currentUserLiveData.value?.let { user ->
                        UserManager.logout(user)
                        context?.let {
                            LoginActivity.start(it)
                        }
                    }
                }

                R.string.main_left_menu_check_version -> {
                    // Arguments are a loading dialog, a failure handler, and a success handler
                    // that receives the latest and current versions.
                    binding?.viewModel?.checkAppVersion(
                        LoadingDialog(
                            view.context,
                            this@MainMenuFragment.lifecycle
                        ), {
                            // On failure, a dialog offers a button that opens the store listing
                            // anyway, throttled on the original menu view.
                            AlertDialog.Builder(view.context)
                                .setTitle(R.string.main_get_version_failure_dialog_title)
                                .setMessage(R.string.main_get_version_failure_dialog_content)
                                .setNegativeButton(R.string.main_get_version_failure_dialog_cancel) { dialog, which ->

                                }
                                .setPositiveButton(R.string.main_get_version_failure_dialog_go_to) { dialog, which ->
                                    ClickThrottle.check(view) ?: return@setPositiveButton
                                    openPlayStore()
                                }
                                .show()
                        }, { lastestVersion, currVersion ->
                            if (lastestVersion != currVersion) {
                                ToastUtils.showToast(R.string.main_found_new_version)
                                openPlayStore()
                            } else {
                                ToastUtils.showToast(R.string.main_curr_is_latest_version)
                            }
                        })
                }

                R.string.main_left_menu_privacy_policy -> {
                    WebActivity.start(
                        view.context,
                        getString(R.string.main_left_menu_privacy_policy),
                        ApiConfig.privacyPolicyUrl
                    )
                }

                R.string.main_left_menu_term_of_service -> {
                    WebActivity.start(
                        view.context,
                        getString(R.string.main_left_menu_term_of_service),
                        ApiConfig.privacyPolicyFallbackUrl
                    )
                }

                R.string.main_left_menu_access_web_gui -> {
                    try {
                        // Opens the current login URL in any app that handles ACTION_VIEW. If no
                        // app can handle it, the exception is printed and the tap has no effect.
                        Intent("android.intent.action.VIEW").run {
                            data = Uri.parse(LoginServerConfig.currentLoginUrl)
                            startActivity(this)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                R.string.main_left_menu_test_mqtt -> {
                    // Runs only when the user, the remote user and the family topic are all
                    // present. The same topic is passed as both halves of the pair, and the test
                    // request's result and failure both go to no-op callbacks.
                    UserManager.currentUserLiveData.value?.let { user ->
                        user.remoteUser?.let { remoteUser ->
                            remoteUser.xHomeFamilyTopic?.let { xHomeFamilyTopic ->
                                ConnectionManager.openTopicPair(
                                    xHomeFamilyTopic,
                                    xHomeFamilyTopic
                                ).let { service ->
                                    service.sendTestRequest(
                                        LambdaCallback(
                                            IgnoreResultCallback,
                                            IgnoreFailureCallback
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateUsername(loggedIn: Boolean) {
        // The label is empty when there is no user. A local login shows the local username and any
        // other login shows the remote user's id, with a missing field falling back to "".
        binding?.userName?.text = when (UserManager.currentUserLiveData.value) {
            null -> ""
            else -> UserManager.currentUserLiveData.value?.let { user ->
                if (user.isLocalLogin) {
                    user.localUser?.data?.username ?: ""
                } else {
                    user.remoteUser?.id ?: ""
                }
            }
        }

        if (!loggedIn) {
            activity?.let { activity ->
                LoginActivity.start(activity)
            }
        }
    }

    /**
     * Stores the serials in UserManager and recomputes the home router before the UI is updated.
     */
    private fun updateRouterList(serials: List<MasterRouterTopologyInfo>?) {
        UserManager.updateSerialNumbers(serials)
        binding?.viewModel?.updateHomeRouter()
        val empty = serials.isNullOrEmpty()
        // With a null or empty list, the add button and bottom bar are hidden and the home tab is
        // forced. A later non-empty list shows them again.
        if (empty) {
            binding?.homeButton?.isChecked = true
            binding?.addButton?.visibility = View.GONE
            binding?.bottomMenu?.visibility = View.GONE
        } else {
            binding?.addButton?.visibility = View.VISIBLE
            binding?.bottomMenu?.visibility = View.VISIBLE
        }
    }

    private fun updateMasterRouter(master: MasterRouterTopologyInfo?) {
        master?.let {
            // The MAC is saved whenever the master has one, but homeRouterMacData is filled only
            // while it is still null, so an existing value is kept.
            it.mac?.let { mac -> binding?.viewModel?.saveHomeRouterMac(mac) }
            binding?.viewModel?.homeRouterMacData?.let { data ->
                if (data.value == null) {
                    data.value = it.mac
                }
            }
        }
    }

    /**
     * Stateless singleton function objects. They pass as plain lambdas to the view model and the
     * LambdaCallback.
     */
    private object UnboundRouterCallback : (MasterRouterTopologyInfo) -> Unit {
        override fun invoke(master: MasterRouterTopologyInfo) {
            // Broadcasts that the router was unbound so that subscribers on the EventBus can
            // react.
            EventBus.post(OnUserRouterUnbound(master))
        }
    }

    /**
     * Swallows the error of a request whose outcome the caller does not use.
     */
    private object IgnoreFailureCallback : (ApiError) -> Unit {
        override fun invoke(error: ApiError) {

        }
    }

    /**
     * Discards the response of a request whose outcome the caller does not use.
     */
    private object IgnoreResultCallback : (Any?) -> Unit {
        override fun invoke(data: Any?) {

        }
    }

    private fun openPlayStore() {
        try {
            // The market scheme plus setPackage targets the Play Store app directly.
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            val uri = Uri.parse("market://details?id=${MyApplication.instance.packageName}")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            goToMarket.setPackage("com.android.vending")
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(goToMarket)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // If the store app is missing or refuses the intent, the same listing is opened as an
            // https page in any handler. A second failure is only printed.
            try {
                Intent("android.intent.action.VIEW").run {
                    data =
                        Uri.parse("https://play.google.com/store/apps/details?id=${MyApplication.instance.packageName}")
                    startActivity(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun reloadRouters() {
        // Needs an attached activity to host the loading dialog. Without one, nothing is
        // requested.
        activity?.let { activity ->
            binding?.viewModel?.getAllRouterAndDevice(
                LoadingDialog(activity, activity.lifecycle),
                {
                    // A failed load opens the retry dialog, which can call back into this method,
                    // so failures may repeat the dialog until the user cancels.
                    showRetryDialog()
                },
                {
                    // The third callback starts FirmwareUpgradeFragment from the hosting activity.
                    FirmwareUpgradeFragment.start(activity)
                })
        }
    }

    private fun showRetryDialog() {
        // Cancel only closes the dialog; retry starts a fresh load with a new loading dialog.
        activity?.let { activity ->
            RetryLoadDataDialog(
                activity
            ).setCancelButton {

            }.setRetryButton {
                reloadRouters()
            }.show()
        }
    }

    /**
     * Replacing with the class-name tag keeps one tab fragment in the container and lets initView
     * find it again. commitAllowingStateLoss lets the switch happen after state is saved, at the
     * cost of it being lost if the state is then restored.
     */
    private fun showTab(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment, fragment.javaClass.name).commitAllowingStateLoss()
    }
}
