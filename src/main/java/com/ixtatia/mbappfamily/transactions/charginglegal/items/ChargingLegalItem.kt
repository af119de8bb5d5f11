package com.ixtatia.mbappfamily.transactions.charginglegal.items

/**
 * A section of the charging legal info: its title, and its description shown while expanded.
 */
data class ChargingLegalItem(
    val title: String,
    val description: String,
    val isExpanded: Boolean = false
)
