/*
 * Pairs the current exterior light shut-off number with the numbers allowed for it.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

data class ExteriorLightShutOffSetting(
        var value: Int,
        val acceptedValues: List<Int>
)
