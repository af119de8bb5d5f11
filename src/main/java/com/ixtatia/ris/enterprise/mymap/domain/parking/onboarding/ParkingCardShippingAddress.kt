/*
 * Holds the five required postal fields of a parking card shipping address in a Java-serializable
 * form.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding

import java.io.Serializable

data class ParkingCardShippingAddress(
    val city: String,
    val street: String,
    val houseNo: String,
    val country: String,
    val postalCode: String,
): Serializable
