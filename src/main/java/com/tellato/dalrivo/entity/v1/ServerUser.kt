/*
 * Holds a nullable token and user_id, both null until assigned.
 */
package com.tellato.dalrivo.entity.v1

class ServerUser {
    var token: String? = null
    var user_id: String? = null
}
