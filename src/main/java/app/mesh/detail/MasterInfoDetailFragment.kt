/*
 * Shows the details of the selected mesh node in two lists. The first holds access type, serial
 * number, IP and MAC. The second appears only for the master node and holds CPU and memory rows
 * that open their own detail screens. The screen is launched through start with the topology and
 * serial number in its arguments, and initView obtains the MeshNodeViewModel, loads it and wires
 * both RecyclerViews. observeData rebuilds both lists from the view model's current values
 * whenever the selected node or mesh info changes, and bindLoading runs the loading under a
 * dialog, also on retry.
 */
package app.mesh.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import app.cpu.CpuInfoFragment
import app.databinding.TwoListBinding
import app.decoration.DividerDecorations
import app.macinfo.memory.MemoryInfoFragment
import app.util.NetworkFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class MasterInfoDetailFragment : FinishOnFailureFragment<TwoListBinding>() {

    /**
     * Plain label and value rows for the node's basic data; taps are not handled.
     */
    inner class MasterInfoAdapter : BaseQuickAdapter<DetailRow, BaseViewHolder>(
        R.layout.item_master_info_detail_list,
        null
    ) {
        override fun convert(holder: BaseViewHolder, item: DetailRow) {
            holder.setText(R.id.header, item.labelRes)
            holder.setText(R.id.content, item.content)
        }
    }

    /**
     * Rows for CPU and memory that open a detail screen when tapped.
     */
    inner class EnterAdapter : BaseQuickAdapter<DetailRow, BaseViewHolder>(
        R.layout.item_v2_router_detail_name_value_enter,
        null
    ) {
        init {
            setOnItemClickListener { _, view, position ->
                ClickThrottle.clickThrottle(view) {
                    // The tapped row is identified by its label resource, which refreshInfo sets
                    // to the CPU or memory string; a row with any other label does nothing. Both
                    // targets get the topology currently held by the view model and its MAC, which
                    // are null until it is loaded.
                    when (getItem(position).labelRes) {
                        R.string.mac_info_detail_cpu -> CpuInfoFragment.launch(
                            context = view.context,
                            topology = viewModel?.masterRouterTopology?.value,
                            mac = viewModel?.masterRouterTopology?.value?.mac,
                            type = 1
                        )

                        R.string.mac_info_detail_memory -> MemoryInfoFragment.start(
                            context = view.context,
                            item = viewModel?.masterRouterTopology?.value,
                            mac = viewModel?.masterRouterTopology?.value?.mac,
                            type = 1
                        )
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: DetailRow) {
            holder.setText(R.id.header, item.labelRes)
            holder.setText(R.id.content, item.content)
        }
    }

    /**
     * One row: a string resource for the header and already formatted text for the value.
     */
    inner class DetailRow(val labelRes: Int, val content: String)

    companion object {
        /**
         * Launches nothing when either argument is null. Otherwise the topology is stored as
         * serializable and the serial number as a string under the keys shown, and CommonActivity
         * hosts this fragment with that bundle.
         */
        fun start(
            context: Context,
            masterRouterTopologyInfo: MasterRouterTopologyInfo?,
            serialNumber: String?
        ) {
            masterRouterTopologyInfo ?: return
            serialNumber ?: return
            Bundle().apply {
                putSerializable("MasterRouterTopologyInfo", masterRouterTopologyInfo)
                putString("serialNumber", serialNumber)
            }.let {
                CommonActivity.start(context, MasterInfoDetailFragment::class.java, it)
            }
        }
    }

    private var masterInfoAdapter: MasterInfoAdapter? = null
    private var detailAdapter: EnterAdapter? = null

    private var viewModel: MeshNodeViewModel? = null

    /**
     * Skipped when the fragment has no activity or the view model was not created. dataInitView is
     * passed as callback, so it follows the loading state and offers reload.
     */
    override fun bindLoading() {
        super.bindLoading()
        activity?.let { activity ->
            viewModel?.let { viewModel ->
                LoadingDialog(
                    context = activity,
                    lifecycle = lifecycle
                ).let { loadingDialog ->
                    viewModel.runWithLoading(
                        loadingDialog = loadingDialog,
                        callback = binding?.dataInitView
                    )
                }
            }
        }
    }

    /**
     * Both observers only trigger a full rebuild, because refreshInfo reads both LiveData values
     * itself.
     */
    override fun observeData() {
        super.observeData()
        viewModel?.apply {
            selectedNodeLiveData.observe(viewLifecycleOwner) {
                onNodeChanged(it)
            }
            meshInfoLiveData.observe(viewLifecycleOwner) {
                onInfoChanged(it)
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        // The view model is fetched and loaded here, before observeData and bindLoading use it.
        viewModel = getViewModel(MeshNodeViewModel::class.java)?.apply {
            loadRouter(argsBundle)
            bindLifecycle(lifecycle)
        }
        binding?.apply {
            titleBar.run {
                mIcon.setOnClickListener {
                    onBackClicked(it)
                }
            }
            // The upper list holds the basic rows, and recyclerView2 holds the tappable CPU and
            // memory rows whose visibility refreshInfo toggles.
            listView.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerDecorations.create(0, 0, 0, 1,
                    ContextCompat.getColor(
                        context, R.color.skin_space_line_color_2
                    )))
                masterInfoAdapter = MasterInfoAdapter().also {
                    adapter = it
                }
            }
            recyclerView2.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerDecorations.create(0, 0, 0, 1,
                    ContextCompat.getColor(
                        context, R.color.skin_space_line_color_2
                    )))
                detailAdapter = EnterAdapter().also {
                    adapter = it
                }
            }
            // Retrying after a failed load calls bindLoading again, which creates a new loading
            // dialog.
            dataInitView.setOnReloadListener {
                bindLoading()
            }
        }
    }

    @LayoutRes
    override fun getContentViewID(): Int = R.layout.ui_v2_router_detail

    /**
     * Adapters are dropped with the view, so a LiveData change arriving afterwards skips
     * rebuilding the lists.
     */
    override fun onDestroyView() {
        masterInfoAdapter = null
        detailAdapter = null
        super.onDestroyView()
    }

    /**
     * The value is ignored because refreshInfo reads it back from the view model.
     */
    private fun onNodeChanged(
        @Suppress("UNUSED_PARAMETER")
        meshNode: MeshNode?
    ) {
        refreshInfo()
    }

    private fun onInfoChanged(
        @Suppress("UNUSED_PARAMETER")
        meshInfo: MeshInfo?
    ) {
        refreshInfo()
    }

    private fun onBackClicked(view: View) {
        ClickThrottle.clickThrottle(view) {
            activity?.finish()
        }
    }

    /**
     * Rebuilds from scratch: each list is cleared with setList(null) before rows are added, so
     * repeated calls never duplicate rows. The basic list stays empty when no node is selected or
     * it has no meshNodeInfo.
     */
    private fun refreshInfo() {
        masterInfoAdapter?.run {
            setList(null)
            viewModel?.selectedNodeLiveData?.value?.meshNodeInfo?.let { meshNodeInfo ->
                NetworkFormatter.formatConnectType(
                    isGuest = false,
                    connectType = meshNodeInfo.connectType ?: 0
                ).let { connectType ->
                    connectType ?: getString(R.string.mac_info_detail_default)
                }.let { connectType ->
                    addData(
                        DetailRow(
                            labelRes = R.string.mac_info_detail_access,
                            content = connectType
                        )
                    )
                }
                // Serial number, IP and MAC show an empty string when missing, so the row order
                // access, serial, IP, MAC never changes.
                meshNodeInfo.serialNumber.let { serialNumber ->
                    serialNumber ?: ""
                }.let { serialNumber ->
                    addData(
                        DetailRow(
                            labelRes = R.string.mac_info_detail_sn_v2,
                            content = serialNumber
                        )
                    )
                }
                meshNodeInfo.ipAddress?.let { ipAddress ->
                    ipAddress
                }.let { ipAddress ->
                    ipAddress ?: ""
                }.let { ipAddress ->
                    addData(
                        DetailRow(
                            labelRes = R.string.mac_info_detail_ip_v2,
                            content = ipAddress
                        )
                    )
                }
                meshNodeInfo.macAddress?.let { macAddress ->
                    macAddress
                }.let { macAddress ->
                    macAddress ?: ""
                }.let { macAddress ->
                    addData(
                        DetailRow(
                            labelRes = R.string.mac_info_detail_mac_v2,
                            content = macAddress
                        )
                    )
                }
            }
        }
        // Only a node whose isMaster is true gets the CPU and memory list. For any other node, and
        // when nothing is selected, the list and its separator are hidden but not cleared.
        if (viewModel?.selectedNodeLiveData?.value?.isMaster == true) {
            binding?.apply {
                spaceLine.visibility = View.VISIBLE
                recyclerView2.visibility = View.VISIBLE
            }
            detailAdapter?.run {
                setList(null)
                // With no mesh info, the lower list is visible but empty.
                viewModel?.meshInfoLiveData?.value?.run {
                    addData(
                        DetailRow(
                            labelRes = R.string.mac_info_detail_cpu,
                            content = cpuModel ?: ""
                        )
                    )
                    // The memory row is built from flashSize converted to Int, with null passed
                    // through as null, and formatted by formatTrafficFlow.
                    NetworkFormatter.formatTrafficFlow(
                        value = flashSize?.toInt()
                    ).let { memoryInfo ->
                        addData(
                            DetailRow(
                                labelRes = R.string.mac_info_detail_memory,
                                content = memoryInfo
                            )
                        )
                    }
                }
            }
        } else {
            binding?.apply {
                spaceLine.visibility = View.GONE
                recyclerView2.visibility = View.GONE
            }
        }
    }
}
