/*
 * Shows a tabbed pager of message record pages alongside a spinner offering three time ranges.
 * onPreInit attaches the pager adapter and links the tab layout to the pager. initView binds a
 * MessageViewModel into the layout binding. observeData fills the spinner and keeps it in two-way
 * sync with the view model's selectedTab value.
 */
package app.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import app.databinding.TabPagerBinding2
import com.tellato.claro.android.R
import com.tellato.dalrivo.ui.base.BaseBindingFragment
import app.message.router.RouterRecordsFragment

class MessageFragment : BaseBindingFragment<TabPagerBinding2>() {
    /**
     * Moves the spinner to the given index; a null value leaves the spinner unchanged.
     */
    private fun syncSpinnerPosition(fragment: MessageFragment, integer: Int?) {
        integer?.let {
            fragment.binding?.spinner?.setCurrItem(it)
        }
    }

    override fun onPreInit() {
        super.onPreInit()
        // The tab layout takes its titles and count from the adapter, so the adapter must be set
        // before setupWithViewPager is called.
        binding?.viewPager?.apply {
            adapter = MessagePagerAdapter(childFragmentManager)
            binding?.tabLayout?.setupWithViewPager(this)
        }
    }

    override fun bindLoading() {
        super.bindLoading()
    }

    override fun observeData() {
        super.observeData()
        // Both directions of the sync go through safe calls, so nothing is observed or wired if
        // the binding or its viewModel is still null at this point.
        binding?.viewModel?.selectedTab?.observe(this, Observer { syncSpinnerPosition(this, it) })
        binding?.spinner?.apply {
            setNewData(
                listOf(
                    getString(R.string.message_time_length_1_day),
                    getString(R.string.message_time_length_1_week),
                    getString(R.string.message_time_length_1_month),
                )
            )
            // A user pick posts the index back to selectedTab, whose observer above then sets the
            // spinner to that same index.
            setOnItemSelectedListener { position -> binding?.viewModel?.selectedTab?.postValue(position) }
        }
    }

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)

        binding?.viewModel = getViewModel(MessageViewModel::class.java)
    }

    override fun getContentViewID(): Int = R.layout.ui_main_message

    /**
     * Pages are keyed by title string resource, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     * only the visible page reaches the resumed state.
     */
    inner class MessagePagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val pages =
            arrayOf(
                R.string.message_tab_router_records,
                R.string.message_tab_device_records,
                R.string.message_tab_others,
            )

        override fun getCount(): Int = pages.size

        override fun getPageTitle(position: Int): CharSequence = getString(pages[position])

        override fun getItem(position: Int): Fragment = when (pages[position]) {
            R.string.message_tab_router_records -> RouterRecordsFragment()
            R.string.message_tab_device_records -> RouterRecordsFragment()
            R.string.message_tab_others -> RouterRecordsFragment()
            else -> throw RuntimeException("未知类型")
        }
    }
}
