/*
 * Holds one speed in both km/h and mph as whole numbers.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class Speed(
    val kmh: Int,
    val mph: Int
)
