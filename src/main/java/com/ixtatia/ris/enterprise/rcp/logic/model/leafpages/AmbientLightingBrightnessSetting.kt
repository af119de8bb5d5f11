package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * Setting model for ambient-light setting: Brightness.
 *
 * @param brightnessZones a list of all brightness zones
 * @param maxBrightness max brightness value
 */
data class AmbientLightingBrightnessSetting(var brightnessZones: List<AmbientLightingBrightnessZoneItem>,
                                            val maxBrightness: Int)
