/*
 * Holds the ambient lighting screen's current selections, which may be null, together with the
 * availability flags that decide which color controls apply.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightColorProgramType

data class AmbientLightingViewState(
    var selectedColor: String?,
    var multiColorEnabled: Boolean?,
    var selectedColorProgram: AmbientLightColorProgramType?,
    var multiColorAnimationEnabled: Boolean?,
    var brightnessZonesEnabled: Boolean?,
    val colorSetting: ColorSetting
)
