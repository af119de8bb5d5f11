/*
 * Holds one fuel transaction as Gson reads it from JSON, with each property bound to its JSON key
 * through @SerializedName. Every property is nullable and defaults to null, so a key missing from
 * the payload leaves that property null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * The amounts unitPrice, totalPrice and quantity are Float, pumpNumber is BigDecimal, and currency
 * and quantityUnit travel as separate strings.
 */
data class ApiFuelTransaction (
    @SerializedName("dateTime")
    val dateTime: OffsetDateTime? = null,
    @SerializedName("fuelType")
    val fuelType: String? = null,
    @SerializedName("pumpNumber")
    val pumpNumber: BigDecimal? = null,
    @SerializedName("unitPrice")
    val unitPrice: Float? = null,
    @SerializedName("totalPrice")
    val totalPrice: Float? = null,
    @SerializedName("quantity")
    val quantity: Float? = null,
    @SerializedName("poiAddress")
    val poiAddress: String? = null,
    @SerializedName("poiBrand")
    val poiBrand: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("quantityUnit")
    val quantityUnit: String? = null
)
