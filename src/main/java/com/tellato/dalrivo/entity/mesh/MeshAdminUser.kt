/*
 * Models a serializable session result with expiry, timeout, username and ACL maps; Gson maps JSON
 * keys such as ubus_rpc_session and access-group onto these camel-case fields through
 * SerializedName.
 */
package com.tellato.dalrivo.entity.mesh

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MeshAdminUser : Serializable {

    var expires: Int? = null
    var data: Data? = null
    var acls: Acls? = null
    /**
     * The annotation value, not the property name, must match the JSON key.
     */
    @SerializedName("ubus_rpc_session")
    var ubusRPCSession: String? = null
    var timeout: Int? = null

    class Data : Serializable {
        var username: String? = null
    }

    /**
     * Each ACL category maps a name to a list of strings.
     */
    class Acls : Serializable {
        @SerializedName("access-group")
        var accessGroup: Map<String, ArrayList<String>>? = null
        @SerializedName("luci-io")
        var luciIo: Map<String, ArrayList<String>>? = null
        @SerializedName("sdmc_io")
        var sdmcIo: Map<String, ArrayList<String>>? = null
        var ubus: Map<String, ArrayList<String>>? = null
        var uci: Map<String, ArrayList<String>>? = null
    }
}
