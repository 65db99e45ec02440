/*
 * Shows system log entries as a paged list with endless scrolling. Intent extras are restored into
 * LogViewModel. Once its routerInfo live data holds a non-null value, the first page loads behind
 * a loading dialog and replaces the list. LogAdapter then requests the next page when the list
 * reaches its end, using the current row count as the start index, and reports the outcome to the
 * load-more module. The reload action of mDataInitView reruns the first-page load.
 */
package com.tellato.dalrivo.ui_v1.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.LogInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.DataInitBinding
import app.databinding.TwoTextBinding
import widget.LoadMoreView
import masterlog.LogViewModel

class SystemLogActivity : DataBindingActivity<DataInitBinding>() {
    private val viewModel: LogViewModel by lazy {
        createViewModel(LogViewModel::class.java)
    }
    private var currentPage = 0
    private val logAdapter by lazy {
        LogAdapter()
    }
    private var pageSize = 10
    override fun getContentViewID(): Int {
        return R.layout.activity_system_log
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_systemLog))
        // If restoring throws on unusable extras, the screen closes. With no extras at all, the
        // restore is skipped.
        try {
            intent.extras?.let {
                viewModel.restoreFromBundle(it)
            }
        } catch (e: Exception) {
            finish()
        }
        dataBinding.mRecyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.mRecyclerView.adapter = logAdapter
    }

    private fun loadInitData() {
        val startIndex = currentPage
        // The range is inclusive: with currentPage 0 and pageSize 10, indices 0 through 9 are
        // requested.
        val endIndex = currentPage + pageSize - 1
        viewModel.loadLogPageWithDialog(LoadingDialog(this, this.lifecycle), startIndex, endIndex, null) {
            // setList replaces the rows, so a reload does not duplicate entries.
            logAdapter.setList(it)
        }
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.mDataInitView.setOnReloadListener(this::loadInitData)
        // Loading waits for routerInfo, and null values are ignored. Each later non-null value
        // reloads the first page.
        viewModel.routerInfo.observe(this) {
            if (it != null) {
                loadInitData()
            }
        }
    }


    inner class LogAdapter :
        BaseQuickAdapter<LogInfo, BaseViewHolder>(R.layout.item_system_log),
        LoadMoreModule {
        init {
            loadMoreModule.let { loadMoreModule ->
                loadMoreModule.isEnableLoadMore = true
                loadMoreModule.isAutoLoadMore = true
                // More pages are requested even when the first page does not fill the screen, so a
                // short page still leads to another request.
                loadMoreModule.isEnableLoadMoreIfNotFullPage = true
                loadMoreModule.loadMoreView = LoadMoreView()
                loadMoreModule.setOnLoadMoreListener {
                    loadMore()
                }
            }
        }

        private fun loadMore() {
            viewModel.loadLogPage(
                lifecycle,
                data.size,
                data.size + pageSize - 1,
                {
                    addData(it)
                },
                {
                    loadMoreModule.loadMoreComplete()
                },
                {
                    loadMoreModule.loadMoreFail()
                },
                {
                    // Passing false keeps the end-of-data footer visible instead of hiding it.
                    loadMoreModule.loadMoreEnd(false)
                }
            )
        }

        override fun convert(holder: BaseViewHolder, item: LogInfo) {
            // This fetches the binding attached in onItemViewHolderCreated. The let skips a row
            // whose view has no binding.
            val binding = DataBindingUtil.getBinding<TwoTextBinding>(holder.itemView)
            binding?.let { vbd ->
                vbd.secondText.text = item.time
                vbd.firstText.text = item.info
            }
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            // The binding is attached once when each holder is created, so convert only looks it
            // up.
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    companion object {
        fun start(
            context: Context,
            topologyInfo: MasterRouterTopologyInfo?,
        ) {
            val intent = Intent(context, SystemLogActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // An existing SystemLogActivity in the task is brought forward with the screens above
            // it cleared, rather than a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The topology may be null and is still put under the key.
            intent.putExtra("MasterRouterTopologyInfo", topologyInfo)
            context.startActivity(intent)
        }
    }
}
