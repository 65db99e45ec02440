/*
 * Lists the URL keywords of one parental control config held by the view model, and lets the user
 * add and delete keywords and flip the filter mode. The list lives only in the adapter until save
 * joins it back into the config. On success it shows a toast, returns OK and finishes.
 */
package app.parentalcontrol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BlockUrlBinding
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import toast.ToastUtils

/**
 * Edits the URL keywords of one parental control config; the config keeps them comma-separated.
 */
class ParentalControlUrlFragment : FinishOnFailureFragment<BlockUrlBinding>() {

    private var viewModel: ParentalControlViewModel2? = null

    /**
     * Each row shows one keyword. Tapping its delete view removes the row from the adapter only;
     * nothing is written until save.
     */
    private val urlAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_filter_filed, null) {
        init {
            addChildClickViewIds(R.id.delete)
            setOnItemChildClickListener { _, view, position ->
                ClickThrottle.clickThrottle(view) { removeAt(position) }
            }
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.keyword, item)
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_v2_device_setting_parental_control_block_urls

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        viewModel = getViewModel(ParentalControlViewModel2::class.java).apply {
            // The arguments are read before configLiveData is used below. A null config leaves an
            // empty list and the switch off.
            readArguments(argsBundle)
        }
        val config = viewModel?.configLiveData?.value
        binding?.apply {
            titleBarBinding.mIcon.setOnClickListener { ClickThrottle.clickThrottle(it) { activity?.finish() } }
            recyclerView.layoutManager = LinearLayoutManager(rootView.context)
            recyclerView.adapter = urlAdapter
            // Empty pieces are dropped, so "a.com,,b.com" shows two rows and an empty url shows
            // none.
            urlAdapter.setList(config?.url?.split(",")?.filter { it.isNotEmpty() })
            // Mode 1 shows as selected. Any other value, or no config, shows as unselected.
            filterSwitch.isSelected = config?.urlFilterMode == 1
            // The switch only toggles its own selected state.
            filterSwitch.setOnClickListener { it.isSelected = !it.isSelected }
            add.setOnClickListener { ClickThrottle.clickThrottle(it) { addUrl() } }
            commit.setOnClickListener { ClickThrottle.clickThrottle(it) { save() } }
        }
    }

    private fun addUrl() {
        val editText = binding?.inputLayout?.editText ?: return
        val url = editText.text.toString().trim()
        // Commas separate the keywords, so a keyword cannot hold one.
        if (url.isEmpty() || url.contains(",") || urlAdapter.data.contains(url)) return
        // The field is cleared only after a keyword is accepted, so a rejected entry stays in
        // place for editing.
        urlAdapter.addData(url)
        editText.setText("")
    }

    private fun save() {
        val activity = activity ?: return
        // Without a loaded config, nothing is saved.
        val config = viewModel?.configLiveData?.value ?: return
        // Rows "a.com" and "b.com" become "a.com,b.com", and no rows give an empty string.
        config.url = urlAdapter.data.joinToString(",")
        // Selected gives mode 1 and anything else 2, so a config loaded with some other mode is
        // saved as 2 unless the switch is selected.
        config.urlFilterMode = if (binding?.filterSwitch?.isSelected == true) 1 else 2
        // The toast, the OK result and finish all run in the callback handed to the view model.
        viewModel?.deleteConfig(LoadingDialog(activity, lifecycle)) {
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
            if (macTopologyInfo == null) return
            if (deviceParentalControlConfig == null) return
            val bundle = Bundle().apply {
                // Both objects go in as Serializable values under the view model's extra keys.
                putSerializable(ParentalControlViewModel2.EXTRA_MASTER_INFO, macTopologyInfo)
                putSerializable(ParentalControlViewModel2.EXTRA_ACCESS_CONTROL_CONFIG, deviceParentalControlConfig)
            }
            CommonActivity.start(context, ParentalControlUrlFragment::class.java, bundle)
        }
    }
}
