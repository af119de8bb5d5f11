/*
 * Holds the three values the digital lights screen redraws; each is null when no settings are
 * loaded.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.ProjectionItem

data class DigitalLightsViewState(
    val lockedProjectionOn: Boolean?,
    val selectedLockingProjection: LockingProjection?,
    val selectedCustomProjectionItem: ProjectionItem?
)
