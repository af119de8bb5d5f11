package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field but the id is nullable because Gson leaves absent JSON keys null.
 */
data class RescheduleBookingEntity(
    @SerializedName("id") val id: String,
    @SerializedName("timeslot") val timeslotItemEntity: BookingTimeslotItemEntity?,
    @SerializedName("management") val management: ManagementEntity?
)
