/*
 * Sets router, client, connection-type and signal icons on ImageViews, choosing the drawable from
 * the item's type or from a number.
 */
package icon

import android.view.View
import android.widget.ImageView
import com.tellato.claro.android.R
import com.tellato.dalrivo.entity.mesh.MeshNode
import com.tellato.dalrivo.entity.server.DeviceTopologyInfo
import com.tellato.dalrivo.entity.server.UserDevice
import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo

/** Icons for routers and client devices, their connection type and signal strength. */
object DeviceIconUtils {

    /** A router icon for mesh nodes and routers, the device's own icon for a client. */
    fun setDeviceIcon(view: ImageView, item: Any?) {
        // Anything not matched, including null, gets the generic device icon.
        view.setImageResource(
            when (item) {
                is MeshNode, is SlaveRouterTopologyInfo -> R.drawable.icon_router
                is DeviceTopologyInfo -> item.getDeviceIconRes()
                is UserDevice -> item.getDeviceIconRes()
                else -> R.drawable.icon_device
            }
        )
    }

    /** Types 1 and 2 are wireless, others wired; with no type the icon is hidden. */
    fun setConnectTypeIcon(view: ImageView, connectType: Int?) {
        if (connectType == null) {
            view.visibility = View.GONE
            return
        }
        // The view is made visible again because an earlier call with null may have hidden it.
        view.visibility = View.VISIBLE
        view.setImageResource(
            if (connectType == 1 || connectType == 2) R.drawable.svg_connect_by_wireless
            else R.drawable.svg_connect_by_wired
        )
    }

    /** Signal bars for an RSSI in dBm; no value shows the offline icon. */
    fun setRssiIcon(view: ImageView, rssi: Int?) {
        view.setImageResource(
            when {
                rssi == null -> R.drawable.svg_network_offline
                rssi > -55 -> R.drawable.svg_network_rssi_4
                rssi > -66 -> R.drawable.svg_network_rssi_3
                rssi > -77 -> R.drawable.svg_network_rssi_2
                rssi > -88 -> R.drawable.svg_network_rssi_1
                else -> R.drawable.svg_network_rssi_0
            }
        )
    }
}
