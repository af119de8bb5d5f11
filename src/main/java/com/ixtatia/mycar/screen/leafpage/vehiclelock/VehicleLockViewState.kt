/*
 * Lock page view state; digitalKeyHandover is null when the control is hidden.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class VehicleLockViewState(
    val digitalKeyHandover: AdditionalControlConfig? = null
)
