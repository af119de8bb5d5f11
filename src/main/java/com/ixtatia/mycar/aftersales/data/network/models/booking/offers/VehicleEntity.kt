package com.ixtatia.mycar.aftersales.data.network.models.booking.offers

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class VehicleEntity(
    @SerializedName("finOrVin") val finOrVin: String?,
    @SerializedName("licensePlate") val licensePlate: String?,
    @SerializedName("salesDesignation") val salesDesignation: String?,
    @SerializedName("mileage") val mileage: Int?,
    @SerializedName("mileageUnit") val mileageUnit: String?,
    @SerializedName("registrationDate") val registrationDate: String?,
    @SerializedName("vehicleType") val vehicleType: String?
)
