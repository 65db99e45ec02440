/*
 * Shows a three-tab pager of device lists (host network, guest network, blocked), keeping the
 * selected tab, the tab titles and the blocked-list source in step with a DeviceDetailViewModel
 * and a MacAccessViewModel obtained for the activity. A swipe posts page type 257, 258 or 259 to
 * pageType, and the pageType observer turns that code back into a pager position, so a type posted
 * from elsewhere also moves the pager. Each list emission rewrites one tab title with its current
 * count. Each topologyInfo emission gives MacAccessViewModel a new RouterModel for its
 * blocked-list refresh.
 */
package app.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.core.UserManager
import app.databinding.TabPagerBinding
import app.devices.BlockedDeviceFragment
import app.devices.ConnectedDeviceFragment
import app.devices.HostDeviceFragment
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MacAccessControl
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.BaseBindingFragment

class DeviceManageFragment : BaseBindingFragment<TabPagerBinding>() {
    /**
     * Requested with the activity as owner, the same call ManageFragment makes, so this fragment
     * can work on the topologyInfo and pageType that ManageFragment sets.
     */
    private val mainViewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity())
    }

    /**
     * Being lazy, bindLifecycle runs once, on first access, which is the macAccessList observer in
     * observeData.
     */
    private val deviceViewModel: MacAccessViewModel by lazy {
        getViewModel(MacAccessViewModel::class.java, requireActivity()).also {
            it.bindLifecycle(lifecycle)
        }
    }

    override fun observeData() {
        mainViewModel.run {
            topologyInfo.observe(viewLifecycleOwner) {
                // meshApi is replaced on each topologyInfo emission. A missing current user or topic
                // leaves it null, and the blocked-list refresh then does nothing.
                updateRouterModel(it)
            }
            pageType.observe(viewLifecycleOwner) {
                selectPage(it)
            }
            normalStaList.observe(viewLifecycleOwner) {
                updateHostTabTitle(it)
            }
            guestStaList.observe(viewLifecycleOwner) {
                updateGuestTabTitle(it)
            }

        }
        deviceViewModel.apply {
            macAccessList.observe(viewLifecycleOwner) {
                updateBlockedTabTitle(it)
            }
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        binding?.also {
            val viewPager = it.viewPager
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // A swipe to page 1 posts 258, and selectPage then sets currentItem to 1, the page
                // already showing.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> mainViewModel.pageType.postValue(257)
                        1 -> mainViewModel.pageType.postValue(258)
                        2 -> mainViewModel.pageType.postValue(259)
                    }
                }
            })
            // setupWithViewPager builds the tabs from getPageTitle, so they start with whatever
            // counts are held now, and the observers update them later.
            viewPager.adapter = TabPagerAdapter(childFragmentManager)
            binding?.tabLayout?.setupWithViewPager(viewPager)
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_v2_main_device_manage

    /**
     * Joins the label, a space and the list size read from the LiveData at call time, with a null
     * list counting as 0: three host stations give the host label followed by " 3". Every position
     * above 1 gets the blocked label.
     */
    private fun getTabTitle(position: Int): String {
        return when (position) {
            0 -> getString(R.string.manage_device_list_host_network) + " " + (mainViewModel.normalStaList.value?.size
                ?: 0)

            1 -> getString(R.string.manage_device_list_guest_network) + " " + (mainViewModel.guestStaList.value?.size
                ?: 0)

            else -> getString(R.string.manage_device_list_blocked) + " " + (deviceViewModel.macAccessList.value?.size
                ?: 0)
        }
    }

    private fun updateRouterModel(routerInfo: MasterRouterTopologyInfo?) {
        (UserManager.currentUserLiveData.value).also {
            deviceViewModel.meshApi =
                it?.getRouterModel(routerInfo?.terminalTopic)
        }
    }

    // Page types 257, 258 and 259 stand for the host, guest and blocked tabs.
    private fun selectPage(type: Int?) {
        binding?.viewPager?.apply {
            when (type) {
                257 -> currentItem = 0
                258 -> currentItem = 1
                259 -> currentItem = 2
            }
        }
    }

    /**
     * Each of these three updaters ignores its argument and rebuilds its tab's title from the
     * LiveData value, which holds the same list. They do nothing while binding is null.
     */
    private fun updateHostTabTitle(hostDevices: ArrayList<*>?) {
        binding?.tabLayout?.getTabAt(0)?.text = getTabTitle(0)
    }

    private fun updateGuestTabTitle(guestDevices: ArrayList<*>?) {
        binding?.tabLayout?.getTabAt(1)?.text = getTabTitle(1)
    }

    private fun updateBlockedTabTitle(blocked: ArrayList<MacAccessControl>?) {
        binding?.tabLayout?.getTabAt(2)?.text = getTabTitle(2)
    }

    private inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        override fun getPageTitle(position: Int): CharSequence {
            return getTabTitle(position)
        }

        override fun getCount(): Int = 3

        /**
         * This order must match getTabTitle and selectPage: 0 host, 1 guest, 2 blocked. Any other
         * position throws.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> ConnectedDeviceFragment()
                1 -> HostDeviceFragment()
                2 -> BlockedDeviceFragment()
                else -> throw RuntimeException("未知类型")
            }
        }

    }
}
