/*
 * Lets the user edit the description of a parental control config held by
 * ParentalControlViewModel2, inside a CommonActivity. The start method bundles the router topology
 * and the config, and initView has the view model read that bundle before it fills the input
 * field. A submitted name is written onto the current config object, and then the view model's
 * deleteConfig runs with a loading dialog.
 */
package app.parentalcontrol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import toast.ToastUtils
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.InputNameBaseFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ParentalControlNameFragment : InputNameBaseFragment() {

    private var viewModel: ParentalControlViewModel2? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // readArguments must run before the field is filled, because the initial text comes from
        // configLiveData's current value. If there is no value yet, the field starts empty.
        viewModel = getViewModel(ParentalControlViewModel2::class.java)?.apply {
            readArguments(argsBundle)
        }
        binding?.inputLayout?.apply {
            setMaxInputLength(32)
            setNumericFilterEnabled(true)
            editText.setText(viewModel?.configLiveData?.value?.description ?: "")
        }
        showTip(getString(R.string.device_parental_control_name_setting_title))
    }

    override fun onNameSubmitted(value: String) {
        // An empty submission is ignored, so the config keeps its previous description.
        if (value.isEmpty()) {
            return
        }
        // If the fragment is detached, nothing is changed. Otherwise the captured activity lets
        // the callback set RESULT_OK and finish it.
        val activity = activity ?: return
        viewModel?.configLiveData?.value?.description = value
        viewModel?.deleteConfig(LoadingDialog(activity)) {
            ToastUtils.showToast(R.string.app_setting_success)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    companion object {
        // Opens this fragment in a CommonActivity; does nothing without router info or config.
        fun start(
            context: Context,
            macTopologyInfo: MasterRouterTopologyInfo?,
            deviceParentalControlConfig: ParentalControlConfig?
        ) {
            if (macTopologyInfo == null) {
                return
            }
            if (deviceParentalControlConfig == null) {
                return
            }
            val bundle = Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", macTopologyInfo)
                putSerializable("MeshMacAccessControlConfig", deviceParentalControlConfig)
            }
            CommonActivity.start(context, ParentalControlNameFragment::class.java, bundle)
        }
    }
}
