/*
 * Gson models of a garage's advance-booking providers, nested under OffStreetSpot.bookingApi;
 * every field is nullable, so absent JSON keys read as null.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/** The providers through which a garage can be booked ahead. */
data class BookingApi(
    @SerializedName("providers") val providers: List<BookingProvider>?
)

/**
 * One provider; the cancellation notice comes as hours plus leftover minutes.
 */
data class BookingProvider(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("merchantTocLink") val merchantTocLink: String?,
    @SerializedName("cancellationNoticeInHoursAndMinutes") val cancellationNoticeInHoursAndMinutes: DateAndTimeComponent?,
    @SerializedName("restrictionDays") val restrictionDays: Int?,
    @SerializedName("restrictionText") val restrictionText: String?
)
