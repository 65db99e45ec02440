/*
 * Holds the login state and picks how to reach a router. A local login yields an HTTP connection.
 * Otherwise it yields an MQTT connection whose topic depends on the protocol version registered
 * for the given wifiKey.
 */
package com.tellato.dalrivo.entity

import com.tellato.dalrivo.entity.mesh.MeshAdminUser
import com.tellato.dalrivo.entity.server.xhome.XHomeUser

import app.core.ProtocolVersionRegistry

import app.router.ConnectionManager
import app.router.RouterModel

class User {

    var isLocalLogin: Boolean = false

    var remoteUser: XHomeUser? = null

    var localUser: MeshAdminUser? = null


    /**
     * 获取路由器命令交互实时对象
     *
     */
    fun getRouterModel(wifiKey:String?): RouterModel? {
        return if (isLocalLogin) {
            // The HTTP connection ignores wifiKey.
            ConnectionManager.createConnection("HTTP", null, null)
        }else {
            // Version 1 uses dialogUserTopic; any other returned version uses xHomeFamilyTopic.
            val topic=   when (ProtocolVersionRegistry.getProtocolVersion(wifiKey)) {
                1 -> remoteUser?.dialogUserTopic
                else -> remoteUser?.xHomeFamilyTopic
            }
            // Gives null when wifiKey is null or when there is no remote user or topic.
            if(wifiKey!=null && topic!=null){
                ConnectionManager.createConnection("MQTT", wifiKey, topic)
            }else{
                null
            }
        }
    }
}
