/*
 * Copies a v1 parental control list into a ParentalControlConfigList, carrying over the switch and
 * converting each device entry field by field. A null input gives null, and a null entry list
 * stays null rather than becoming empty.
 */
package app.mesh.api2

import com.tellato.dalrivo.entity.mesh.ParentalControlConfig
import com.tellato.dalrivo.entity.mesh.ParentalControlConfigList

object ParentalControlConverter : Function1<com.tellato.dalrivo.entity.v1.MeshParentalControlList?, ParentalControlConfigList?> {
    override fun invoke(p1: com.tellato.dalrivo.entity.v1.MeshParentalControlList?): ParentalControlConfigList? {
        if (p1 == null) {
            return null
        }

        val parentalControlConfigList = ParentalControlConfigList()

        parentalControlConfigList.switchEnable = p1.enable

        val list = p1.list?.map {
            val parentalControlConfig = ParentalControlConfig()

            parentalControlConfig.description = it.device_name
            parentalControlConfig.macAddress = it.mac_addr

            // Filter modes 0 and 1 become 1 and 2, and any other value is copied as it is.
            parentalControlConfig.urlFilterMode = when (it.url_filter_mode) {
                0 -> {
                    1
                }

                1 -> {
                    2
                }

                else -> {
                    it.url_filter_mode
                }
            }

            parentalControlConfig.url = it.url
            parentalControlConfig.timeStart = it.start_time
            parentalControlConfig.endTime = it.end_time
            parentalControlConfig.weekDate = it.week

            parentalControlConfig
        }

        parentalControlConfigList.list = list?.let { ArrayList(it) }

        return parentalControlConfigList
    }
}
