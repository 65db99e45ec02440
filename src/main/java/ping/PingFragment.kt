/*
 * Lets the user enter an address, runs a ping on the router and shows the command's standard
 * output. initView obtains the PingViewModel and restores it from the launch arguments. It then
 * wires the back icon, input field and confirm button. observeData shows each posted result. Each
 * ping runs in a new LoadingDialog tied to this fragment's lifecycle.
 */
package ping

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.InputNameButtonBinding

class PingFragment : FinishOnFailureFragment<InputNameButtonBinding>() {

    companion object {
        /**
         * Opens this fragment inside CommonActivity and passes data along as its arguments.
         */
        fun launch(context: Context, data: Bundle) {
            CommonActivity.start(context, PingFragment::class.java, data)
        }
    }

    private var pingViewModel: PingViewModel? = null

    private fun showPingResult(result: MeshPingResult?) {
        binding?.descText?.text = result?.stdout
    }

    private fun onBackClick(v: View) {
        ClickThrottle.clickThrottle(v) {
            activity?.finish()
        }
    }

    /**
     * The Done key reaches this method through performClick, so keyboard and button share the
     * throttle. Both also share the check that ignores input that is blank after trimming.
     */
    private fun onPingClick(viewBinding: InputNameButtonBinding, v: View) {
        ClickThrottle.clickThrottle(v) {
            val inputText = viewBinding.nameInput.editText.text.toString().trim()
            if (inputText.isEmpty()) {
                return@clickThrottle
            }
            pingViewModel?.startPing(
                LoadingDialog(requireContext(), lifecycle),
                inputText
            )
        }
    }

    override fun observeData() {
        super.observeData()
        // No observer is registered while pingViewModel is still null. Observing with
        // viewLifecycleOwner removes the observer when the view is destroyed.
        pingViewModel?.pingResult?.observe(viewLifecycleOwner) {
            showPingResult(it)
        }
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        pingViewModel = getViewModel(PingViewModel::class.java)
        pingViewModel?.restoreFromBundle(argsBundle)

        binding?.run {

            itemBinding.mIcon.setOnClickListener {
                onBackClick(it)
            }

            this.nameInput.run {
                setMaxInputLength(256)
                setNumericFilterEnabled(true)
                setOnEnterListener(EditorInfo.IME_ACTION_DONE) {
                    confirmButton.performClick()
                }
            }

            confirmButton.setOnClickListener {
                onPingClick(this, it)
            }
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_ping
    }
}
