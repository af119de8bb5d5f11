/*
 * Gson model of a reservation with its dealer, vehicle, price, services, mobility options,
 * timeslot, fulfillment and remark, each bound to its JSON key.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Code that builds this class in Kotlin must pass id, dealer, vehicle and price, while the other
 * fields fall back to null.
 */
data class ReservationUpdateEntity(
    @SerializedName("id")
    val id: String,
    @SerializedName("dealer")
    val dealer: DealerEntity?,
    @SerializedName("vehicle")
    val vehicle: VehicleEntity?,
    @SerializedName("price")
    val price: ReservationUpdateItemPriceEntity?,
    @SerializedName("services")
    val services: List<ReservationServiceEntity>? = null,
    @SerializedName("mobilityOptions")
    val mobilityOptions: List<ReservationMobilityOptionEntity>? = null,
    @SerializedName("timeslot")
    val timeslot: ReservationTimeslotEntity? = null,
    @SerializedName("fulfillment")
    val fulfillment: ReservationFulfillmentEntity? = null,
    @SerializedName("remark")
    val remark: String? = null
)
