/*
 * Picks the first mesh map entry whose role is 1 and builds device info from it. A null input, a
 * null map or no such entry gives null.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshInfo
import com.tellato.dalrivo.entity.v1.MeshMap

internal object MeshMapToInfoMapper : (MeshMap?) -> MeshInfo? {
  override fun invoke(apiList: MeshMap?): MeshInfo? {
    return apiList?.map?.let { list ->
      list.find {
        it.role == 1
      }?.let {
        (it.ethaddr_l?.let { t ->
          if (t.length < 5) {
            return@let ""
          }
          // Keeps the last five characters without colons, so "AA:BB:CC:DD:EE:FF" gives "EEFF". A
          // null or shorter address gives an empty suffix, and the device name then ends in an
          // underscore.
          t.substring(t.length - 5, t.length).replace(":", "")
        } ?: "").let { subMac ->
          MeshInfo().apply {
              macAddress = it.ethaddr_l
              modelName = it.mode
              serialNumber = it.serial_num
              softwareVersion = it.fwversion
              deviceName = "${it.mode}_$subMac"
              ipv4Address = it.ipaddr
              uptime = it.up_time?.toLong()
          }
        }
      }

    }
  }

}
