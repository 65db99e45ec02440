/*
 * Renders a mixed list of topology items, each a device or a slave router, in grid-style rows. The
 * dividers and connector icons of each row depend on whether its position is even or odd. The
 * binding is created once per view holder and filled in convert. Items of any other type still get
 * the device icon and the position-based layout, but no labels.
 */
package com.tellato.dalrivo.ui.main.home

import android.annotation.SuppressLint
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo
import app.databinding.IconGridBinding
import icon.DeviceIconUtils

class TopologyDeviceAdapter: BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_topology_device) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Any) {
        DataBindingUtil.getBinding<IconGridBinding>(holder.itemView)?.run {
            val position = holder.bindingAdapterPosition
            // Even positions show secondIcon and the second and fifth dividers; odd positions show
            // firstIcon and the third divider.
            if (position % 2 == 0) {
                thirdDivider.visibility = View.GONE
                secondDivider.visibility = View.VISIBLE
                fifthDivider.visibility = View.VISIBLE
                // fourthDivider shows only when at least two items follow this one. At position 2,
                // an itemCount of 4 hides it (4 < 5), and an itemCount of 5 shows it.
                fourthDivider.visibility = if (itemCount < ((position + 1) + 2)) View.GONE else View.VISIBLE

                firstIcon.visibility = View.GONE
                secondIcon.visibility = View.VISIBLE
            } else {
                thirdDivider.visibility = View.VISIBLE
                secondDivider.visibility = View.GONE
                fifthDivider.visibility = View.GONE
                fourthDivider.visibility = View.GONE

                firstIcon.visibility = View.VISIBLE
                secondIcon.visibility = View.GONE
            }
            // Runs before the type check, so every item type gets a device icon.
            DeviceIconUtils.setDeviceIcon(fourthIcon, item)

            if (item is DeviceTopologyInfo) {
                // Connect types 1 and 2 leave both connector icons unselected; any other value,
                // including unknown ones, selects them.
                when (item.connectType) {
                    1, 2 -> {
                        firstIcon.isSelected = false
                        secondIcon.isSelected = false
                    }
                    else -> {
                        firstIcon.isSelected = true
                        secondIcon.isSelected = true
                    }
                }
                secondLabel.text =  item.hostName
                // Devices never show a count, so the label is hidden to clear any count left on a
                // recycled row.
                thirdLabel.visibility = View.GONE
                DeviceIconUtils.setRssiIcon(fifthIcon, item.rssi)
                firstLabel.text = item.location
            } else if (item is SlaveRouterTopologyInfo) {
                when (item.connectType) {
                    1, 2 -> {
                        firstIcon.isSelected = false
                        secondIcon.isSelected = false
                    }
                    else -> {
                        firstIcon.isSelected = true
                        secondIcon.isSelected = true
                    }
                }
                secondLabel.text = item.name
                // A null slave list counts as zero and hides the label; otherwise the label shows
                // the number of slaves, such as "3".
                val count = item.slaves?.size ?: 0
                if (count == 0) {
                    thirdLabel.visibility = View.GONE
                } else {
                    thirdLabel.text = count.toString()
                    thirdLabel.visibility = View.VISIBLE
                }
                DeviceIconUtils.setRssiIcon(fifthIcon, item.rssi)
                firstLabel.text = item.location
            }
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<IconGridBinding>(viewHolder.itemView)
    }
}
