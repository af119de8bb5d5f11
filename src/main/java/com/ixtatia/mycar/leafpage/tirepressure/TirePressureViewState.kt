/*
 * An immutable holder for what the tire pressure page renders. Every field has a default, so the
 * no-argument constructor gives the empty state used when no vehicle status is available.
 */
package com.ixtatia.mycar.leafpage.tirepressure

import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderType

class TirePressureViewState(
    val leafPageHeaderType: LeafPageHeaderType = LeafPageHeaderType.CLOSE_BUTTON,
    val vin: String = "",
    val topState: VehicleConfig = VehicleConfig(),
    val tireFrontLeft: TireLabel? = null,
    val tireFrontRight: TireLabel? = null,
    val tireRearLeft: TireLabel? = null,
    val tireRearRight: TireLabel? = null,
    val tireRearInnerLeft: TireLabel? = null,
    val tireRearInnerRight: TireLabel? = null,
    val isTwinTire: Boolean = false,
    val importantInfo: String? = null,
    val statusLineConfig: StatusLineConfig? = null
    ) {
    /**
     * Pairs a tire's display text with whether that text should be styled as a warning.
     */
    class TireLabel(val text: String, val isWarning: Boolean)
}
