package com.ixtatia.mbmobilesdk.service.sendtocar.domain.model

/** A destination or stop: its place and, where known, its address. */
data class SendToCarWaypoint(
    val latitude: Double,
    val longitude: Double,
    val title: String? = null,
    val country: String? = null,
    val countryIsoCode: String? = null,
    val state: String? = null,
    val city: String? = null,
    val district: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val subdivision: String? = null,
    val phoneNumber: String? = null
)
