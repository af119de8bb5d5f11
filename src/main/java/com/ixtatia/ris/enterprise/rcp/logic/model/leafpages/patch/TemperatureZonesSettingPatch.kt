/*
 * Holds an optional list of temperature zones for a settings patch; it defaults to null.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.TemperatureZoneItem

data class TemperatureZonesSettingPatch(val temperatureZones:List<TemperatureZoneItem>? = null)
