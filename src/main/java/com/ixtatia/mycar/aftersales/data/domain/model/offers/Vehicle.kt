package com.ixtatia.mycar.aftersales.data.domain.model.offers

/**
 * The vehicle an offer is made for. Every field may be null.
 */
data class Vehicle(
    val finOrVin: String?,
    val licensePlate: String?,
    val salesDesignation: String?,
    val mileage: Int?,
    val mileageUnit: String?,
    val registrationDate: String?,
    val vehicleType: String?
)
