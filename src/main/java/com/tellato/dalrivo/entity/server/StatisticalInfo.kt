/*
 * Holds one sample of traffic and node-load readings. Every reading is nullable, and isEmptyData
 * tells whether all of them are absent or zero.
 */
package com.tellato.dalrivo.entity.server

class StatisticalInfo {
    var flowData: Int? = null // 流量
    var bytesSent: Int? = null // kb
    var bytesReceived: Int? = null // kb
    var timestamp: Long? = null
    var cpuOccupancyRate: Int? = null // Mesh节点的cpu占用率
    var ramOccupancyRate: Int? = null // 内存占用率
    var cpuTemperature: Int? = null // mesh的cpu温度（摄氏度）
    var txRate: Int? = null // 当前速率
    var rxRate: Int? = null // 当前速率

    /**
     * Null counts as zero here. Timestamp is not checked, so a record holding only a timestamp
     * still reads as empty.
     */
    val isEmptyData: Boolean
        get() = (this.flowData ?: 0) == 0 && (this.bytesSent ?: 0) == 0 && (this.bytesReceived ?: 0) == 0 && (this.cpuOccupancyRate ?: 0) == 0
                && (this.ramOccupancyRate?:0)==0&&(this.cpuTemperature?:0)==0&&(this.txRate?:0)==0&&(this.rxRate?:0)==0
}
