/*
 * Shows a form for adding or editing one port-forwarding rule, with fields for the LAN IP, the
 * external port and the internal port, plus a service picker that fills both ports and a protocol
 * picker. Edit mode is chosen when the arguments carry a MeshPortForwarding under
 * "meshPortForwarding", and bindLoading copies that entry into the fields. Non-null router info
 * from the view model triggers loading the LAN IP, and that IP then supplies the address prefix
 * shown in the IP field. Submitting checks the fields in screen order and saves a new entry. In
 * edit mode it then deletes the old entry and finishes the activity with RESULT_OK.
 */
package app.portforward

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import click.ClickThrottle
import app.databinding.WifiFormBinding
import app.util.InputValidator
import app.util.KeyboardUtil
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import toast.ToastUtils

class PortForwardingFragment : FinishOnFailureFragment<WifiFormBinding>() {
    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_add_virtual_servers
    }

    /**
     * Set only in bindLoading when the arguments hold an entry. It decides whether saving is
     * followed by deleting the old entry and whether the LAN prefix may overwrite the IP field.
     */
    private var isEditMode = false
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.run {
            viewModel = findViewModel(PortForwardingViewModel::class.java)
        }

        binding?.viewModel?.run {
            restoreFromBundle(argsBundle)
        }
    }

    @JvmField
    val protocolOptions: ArrayList<String> = arrayListOf("ALL", "TCP", "UDP")

    // 跳过 spinner 首次触发的选择事件, 避免覆盖已填写的端口
    private var skipNextSpinnerEvent = true
    /**
     * Starting values for add mode, copied into the fields by bindLoading. In edit mode this is
     * replaced by the passed entry, which is later handed to deletePortForwarding as the entry to
     * remove.
     */
    private var forwarding: MeshPortForwarding = MeshPortForwarding().apply {
        innerIpAddress = ""
        innerPort = "80"
        externalPort = "80"
        protocol = "ALL"
    }

    override fun observeData() {
        super.observeData()
        binding?.run {
            titleBar.mIcon.setOnClickListener {
                // A null result from ClickThrottle.check drops the click, so repeated taps do not
                // finish twice.
                if (ClickThrottle.check(it) == null) {
                    return@setOnClickListener
                }
                activity?.finish()
            }
            dataInitView.setOnReloadListener {
                loadInitData()
            }
            inputThree.run {
                setOnEnterListener {
                    focusFirstEmptyField()
                }
                editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val currentText = s?.toString() ?: ""
                        // Without a loaded LAN IP there is no prefix to enforce, so any text is
                        // accepted.
                        val defaultPrefix = binding?.viewModel?.lanIp?.value?.ipAddress ?: return

                        val lastDotIndex = defaultPrefix.indexOf(".")
                        if (lastDotIndex > 0) {
                            val validPrefix = defaultPrefix.substring(0, lastDotIndex + 1)
                            if (!currentText.startsWith(validPrefix, ignoreCase = false)) {
                                editText.setText(validPrefix)
                                editText.setSelection(validPrefix.length)
                            }
                        }
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // nothing to do
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // nothing to do
                    }
                })
            }
            inputOne.run {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                setOnEnterListener {
                    focusFirstEmptyField()
                }
            }
            inputTwo.run {
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                setOnEnterListener {
                    focusFirstEmptyField()
                }
            }
            spinnerTwo.run {
                // SERVICES is the single list behind this spinner, so the positions reported by
                // the listener index it directly.
                setNewData(MeshPortForwarding.Service.SERVICES)
                setOnItemSelectedListener { position: Int ->
                    if (skipNextSpinnerEvent) {
                        skipNextSpinnerEvent = false
                        return@setOnItemSelectedListener
                    }

                    val currService: MeshPortForwarding.Service = MeshPortForwarding.Service.SERVICES.get(position)
                    // A service whose defaultPort is 0 leaves the ports as typed. Any other
                    // service writes its port into both the internal and the external field.
                    if (currService.defaultPort != 0) {
                        binding?.inputTwo?.editText?.setText(currService.defaultPort.toString())
                        binding?.inputOne?.editText?.setText(currService.defaultPort.toString())
                    }
                }
            }
            spinnerOne.run {
                setNewData(protocolOptions)
                setOnItemSelectedListener {
                }
            }
            submitButton.setOnClickListener { it: View ->
                if (ClickThrottle.check(it) == null) {
                    return@setOnClickListener
                }
                binding?.run {
                    // inputThree holds the IP, inputOne the external port and inputTwo the
                    // internal port. Checks run in that order, and the first failure shows its
                    // toast and opens the keyboard on that field.
                    val ipAddress = inputThree.editText.text.toString().trim()
                    val externalPort = inputOne.editText.text.toString().trim()
                    val internalPort = inputTwo.editText.text.toString().trim()
                    if (ipAddress.isEmpty()) {
                        ToastUtils.showToast(R.string.app_empty_input_hint_ip)
                        inputThree.showKeyboard()
                    } else if (!InputValidator.isValidIp(ipAddress)) {
                        ToastUtils.showToast(R.string.app_illegal_input_hint_ip)
                        inputThree.showKeyboard()
                    } else if (externalPort.isEmpty()) {
                        ToastUtils.showToast(R.string.master_advance_add_virtual_servers_external_port_is_empty)
                        inputOne.showKeyboard()
                    } else if (!InputValidator.isValidPort(externalPort)) {
                        ToastUtils.showToast(R.string.master_advance_add_virtual_servers_external_port_format_error)
                        inputOne.showKeyboard()
                    } else if (internalPort.isEmpty()) {
                        ToastUtils.showToast(R.string.master_advance_add_virtual_servers_internal_port_is_empty)
                        inputTwo.showKeyboard()
                    } else if (!InputValidator.isValidPort(internalPort)) {
                        ToastUtils.showToast(R.string.master_advance_add_virtual_servers_internal_port_format_error)
                        inputTwo.showKeyboard()
                    } else {
                        // Built only after every check passes. The protocol is whatever the
                        // protocol spinner currently shows.
                        val data: MeshPortForwarding = MeshPortForwarding().apply {
                            this.innerIpAddress = ipAddress
                            this.externalPort = externalPort
                            this.innerPort = internalPort
                            this.protocol = spinnerOne.getCurrItem().toString()
                        }

                        binding?.run {
                            viewModel?.savePortForwarding(LoadingDialog(it.context, lifecycle), data) {
                                // In edit mode the old entry is deleted only from within the save
                                // callback, after the new one has been sent. Both delete callbacks
                                // return the result, so the screen closes even when the delete
                                // fails.
                                if (isEditMode) {
                                    binding?.run {
                                        viewModel?.deletePortForwarding(
                                            LoadingDialog(it.context, lifecycle),
                                            forwarding,
                                            {
                                                returnResult()
                                            },
                                            {
                                                returnResult()
                                            }
                                        )
                                    }
                                } else {
                                    returnResult()
                                }
                            }
                        }
                    }
                }
            }

            binding?.viewModel?.run {
                // Each non-null router info starts a LAN IP load. The reload listener above calls
                // the same loader.
                routerInfo.observe(this@PortForwardingFragment.viewLifecycleOwner) {
                    if (it == null) {
                        return@observe
                    }
                    loadInitData()
                }
                lanIp.observe(this@PortForwardingFragment.viewLifecycleOwner) {
                    if (it == null) {
                        return@observe
                    }
                    it.ipAddress?.let {
                        val index = it.lastIndexOf(".")
                        if (index > 0) {
                            val hint = it.substring(0, index + 1)
                            binding?.inputThree?.editText?.hint = hint
                            // In edit mode the stored IP is kept, and only the hint changes.
                            if (!isEditMode) {
                                binding?.inputThree?.editText?.setText(hint)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Moves focus to the first empty field, in the same order the submit checks use. When all
     * three fields are filled, it hides the keyboard instead.
     */
    private fun focusFirstEmptyField() {
        // 获取需要输入的字段
        binding?.run {
            if (inputThree.editText.text.toString().trim().isEmpty()) {
                inputThree.editText.requestFocus()
            } else if (inputOne.editText.text.toString().trim().isEmpty()) {
                inputOne.editText.requestFocus()
            } else if (inputTwo.editText.text.toString().trim().isEmpty()) {
                inputTwo.editText.requestFocus()
            } else {
                KeyboardUtil.hideKeyboard(inputThree)
            }
        }
    }

    override fun bindLoading() {
        super.bindLoading()

        // The key must match the one written by createArguments. An absent or
        // non-MeshPortForwarding value leaves add mode and the default entry in place.
        argsBundle.getSerializable("meshPortForwarding")?.let {
            if (it is MeshPortForwarding) {
                isEditMode = true
                forwarding = it
            }
        }

        binding?.run {
            inputThree.editText.setText(forwarding.innerIpAddress)

            var innerPort = 0
            try {
                // A null or unparsable innerPort becomes 0, which in the loop below only matches a
                // service whose defaultPort is 0.
                innerPort = forwarding.innerPort?.toInt() ?: 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Selects the first service whose defaultPort equals the stored internal port, or the
            // first one with defaultPort 0, whichever comes first in SERVICES. If neither exists,
            // the selection is left unchanged.
            for ((index, service) in MeshPortForwarding.Service.SERVICES.withIndex()) {
                if (service.defaultPort == innerPort || service.defaultPort == 0) {
                    spinnerTwo.setCurrItem(index)
                    break
                }
            }

            var index = protocolOptions.indexOf(forwarding.protocol ?: "")
            if (index == -1) {
                index = 0
            }
            spinnerOne.setCurrItem(index)
            // A null port is shown as "0" rather than left blank.
            inputOne.editText.setText((forwarding.externalPort ?: 0).toString())
            inputTwo.editText.setText((forwarding.innerPort ?: 0).toString())
        }
    }

    private fun loadInitData() {
        activity?.let {
            binding?.run {
                // The LoadingDialog is tied to the view lifecycle, and dataInitView is handed over
                // so the view model can show the loading state and offer a reload.
                viewModel?.loadLanIp(LoadingDialog(it, viewLifecycleOwner.lifecycle), dataInitView)
            }
        }
    }

    /**
     * Shared by add and edit mode. It does nothing when the fragment is no longer attached to an
     * activity.
     */
    private fun returnResult() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    companion object {
        /**
         * Copies extendsData into a new Bundle and adds the entry only when it is non-null, so
         * passing null opens the form in add mode.
         */
        fun createArguments(
            extendsData: Bundle,
            meshPortForwarding: MeshPortForwarding?
        ): Bundle {
            return Bundle(extendsData).apply {
                if (meshPortForwarding != null) {
                    putSerializable("meshPortForwarding", meshPortForwarding)
                }
            }
        }
    }
}
