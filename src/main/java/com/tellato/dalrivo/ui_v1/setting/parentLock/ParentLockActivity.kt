/*
 * Screen that turns the router's parental control switch on or off and shows a row leading to the
 * control list only while the switch is on. The topology info from the launch intent is handed to
 * ParentalControlViewModel in onCreate. The view model's parentalSwitch LiveData then sets both
 * the checkbox and the row. A toggle asks the view model to change the switch, and the UI follows
 * only in its completion callback.
 */
package com.tellato.dalrivo.ui_v1.setting.parentLock

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import com.tellato.dalrivo.view.EasyCheckbox
import app.databinding.ActivityParentLockBinding
import dalrivo.parentalcontrol.ParentalControlViewModel

class ParentLockActivity : DataBindingActivity<ActivityParentLockBinding>() {

    override fun getContentViewID(): Int = R.layout.activity_parent_lock

    /**
     * Read on first access; as? yields null when the extra is missing or of another type, and that
     * null goes to the view model unchanged.
     */
    private val topologyInfo: MasterRouterTopologyInfo? by lazy {
        intent.getSerializableExtra("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
    }

    private val viewModel: ParentalControlViewModel by lazy {
        createViewModel(ParentalControlViewModel::class.java)
    }

    companion object {
        /**
         * NEW_TASK is required when starting from a non-Activity context; CLEAR_TOP with
         * SINGLE_TOP reuses an existing instance rather than stacking a second one.
         */
        fun start(context: Context, topologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, ParentLockActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }

    override fun initListeners() {
        super.initListeners()

        viewModel.parentalSwitch.observe(this) {
            applyParentalSwitch(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText(getString(R.string.parentControl_controlList))

        viewModel.topologyInfo.value = topologyInfo

        // UI 事件
        dataBinding.checkbox.setOnCheckedChangeListener(object : EasyCheckbox.OnCheckedChangeListener {
            override fun onCheckedChanged(view: EasyCheckbox, isChecked: Boolean) {
                // The view model gets the inverse of isChecked, and only its callback moves the
                // checkbox and row to that same value.
                viewModel.setSwitchEnabled(LoadingDialog(this@ParentLockActivity, this@ParentLockActivity.lifecycle), !isChecked) {
                    dataBinding.checkbox.setChecked(!isChecked)
                    dataBinding.controlList.visibility = if (!isChecked) View.VISIBLE else View.GONE
                }
            }
        })

        dataBinding.controlList.setOnClickListener {
            ParentalControlListActivity.start(this, viewModel.topologyInfo.value)
        }

        // Posting queues the first load on the view's message queue, so it runs after onCreate has
        // finished.
        dataBinding.checkbox.post {
            viewModel.loadParentalSwitch(LoadingDialog(this, lifecycle))
        }
    }

    /**
     * A null switch, or any enable value other than 1, shows as off with the row hidden.
     */
    private fun applyParentalSwitch(switch: ParentalControlSwitch?) {
        dataBinding.checkbox.setChecked(switch?.enable == 1)
        dataBinding.controlList.visibility = if (switch?.enable == 1) View.VISIBLE else View.GONE
    }
}
