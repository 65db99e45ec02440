/*
 * Extends MeshData with a nullable list of Client, kept from shrinking by @Keep.
 */
package com.tellato.dalrivo.entity.v1

import androidx.annotation.Keep

@Keep
class MeshUserList(
    var userlist: ArrayList<Client>? = null
) : MeshData()
