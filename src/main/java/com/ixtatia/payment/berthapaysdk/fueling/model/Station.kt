package com.ixtatia.payment.berthapaysdk.fueling.model

/** The station a fueling summary names: its brand and its address. */
data class Station(
    val brand: String,
    val address: String,
)
