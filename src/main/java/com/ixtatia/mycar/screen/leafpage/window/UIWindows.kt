/*
 * Aggregates the window page's display data: per-window configs, two additional controls, rain
 * sensor status and action bar state. Each part may be null; hasTwoRemoteControllableWindows
 * defaults to false.
 */
package com.ixtatia.mycar.screen.leafpage.window

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

data class UIWindows(
    val windowsConfig: WindowsConfig?,
    val windowsControlUniformlyAdditionalControlConfig: AdditionalControlConfig?,
    val flipLabelAdditionalControlConfig: AdditionalControlConfig?,
    val rainSensorStatus: RainSensorStatus?,
    val actionBarViewState: ActionBarViewState?,
    val hasTwoRemoteControllableWindows: Boolean = false
)
