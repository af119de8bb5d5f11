/*
 * Bundles a lower and an upper set of OvnParameters as one range.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class MinMaxRange(val minParams: OvnParameters, val maxParams: OvnParameters)
