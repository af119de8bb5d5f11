package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbLightBrightnessZoneType

/**
 * Model for a single brightness zone item.
 *
 * @param zoneType type of the brightness zone
 * @param brightnessValue current brightness value
 */
data class AmbientLightingBrightnessZoneItem(val zoneType: AmbLightBrightnessZoneType?,
                                             var brightnessValue: Int? = 0)
