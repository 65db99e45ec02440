/*
 * Shows a list of detail rows for one connected device. `start` packs the master and device
 * topology into a bundle and opens this fragment in `CommonActivity`. `initView` gets the view
 * model, hands it the arguments and lifecycle, and sets up the list and reload hook. `bindLoading`
 * asks the view model to fetch with a loading dialog, and `observeData` sends each posted
 * `STAInfo` to `bindStaInfo`, which rebuilds the rows. Rows reach the screen only while `adapter`
 * is set, between `initView` and `onDestroyView`.
 */
package app.devicedetail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.STAInfo
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.DataInitListBinding2
import app.decoration.DividerDecorations
import click.ClickThrottle
import androidx.core.content.ContextCompat

class DeviceDetailFragment : FinishOnFailureFragment<DataInitListBinding2>() {

    companion object {

        fun start(
            context: Context, masterInfo: MasterRouterTopologyInfo?,
            deviceInfo: DeviceTopologyInfo?,
        ) {
            // If either topology is null, nothing opens and the caller gets no signal.
            masterInfo ?: return
            deviceInfo ?: return
            // The string keys are the only link to whoever reads `argsBundle`, so both sides must
            // spell them the same way.
            val bundle = Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", masterInfo)
                putSerializable("DeviceTopologyInfo", deviceInfo)
            }
            CommonActivity.start(context, DeviceDetailFragment::class.java, bundle)
        }
    }

    inner class DetailAdapter :
        BaseQuickAdapter<RowItem, BaseViewHolder>(R.layout.item_master_info_detail_list) {

        override fun convert(holder: BaseViewHolder, item: RowItem) {
            holder.setText(R.id.header, item.titleRes)
            holder.setText(R.id.content, item.content)
        }
    }

    /**
     * Pairs a string resource used as the row title with the text shown beside it.
     */
    inner class RowItem(@StringRes val titleRes: Int, val content: String)

    private var adapter: DetailAdapter? = null
    private var viewModel: DeviceDetailViewModel? = null

    /**
     * Replaces the whole list on each call, so repeated posts never add duplicate rows; if
     * `adapter` is null the update is dropped.
     */
    private fun bindStaInfo(info: STAInfo?) {
        val list = mutableListOf<RowItem>()

        // Type and brand always show the default text, whatever `info` holds.
        list.add(RowItem(R.string.mac_info_detail_type, getString(R.string.mac_info_detail_default)))
        list.add(RowItem(R.string.mac_info_detail_brand, getString(R.string.mac_info_detail_default)))
        // When no matching station was found, `info` is null and the IP and MAC rows show empty
        // text, so all four rows stay visible.
        list.add(RowItem(R.string.mac_info_detail_ip_v2, info?.ipAddress ?: ""))
        list.add(RowItem(R.string.mac_info_detail_mac_v2, info?.macAddress ?: ""))
        adapter?.setList(list)
    }

    override fun getContentViewID(): Int = R.layout.ui_v2_device_detail

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        viewModel = getViewModel(DeviceDetailViewModel::class.java)
        viewModel?.restoreTopology(argsBundle)
        viewModel?.bindLifecycle(lifecycle)
        binding?.apply {
            // The back icon closes the hosting activity, throttled so rapid taps act once.
            includedBinding.mIcon.setOnClickListener { v -> onBackClick(v) }

            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(
                DividerDecorations.create(
                    0, 0, 0, 1,
                    ContextCompat.getColor(recyclerView.context, R.color.skin_space_line_color_2)
                )
            )

            adapter = DetailAdapter()
            recyclerView.adapter = adapter

            // Reload from the data init view runs `bindLoading` again, which starts a fresh fetch.
            dataInitView.setOnReloadListener(this@DeviceDetailFragment::bindLoading)
        }
    }

    private fun onBackClick(v: View) {
        ClickThrottle.clickThrottle(v) { activity?.finish() }
    }

    override fun bindLoading() {
        super.bindLoading()
        // Without an attached activity no dialog can be built, so no fetch starts.
        activity?.apply {
            // The dialog follows the fragment's lifecycle, not the activity's
            viewModel?.runWithLoading(
                LoadingDialog(this, this@DeviceDetailFragment.lifecycle),
                binding?.dataInitView
            )
        }
    }

    override fun observeData() {
        super.observeData()
        // Observing with `viewLifecycleOwner` drops the observer when the view is destroyed, so
        // `bindStaInfo` is not called on a dead view.
        viewModel?.statusLiveData?.observe(viewLifecycleOwner) { status -> bindStaInfo(status) }
    }

    override fun onDestroyView() {
        // Dropped before `super` so the fragment keeps no adapter tied to the destroyed
        // `RecyclerView`.
        adapter = null
        super.onDestroyView()
    }
}
