/*
 * Extends MeshData with four non-null Long values that have no defaults, so every one must be
 * supplied at construction.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class MeshWanFlowRate(
    var up: Long,
    var down: Long,
    var totle_up: Long,
    var totle_down: Long
) : MeshData()
