/*
 * Holds a nullable list of MeshMacLimit entries, initially null.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

class MeshMacLimitList {
    var list: ArrayList<MeshMacLimit>? = null
}
