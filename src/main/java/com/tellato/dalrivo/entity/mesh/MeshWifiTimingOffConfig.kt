/*
 * Pairs an immediate-off flag with the scheduled off rules; both are nullable.
 */
package com.tellato.dalrivo.entity.mesh

import java.io.Serializable
import java.util.ArrayList

/**
 * MESH Wi-Fi 定时关闭配置。
 */
class MeshWifiTimingOffConfig : Serializable {
    var immediateEnable: Int? = null
    var list: ArrayList<MeshWifiTimingOff>? = null
}
