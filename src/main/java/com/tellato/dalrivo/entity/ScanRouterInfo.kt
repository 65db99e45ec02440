/*
 * Serializable holder of four router strings: name, MAC, IP and server IP.
 */
package com.tellato.dalrivo.entity

import java.io.Serializable

class ScanRouterInfo(
    val name: String,
    val mac: String,
    val ip: String,
    val serverIP: String
) : Serializable
