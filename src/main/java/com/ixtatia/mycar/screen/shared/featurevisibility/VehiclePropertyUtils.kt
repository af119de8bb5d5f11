package com.ixtatia.mycar.screen.shared.featurevisibility

import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty

/**
 * Whether a screen part that shows several vehicle status attributes is shown, from their
 * validity: with values when any is valid, as "no value" when none is valid but some are merely
 * missing, and hidden when all are invalid.
 */
object VehiclePropertyUtils {

    enum class VvrDisplayStatus {
        SHOW_VALID_WITH_UNIT,
        SHOW_VALID_NO_UNIT,
        SHOW_NO_VALUE,
        HIDE_INVALID,
    }

    fun getVvrDisplayStatus(vararg properties: VehicleProperty<*, *>): VvrDisplayStatus =
        getVvrDisplayStatus(properties.toList())

    fun getVvrDisplayStatus(properties: List<VehicleProperty<*, *>>): VvrDisplayStatus = when {
        properties.any { it is VehicleProperty.ValidWithUnit } -> VvrDisplayStatus.SHOW_VALID_WITH_UNIT
        properties.any { it is VehicleProperty.ValidNoUnit } -> VvrDisplayStatus.SHOW_VALID_NO_UNIT
        properties.any { it is VehicleProperty.NoValue } -> VvrDisplayStatus.SHOW_NO_VALUE
        else -> VvrDisplayStatus.HIDE_INVALID
    }

    fun getVvrVisibility(vararg properties: VehicleProperty<*, *>): Boolean =
        getVvrDisplayStatus(properties.toList()) != VvrDisplayStatus.HIDE_INVALID
}
