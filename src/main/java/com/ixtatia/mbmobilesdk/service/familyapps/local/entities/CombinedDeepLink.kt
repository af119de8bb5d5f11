package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedDeepLink(
    val deepLink: DeepLink,
    val vehicleIdentifiers: List<VehicleIdentifier>,
    val deepLinkParameters: List<DeepLinkParameter>
)
