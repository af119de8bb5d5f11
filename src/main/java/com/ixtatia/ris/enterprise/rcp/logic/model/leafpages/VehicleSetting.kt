package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The vehicle settings leaf page: locking, belts, seats, mirrors, heated panels, camera and boot
 * lid. A setting the vehicle does not have is null.
 */
data class VehicleSetting(
    var acousticLock: Boolean?,
    var automaticLocking: Boolean?,
    var beltAdjustment: Boolean?,
    var easyEntryExit: EasyEntryExitSetting?,
    var autoFoldInMirrors: Boolean?,
    var panelHeating: PanelHeatingSetting?,
    var autoReverseCamera: Boolean?,
    var bootLidOpenLimiter: Boolean?,
    override val lastModified: Calendar?,
) : LeafPageSetting<VehicleSetting>() {
    override fun copy(): VehicleSetting = copy(
        easyEntryExit = easyEntryExit?.copy(),
        panelHeating = panelHeating?.let { PanelHeatingSetting(it.options.map { item -> item.copy() }) },
    )
}
