/*
 * Pairs a wash station point with a mutable highlight flag that decides how its marker is drawn.
 * The from factory creates it unhighlighted unless told otherwise.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.map.marker

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint

internal data class WashStationIconData(
    val washStationPoint: WashStationPoint,
    var isHighlighted: Boolean
) {
    companion object {
        fun from(washStationPoint: WashStationPoint, isHighlighted: Boolean = false): WashStationIconData {
            return WashStationIconData(washStationPoint, isHighlighted)
        }
    }
}
