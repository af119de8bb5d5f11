/*
 * Implements Poi as an immutable data class describing a named place by coordinates and address.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Poi
import java.util.UUID

/**
 * The identifier defaults to a random UUID, so two PoiImpl with identical address and coordinates
 * are unequal unless the identifier is passed. Only zip, state, country and countryIso may be
 * null.
 */
data class PoiImpl(override val identifier: UUID = UUID.randomUUID(), override val latitude: Double,
                   override val longitude: Double, override val name: String, override val houseNumber: String, override val street: String,
                   override val city: String, override val zip: String?, override val state: String?, override val country: String?,
                   override val countryIso: String?
): Poi {
}
