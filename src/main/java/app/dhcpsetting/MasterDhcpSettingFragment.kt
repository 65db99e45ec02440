/*
 * Shows and edits the master router's DHCP pool: an enable toggle, start and end addresses, and a
 * lease time chosen from five fixed values. The DhcpSettingViewModel is attached in initView, and
 * observeData then wires the listeners and observers. When topology info arrives, it starts
 * loadDhcpData; the LAN IP result sets the address hints and the pool result fills the form.
 * Saving validates the fields in order, builds a new MeshDHCPPool and closes the activity once the
 * router accepts it. The start and end address fields are named emailInput and nameInput.
 */
package app.dhcpsetting

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import click.ClickThrottle
import app.databinding.SpinnerFormBinding
import toast.ToastUtils
import app.util.InputValidator
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.app.MyApplication
import com.tellato.dalrivo.entity.mesh.MeshDHCPPool
import com.tellato.dalrivo.entity.mesh.MeshLanIP
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MasterDhcpSettingFragment : FinishOnFailureFragment<SpinnerFormBinding>() {

    /**
     * Hosts this fragment in CommonActivity and hands it the data bundle.
     */
    companion object Launcher {
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, MasterDhcpSettingFragment::class.java, data)
        }
    }

    /**
     * Pairs the string sent to the router with the label resource shown in the spinner.
     */
    class LeaseTime(val value: String, val displayStringRes: Int) {


        /**
         * Resolved on each call so the spinner shows the label in the current app language; the
         * value field, not this text, is what gets saved.
         */
        override fun toString(): String {
            val string = MyApplication.instance.getString(displayStringRes)
            return string
        }

        companion object LeaseTimeLookup {
            val sevenDays = LeaseTime(
                "7d",
                R.string.master_advance_dhcp_setting_lease_time_7_day
            )
            val twoDays = LeaseTime(
                "2d",
                R.string.master_advance_dhcp_setting_lease_time_2_day
            )
            val oneDay = LeaseTime(
                "1d",
                R.string.master_advance_dhcp_setting_lease_time_1_day
            )
            val sixHours = LeaseTime(
                "6h",
                R.string.master_advance_dhcp_setting_lease_time_6_hour
            )
            val oneHour = LeaseTime(
                "1h",
                R.string.master_advance_dhcp_setting_lease_time_1_hour,
            )

            /**
             * Unknown, empty or missing values fall back to one day, so a pool without a lease
             * time still selects an entry that is in the spinner list.
             */
            fun fromValue(value: String): LeaseTime =
                when (value) {
                    // One day has no branch of its own: "1d" falls through to else, which returns
                    // the same oneDay instance.
                    sevenDays.value -> sevenDays
                    twoDays.value -> twoDays
                    sixHours.value -> sixHours
                    oneHour.value -> oneHour
                    else -> oneDay
                }
        }
    }

    private fun loadInitData() {
        // Returns quietly when the fragment is detached, unbound or has no view model yet, so
        // reload and topology callbacks can call it at any time.
        val activity = activity ?: return
        val bind = binding ?: return
        val viewModel: DhcpSettingViewModel? = bind.item
        viewModel ?: return
        // dataInitView is passed as the ActionCallback, so it receives onStart, onCancel and
        // onFailure from the load.
        viewModel.loadDhcpData(
            LoadingDialog(activity, lifecycle),
            binding?.dataInitView
        )
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_dhcp_setting
    }

    /**
     * The view model is attached here so that observeData, which runs after initView, finds
     * binding.item set; restoring from argsBundle happens before any observer is registered.
     */
    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        binding?.item = getViewModel(DhcpSettingViewModel::class.java);
        binding?.item?.restoreFromBundle(argsBundle)
    }

    override fun observeData() {
        super.observeData()

        // Every click handler first calls ClickThrottle.check and drops the click when it returns
        // null.
        binding?.titleBar?.mIcon?.setOnClickListener(this::onBackClick)
        binding?.icon?.setOnClickListener(this::toggleSelected)

        binding?.emailInput?.let { input ->
            input.setOnEnterListener { focusInvalidField() }
            // Keeps the LAN subnet prefix at the start of the input
            input.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // A null Editable counts as empty text, which never starts with the prefix and
                    // is therefore reset to it.
                    val s = editable?.toString() ?: ""
                    val currentViewModel = binding?.item
                    currentViewModel?.let { viewModel ->
                        viewModel.lanIpLiveData.value?.let { lan ->
                            val layout = input
                            val ipAddress = lan.ipAddress ?: return

                            var i = ipAddress.indexOf(".")
                            // No dot, or a dot at index 0, leaves no first octet to keep, so the
                            // text is left as typed.
                            if (i <= 0) {
                                return
                            }
                            val prefixIP = ipAddress.substring(0, i + 1);

                            if (!s.startsWith(prefixIP)) {
                                // setText fires this watcher again, but the new text starts with
                                // the prefix, so it stops after one extra pass.
                                layout.editText.setText(prefixIP)
                                layout.editText.setSelection(prefixIP.length)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }

        binding?.nameInput?.let { input ->
            input.setOnEnterListener { focusInvalidField() }
            // Keeps the LAN subnet prefix at the start of the input
            input.editText.addTextChangedListener(object : TextWatcher {
                // Same first-octet guard as the start field, applied to the end of the range.
                override fun afterTextChanged(editable: Editable?) {
                    val s = editable?.toString() ?: ""
                    val currentViewModel = binding?.item
                    currentViewModel?.let { viewModel ->
                        viewModel.lanIpLiveData.value?.let { lan ->
                            val layout = input
                            val ipAddress = lan.ipAddress ?: return

                            var i = ipAddress.indexOf(".")
                            if (i <= 0) {
                                return
                            }
                            val prefixIP = ipAddress.substring(0, i + 1);

                            if (!s.startsWith(prefixIP)) {
                                layout.editText.setText(prefixIP)
                                layout.editText.setSelection(prefixIP.length)
                            }
                        }
                    }
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

            })
        }

        // This list sets the display order, from longest to shortest; bindDhcpPool selects entries
        // by their position in it.
        binding?.spinner?.let { spinner ->
            spinner.setNewData(
                arrayOf(
                    LeaseTime.sevenDays,
                    LeaseTime.twoDays,
                    LeaseTime.oneDay,
                    LeaseTime.sixHours,
                    LeaseTime.oneHour
                ).asList()
            )
        }
        // Reload from the data init view runs the same load as the first topology update.
        binding?.dataInitView?.setOnReloadListener(this::loadInitData)
        // Topology info arriving is what triggers the first load; a null update does not.
        binding?.item?.routerInfo?.observe(this) {
            onTopologyInfoChanged(
                it
            )
        }
        // These observers are tied to viewLifecycleOwner and stop with the view, while the
        // routerInfo observer above is tied to the fragment's own lifecycle.
        binding?.item?.lanIpLiveData
            ?.observe(viewLifecycleOwner) { lanIpData: MeshLanIP? ->
                onLanIpChanged(lanIpData)
            }
        binding?.item?.dhcpPoolLiveData
            ?.observe(viewLifecycleOwner) { pool: MeshDHCPPool? ->
                bindDhcpPool(pool)
            }

        binding?.saveButton?.setOnClickListener(this::onSaveClick)
    }

    private fun onBackClick(view: View) {
        if (ClickThrottle.check(view) == null) {
            return
        }
        activity?.finish()
    }

    private fun toggleSelected(view: View) {
        if (ClickThrottle.check(view) == null) {
            return
        }
        // The toggle's state lives only in isSelected; bindDhcpPool sets it from the pool, and
        // onSaveClick reads it back as enable.
        view.isSelected = !view.isSelected
    }

    private fun onTopologyInfoChanged(info: MasterRouterTopologyInfo?) {
        if (info != null) {
            // Each non-null update reloads both requests, so a later topology change refills the
            // form and replaces edits that have not been saved.
            loadInitData()
        }
    }

    private fun onLanIpChanged(lanIpData: MeshLanIP?) {
        if (lanIpData != null) {
            val ipAddress = lanIpData.ipAddress ?: return

            val binding = binding ?: return
            var i = ipAddress.indexOf(".")
            if (i <= 0) {
                return
            }
            val prefixIP = ipAddress.substring(0, i);

            binding.emailInput.editText.setHint(prefixIP + ".x")
            binding.nameInput.editText.setHint(prefixIP + ".x");
        }
    }

    private fun bindDhcpPool(pool: MeshDHCPPool?) {
        binding?.let { binding ->
            binding.icon.isSelected = pool != null && (pool.enable ?: 0) == 1
            binding.emailInput.editText.setText(pool?.ipAddressStart ?: "")
            binding.nameInput.editText.setText(pool?.ipAddressEnd ?: "")
            // fromValue returns one of the same instances passed to setNewData, so indexOf finds
            // it by identity.
            binding.spinner.setCurrItem(
                binding.spinner.data.indexOf(LeaseTime.fromValue(pool?.leaseTime ?: "")))
        }
    }

    private fun onSaveClick(view: View) {
        if (ClickThrottle.check(view) == null) {
            return
        }

        binding?.let { binding ->
            val enable = binding.icon.isSelected
            // The trimmed values are what get validated and saved, so surrounding spaces never
            // reach the router.
            val startIP = binding.emailInput.editText.text.toString().trim()
            val endIP = binding.nameInput.editText.text.toString().trim()
            // getCurrItem can return null when nothing is selected; the last check below handles
            // that case.
            val leaseTime = binding.spinner.getCurrItem()

            // Checks run in field order and stop at the first failure, moving focus to that field;
            // the range check is reported on the end field.
            if (startIP.isEmpty()) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_start_ip_is_empty)
                binding.emailInput.showKeyboard()
                return
            }
            if (!InputValidator.isValidIp(startIP)) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_start_ip_format_error)
                binding.emailInput.showKeyboard()
                return
            }
            if (endIP.isEmpty()) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_end_ip_is_empty)
                binding.nameInput.showKeyboard()
                return
            }
            if (!InputValidator.isValidIp(endIP)) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_end_ip_format_error)
                binding.nameInput.showKeyboard()
                return
            }
            // This runs only after both addresses pass isValidIp, so isValidRange always receives
            // two well-formed addresses.
            if (!InputValidator.isValidRange(startIP, endIP)) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_ip_range_error)
                binding.nameInput.showKeyboard()
                return
            }
            if (leaseTime == null) {
                ToastUtils.showToast(R.string.master_advance_dhcp_setting_lease_time_is_empty)
                // Opening the spinner lets the user pick a lease time directly instead of focusing
                // a text field.
                binding.spinner.performClick()
                return
            }
            // The pool is built fresh rather than taken from dhcpPoolLiveData, so this code fills
            // in only the four fields set here.
            val pool = MeshDHCPPool()
            // Uses the same 1 and 0 encoding that bindDhcpPool reads.
            pool.enable = if (enable) 1 else 0
            pool.ipAddressStart = startIP
            pool.ipAddressEnd = endIP
            // The spinner only holds LeaseTime items from setNewData, so the cast holds once the
            // null check above has passed.
            pool.leaseTime = (leaseTime as LeaseTime).value
            val viewModel: DhcpSettingViewModel? = binding.item
            viewModel ?: return
            // The finish lambda is the function that saveDhcpPool calls on success, so the screen
            // closes only after the router accepts the pool.
            viewModel.saveDhcpPool(
                LoadingDialog(view.context, lifecycle),
                pool
            ) { activity?.finish() }
        }
    }

    /**
     * On Enter, focus goes to the first empty field in form order; with all filled in, it acts as
     * pressing save, so the same validation runs.
     */
    private fun focusInvalidField() {
        // Only emptiness is checked here; malformed addresses pass through to the save click,
        // which reports them.
        binding?.let { binding ->
            if (binding.emailInput.editText.text.toString().trim().isEmpty()) {
                // 定位到 IP 地址
                binding.emailInput.editText.requestFocus()
                return
            }

            // The end address is checked second, matching the order of the save checks.
            if (binding.nameInput.editText.text.toString().trim().isEmpty()) {
                binding.nameInput.editText.requestFocus()
                return
            }

            if (binding.spinner.getCurrItem() == null) {
                binding.spinner.performClick()
                return
            }
            // performClick runs onSaveClick, including its throttle check and format validation,
            // which this method does not repeat.
            binding.saveButton.performClick()
        }
    }
}
