/*
 * Holds the MQTT ip and port, both as nullable strings, inside an optional nested object.
 */
package com.tellato.dalrivo.entity.server

class AppConfigs {

    var mqtt: MQTT? = null

    class MQTT {
        var ip: String? = null
        var port: String? = null
    }
}
