package com.ixtatia.mbmobilesdk.service.vehicleevents.model.datachange

/**
 * The resource a data change concerns: a vehicle, a user or both. A field the scope does not use
 * stays empty, as in the push message.
 */
data class DataChangeResources(
    val vin: String = "",
    val userId: String = ""
) {
    /** The vehicle, as the repositories key it. */
    val finOrVin: String
        get() = vin

    /** The user (CIAM id). */
    val ciamId: String
        get() = userId
}
