/*
 * Shows and edits the router's DMZ host setting with a toggle icon and an IP field. initView
 * attaches DmzViewModel and restores it from the arguments. A non-null routerInfo or a reload tap
 * calls loadInitData. Its results arrive through dmzLiveData, which sets the toggle and the text,
 * and through lanIpLiveData, which supplies the prefix the text watcher enforces. The action
 * button checks the IP only when DMZ is on, then saves a MeshDMZ and finishes the activity on
 * success.
 */
package dmz

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDMZ
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.GroupedInputBinding
import toast.ToastUtils
import app.util.InputValidator
import app.util.KeyboardUtil

class DmzHostFragment : FinishOnFailureFragment<GroupedInputBinding>() {
    companion object {
        fun launch(context: Context, data: Bundle) {
            CommonActivity.start(context, DmzHostFragment::class.java, data)
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_master_advance_dmz_host

    private fun loadInitData() {
        val activity = activity ?: return
        binding?.viewModel?.loadData(LoadingDialog(activity, lifecycle), binding?.dataInitView)
    }

    override fun observeData() {
        super.observeData()

        binding?.titleBarBinding?.mIcon?.setOnClickListener {
            // A null result from ClickThrottle.check drops the tap, so a quick repeat does not
            // finish twice; the other click handlers use the same guard.
            if (ClickThrottle.check(it) == null) return@setOnClickListener
            activity?.finish()
        }

        binding?.iconImage?.setOnClickListener {
            if (ClickThrottle.check(it) == null) return@setOnClickListener
            // The icon's selected state is the enable flag that the save handler reads, and it
            // also decides whether the input group is visible.
            it.isSelected = !it.isSelected
            binding?.inputGroup?.isVisible = it.isSelected
        }

        binding?.inputLayout?.let { inputLayout ->
            inputLayout.setOnEnterListener {
                KeyboardUtil.hideKeyboard(inputLayout)
            }
            inputLayout.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val str = s?.toString() ?: ""
                    // Until the LAN address has loaded, the input is not constrained.
                    val lanIp = binding?.viewModel?.lanIpLiveData?.value?.ipAddress ?: return

                    val index = lanIp.indexOf(".")
                    if (index > 0) {
                        // 设置想要的文本内容
                        val prefix = lanIp.substring(0, index + 1)
                        // Calling setText here re-enters this watcher, but the new text already
                        // starts with the prefix, so it stops after one pass.
                        if (!str.startsWith(prefix)) {
                            // 如果前缀不同，重置文本输入框的内容
                            inputLayout.editText.setText(prefix)
                            // 将光标设置到EditText的内容末尾位置
                            inputLayout.editText.setSelection(prefix.length)
                        }
                    }
                }
            })
        }

        binding?.actionButton?.let {
            it.setOnClickListener { view ->
                if (ClickThrottle.check(view) == null) return@setOnClickListener
                val currentBinding = binding ?: return@setOnClickListener
                val ipStr = currentBinding.inputLayout.editText.text.toString().trim()
                val isOpen = currentBinding.iconImage.isSelected
                // With DMZ off, neither check runs, and whatever text is present is saved with
                // enable 0.
                if (isOpen && ipStr.isEmpty()) {
                    ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                    currentBinding.inputLayout.showKeyboard()
                } else if (isOpen && !InputValidator.isValidIp(ipStr)) {
                    ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                    currentBinding.inputLayout.showKeyboard()
                } else {
                    val item = MeshDMZ()
                    item.ipAddress = ipStr
                    item.enable = if (isOpen) 1 else 0
                    binding?.viewModel?.saveDmz(LoadingDialog(view.context, lifecycle), item) {
                        activity?.finish()
                    }
                }
            }
        }

        binding?.dataInitView?.setOnReloadListener {
            loadInitData()
        }
        // Loading starts each time routerInfo emits a non-null value, not only the first time.
        binding?.viewModel?.routerInfo?.observe(this) {
            if (it != null) {
                loadInitData()
            }
        }

        binding?.viewModel?.dmzLiveData?.observe(viewLifecycleOwner) { dmz ->
            binding?.let { currentBinding ->
                currentBinding.iconImage.isSelected = dmz?.enable == 1
                binding?.inputGroup?.isVisible = currentBinding.iconImage.isSelected
                // This setText also passes through the prefix watcher, so an empty or non-matching
                // stored address is replaced by the LAN prefix once lanIpLiveData holds a value.
                currentBinding.inputLayout.editText.setText(dmz?.ipAddress ?: "")
            }
        }
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)

        binding?.viewModel = findViewModel(DmzViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
    }
}
