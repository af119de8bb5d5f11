package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The digital lights leaf page: the projection on locking (and the custom one), the dynamic dipped
 * beams and the projections while driving.
 */
data class DigitalLightsSetting(
    var isLockingProjectionOn: Boolean?,
    var projectionSelectionSetting: ProjectionSelectionSetting?,
    var customProjectionSelectionSetting: CustomProjectionSelectionSetting?,
    var isDynamicDippedBeamsOn: Boolean?,
    var drivingProjections: List<DrivingProjection>?,
    override val lastModified: Calendar?,
) : LeafPageSetting<DigitalLightsSetting>() {
    override fun copy(): DigitalLightsSetting = copy(
        projectionSelectionSetting = projectionSelectionSetting?.copy(),
        customProjectionSelectionSetting = customProjectionSelectionSetting?.copy(),
        drivingProjections = drivingProjections?.map { it.copy() },
    )
}
