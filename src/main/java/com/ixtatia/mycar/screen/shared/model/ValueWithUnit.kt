/*
 * Holds a display string with its unit enum, plus flags for a missing value and a mutable warning
 * flag.
 */
package com.ixtatia.mycar.screen.shared.model

data class ValueWithUnit(
        val value: String = "",
        val unitType: Enum<*>?,
        val isNoValue : Boolean = false,
        var isWarningValue : Boolean = false
)
