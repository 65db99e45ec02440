/*
 * Wraps one MeshInfo describing the router, held in a read-only field.
 */
package com.tellato.dalrivo.entity.event

import com.tellato.dalrivo.entity.mesh.MeshInfo

class OnUserRouterBound(val routerInfo: MeshInfo)
