package com.ixtatia.mbmobilesdk.service.userdata.local.entity

/**
 * A row of unit_preferences; each unit is stored by the name of its domain enum constant.
 */
data class UnitPreferences(
    val clockHours: String? = null,
    val speedDistance: String? = null,
    val consumptionCo: String? = null,
    val consumptionEv: String? = null,
    val consumptionGas: String? = null,
    val tirePressure: String? = null,
    val temperature: String? = null,
    val length: String? = null
) {
    var ciamId: String = ""
}
