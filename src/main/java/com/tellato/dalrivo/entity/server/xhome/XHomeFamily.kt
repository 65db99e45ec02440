/*
 * Plain holder for one family record from the xhome server; XHomeUser reads its homeownerPersonId
 * and familyId.
 */
package com.tellato.dalrivo.entity.server.xhome

class XHomeFamily {
    var familyId: Int? = null
    var familyName: String? = null
    var account: String? = null
    var countryCode: String? = null
    var homeownerPersonId: String? = null
    var personType: Int? = null
    var deviceCounts: Int? = null
    var roomCounts: Int? = null
}
