/*
 * Bundles an integer cost with its from and to Long values.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

data class ChargingCostData(val cost: Int, val from: Long, val to: Long)
