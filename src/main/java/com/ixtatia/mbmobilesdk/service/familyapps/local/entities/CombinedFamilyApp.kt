package com.ixtatia.mbmobilesdk.service.familyapps.local.entities

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedFamilyApp(
    val familyApp: FamilyApp,
    val deepLinks: List<CombinedDeepLink>,
    val appIdentifiers: List<AppIdentifier>
)
