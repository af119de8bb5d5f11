/*
 * Holds one booking offer as Gson reads it from a network JSON response, with its customer,
 * vehicle and item groups nested as their own entity types.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking.offers

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so a key absent from the JSON leaves that property null. Dates and
 * status values stay raw strings with no parsing here, and the two price totals are plain Doubles
 * whose unit is given only by the separate currency string.
 */
data class OfferEntity(
    @SerializedName("offerNumber")
    val offerNumber: String?,

    @SerializedName("uuid")
    val uuid: String?,

    @SerializedName("locale")
    val locale: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("creationDate")
    val creationDate: String?,

    @SerializedName("sentDate")
    val sentDate: String?,

    @SerializedName("validityDate")
    val validityDate: String?,

    @SerializedName("customer")
    val customer: CustomerEntity?,

    @SerializedName("vehicle")
    val vehicle: VehicleEntity?,

    @SerializedName("itemGroups")
    val itemGroups: List<ItemGroupEntity>?,

    @SerializedName("documentType")
    val documentType: String?,

    @SerializedName("offerBundleType")
    val offerBundleType: String?,

    @SerializedName("grossNetIndicator")
    val grossNetIndicator: String?,

    @SerializedName("priceChangeReason")
    val priceChangeReason: String?,

    @SerializedName("totalCentralPrice")
    val totalCentralPrice: Double?,

    @SerializedName("totalCustPrice")
    val totalCustPrice: Double?,

    @SerializedName("currency")
    val currency: String?
)
