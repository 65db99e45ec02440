/*
 * Shows any Fragment class in one generic screen. start puts the class and any optional arguments
 * into an Intent. initFragment then reuses or creates the fragment and shows it in the layout's
 * container, using its simple class name as the title. The screen closes itself when no usable
 * Fragment class arrives.
 */
package com.lanlelix.android.dev_utils.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lanlelix.android.dev_utils.R

open class CommonActivity : BaseActivity() {

    companion object {
        private const val EXTRA_F_CLAZZ = "f_clazz"

        fun <T: Fragment> start(context: Context, clazz: Class<T>, data: Bundle?) {
            val intent = Intent(context, CommonActivity::class.java)
            // Starting from a context that is not an Activity, such as the Application, needs a
            // new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (data != null) {
                intent.putExtras(data)
            }
            intent.putExtra(EXTRA_F_CLAZZ, clazz)
            context.startActivity(intent)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.dev_utils_activity_common
    }

    override fun initFragment() {
        super.initFragment()
        val fClass = intent.getSerializableExtra(EXTRA_F_CLAZZ)
        val bundle: Bundle? = intent.extras
        // Without a Class extra there is nothing to show.
        if (fClass == null || fClass !is Class<*>) {
            finish()
            return
        }
        val fTag = "common_activity_fragment_tag"
        // After the activity is recreated, the fragment manager has already restored the fragment
        // under this tag, so a second instance is not created.
        var fragment = supportFragmentManager.findFragmentByTag(fTag)
        if (fragment == null) {
            // The class needs a public no-argument constructor. The whole extras bundle, including
            // the class extra, becomes the fragment's arguments.
            val obj = fClass.newInstance()
            if (obj is Fragment) {
                bundle?.let { b -> obj.arguments = b }
                fragment = obj
            }
        }
        if (fragment != null) {
            title = fragment.javaClass.simpleName
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.dev_utils_fl_fragment_container, fragment, fTag)
                    .commit()
            }
            if (fragment.isDetached) {
                supportFragmentManager.beginTransaction()
                    .attach(fragment)
                    .commit()
            }
        } else {
            finish()
        }
    }
}
