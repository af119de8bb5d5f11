/*
 * Gson model of a street parking session whose derived fields must be filled by calling the two
 * update methods after parsing; until then the local times stay null.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.utils.Constants
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.google.gson.annotations.SerializedName

/**
 * A street parking session. The backend gives its times in UTC and its place type as a string; the
 * local times and the type enum are filled in after the call. The place's address comes with it.
 */
data class ParkingInformationResponse(
    @SerializedName("locationId") val locationId: String?,
    @SerializedName("parkingType") val parkingType: String?,
    @SerializedName("paymentStatus") val paymentStatus: String?,
    @SerializedName("startTimeUtc") val startTimeUtc: String?,
    @SerializedName("stopTimeUtc") val stopTimeUtc: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("priceText") val priceText: String?,
    @SerializedName("maxParkingDurationInMinutes") val maxParkingDurationInMinutes: Int? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("streetNo") val streetNo: String? = null,
    @SerializedName("postcode") val postcode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("region") val region: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryCode") val countryCode: String? = null
) {
    /**
     * These four are declared outside the constructor, so equals, hashCode, toString and copy
     * ignore them, and a copy loses them. No method here sets this one.
     */
    var onStreetPermissionResponse: OnStreetPermissionResponse? = null
    var startTimeLocal: String? = null
    var stopTimeLocal: String? = null
    var parkingTypeEnum: ParkingGarageType = ParkingGarageType.PARKINGSPACE

    fun updateLocalTimeStamps() {
        // A null UTC time gives a null local time; calling again overwrites both from the UTC
        // values.
        startTimeLocal = startTimeUtc?.let { TimeUtils.getDateAndTimeInLocalFromUtc(it) }
        stopTimeLocal = stopTimeUtc?.let { TimeUtils.getDateAndTimeInLocalFromUtc(it) }
    }

    fun updateParkingGarageType() {
        // Only an exact match with Constants.OFF_STREET_PARKING_VALUE gives PARKINGLOT; any other
        // text, and null, gives PARKINGSPACE.
        parkingTypeEnum = if (parkingType == Constants.OFF_STREET_PARKING_VALUE) {
            ParkingGarageType.PARKINGLOT
        } else {
            ParkingGarageType.PARKINGSPACE
        }
    }
}
