package app.mesh.api2

import callback.Callback
import com.tellato.dalrivo.entity.mesh.MeshDhcpV6
import com.tellato.dalrivo.entity.mesh.MeshPingResult
import com.tellato.dalrivo.entity.mesh.MeshSystemLog
import com.tellato.dalrivo.entity.mesh.MeshTimeZone
import com.tellato.dalrivo.entity.mesh.MeshTimeZoneList
import com.tellato.dalrivo.entity.mesh.MeshUPNP
import com.tellato.dalrivo.entity.mesh.ParentalControlSwitch
import com.tellato.dalrivo.entity.v1.MeshDHCPReservation
import com.tellato.dalrivo.entity.v1.MeshDHCPReservationList
import com.tellato.dalrivo.entity.v1.MeshData
import com.tellato.dalrivo.entity.v1.MeshGuestWifi
import com.tellato.dalrivo.entity.v1.MeshHostWifi
import com.tellato.dalrivo.entity.v1.MeshLanIP
import com.tellato.dalrivo.entity.v1.MeshMap
import com.tellato.dalrivo.entity.v1.MeshParentalControl
import com.tellato.dalrivo.entity.v1.MeshParentalControlList
import com.tellato.dalrivo.entity.v1.MeshPortForwarding
import com.tellato.dalrivo.entity.v1.MeshPortForwardingList
import com.tellato.dalrivo.entity.v1.MeshStatus
import com.tellato.dalrivo.entity.v1.MeshTimingReboot
import com.tellato.dalrivo.entity.v1.MeshUpgradeInfo
import com.tellato.dalrivo.entity.v1.MeshUpgradeStatus
import com.tellato.dalrivo.entity.v1.MeshUserList
import com.tellato.dalrivo.entity.v1.MeshWanFlowRate
import com.tellato.dalrivo.entity.v1.MeshWanInfo
import com.tellato.dalrivo.model.router.base.LifecycleTask

/**
 * Mesh 任务API接口
 */
interface MeshTaskApi {
    
    /**
     * 重启MESH网络
     */
    fun rebootMesh(callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 获取mesh状态
     */
    fun getMeshStatus(callback: Callback<MeshStatus>): LifecycleTask
    
    /**
     * OTA升级
     */
    fun upgradeFirmware(callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 重启MESH网络
     */
    fun resetMesh(callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 获取主机wifi设置
     */
    fun getHostWifi(callback: Callback<MeshHostWifi>): LifecycleTask
    
    /**
     * 设置主机wifi
     */
    fun setHostWifi(hostWifi: MeshHostWifi, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取访客wifi设置
     */
    fun getGuestWifi(callback: Callback<MeshGuestWifi>): LifecycleTask
    
    /**
     * 设置访客wifi
     */
    fun setGuestWifi(guestWifi: MeshGuestWifi, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取WAN口信息
     */
    fun getWanInfo(callback: Callback<MeshWanInfo>): LifecycleTask
    
    /**
     * 设置WAN口信息
     */
    fun setWanInfo(wanInfo: MeshWanInfo, callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 获取IPv6 DHCP设置
     */
    fun getDhcpV6(callback: Callback<MeshDhcpV6>): LifecycleTask
    
    /**
     * 设置IPv6 DHCP
     */
    fun setDhcpV6(dhcpV6: MeshDhcpV6, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取LAN口IP
     */
    fun getLanIp(callback: Callback<MeshLanIP>): LifecycleTask
    
    /**
     * 设置LAN口IP
     */
    fun setLanIp(lanIp: MeshLanIP, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取DHCP保留列表
     */
    fun getDhcpReservationList(callback: Callback<MeshDHCPReservationList>): LifecycleTask
    
    /**
     * 设置DHCP保留
     */
    fun setDhcpReservation(reservation: MeshDHCPReservation, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取端口转发列表
     */
    fun getPortForwardingList(callback: Callback<MeshPortForwardingList>): LifecycleTask
    
    /**
     * 删除端口映射规则
     */
    fun deletePortForwarding(forwarding: MeshPortForwarding, callback: Callback<Any>): LifecycleTask
    
    /**
     * 添加端口映射规则
     */
    fun addPortForwarding(forwarding: MeshPortForwarding, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取家长控制列表
     */
    fun getParentalControlList(callback: Callback<MeshParentalControlList>): LifecycleTask
    
    /**
     * 设置家长控制
     */
    fun setParentalControl(parentalControl: MeshParentalControl, callback: Callback<Any>): LifecycleTask
    
    /**
     * 设置家长控制开关
     */
    fun setParentalControlSwitch(parentalControlSwitch: ParentalControlSwitch, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取定时重启设置
     */
    fun getTimingReboot(callback: Callback<MeshTimingReboot>): LifecycleTask
    
    /**
     * 设置定时重启
     */
    fun setTimingReboot(timingReboot: MeshTimingReboot, callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 设置节点的位置信息
     */
    fun setLocation(serialNumber: String, location: String, callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 删除家长控制项
     */
    fun deleteParentalControl(macAddress: String, callback: Callback<Any>): LifecycleTask
    
    /**
     * 删除DHCP Reservation
     */
    fun deleteDhcpReservation(macAddress: String, callback: Callback<Any>): LifecycleTask
    
    /**
     * 清除缓存配置
     */
    fun clearCache(callback: Callback<MeshData>): LifecycleTask
    
    /**
     * 获取UPnP设置
     */
    fun getUpnp(callback: Callback<MeshUPNP>): LifecycleTask
    
    /**
     * 设置UPnP
     */
    fun setUpnp(upnp: MeshUPNP, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取WAN口流量速率
     */
    fun getWanFlowRate(callback: Callback<MeshWanFlowRate>): LifecycleTask
    
    /**
     * 生效无线设置
     */
    fun restartWifi(callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取用户列表
     */
    fun getUserList(callback: Callback<MeshUserList>): LifecycleTask
    
    /**
     * 获取系统日志
     */
    fun getSystemLog(startIndex: Int, count: Int, callback: Callback<MeshSystemLog>): LifecycleTask
    
    /**
     * 获取mesh网络拓扑图
     */
    fun getMeshMap(callback: Callback<MeshMap>): LifecycleTask
    
    /**
     * ping主机
     */
    fun pingHost(host: String, callback: Callback<MeshPingResult>): LifecycleTask
    
    /**
     * 获取时区列表
     */
    fun getTimeZoneList(callback: Callback<MeshTimeZoneList>): LifecycleTask
    
    /**
     * 获取时区
     */
    fun getTimeZone(callback: Callback<MeshTimeZone>): LifecycleTask
    
    /**
     * 设置时区
     */
    fun setTimeZone(timeZone: MeshTimeZone, callback: Callback<Any>): LifecycleTask
    
    /**
     * 获取升级信息
     */
    fun getUpgradeInfo(callback: Callback<MeshUpgradeInfo>): LifecycleTask
    
    /**
     * 获取升级状态
     */
    fun getUpgradeStatus(callback: Callback<MeshUpgradeStatus>): LifecycleTask
    
    /**
     * 生效端口映射规则
     */
    fun restartPortForwarding(callback: Callback<Any>): LifecycleTask
    
    /**
     * 触发组网
     */
    fun triggerNetworking(callback: Callback<Any>): LifecycleTask
}
