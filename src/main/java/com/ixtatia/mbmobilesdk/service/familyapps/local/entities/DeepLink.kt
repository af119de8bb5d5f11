/*
 * Stored deep link; familyAppId sits outside the constructor, so equals, copy and toString ignore
 * it.
 */
package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

data class DeepLink(
    val id: String = "",
    val title: String = "",
    val scheme: String = "",
    val host: String? = null,
    val iconUrl: String? = null
) {
    var familyAppId: String = ""
}
