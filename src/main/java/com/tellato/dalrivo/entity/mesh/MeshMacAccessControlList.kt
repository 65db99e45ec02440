/*
 * Holds a nullable list of MacAccessControl entries, null until assigned.
 */
package com.tellato.dalrivo.entity.mesh

import java.util.ArrayList

class MeshMacAccessControlList {

    var list: ArrayList<MacAccessControl>? = null

}
