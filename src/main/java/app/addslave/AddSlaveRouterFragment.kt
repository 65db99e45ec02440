/*
 * Hosts the add-a-slave-router flow as one screen whose body is swapped between four step pages.
 * The launch arguments carry the master's topology info into AddSlaveViewModel, and that model's
 * currentStep LiveData decides which page is shown. bindLoading fills the page list and sets the
 * first step, and observeData turns each step change into a fragment replace; END closes the
 * activity. The step pages move the flow on by posting new steps to the same model. On SUCCESS an
 * added-router event is posted on the EventBus.
 */
package app.addslave

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.FragmentContainerBaseBinding
import click.ClickThrottle
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.event.OnSlaveRouterAdded
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import event.EventBus

class AddSlaveRouterFragment : FinishOnFailureFragment<FragmentContainerBaseBinding>() {

    /**
     * Entry point: it packs the info into a Bundle and opens this fragment inside a
     * CommonActivity.
     */
    companion object Launcher {

        /**
         * Opens nothing when either the context or the topology info is null.
         */
        fun launch(context: Context?, info : MasterRouterTopologyInfo?) {
            context ?: return
            info ?: return
            val bundle = Bundle().apply {
                // Read back under this same key by TopologyViewModel.loadArguments.
                putSerializable("MasterRouterTopologyInfo",info)
            }
            CommonActivity.start(
                context, AddSlaveRouterFragment::class.java, bundle
            )
        }
    }

    override fun getContentViewID(): Int = R.layout.ui_slave_add_router

    /**
     * Holds one instance per step. It is filled by bindLoading and emptied by onDestroyView, so
     * its indices are valid only between those two calls.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initView(rootView: View, bundle: Bundle?) {
        super.initView(rootView, bundle)
        // getViewModel supplies the AddSlaveViewModel that the step pages later look up with
        // findViewModel; restoreFromBundle then loads the launch arguments into it.
        binding?.fragmentModel = getViewModel(AddSlaveViewModel::class.java)
        binding?.fragmentModel?.restoreFromBundle(argsBundle)
    }

    override fun bindLoading() {
        super.bindLoading()

        // After recreation the child manager may still hold a fragment under its class-name tag;
        // reusing it avoids a second instance.
        childFragmentManager.findFragmentByTag(PlaceSlaveRouterFragment::class.java.name)?.let {
            fragments.add(it)
        } ?:let {
            fragments.add(PlaceSlaveRouterFragment())
        }

        childFragmentManager.findFragmentByTag(SettingSlaveRouterFragment::class.java.name)?.let {
            fragments.add(it)
        } ?:let {
            fragments.add(SettingSlaveRouterFragment())
        }

        childFragmentManager.findFragmentByTag(TryAgainFragment::class.java.name)?.let {
            fragments.add(it)
        } ?:let {
            fragments.add(TryAgainFragment())
        }

        // Insertion order fixes the indices used in onStepChanged: 0 place, 1 setting, 2 try
        // again, 3 complete.
        childFragmentManager.findFragmentByTag(PlaceCompleteFragment::class.java.name)?.let {
            fragments.add(it)
        } ?:let {
            fragments.add(PlaceCompleteFragment())
        }

        // Starts the flow at the first step once the list is filled, unless a step is already
        // set, so onStepChanged never indexes an empty list.
        if (binding?.fragmentModel?.currentStep?.value == null) {
            // postValue hands the step over on a later main-thread pass, and the observer from
            // observeData then shows the page. A step kept from before recreation is redelivered
            // to that observer instead.
            binding?.fragmentModel?.currentStep?.postValue(AddSlaveViewModel.Step.PLACE_SLAVE_ROUTER)
        }
    }

    private fun onCloseClicked(view: View ) {
        // A null result from the throttle means a repeated tap, which is ignored.
        ClickThrottle.check(view) ?: return
        activity?.finish()
    }

    override fun observeData() {
        super.observeData()
        // The title bar's icon serves as the close button.
        binding?.titleBarBinding?.mIcon?.setOnClickListener(this::onCloseClicked)
        // Observed with the fragment as owner, so steps arrive only while it is started, and
        // observing ends when it is destroyed.
        binding?.fragmentModel?.currentStep?.observe(this) {
            onStepChanged(it)
        }
    }

    /**
     * Requires the four pages from bindLoading to be in the list; an index into an empty list
     * throws.
     */
    private fun onStepChanged(step : AddSlaveViewModel.Step?) {
        when(step) {
            AddSlaveViewModel.Step.PLACE_SLAVE_ROUTER -> {
                showFragment(fragments[0])
            }
            AddSlaveViewModel.Step.SETTING_SLAVE_ROUTER -> {
                showFragment(fragments[1])
            }
            AddSlaveViewModel.Step.TRY_AGAIN_SETTING -> {
                showFragment(fragments[2])
            }
            AddSlaveViewModel.Step.SUCCESS -> {
                showFragment(fragments[3])
                // The added-router event is sent only when a serial number is known.
                binding?.fragmentModel?.routerInfo?.value?.serialNumber?.let {
                    EventBus.post(OnSlaveRouterAdded(it))
                }
            }
            // END closes the hosting activity rather than showing a page.
            AddSlaveViewModel.Step.END -> {
                activity?.finish()
            }
            null -> {}
        }

    }

    /**
     * replace removes whatever page is in fragmentContainer first, and commit schedules the change
     * rather than running it at once.
     */
    private fun showFragment(fragment: Fragment) {
        // The class-name tag is what bindLoading searches for on recreation.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, fragment.javaClass.name).commit()
    }

    override fun onDestroyView() {
        // Emptied so the next bindLoading rebuilds the four entries from index 0 instead of
        // appending after stale ones.
        fragments.clear()
        super.onDestroyView()
    }


}
