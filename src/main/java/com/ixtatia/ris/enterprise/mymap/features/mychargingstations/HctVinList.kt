/*
 * Pairs a location id with a list of VINs; either may be null.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

data class HctVinList(
    val locationId: String?,
    val vins: List<String>?
)
