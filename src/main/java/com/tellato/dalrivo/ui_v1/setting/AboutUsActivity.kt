/*
 * Shows the About screen, with the installed version name and links to the privacy policy and the
 * official website, both opened in WebActivity. It also offers a version check. Tapping the update
 * row asks MainViewModel.checkAppVersion to run behind a loading dialog, and the result comes back
 * through onSuccess with the latest and current versions or through onFailure. A differing
 * version, or the user accepting the failure dialog, leads to openAppStore, which tries the Play
 * Store app first and then the store's web page.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.common.WebActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.core.ApiConfig
import app.databinding.AboutBaseBinding
import toast.ToastUtils
import app.menu.MainViewModel
import app.util.VersionUtil

class AboutUsActivity: DataBindingActivity<AboutBaseBinding>() {
    private val viewModel by lazy { createViewModel(MainViewModel::class.java) }
    override fun getContentViewID(): Int {
        return R.layout.activity_about_us
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_about))
        dataBinding.apply {
            privacy.setOnClickListener {
                val title = getString(R.string.main_left_menu_privacy_policy)
                WebActivity.start(this@AboutUsActivity, title,ApiConfig.privacyPolicyUrl)
            }
            officialWebsite.setOnClickListener {
                // The website page is opened with an empty title, unlike the privacy page, which
                // passes a localized one.
                WebActivity.start(this@AboutUsActivity, "",ApiConfig.websiteUrl)
            }
            currentVersion.text = VersionUtil.getAppVersionName()
            versionUpdate.setOnClickListener {
                viewModel.checkAppVersion(
                    loadingDialog = LoadingDialog(this@AboutUsActivity, lifecycle),
                    onFailure = {
                        AlertDialog.Builder(this@AboutUsActivity)
                            .setTitle(R.string.main_get_version_failure_dialog_title)
                            .setMessage(R.string.main_get_version_failure_dialog_content)
                            .setNegativeButton(R.string.main_get_version_failure_dialog_cancel
                            ) { dialogInterface: DialogInterface, i: Int -> }
                            .setPositiveButton(R.string.main_get_version_failure_dialog_go_to
                            ) { _: DialogInterface?, _: Int ->
                                ClickThrottle.check(versionUpdate) ?: return@setPositiveButton
                                // When ClickThrottle.check returns null for versionUpdate, the
                                // handler returns here without opening the store.
                                openAppStore()
                            }.show()
                    },
                    onSuccess = { lastestVersion, currVersion ->
                        if (lastestVersion != currVersion) {
                            // Reached when the two versions differ in any way, not only when the
                            // latest is higher. For example, latest 1.3.0 against current 1.2.0
                            // lands here, and 1.2.0 against 1.2.0 goes to the else branch.
                            ToastUtils.showToast(R.string.main_found_new_version)
                            openAppStore()
                        } else {
                            ToastUtils.showToast(R.string.main_curr_is_latest_version)
                        }
                    }
                )
            }
        }
    }

    companion object{
        fun start(context: Context){
            val intent = Intent(context, AboutUsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Together with SINGLE_TOP, an instance already in the task is reused through
            // onNewIntent, and the activities above it are cleared instead of a second copy being
            // stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent)
        }
    }

    private fun openAppStore() {
        try {
            // The market scheme with this app's package name targets its own store listing.
            val uri =
                Uri.parse("market://details?id=" + MyApplication.instance.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Limiting the intent to the Play Store package means startActivity throws when that
            // app is absent, which sends control to the catch block below.
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val url =
                    "https://play.google.com/store/apps/details?id=" + MyApplication.instance
                        .packageName
                // The fallback names no package, so any app that handles https links can open the
                // store page.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e1: Exception) {
                // If neither intent can be started, the failure is only printed and the user sees
                // no message.
                e1.printStackTrace()
            }
        }
    }
}
