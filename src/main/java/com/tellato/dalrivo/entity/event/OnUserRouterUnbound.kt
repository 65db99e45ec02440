/*
 * Wraps one MasterRouterTopologyInfo for the router, held in a read-only field.
 */
package com.tellato.dalrivo.entity.event

import com.tellato.dalrivo.entity.server.MasterRouterTopologyInfo

class OnUserRouterUnbound(val router: MasterRouterTopologyInfo)
