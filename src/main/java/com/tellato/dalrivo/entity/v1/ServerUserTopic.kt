/*
 * Holds one nullable user_topic string, null until something assigns it.
 */
package com.tellato.dalrivo.entity.v1

class ServerUserTopic {
    var user_topic: String? = null
}
