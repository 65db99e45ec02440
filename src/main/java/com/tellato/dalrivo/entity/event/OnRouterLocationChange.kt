/*
 * Carries a router's new location string alongside its MAC address.
 */
package com.tellato.dalrivo.entity.event

class OnRouterLocationChange(val location: String, val mac: String)
