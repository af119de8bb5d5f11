/*
 * Pairs a unit preferences row with its consumption unit option rows.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class CombinedUnitPreferences(
    val unitPreferences: UnitPreferences,
    val consumptionUnitOptions: List<ConsumptionUnitOptions> = emptyList()
)
