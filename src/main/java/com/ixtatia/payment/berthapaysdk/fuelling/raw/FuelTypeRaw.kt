package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

/**
 * The API object that [FuelTypeRawJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class FuelTypeRaw(
    val id: String,
    val marketingName: String
)
