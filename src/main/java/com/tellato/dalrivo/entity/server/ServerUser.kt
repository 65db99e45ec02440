/*
 * Gson maps the JSON keys user, userTopic and Authorization onto id, userTopic and authorization.
 */
package com.tellato.dalrivo.entity.server

import com.google.gson.annotations.SerializedName

class ServerUser {
    @SerializedName("user")
    var id: String? = null

    @SerializedName("userTopic")
    var userTopic: String? = null

    @SerializedName("Authorization")
    var authorization: String? = null
}
