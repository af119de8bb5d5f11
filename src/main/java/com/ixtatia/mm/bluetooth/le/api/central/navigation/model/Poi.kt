/*
 * A destination identified by a UUID, which SetDestinationResult carries back as poiIdentifier.
 * Zip, state, country and country ISO code may be null.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import java.util.UUID

/**
 * What the car reports as its poi.
 */
interface Poi {
    val identifier: UUID
    val latitude: Double
    val longitude: Double
    val name: String
    val houseNumber: String
    val street: String
    val city: String
    val zip: String?
    val state: String?
    val country: String?
    val countryIso: String?
}
