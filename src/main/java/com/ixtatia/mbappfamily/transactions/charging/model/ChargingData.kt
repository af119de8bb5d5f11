package com.ixtatia.mbappfamily.transactions.charging.model

/**
 * The month's charged amounts and costs per kind of charging, formatted for the charging screen's cards.
 */
data class ChargingData(
    val privateWallboxCharge: String,
    val privateWallboxCost: String,
    val privateHomeCharge: String,
    val privateHomeCost: String,
    val privateReimbursementCharge: String,
    val privateReimbursementCost: String,
    val publicCharge: String,
    val publicCost: String
)
