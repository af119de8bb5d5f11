/*
 * Stored app info row; id and finOrVin are body properties, so equals, hashCode and copy ignore
 * them.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

data class FamilyAppInfo(
        val appId: String = "",
        val name: String = "",
        val description: String? = null,
        val scheme: String = "",
        val iconUrl: String? = null,
        val storeLink: String? = null
) {
    var id: String = ""
    var finOrVin: String? = null
}
