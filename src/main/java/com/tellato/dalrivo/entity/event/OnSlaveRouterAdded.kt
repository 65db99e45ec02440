/*
 * Carries only a master serial string; no other router data included.
 */
package com.tellato.dalrivo.entity.event

class OnSlaveRouterAdded(val masterSN: String)
