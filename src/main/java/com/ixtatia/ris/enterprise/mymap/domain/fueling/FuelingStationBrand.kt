/*
 * Pairs a display name with an optional known FuelingBrand.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import java.io.Serializable

data class FuelingStationBrand(val fuelingBrand: FuelingBrand?, val name: String): Serializable
