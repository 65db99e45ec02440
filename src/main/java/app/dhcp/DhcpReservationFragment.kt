/*
 * Shows the router's DHCP reservations as a list and lets the user close the screen, add a
 * reservation on another screen, or delete one. initView attaches a ReservationViewModel restored
 * from argsBundle, and observeData wires the clicks and observers through binding?.viewModel, so
 * it does nothing if the view model is not yet set. Each non-null routerInfo value triggers
 * loadInitData, and the resulting reservations LiveData feeds ReservationAdapter. Deleting asks
 * the view model first and trims the local list and adapter only in its success callback.
 */
package app.dhcp

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractButtonBinding
import app.databinding.DeviceListBinding5
import click.ClickThrottle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlelix.android.dev_utils.ui.CommonActivity
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservationList
import com.tellato.dalrivo.ui.base.FinishOnFailureFragment
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.decoration.DividerDecorations
import app.activityresult.ActivityLauncher

class DhcpReservationFragment : FinishOnFailureFragment<DeviceListBinding5>() {
    /**
     * Created in onPreInit and cleared in onDestroyView, so it is null whenever the view does not
     * exist.
     */
    private var adapter: ReservationAdapter? = null
    override fun onPreInit() {
        super.onPreInit()
        adapter = ReservationAdapter()
        binding?.recyclerView?.adapter = adapter
    }

    override fun observeData() {
        super.observeData()
        // When ClickThrottle.check returns null the click is dropped, in this handler and the ones
        // below.
        binding?.includedBinding?.mIcon?.setOnClickListener { view ->
            if (ClickThrottle.check(view) == null) {
                return@setOnClickListener
            }
            activity?.finish()
        }
        binding?.iconImage?.setOnClickListener { view ->
            if (ClickThrottle.check(view) == null) {
                return@setOnClickListener
            }
            // Passes the current reservation list (possibly null) and the LAN IP address to the
            // add screen, and the last lambda handles its result.
            ActivityLauncher.launch(this@DhcpReservationFragment,
                AddDhcpReservationFragment::class.java,
                AddDhcpReservationFragment.buildArguments(
                    argsBundle,
                    MeshDHCPReservationList().apply {
                        list =
                            binding?.viewModel?.reservations?.value
                    },
                    binding?.viewModel?.lanIp?.value?.ipAddress,
                    null)
            ) {
                // A successful result reloads with no action callback, so dataInitView is not told
                // about this reload.
                if (it.isOk) {
                    binding?.viewModel?.loadReservations(
                        LoadingDialog(
                            view.context,
                            lifecycle
                        )
                    )
                }
            }
        }
        binding?.dataInitView?.setOnReloadListener {
            loadInitData()
        }
        // A null routerInfo is ignored, while every non-null emission reloads both the LAN IP and
        // the reservations.
        binding?.viewModel?.routerInfo?.observe(this,
            Observer {
                if (it != null) {
                    loadInitData()
                }
            })
        binding?.viewModel?.reservations?.observe(this, Observer {
            adapter?.setList(it)
        })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        binding?.viewModel = getViewModel(ReservationViewModel::class.java)
        binding?.viewModel?.restoreFromBundle(argsBundle)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecorations.create(0, 25, 0, 0, 0))
        }
    }

    override fun getContentViewID() = R.layout.ui_master_advance_dhcp_reservation

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    /**
     * Passes dataInitView as the action callback, so its start, cancel and failure states follow
     * this load; without an attached activity nothing loads.
     */
    fun loadInitData() {
        activity?.let {
            binding?.viewModel?.loadReservations(
                LoadingDialog(
                    it,
                    lifecycle
                ), binding?.dataInitView
            )
        }
    }

    inner class ReservationAdapter : BaseQuickAdapter<MeshDHCPReservation, BaseViewHolder>(
        R.layout.item_dhcp_reservation,
    ) {
        init {
            addChildClickViewIds(
                R.id.itemRoot,
                R.id.delete
            )
            // Both itemRoot and delete are registered, but only delete leads to an action once the
            // throttle check passes.
            setOnItemChildClickListener { _, view, position ->
                if (ClickThrottle.check(view) == null) {
                    return@setOnItemChildClickListener
                }

                if (view.id == R.id.delete) {
                    val item = getItem(position)
                    binding?.viewModel?.deleteReservation(
                        LoadingDialog(
                            view.context,
                            lifecycle
                        ), item
                    ) {
                        // The entry is removed from the LiveData's list in place, without posting
                        // a value, and removeAt updates only the adapter.
                        binding?.viewModel?.reservations?.value?.remove(
                            item
                        )
                        removeAt(position)
                    }
                }
            }
        }

        override fun convert(holder: BaseViewHolder, item: MeshDHCPReservation) {
            DataBindingUtil.getBinding<AbstractButtonBinding>(holder.itemView)?.apply {
                // A null IP or MAC address is formatted as an empty string.
                title.text = this@DhcpReservationFragment.getString(
                    R.string.master_advance_dhcp_reservation_ip_address,
                    item.ipAddress ?: ""
                )
                description.text = this@DhcpReservationFragment.getString(
                    R.string.master_advance_dhcp_reservation_mac,
                    item.macAddress ?: ""
                )
            }
        }

        override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
            super.onItemViewHolderCreated(viewHolder, viewType)
            // Binds each new row so that convert can fetch it with getBinding; an unbound row gets
            // null there and stays blank.
            DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    companion object {
        /**
         * Opens this fragment inside CommonActivity and passes data along with it.
         */
        fun launch(context: Context, data: Bundle) {
            CommonActivity.start(context, DhcpReservationFragment::class.java, data)
        }
    }
}
