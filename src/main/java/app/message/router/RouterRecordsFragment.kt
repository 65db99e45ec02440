/*
 * Shows login log entries with their online or offline state, grouped under date headers, for the
 * time range picked by the message view model's selected tab. initView attaches the shared
 * MessageViewModel to the binding, and onPreInit creates the adapter. bindLoading and every
 * non-null change of selectedTab rebuild the list through refreshRecords, which builds entries
 * newest first and adds a DateHeaderItem each time the day changes.
 */
package app.message.router

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerViewModelBinding
import app.message.MessageViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RouterRecordsFragment:BaseBindingFragment<RecyclerViewModelBinding>() {

    /**
     * Item type 0 maps to the date header layout and 1 to the log row layout. These numbers must
     * match the itemType getters of DateHeaderItem and LoginLogItem, or the casts in convert fail.
     */
    inner class RouterRecordsAdapter: BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(){
        init {
            addItemType(0, R.layout.item_message_date_header)
            addItemType(1,R.layout.item_message_login_log)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            when(item.itemType){
                0 -> {
                    holder.setText(R.id.text,(item as DateHeaderItem).date)
                }
                1 -> {
                    val data = item as LoginLogItem

                    // Status 0 means offline; any other value, not only 1, is shown as online.
                    if (data.status == 0){
                        holder.setText(R.id.name,getString(R.string.message_is_offline,data.name))
                        holder.setImageResource(R.id.indicate,R.drawable.state_offline)
                    }else{
                        holder.setText(R.id.name,getString(R.string.message_is_online,data.name))
                        holder.setImageResource(R.id.indicate,R.drawable.state_online)
                    }
                    holder.setText(R.id.time,data.timeText)
                }
            }
        }
    }

    private var adapter:RouterRecordsAdapter? = null

    private inner class LoginLogItem(
            val name:String,
            val timeStamp:Long,
            val status:Int): MultiItemEntity {
        /**
         * Both texts use the fragment's formatters, which is why this class must be inner. The
         * day-only dateText drives header grouping in refreshRecords, while timeText is shown on
         * the row.
         */
        val dateText = dateFormat.format(Date(timeStamp))

        val timeText = dateTimeFormat.format(Date(timeStamp))

        override val itemType: Int
            get() = 1
    }
    private class DateHeaderItem(val date:String): MultiItemEntity {
        override val itemType: Int
            get() = 0
    }

    private val dateTimeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())

    private val dateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

    override fun onPreInit() {
        super.onPreInit()
        adapter = RouterRecordsAdapter()
        binding?.recyclerView.apply {
            this?.adapter = this@RouterRecordsFragment.adapter
        }
    }


    override fun bindLoading() {
        super.bindLoading()
        refreshRecords()
    }

    override fun observeData() {
        super.observeData()
        // The observer is registered only if initView has already set binding.viewModel; otherwise
        // the null-safe chain skips it silently.
        binding?.viewModel?.selectedTab?.observe(this){
            if(it != null){
                refreshRecords()
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)
        binding?.viewModel = findViewModel(MessageViewModel::class.java)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun getContentViewID(): Int {
        return R.layout.ui_main_message_list_router_records
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    private fun refreshRecords(){
        // Nothing is built while the view model or the tab value is null.
        val value = binding?.viewModel?.selectedTab?.value ?: return

        // 1：一周，2：一个月，其他：一天
        val rangeMills = when(value){
            1 -> 7 * DateUtils.DAY_IN_MILLIS
            2 -> 30 * DateUtils.DAY_IN_MILLIS
            else -> DateUtils.DAY_IN_MILLIS
        }

        val list = arrayListOf<MultiItemEntity>()

        val current = System.currentTimeMillis()
        var header:DateHeaderItem? = null
        // Produces 101 entries (0..100 inclusive) spread evenly from now back across the full
        // range. For the week tab, entry 50 lies 7 × 86,400,000 × 50 / 100 = 302,400,000 ms, or
        // 3.5 days, earlier. Status is random with even odds.
        for (i in 0..100){
            val item = LoginLogItem("test $i",current-rangeMills*i/100,if (Math.random() < 0.5){0}else{1})
            // Timestamps only decrease, so each day forms one contiguous run, and comparing with
            // the last header is enough to emit exactly one header per day.
            if(item.dateText != header?.date){
                header = DateHeaderItem(item.dateText)
                list.add(header)
            }
            list.add(item)
        }

        adapter?.setList(list)
    }
}
