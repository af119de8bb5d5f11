/*
 * Describes a service partner by name, one-line address, optional coordinates and phone, and can
 * be built from a vehicle dealer's merchant data.
 */
package com.ixtatia.mycar.usfeature.scheduling.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Address
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

data class ServicePartner(
    val name: String,
    val formattedAddress: String,
    val coordinates: GeoCoordinates? = null,
    val phone: String? = null
) {
    /**
     * Without a merchant, the name and address become empty strings and the other fields null.
     */
    constructor(dealer: VehicleDealer) : this (
        name = dealer.merchant?.legalName ?: "",
        formattedAddress = dealer.merchant?.address.formatAddress(),
        coordinates = dealer.merchant?.coordinates,
        phone = dealer.merchant?.communication?.phone
    )
}

/**
 * A null address gives an empty string; street "Elm 4", addition "B", city "Oak" and zip "123"
 * give "Elm 4 B, Oak, 123".
 */
private fun Address?.formatAddress(): String {
    return this?.let {
        "${it.street}${it.addressAddition?.let { s -> " $s" } ?: ""}, ${it.city}, ${it.zipCode}"
    } ?: ""
}
