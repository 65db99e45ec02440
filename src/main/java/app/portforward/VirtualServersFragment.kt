/*
 * Shows the router's port-forwarding rules as a list and lets the user delete a rule or open
 * PortForwardingFragment to add one. initView creates the view model and restores it from the
 * arguments, and observeData wires the clicks and observers. The list loads only when routerInfo
 * publishes a non-null topology, and again after a successful add. Loaded lists reach the adapter
 * through portList. Deletions instead change the adapter and that LiveData's list directly,
 * without posting.
 */
package app.portforward

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshPortForwarding
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseIconTextBinding
import app.databinding.DeviceListBinding4
import app.activityresult.ActivityLauncher
import util.DimenUtil
import app.decoration.DividerDecorations

class VirtualServersFragment : FinishOnFailureFragment<DeviceListBinding4>() {
    /**
     * Created in onPreInit; until then onPortListChanged has no adapter to update.
     */
    private var adapter: PortAdapter? = null

    override fun onPreInit() {
        super.onPreInit()
        adapter = PortAdapter()
        binding?.recyclerView?.adapter = adapter
    }

    override fun observeData() {
        // These calls read binding.viewModel, which initView sets, so the observers are registered
        // only if initView has already run.
        super.observeData()
        binding?.titleBar?.run {
            mIcon?.setOnClickListener(::onBackClick)
        }
        binding?.icon?.setOnClickListener(::onAddClick)
        // The reload listener repeats the full load, and dataInitView is also passed as the
        // ActionCallback there, so it receives the start, success and failure calls.
        binding?.dataInitView?.setOnReloadListener(::loadInitData)
        binding?.viewModel?.routerInfo?.observe(this, ::onTopologyChanged)
        binding?.viewModel?.portList?.observe(this, ::onPortListChanged)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.viewModel = getViewModel(PortForwardingViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            // Gives a 17dp gap, converted to pixels, to each decorated row.
            val interval = DimenUtil.dpToPx(17f)
            it.addItemDecoration(PortItemDecoration(interval))
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_master_advance_virtual_servers
    }

    private fun loadInitData() {
        // Returns silently if the fragment is detached or the view model is not yet set.
        val activity = activity ?: return
        val viewModel = binding?.viewModel ?: return
        val loadingDialog = LoadingDialog(activity, lifecycle)
        viewModel.loadPortForwarding(loadingDialog, binding?.dataInitView)
    }

    class PortItemDecoration(interval: Int) :
        DividerDecorations(0, interval, 0, 0, 0) {
        override fun shouldDecorate(position: Int): Boolean {
            // Skips the first row, so with three rows only rows 1 and 2 get the interval.
            return position != 0
        }
    }

    inner class PortAdapter :
        BaseQuickAdapter<MeshPortForwarding, BaseViewHolder>(R.layout.item_virtual_servers) {

        init {
            addChildClickViewIds(R.id.delete)
            setOnItemChildClickListener { _, view, position ->
                ClickThrottle.check(view) ?: return@setOnItemChildClickListener
                // The item is captured at click time, so the removal after the request targets the
                // same object.
                val item = getItem(position)
                if (view.id == R.id.delete) {
                    val viewModel = this@VirtualServersFragment.binding?.viewModel
                        ?: return@setOnItemChildClickListener
                    val loadingDialog = LoadingDialog(view.context, this@VirtualServersFragment.lifecycle)
                    viewModel.deletePortForwarding(loadingDialog, item, {
                        // Dropping the row from both the adapter and portList's list keeps a later
                        // read of portList.value in line with the screen. The empty failure lambda
                        // is enough because the view model has already posted the error.
                        removeAt(position)
                        this@VirtualServersFragment.binding?.viewModel?.portList?.value?.remove(item)
                    }, {})
                }
            }
            // Item clicks only pass through the throttle and trigger nothing else.
            setOnItemClickListener { _, view, _ ->
                ClickThrottle.check(view)
            }
        }

        override fun convert(holder: BaseViewHolder, item: MeshPortForwarding) {
            val binding = DataBindingUtil.getBinding<BaseIconTextBinding>(holder.itemView)
                ?: return
            holder.setText(
                R.id.text,
                "${item.innerIpAddress} ${item.innerPort} -> ${item.externalPort} ${item.protocol}"
            )
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }

    }

    fun onTopologyChanged(info: MasterRouterTopologyInfo?) {
        // Each non-null topology emission refetches the list; null emissions are ignored.
        if (info != null) {
            loadInitData()
        }
    }

    fun onPortListChanged(list: ArrayList<MeshPortForwarding>?) {
        adapter?.setList(list)
    }

    fun onBackClick(view:View) {
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    fun onAddClick(view: View) {
        ClickThrottle.check(view) ?: return
        ActivityLauncher.launch(
            this,
            PortForwardingFragment::class.java,
            PortForwardingFragment.createArguments(argsBundle, null)
        ) {
            // A cancelled or failed add changes nothing.
            if (!it.isOk) {
                return@launch
            }
            val viewModel = binding?.viewModel
            if (viewModel != null) {
                val dialog = LoadingDialog(view.context, lifecycle)
                // This reload passes no callback, so dataInitView's state is not updated by it.
                viewModel.loadPortForwarding(dialog)
            }
        }
    }

    companion object {
        fun start(context: Context, data: Bundle) {
            // Opens this fragment through CommonActivity, with data as its arguments.
            CommonActivity.start(context, VirtualServersFragment::class.java, data)
        }
    }
}
