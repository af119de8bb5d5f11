/*
 * Gson model of the booking prerequisite check; in mock mode it is read from a raw file or falls
 * back to all-null texts with AVP off.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class CheckBookingPrerequisitesResponse(
    @SerializedName("result") val result: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("linkToC") val linkToC: String?,
    @SerializedName("restrictionDays") val restrictionDays: Int?,
    @SerializedName("restrictionText") val restrictionText: String?,
    @SerializedName("isAvpEnabled") val isAvpEnabled: Boolean
)
