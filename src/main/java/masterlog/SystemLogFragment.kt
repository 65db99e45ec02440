/*
 * Shows the router's system log as a scrolling list that loads 20 entries at a time. The first
 * page loads behind a loading dialog once the view model's routerInfo delivers a non-null value,
 * or when the data-init view asks for a reload. Later pages come from the adapter's load-more
 * listener, which requests from the current row count onward and appends the result. The outcome
 * of each page is mapped onto the adapter's load-more states.
 */
package masterlog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.LogInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.AbstractDataInitListBinding
import app.databinding.TwoTextBinding
import click.ClickThrottle
import widget.LoadMoreView

class SystemLogFragment: FinishOnFailureFragment<AbstractDataInitListBinding>() {

    private var logAdapter: LogAdapter? = null

    /**
     * Binds each LogInfo into a two-text row. It calls loadMoreData whenever the list reaches its
     * footer, even when the rows do not yet fill the screen.
     */
    inner class LogAdapter :
        BaseQuickAdapter<LogInfo, BaseViewHolder>(R.layout.item_system_log),
        LoadMoreModule {

        init {
            loadMoreModule.apply {
                isEnableLoadMore = true
                isAutoLoadMore = true
                isEnableLoadMoreIfNotFullPage = true
                loadMoreView = LoadMoreView()
                setOnLoadMoreListener {
                    this@SystemLogFragment.loadMoreData(this@LogAdapter)
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: LogInfo) {
            holder.itemView.apply {
                // The binding is attached in onItemViewHolderCreated. A view without one is left
                // unfilled rather than failing.
                val binding = DataBindingUtil.getBinding<TwoTextBinding>(this) ?: return@apply
                binding.firstText.text = item.info
                binding.secondText.text = item.time
            }
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }


    override fun onPreInit() {
        super.onPreInit()
        logAdapter = LogAdapter()
        binding?.recyclerView?.adapter = logAdapter
    }

    override fun observeData() {
        super.observeData()
        binding?.titleBarBinding?.mIcon?.setOnClickListener {
            onBackClicked(it)
        }
        binding?.dataInitView?.setOnReloadListener { loadInitData() }
        binding?.viewModel?.apply {
            // Each non-null topology update reloads the first page, which replaces any pages that
            // were appended.
            routerInfo?.observe(this@SystemLogFragment) {
                onTopologyChanged(it)
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.viewModel = getViewModel(LogViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(binding?.recyclerView?.context ?: return)
    }

    override fun getContentViewID(): Int = R.layout.ui_master_advance_system_log

    override fun onDestroyView() {
        // Dropping the reference keeps the adapter from outliving the view. The first-page
        // callback uses logAdapter?., so it does nothing once the view is gone.
        logAdapter = null
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        // Ignores clicks that come too quickly after the previous one
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    private fun onTopologyChanged(info: MasterRouterTopologyInfo?) {
        info ?: return
        loadInitData()
    }

    private fun loadInitData() {
        val viewModel = binding?.viewModel ?: return
        val activity = activity ?: return
        viewModel.loadLogPageWithDialog(
            LoadingDialog(activity, lifecycle),
            0,
            19,
            actionCallback = binding?.dataInitView) {
            // Replaces rather than appends, so a reload shows the first page only once.
            logAdapter?.setList(it)
        }
    }

    // Requests the next 20 entries after those already shown
    private fun loadMoreData(adapter: LogAdapter) {
        val model = binding ?: return
        model.viewModel?.loadLogPage(
            lifecycle,
            adapter.data.size,
            adapter.data.size + 20 - 1,
            {
                adapter.addData(it)
            },
            {
                adapter.loadMoreModule.loadMoreComplete()
            },
            {
                adapter.loadMoreModule.loadMoreFail()
            },
            {
                // A page shorter than requested marks the list as ended. Passing false keeps the
                // end footer visible instead of hiding it.
                adapter.loadMoreModule.loadMoreEnd(false)
            })
    }

    companion object {
        fun start(context: Context, data: Bundle) {
            CommonActivity.start(context, SystemLogFragment::class.java, data)
        }
    }
}
