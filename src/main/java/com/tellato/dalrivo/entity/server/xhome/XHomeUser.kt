/*
 * Holds the signed-in xhome user as parsed from the server, with the JSON userTopic mapped to
 * dialogUserTopic. familyId falls back lazily to the family this user owns, and xHomeFamilyTopic
 * is built from it. authorization and id are aliases over token and mobile.
 */
package com.tellato.dalrivo.entity.server.xhome

import app.core.ApiConfig
import com.google.gson.annotations.SerializedName

class XHomeUser {
    @SerializedName(value = "userTopic")
    var dialogUserTopic: String? = null

    var userTokenV1: String? = null
    var userId: Int? = null
    var userType: String? = null
    var realName: String? = null
    var sex: String? = null
    var icon: String? = null
    var email: String? = null
    var mobile: String? = null
    var token: String? = null
    var tenantCode: String? = null
    var countryCode: String? = null
    var familyId: Int? = null
        get() {
            // Fall back to the family owned by this user
            if (field == null) {
                val familyList = familyList
                if (familyList != null && familyList.isNotEmpty()) {
                    // Compares homeownerPersonId with userId as text, so userId 42 matches "42".
                    // The first match is cached in field; no match leaves it null, so the search
                    // runs again on the next read.
                    field = familyList
                            .find { it.homeownerPersonId == userId?.toString() }
                            ?.familyId
                }
            }
            return field
        }

    var xHomeFamilyTopic: String? = null
        get() = ApiConfig.zlinkPath + tenantCode + "/" + familyId

    var familyList: List<XHomeFamily>? = null

    var authorization: String?
        get() = token
        set(value) {
            token = value
        }

    var id: String?
        get() = mobile
        set(value) {
            mobile = value
        }
}
