package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper

/**
 * A place found by the location search (or a default place), as the add-location page shows and
 * picks it. [fetchAddressId] names the place for a details query; [resultType] is the search's
 * kind of place (e.g. "street_address", "locality").
 */
data class LocationSearchResult(
    val id: String,
    val name: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val fetchAddressId: String? = null,
    val resultType: String? = null,
    val poiName: String? = null,
    val addressInfo: AddressInfo? = null,
)

/**
 * The parts of an address found for a place; [formatted] is the whole address as one text.
 */
data class AddressInfo(
    val street: String? = null,
    val houseNumber: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val district: String? = null,
    val countryCode: String? = null,
    val formatted: String? = null,
)

/**
 * A point on the map.
 */
data class LatLon(val lat: Double, val lon: Double)
