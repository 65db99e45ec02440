/*
 * Shows the router's DHCPv6 reservations and lets the user add or delete them. onCreate hands the
 * whole intent extras bundle to the view model and keeps the router topology it restores. onResume
 * reloads the reservations on every return, and the reservations observer replaces the adapter
 * list, so entries added on the edit screen appear when the user comes back. Deletions go through
 * the view model, and the row is removed only in its completion callback.
 */
package com.tellato.dalrivo.ui_v1.setting.dhcp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshDHCPReservation
import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo
import com.tellato.dalrivo.ui.base.DataBindingActivity
import com.tellato.dalrivo.ui.dialog.LoadingDialog
import app.databinding.BaseTwoIconBinding
import app.databinding.BaseSaveListBinding
import app.dhcp.ReservationViewModel
import util.DimenUtil

class DHCPv6ReservationActivity : DataBindingActivity<BaseSaveListBinding>() {

    private val viewModel by lazy {
        createViewModel(ReservationViewModel::class.java)
    }

    private var masterRouterInfo: MasterRouterTopologyInfo? = null

    private val adapter by lazy { ReservationAdapter() }

    override fun getContentViewID(): Int = R.layout.activity_dhcpv6_reservation

    override fun initListeners() {
        super.initListeners()

        viewModel.reservations.observe(this, this::updateList)
    }

    private fun updateList(list: ArrayList<MeshDHCPReservation>?) {
        adapter.setList(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.settingsHomePage_dhcpReservation))

        // If restoring from the bundle throws, the screen is asked to finish.
        try {
            intent.extras?.run(viewModel::restoreFromBundle)
        } catch (e: Exception) {
            finish()
        }
        // Cached so the add handler can pass the topology to the edit screen.
        masterRouterInfo = viewModel.routerInfo.value

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.addItemDecoration(ItemSpacingDecoration())

        val emptyView =
            LayoutInflater.from(this)
                .inflate(
                    R.layout.empty_view_parent_lock_device,
                    null
                )
        // Set once here, so the adapter shows this view whenever the list is empty.
        adapter.setEmptyView(emptyView)

        dataBinding.add.setOnClickListener(this::onAddClicked)

        adapter.setOnItemChildClickListener(this::onDeleteClicked)

        // Evaluated only here, from whatever the adapter holds when onCreate runs. Later list
        // updates do not change it.
        dataBinding.save.visibility =
            if (adapter.data.size > 0) View.VISIBLE else View.GONE
    }

    private fun onAddClicked(ignore: View) {
        // Without a loaded LAN address, the edit screen receives "".
        val ipAddress = viewModel.lanIp.value?.ipAddress
        DHCPv6ReservationEditActivity.start(
            this,
            masterRouterInfo,
            ipAddress ?: ""
        )
    }

    private fun onDeleteClicked(ignore: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.delete -> {
                val dialog = LoadingDialog(this, lifecycle)
                // The request carries only the MAC of the tapped row. The callback removes the row
                // at the position captured at tap time.
                viewModel.deleteReservation(dialog,
                    MeshDHCPReservation().apply {
                        macAddress = adapter.data[position].macAddress
                    },
                    { adapter.removeAt(position) }
                )
            }
        }
    }

    /**
     * Reloading here, rather than once in onCreate, refreshes the list after returning from the
     * edit screen.
     */
    override fun onResume() {
        super.onResume()

        loadReservations()
    }

    private fun loadReservations() {
        val dialog = LoadingDialog(this, lifecycle)
        viewModel.loadReservations(dialog)
    }

    companion object {

        private const val KEY_MASTER_TOPOLOGY_INFO = "MasterRouterTopologyInfo"

        fun start(context: Context, masterRouterTopologyInfo: MasterRouterTopologyInfo?) {
            val intent = Intent(context, DHCPv6ReservationActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_MASTER_TOPOLOGY_INFO, masterRouterTopologyInfo)
            context.startActivity(intent)
        }

    }

    class ReservationAdapter :
        BaseQuickAdapter<MeshDHCPReservation, BaseDataBindingHolder<BaseTwoIconBinding>>(R.layout.item_dhcp_v6) {

        init {
            // Registering the id routes taps on each row's delete view to
            // setOnItemChildClickListener, which reaches onDeleteClicked.
            addChildClickViewIds(R.id.delete)
        }

        override fun convert(
            holder: BaseDataBindingHolder<BaseTwoIconBinding>,
            item: MeshDHCPReservation
        ) {
            // A holder without a binding is skipped. Otherwise the title shows the reserved IP and
            // the description shows the MAC.
            val itemBinding = holder.dataBinding ?: return
            itemBinding.descriptionText.text = item.macAddress
            itemBinding.titleText.text = item.ipAddress
        }

    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // The first row is offset 26 dp from the top and each later row 16 dp.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top += DimenUtil.dpToPx(26f)
            } else {
                outRect.top += DimenUtil.dpToPx(16f)
            }
        }

    }

}
