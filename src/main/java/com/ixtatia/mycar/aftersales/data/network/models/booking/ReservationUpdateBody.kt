package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * One operation of a JSON patch of a reservation: the operation, the path it acts on and the value
 * it sets.
 */
data class ReservationUpdateBody<T>(
    @SerializedName("path") val path: String,
    @SerializedName("value") val data: T,
    @SerializedName("op") val op: PatchOperation
)

/**
 * The JSON patch operations that reservation updates use.
 */
enum class PatchOperation {
    @SerializedName("add")
    ADD,
    @SerializedName("replace")
    REPLACE,
    @SerializedName("remove")
    REMOVE
}

/**
 * The parts of a reservation that a patch can change.
 */
object ReservationPaths {
    const val SERVICES = "/services"
    const val FULFILMENT = "/fulfillment"
    const val MOBILITY_OPTIONS = "/mobilityOptions"
    const val TIMESLOTS = "/timeslot"
    const val CUSTOMER = "/customer"
    const val VEHICLE_LICENSE_PLATE = "/vehicle/licensePlate"
    const val VEHICLE_ODOMETER = "/vehicle/odometer"
}
