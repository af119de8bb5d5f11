package com.ixtatia.payment.berthapaysdk.fuelling.api.model

/**
 * A fuel a pump offers: its id (sent as the transaction's fuelTypeId) and the name shown.
 */
data class FuelType(
    val id: String,
    val marketingName: String
)
