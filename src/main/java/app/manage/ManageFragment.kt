/*
 * Hosts the manage screen: a two-page pager with devices first and routers second, a matching pair
 * of mode buttons and a page indicator. bindLoading moves the router topology and the starting
 * page type from the arguments into the DeviceDetailViewModel obtained for the activity, then
 * starts the first load. Page type is the shared state. Swipes and mode clicks post 256 or 512,
 * and the pageType observer picks the mode button, title and pager page from its 0x300 bits, so
 * device tab codes such as 257 keep the devices page. A missing topology argument finishes the
 * activity before anything loads.
 */
package app.manage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.databinding.PagerBinding
import click.ClickThrottle
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshMap
import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog

class ManageFragment : FinishOnFailureFragment<PagerBinding>() {

    private val viewModel: DeviceDetailViewModel by lazy {
        getViewModel(DeviceDetailViewModel::class.java, requireActivity()).also {
            it.bindLifecycle(lifecycle)
        }
    }

    override fun bindLoading() {
        super.bindLoading()

        val routerInfo =
            argsBundle.getSerializable("MasterRouterTopologyInfo") as? MasterRouterTopologyInfo
                ?: run {
                    activity?.finish()
                    return
                }
        // Set with value rather than postValue, so topologyInfo already holds the router when
        // loadInitData starts. This needs the main thread.
        viewModel.topologyInfo.value = routerInfo

        // Without a pageType argument the screen opens in device mode with 256.
        argsBundle.getInt("pageType",
            256
        ).also {
            viewModel.pageType.postValue(it)
        }

        loadInitData()
    }

    override fun observeData() {
        super.observeData()
        viewModel.pageType.observe(viewLifecycleOwner) {
            updateModeTabs(it)
        }
        viewModel.meshMap.observe(viewLifecycleOwner) {
            updateMeshCount(it)
        }
        viewModel.meshStaInfo.observe(viewLifecycleOwner) {
            updateStaCount(it)
        }
    }

    private fun onBackClicked(mView: View) =
        ClickThrottle.clickThrottle(mView) {
            activity?.finish()
        }

    private fun onSingleModeClick(mView: View) {
        // A null from ClickThrottle.check drops the click; otherwise the mode change goes through
        // pageType, like a swipe.
        ClickThrottle.check(mView) ?: return
        viewModel.pageType.postValue(256)
    }

    private fun onRouterModeClick(mView: View) {
        ClickThrottle.check(mView) ?: return
        viewModel.pageType.postValue(512)
    }

    private fun updateMeshCount(meshMap: MeshMap?) {
        binding?.countText?.text = (meshMap?.list?.size?:0).toString()
    }

    private fun updateStaCount(staInfo: MeshSTAInfo?) {
        binding?.titleText?.text = (staInfo?.list?.size?:0).toString()
    }

    // Bits 0x300 of the page type pick the mode: 256 for devices, otherwise routers.
    private fun updateModeTabs(type: Int?) {
        binding?.also {
            // Example: 258 and 0x300 gives 256, so device mode and page 0. 512 gives 512 and a
            // null type gives 0, and both of those select router mode and page 1.
            if (((type ?: 0) and 0x300) == 256) {
                it.contentLayout.isSelected = true
                it.footerLayout.isSelected = false

                it.actionText.setText(R.string.manage_devices_title)
                it.pager.currentItem = 0
            } else {
                it.contentLayout.isSelected = false
                it.footerLayout.isSelected = true

                it.actionText.setText(R.string.manage_routers_title)
                it.pager.currentItem = 1
            }
        }
    }

    /**
     * Also serves as the reload action of dataInitView. Each call makes a new LoadingDialog tied
     * to this fragment's lifecycle, and nothing happens without an activity.
     */
    fun loadInitData() {
        activity?.let {
            val loadingDialog = LoadingDialog(it, lifecycle)
            viewModel.runWithLoading(loadingDialog, binding?.dataInitView)
        }
    }

    class PageChangeListener(
        private val pagerBinding: PagerBinding,
        private val manageFragment: ManageFragment,
    ) : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Position and fractional offset drive the two-item indicator while a swipe is under
            // way.
            pagerBinding.pageIndicator.currPosition = position
            pagerBinding.pageIndicator.currOffset = positionOffset
        }

        override fun onPageSelected(position: Int) {
            // Posting 256 on page 0 leaves the device tab as it is, because DeviceManageFragment's
            // selectPage has no case for 256.
            if (position == 0) {
                manageFragment.viewModel.pageType.postValue(
                    256)
            } else {
                manageFragment.viewModel.pageType.postValue(
                    512)
            }
        }

    }

    companion object {
        /**
         * Stores a fresh MasterRouterTopologyInfo filled by cloneCurrLevelFiled instead of the
         * passed object, under the keys that bindLoading reads.
         */
        fun newArguments(masterRouter: MasterRouterTopologyInfo, pageType: Int): Bundle =
            Bundle().also { bundle ->
                masterRouter.run {
                    MasterRouterTopologyInfo().also {
                        this.cloneCurrLevelFiled(it)
                    }
                }.also {
                    bundle.putSerializable("MasterRouterTopologyInfo", it)
                }
                bundle.putInt("pageType", pageType)
            }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        super.initView(rootView, savedInstanceState)

        activity?.window?.setBackgroundDrawableResource(R.drawable.sp_gradient_background)

        binding?.also {
            it.titleBar.also {
                it.mIcon.setOnClickListener(this::onBackClicked)
                it.mDivider.visibility = View.GONE
            }

            it.contentLayout.setOnClickListener(this::onSingleModeClick)
            it.footerLayout.setOnClickListener(this::onRouterModeClick)

            it.pageIndicator.itemCount = 2

            val viewPager = it.pager
            // The listener keeps a reference to this fragment so it can post page types through
            // the view model.
            viewPager.addOnPageChangeListener(PageChangeListener(it, this))
            viewPager.adapter = ManagePagerAdapter(childFragmentManager)

            it.dataInitView.setOnReloadListener(this::loadInitData)
        }

    }

    override fun getContentViewID(): Int = R.layout.ui_v2_main_manage

    private class ManagePagerAdapter(fm: FragmentManager)
        : FragmentPagerAdapter(fm, 1) {
        override fun getCount(): Int = 2

        /**
         * Page 0 must stay the device page, because updateModeTabs maps mode 256 to item 0 and
         * every other mode to item 1.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                DeviceManageFragment()
            } else {
                RouterManageFragment()
            }
        }
    }
}
