package com.ixtatia.payment.berthapaysdk.fueling.api.model

/** What a filling station offers for paying at a pump: its brand, its address and its pumps. */
data class FillingStationFuelingDetail(
    val brand: String,
    val address: String,
    val pumps: List<FillingStationPump>,
)
