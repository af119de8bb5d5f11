package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingBrightnessZoneItem

/**
 * The ambient lighting settings to send: the colour (its id with its value), the colour program's
 * number, multicolour, brightness zones and effects; a null field is left as it is.
 */
data class AmbientLightingSettingPatch(
    val ambLightColor: Map<Int, String>? = null,
    val ambLightColorProgram: Int? = null,
    val ambLightMultiColor: Boolean? = null,
    val ambLightMultiColorAnim: Boolean? = null,
    val ambLightBrightnessZoneEnabled: Boolean? = null,
    val ambLightBrightnessZones: List<AmbientLightingBrightnessZoneItem>? = null,
    val ambLightEffects: List<AmbientLightEffectItem>? = null,
)
