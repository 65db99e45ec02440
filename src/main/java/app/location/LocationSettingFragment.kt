/*
 * Edits and saves a router's location name. The companion start() checks its arguments and opens
 * this screen in CommonActivity with a Bundle. initView hands that Bundle to
 * LocationSettingViewModel, and observeData wires the views and fills a list of suggested names
 * that can be tapped. Confirming, by tapping addIcon or pressing enter, trims the text and saves
 * it through the view model. When the save succeeds, the fragment posts OnRouterLocationChange and
 * closes.
 */
package app.location

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.event.OnRouterLocationChange
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.InputNameListBinding
import click.ClickThrottle
import event.EventBus
import util.DimenUtil

/**
 * 路由器位置设置页面
 */
class LocationSettingFragment : FinishOnFailureFragment<InputNameListBinding>() {

    /**
     * Each item is a string resource ID, not text. convert labels the row from that ID, and
     * tapping a row passes the same ID to the input's setText.
     */
    inner class RecommendAdapter :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_mac_recommend_location_list, null) {
        init {
            setOnItemClickListener { _, _, position ->
                binding?.nameInput?.editText?.setText(getItem(position))
            }
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.name, item)
        }
    }

    /**
     * Created on first use. initView calls loadArguments on it, which must happen before
     * saveLocation reads serialNumber.
     */
    private val viewModel by lazy { findViewModel(LocationSettingViewModel::class.java) }

    /**
     * 返回
     */
    fun onBackClick(v: View) {
        // A null result from ClickThrottle.check ends the handler without doing anything.
        ClickThrottle.check(v) ?: return

        activity?.finish()
    }

    /**
     * 完成
     */
    fun onConfirmClick(v: View) {
        ClickThrottle.check(v) ?: return
        if (binding != null) {
            // A missing binding or text becomes an empty string, so the save still runs with an
            // empty name.
            val location = binding?.nameInput?.editText?.text?.toString()?.trim() ?: ""
            viewModel.saveLocation(
                location,
                LoadingDialog(v.context, lifecycle),
            ) {
                // Carries the trimmed name that was saved and the view model's mac.
                EventBus.post(OnRouterLocationChange(location, viewModel.mac))
                activity?.finish()
            }
        }
    }

    /**
     * 清空
     */
    fun onClearClick(binding: InputNameListBinding, v: View) {
        binding.nameInput.editText.setText("")
    }

    override fun observeData() {
        super.observeData()
        binding?.let { binding ->
            binding.itemBinding.mIcon.setOnClickListener { onBackClick(it) }
            binding.addIcon.setOnClickListener { onConfirmClick(it) }
            binding.nameInput.let { input ->
                input.editText.setText(argsBundle.getString("location"))
                // The padding is 11 dp on the left and 43 dp on the right, converted to pixels
                // from the input's context.
                input.editText.setPadding(
                    DimenUtil.dpToPx(input, 11f).toInt(),
                    0,
                    DimenUtil.dpToPx(input, 43f).toInt(),
                    0,
                )
                input.setMaxInputLength(64)
                input.setNumericFilterEnabled(true)
                input.setOnEnterListener {
                    // Goes through performClick, so enter takes the same throttled onConfirmClick
                    // path as the button. The qualified binding is needed because the enclosing
                    // let renames binding.
                    this@LocationSettingFragment.binding?.addIcon?.performClick()
                }
            }

            binding.icon.setOnClickListener { onClearClick(binding, it) }
            binding.recyclerView.let { view ->
                view.layoutManager = LinearLayoutManager(view.context)
                val adapter = RecommendAdapter()
                // 推荐位置名称资源 mac_setting_location_recommend_1 ~ 25
                repeat(25) {
                    try {
                        val resId = view.context.resources.getIdentifier(
                            "mac_setting_location_recommend_${it + 1}",
                            "string",
                            view.context.packageName
                        )
                        if (resId != 0) {
                            adapter.addData(resId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                view.adapter = adapter
            }
        }
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // Passes the same Bundle that start() built.
        viewModel.loadArguments(argsBundle)
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_mac_setting_location
    }

    companion object {
        fun start(
            context: Context?,
            info: MasterRouterTopologyInfo?,
            mac: String?,
            type: Int?,
            serialNumber: String?,
            location: String?,
        ) {
            // Any missing required argument makes start() return without opening the screen. Only
            // location may be null.
            context ?: return
            info ?: return
            mac ?: return
            type ?: return
            serialNumber ?: return
            // Only type 1 continues. For example, type 2 returns here and no screen opens.
            when (type) {
                1 -> {
                }
                else -> {
                    return
                }
            }
            CommonActivity.start(
                context,
                LocationSettingFragment::class.java, Bundle().apply {
                    // These keys are the ones read back in this screen, such as "location" in
                    // observeData and "serialNumber" in the view model.
                    putSerializable("MasterRouterTopologyInfo", info)
                    putString("mac", mac)
                    putInt("type", type)
                    putString("serialNumber", serialNumber)
                    putString("location", location)
                }
            )
        }
    }
}
