package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ParkingPaymentMethodTypePair
import com.google.gson.annotations.SerializedName

/**
 * What a garage tells about itself: free spaces, payment, opening hours, surface, infrastructure, size limits,
 * contacts and pictures.
 */
data class ParkingDetails(
    @SerializedName("parkingAvailabilities") val parkingAvailabilities: ParkingAvailabilities?,
    @SerializedName("payment") val payment: ParkingDetailsPayment?,
    @SerializedName("businessHours") val businessHours: ParkingBusinessHours?,
    @SerializedName("surface") val surface: String?,
    @SerializedName("infrastructure") val infrastructure: List<String>?,
    @SerializedName("size") val size: ParkingSize?,
    @SerializedName("timeZoneText") val timeZoneText: String?,
    @SerializedName("highResolutionImagesUrls") val highResolutionImagesUrls: List<String>?,
    @SerializedName("contacts") val contacts: List<ParkingContact>?
)

data class ParkingAvailabilities(
    @SerializedName("freeSpaces") val freeSpaces: Int?,
    @SerializedName("totalSpaces") val totalSpaces: Int?,
    @SerializedName("vacancyLevel") val vacancyLevel: String?,
    @SerializedName("vacancyLevelText") val vacancyLevelText: String?
)

data class ParkingDetailsPayment(
    @SerializedName("paymentMethodTypes") val paymentMethodTypes: List<ParkingPaymentMethodTypePair>?,
    @SerializedName("text") val text: List<String>?,
    @SerializedName("firstHourPriceTariff") val firstHourPriceTariff: String?,
    @SerializedName("methodsText") val methodsText: List<String>?
)

data class ParkingBusinessHours(
    @SerializedName("openNow") val openNow: Boolean?,
    @SerializedName("openAllDay") val openAllDay: Boolean?,
    @SerializedName("regularOpeningHours") val regularOpeningHours: List<ParkingOpeningHours>?
)

/** Opening hours on the given days ("MON" … "SUN"); from and to as the backend writes them. */
data class ParkingOpeningHours(
    @SerializedName("time") val time: ParkingOpeningTime?,
    @SerializedName("daysOfWeek") val daysOfWeek: List<String>?
)

data class ParkingOpeningTime(
    @SerializedName("from") val from: String?,
    @SerializedName("to") val to: String?
)

data class ParkingSize(
    @SerializedName("maxHeightText") val maxHeightText: String?
)

/** A way to reach the garage: type is phone, email or website, value the number or address. */
data class ParkingContact(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?
)
