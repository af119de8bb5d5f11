/*
 * Extension helpers that connect booking and vehicle-info models to merchant lookups and
 * map-provider types. getDealer searches merchants by the dealer's first name line and keeps only
 * the result whose id matches. The other helpers convert a merchant's coordinates and address into
 * map values, and pick the service dealer from a vehicle's dealer list. They share no state.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.safeLet

/**
 * Returns null when the search result is not usable through getOrNull, when the merchant list is
 * absent, or when no merchant has this id.
 */
suspend fun BookingDealer.getDealer(): Merchant? {
    // Fetch the merchants based on the name
    return MBCarKit.merchantsRepository().fetchMerchantsBySearchQueryAwait(
        renderedData?.nameLine1, null, null
    ).getOrNull()?.merchants?.firstOrNull {
        // Filter based on the ID and return first one, else return null
        it.id == id
    }
}

fun com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant.getCoordinates(): GeoCoordinate {
    // When safeLet yields null, the result falls back to (0.0, 0.0), so callers cannot tell a
    // missing location from a real point at 0,0.
    return safeLet(coordinates.latitude, coordinates.longitude) { latitude, longitude ->
        GeoCoordinate(latitude, longitude)
    } ?: GeoCoordinate(0.0, 0.0)
}

fun com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model.Merchant.getAddress(): Address {
    return address.let {
        // Arguments are positional and must follow the Address constructor's order; the two null
        // slots have no merchant field to fill them.
        Address(
            it.city,
            it.countryIsoCode,
            null,
            it.district,
            null,
            it.zipCode,
            it.street
        )
    }
}

/**
 * If several dealers have the SERVICE role, the first in list order wins; returns null if none has
 * it.
 */
fun VehicleInfo.getPreferredServiceDealer(): VehicleDealer? = dealers.firstOrNull {
    it.role == DealerRole.SERVICE
}
