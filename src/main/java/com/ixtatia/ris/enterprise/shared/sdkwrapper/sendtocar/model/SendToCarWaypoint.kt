package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

/**
 * A place to send to the vehicle, by backend or Bluetooth: its coordinates and its address parts.
 */
data class SendToCarWaypoint(
    val latitude: Double,
    val longitude: Double,
    val title: String? = null,
    val country: String? = null,
    val countryIsoCode: String? = null,
    val province: String? = null,
    val state: String? = null,
    val city: String? = null,
    val district: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val subdivision: String? = null,
    val phoneNumber: String? = null
)
