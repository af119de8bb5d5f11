/*
 * Holds AC and DC charging point totals, availability, unknown-status flags and maximum power.
 */
package com.ixtatia.ris.enterprise.mymap.domain

data class EvseInfo(
    val totalAcEvses: Int,
    val totalDcEvses: Int,
    val availableAcEvses: Int,
    val availableDcEvses: Int,
    val areAllAcEvsesUnknown: Boolean,
    val areAllDcEvsesUnknown: Boolean,
    val maxACPower: Int,
    val maxDCPower: Int,
)
