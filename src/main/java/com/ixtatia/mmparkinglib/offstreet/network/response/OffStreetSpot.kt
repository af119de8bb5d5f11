package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingCoordinates
import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentApi
import com.ixtatia.mmparkinglib.shared.network.response.ParkingProviderData
import com.google.gson.annotations.SerializedName

/**
 * A garage or parking lot: its place, details, brand, and the booking and payment providers it takes.
 */
data class OffStreetSpot(
    @SerializedName("spotId") val spotId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("coordinates") val coordinates: ParkingCoordinates?,
    @SerializedName("position") val position: ParkingPosition? = null,
    @SerializedName("providerData") val providerData: ParkingProviderData? = null,
    @SerializedName("parkingDetails") val parkingDetails: ParkingDetails? = null,
    @SerializedName("offStreetPaymentApi") val offStreetPaymentApi: ParkingPaymentApi? = null,
    @SerializedName("bookingApi") val bookingApi: BookingApi? = null,
    @SerializedName("autoEnabled") val autoEnabled: Boolean = false,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("brandImage") val brandImage: String? = null,
    @SerializedName("restriction") val restriction: List<String>? = null,
    @SerializedName("isSpotContainsAvpDetails") val isSpotContainsAvpDetails: Boolean = false
)
