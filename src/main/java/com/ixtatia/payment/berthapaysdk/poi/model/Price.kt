/*
 * Holds one serializable price entry, where the JSON key "type" maps to fuelTypeId and only
 * expensiveness may be null.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.ixtatia.payment.berthapaysdk.api.Money
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi uses the generated PriceJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "type")
    val fuelTypeId: String,
    val name: String,
    val unit: String,
    val price: Money,
    val expensiveness: Expensiveness?
) : Serializable
