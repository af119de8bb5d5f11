package com.ixtatia.payment.berthapaysdk.fueling.model

/** The receipt of a finished fueling: the station, the pump's title, what was paid and with which card. */
data class FuelingSummary(
    val station: Station,
    val pumpNumber: String,
    val details: PaymentDetails,
    val paymentMethod: PaymentMethod,
)
