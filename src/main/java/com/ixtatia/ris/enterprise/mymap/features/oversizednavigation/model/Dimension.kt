/*
 * Pairs a centimetre value with an inch value, both whole numbers.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

data class Dimension(val cm: Int,
                     val inch: Int)
