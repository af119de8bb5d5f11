/*
 * JSON form of a station; Moshi generates its adapter from this shape.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationRaw(
    val name: String,
    val address: String
)
