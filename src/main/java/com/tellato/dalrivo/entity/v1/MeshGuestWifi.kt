/*
 * Carries guest Wi-Fi settings for the 2.4G and 5G bands and turns them into MeshWifiInfo.IPV4Info
 * entries. Each generator starts from the info the host Wi-Fi builds for that band, then
 * overwrites index, enable, ssid and password with the guest values. All other fields keep their
 * host values.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep
import com.tellato.dalrivo.entity.mesh.MeshWifiInfo

@Keep
data class MeshGuestWifi(
    /**
     * 加密方式
     */
    val guest_type: String? = "all",

    /**
     * 2.4G客人网络enable
     */
    val guest_enable_2g: Int? = null,

    /**
     * 5G客人网络enable
     */
    val guest_enable_5g: Int? = null,

    /**
     * 2.4G密码
     */
    val guest_key_2g: String? = null,

    /**
     * 5G密码
     */
    val guest_key_5g: String? = null,

    /**
     * 2.4G客人网络名称
     */
    val guest_ssid_2g: String? = null,
    /**
     * 5G客人网络名称
     */
    val guest_ssid_5g: String? = null,
) {

    fun generateMeshWifiInfo2G(hostWifiOrError: MeshHostWifi): MeshWifiInfo.IPV4Info = hostWifiOrError.generateMeshWifiInfo2G().apply {
        index = 1
        // A null guest value is copied as null, replacing whatever the host info held.
        enable = guest_enable_2g
        ssid = guest_ssid_2g
        password = guest_key_2g
    }


    fun generateMeshWifiInfo5G(hostWifiOrError: MeshHostWifi): MeshWifiInfo.IPV4Info = hostWifiOrError.generateMeshWifiInfo5G().apply {
        index = 3
        enable = guest_enable_5g
        ssid = guest_ssid_5g
        password = guest_key_5g
    }
}
