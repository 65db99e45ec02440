package com.tellato.dalrivo.entity.mesh

/**
 * 操作日志
 */
data class LogInfo(
    val time: String,//操作时间
    val type: String,//操作类型
    val info: String//操作信息
)
