/*
 * Holds a router serial string and a bridge flag, both read-only.
 */
package com.tellato.dalrivo.entity.event

class OnRouterWanSettingChange(val routerSN: String, val isBridge: Boolean)
