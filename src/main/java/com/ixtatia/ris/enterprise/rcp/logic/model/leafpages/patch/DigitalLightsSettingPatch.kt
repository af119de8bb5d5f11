package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DrivingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem

/**
 * The digital light settings to send; a null field is left as it is.
 */
data class DigitalLightsSettingPatch(
    val isLockingProjectionOn: Boolean? = null,
    val selectedProjection: LockingProjection? = null,
    val selectedCustomProjection: ProjectionItem? = null,
    val isDynamicDippedBeamsOn: Boolean? = null,
    val drivingProjections: List<DrivingProjection>? = null,
)
