/*
 * Converts a v1 user list into MeshSTAInfo, with one STAInfo per station that has an uplink device
 * MAC, copying addresses, names, rates, online time and RSSI. A null input gives null. Otherwise
 * the result list is never null, only possibly empty.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.MeshSTAInfo
import com.tellato.dalrivo.entity.mesh.STAInfo

object STAInfoConverter : Function1<com.tellato.dalrivo.entity.v1.MeshUserList?, MeshSTAInfo?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshUserList?): MeshSTAInfo? {
        if (p1 == null) {
            return null
        }

        val result = MeshSTAInfo()
        val convertedData = ArrayList<STAInfo>()

        // Stations whose uplink MAC is null or empty are dropped rather than converted with blank
        // values.
        p1.userlist?.filter {
            it.uplinkDeviceMac != null && it.uplinkDeviceMac!!.isNotEmpty()
        }?.forEach { `in` ->
            val out = STAInfo()
            out.macAddress = `in`.mac
            out.ipAddress = `in`.ip
            out.hostName = `in`.name
            out.accessPointSerialNumber = `in`.sn
            out.accessPointMacAddress = `in`.uplinkDeviceMac
            out.onlineTime = `in`.time
            out.txRate = `in`.uprate
            out.rxRate = `in`.downrate

            // This is an exact, case-sensitive match: "wired" gives 0, "2.4g" gives 1, "5g" gives
            // 2, and anything else gives -1.
            out.connectType = when (`in`.ifname) {
                "wired" -> {
                    0
                }

                "2.4g" -> {
                    1
                }

                "5g" -> {
                    2
                }

                else -> {
                    -1
                }
            }

            // 无此数据
            out.isGuestSTA = null
            out.bytesSent = null
            out.bytesReceived = null
            out.rssi = `in`.rssi

            convertedData.add(out)
        }

        result.list = convertedData
        return result
    }

}
