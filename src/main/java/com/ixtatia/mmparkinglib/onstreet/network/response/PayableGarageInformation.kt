/*
 * Gson model of a location's payable times: whether paying is possible now and the hours as text.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class PayableGarageInformation(
    @SerializedName("locationId") val locationId: String?,
    @SerializedName("payableHours") val payableHours: List<String>?,
    @SerializedName("payableNow") val payableNow: Boolean
)
