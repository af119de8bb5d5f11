package com.ixtatia.ris.enterprise.shared.utils

/**
 * Charging speed classes by power: below 50 kW normal, 50 to below 150 kW fast, from 150 kW ultra
 * fast (the bounds of the station filters).
 */
enum class ChargingSpeed {
    NORMAL,
    FAST,
    ULTRA_FAST
}

private const val FAST_CHARGING_KW = 50.0
private const val ULTRA_FAST_CHARGING_KW = 150.0

/**
 * The speed class of a charging power in kW; no power is NORMAL.
 */
fun Number?.toChargingSpeed(): ChargingSpeed {
    val power = this?.toDouble() ?: return ChargingSpeed.NORMAL
    return when {
        power >= ULTRA_FAST_CHARGING_KW -> ChargingSpeed.ULTRA_FAST
        power >= FAST_CHARGING_KW -> ChargingSpeed.FAST
        else -> ChargingSpeed.NORMAL
    }
}
