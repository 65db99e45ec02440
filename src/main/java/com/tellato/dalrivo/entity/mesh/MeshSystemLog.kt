/*
 * Turns raw log strings into LogInfo entries, one entry per string, keeping their order.
 */
package com.tellato.dalrivo.entity.mesh

class MeshSystemLog {
    var log: ArrayList<String>? = null

    fun toLogList(): ArrayList<LogInfo>{
        return arrayListOf<LogInfo>().apply {
            log?.forEach {
                // Each string is trimmed and passed as the third LogInfo argument; a null log
                // yields an empty list.
                it.trim().let { log->
                    add(LogInfo("","",log))
                }
            }
        }
    }
}
