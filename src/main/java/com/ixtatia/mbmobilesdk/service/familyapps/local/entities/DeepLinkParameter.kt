package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

/**
 * A stored row as the database reads and writes it.
 */
data class DeepLinkParameter(
    val key: String,
    val value: String
) {
    var deepLinkId: String = ""
}
