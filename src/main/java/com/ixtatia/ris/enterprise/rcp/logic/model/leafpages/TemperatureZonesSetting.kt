package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The data class which describe a leaf page setting:
 * Temperature zones
 *
 */
data class TemperatureZonesSetting(
    var temperatureZones: List<TemperatureZoneItem>?,
    override val lastModified: Calendar?
) : LeafPageSetting<TemperatureZonesSetting>()
