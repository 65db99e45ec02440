/*
 * Main screen with two tabs, a wifi home fragment and a settings fragment, switched by a radio
 * group. onCreate clears the container and adds the wifi fragment. Tab changes then hide one
 * fragment and show or add the other. While the activity lives, a logged-out signal sends the user
 * to remote login and closes it.
 */
package com.tellato.dalrivo.ui_v1.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.core.UserManager
import app.databinding.RadioMenuBinding
import app.home.HomeFragment
import app.home.SettingsFragment
import toast.ToastUtils
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui_v1.login.RemoteLoginActivity

class HomeActivity : DataBindingActivity<RadioMenuBinding>() {

    /**
     * Starts at 0, so the first back press always shows the toast instead of exiting.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Each lazy uses a factory object as its initializer, so each fragment is built on first
     * access and reused after.
     */
    private val wifiFragment: HomeFragment by lazy(HomeFragmentFactory)
    private val settingFragment: SettingsFragment by lazy(SettingFragmentFactory)

    /**
     * Starts null, so the first tab switch always runs a transaction, even to the fragment already
     * shown.
     */
    private var currentFragment: Fragment? = null

    object HomeFragmentFactory : () -> HomeFragment {
        override fun invoke(): HomeFragment {
            return HomeFragment()
        }
    }

    object SettingFragmentFactory : () -> SettingsFragment {
        override fun invoke(): SettingsFragment {
            return SettingsFragment()
        }
    }


    companion object {
        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            // Starting an activity from a non-activity context needs NEW_TASK. CLEAR_TOP plus
            // SINGLE_TOP reuses an existing instance and drops the screens above it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.activity_home
    }

    override fun initListeners() {
        super.initListeners()

        // The observer is tied to this activity's lifecycle. Only a false value acts: login opens
        // first, then this screen finishes.
        UserManager.loggedInLiveData.observe(this) { loggedIn: Boolean ->
            if (!loggedIn) {
                RemoteLoginActivity.start(this)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms with last 0 shows the
        // toast and stores 10000. A press at 11500 ms is 1500 ms later, so back runs.
        if (System.currentTimeMillis() - lastBackPressTime > 2_000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastUtils.showToast(R.string.main_double_click_for_exit_app)
        } else {
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the base class sees the value during its own creation.
        finishWhenSignaled = false
        super.onCreate(savedInstanceState)

        supportFragmentManager.beginTransaction().also { transaction: FragmentTransaction ->
            supportFragmentManager.fragments.filter { it.id == R.id.fragmentContainerView }.forEach { transaction.remove(it) }
            transaction.add(R.id.fragmentContainerView, wifiFragment)
            transaction.setReorderingAllowed(false)
            // Allowed to commit even after state has been saved, at the cost of losing this change
            // on restore.
            transaction.commitAllowingStateLoss()
        }

        dataBinding.also { binding: RadioMenuBinding ->
            binding.menuGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                when (checkedId) {
                    R.id.setting -> {
                        binding.wifiButton.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                        binding.settingButton.setTextColor(ContextCompat.getColor(this, R.color.skin_content_text_color))
                        switchFragment(wifiFragment, settingFragment)
                    }

                    R.id.wifi -> {
                        binding.settingButton.setTextColor(ContextCompat.getColor(this, R.color.theme_color))
                        binding.wifiButton.setTextColor(ContextCompat.getColor(this, R.color.skin_content_text_color))
                        switchFragment(settingFragment, wifiFragment)
                    }
                }
            }
        }
    }

    /**
     * The early return skips repeat selections of the same tab. A fragment not yet added is added,
     * and one already added is just shown, so it keeps its state.
     */
    private fun switchFragment(fromFragment: Fragment, toFragment: Fragment) {
        if (currentFragment != toFragment) {
            currentFragment = toFragment
            val transaction = supportFragmentManager.beginTransaction()
            if (!toFragment.isAdded) { // 先判断是否被add过
                transaction.hide(fromFragment) // 隐藏当前的fragment..add下一个到Activity中
                transaction.add(R.id.fragmentContainerView, toFragment).commit()
            } else {
                transaction.hide(fromFragment) // 隐藏当前的fragment..显示下一个
                transaction.show(toFragment).commit()
            }
        }
    }
}
