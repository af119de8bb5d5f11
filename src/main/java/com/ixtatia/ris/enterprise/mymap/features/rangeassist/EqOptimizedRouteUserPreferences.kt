/*
 * Mutable holder of charge-level route preferences; startSoc defaults to 0 but accepts null.
 */
package com.ixtatia.ris.enterprise.mymap.features.rangeassist

data class EqOptimizedRouteUserPreferences(
    var startSoc: Int? = 0,
    var reserveDestinationSoc: Int,
    var reserveChargeStationSoc: Int,
    var mercedesMeChargeOnly: Boolean
)
