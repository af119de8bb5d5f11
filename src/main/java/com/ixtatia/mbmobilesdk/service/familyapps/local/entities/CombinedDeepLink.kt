package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedDeepLink(
    val deepLink: DeepLink,
    val vehicles: List<VehicleIdentifier>,
    val parameters: List<DeepLinkParameter>
)
