/*
 * Holds nullable UI state for the surround, interior and exterior lighting controls.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

data class InteriorExteriorLightsViewState(
    var surroundLightingChecked: Boolean?,
    var interiorLightState: LightsState?,
    var exteriorLightState: LightsState?
)
