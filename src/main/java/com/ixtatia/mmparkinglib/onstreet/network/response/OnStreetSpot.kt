/*
 * Gson models of one street parking stretch and its nested parts: geometry for the map line, live
 * free capacity with a likelihood indicator, payment methods and price texts. Nearly every field
 * is nullable, so absent keys read as null; OnStreetCoordinates is the exception, with non-null
 * latitude and longitude.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentApi
import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentMethodTypePair
import com.ixtatia.mmparkinglib.shared.network.response.ParkingProviderData
import com.google.gson.annotations.SerializedName

/**
 * A stretch of street with parking spaces: its line on the map, address, free places now, prices and payment.
 */
data class OnStreetSpot(
    @SerializedName("spotId") val spotId: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("streetNo") val streetNo: String? = null,
    @SerializedName("postcode") val postcode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("providerData") val providerData: ParkingProviderData? = null,
    @SerializedName("geometry") val geometry: OnStreetGeometry? = null,
    @SerializedName("realTime") val realTime: OnStreetRealTime? = null,
    @SerializedName("totalCapacity") val totalCapacity: Int? = null,
    @SerializedName("paymentApi") val paymentApi: ParkingPaymentApi? = null,
    @SerializedName("payment") val payment: OnStreetPayment? = null,
    @SerializedName("priceSchema") val priceSchema: OnStreetPriceSchema? = null,
    @SerializedName("openingHours") val openingHours: List<String>? = null,
    @SerializedName("highResolutionImagesUrls") val highResolutionImagesUrls: List<String>? = null
)

/**
 * A single center point plus the points of the street's line in list order.
 */
data class OnStreetGeometry(
    @SerializedName("centerCoordinate") val centerCoordinate: OnStreetCoordinates?,
    @SerializedName("polyline") val polyline: List<OnStreetCoordinates>?
)

data class OnStreetCoordinates(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double
)

/** Free places now and how likely a place is found. */
data class OnStreetRealTime(
    @SerializedName("freeCapacity") val freeCapacity: Int?,
    @SerializedName("indicator") val indicator: OnStreetSpotIndicator?
)

/**
 * Has no SerializedName, so Gson matches the JSON text to the constant names exactly, such as
 * "OnstreetSpotIndicator_HIGH"; renaming a constant changes what is read.
 */
enum class OnStreetSpotIndicator {
    // Its prefix is spelled Onstreet, unlike the class name; the JSON must use this spelling.
    OnstreetSpotIndicator_HIGH,
    OnstreetSpotIndicator_MID,
    OnstreetSpotIndicator_LOW,
    OnstreetSpotIndicator_UNKNOWN
}

/**
 * The methods accepted here, in the same pair type that garage payment uses.
 */
data class OnStreetPayment(
    @SerializedName("paymentMethods") val paymentMethods: List<ParkingPaymentMethodTypePair>?
)

/**
 * pricePerHour is a string, not a number, so it cannot be summed without parsing.
 */
data class OnStreetPriceSchema(
    @SerializedName("text") val text: List<String>?,
    @SerializedName("pricePerHour") val pricePerHour: String?
)
