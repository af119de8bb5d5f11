/*
 * Holds a postal address as four required strings, usable by Moshi and Java serialization.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Address(
    val street: String,
    val zipcode: String,
    val city: String,
    val countryCode: String
) : Serializable
