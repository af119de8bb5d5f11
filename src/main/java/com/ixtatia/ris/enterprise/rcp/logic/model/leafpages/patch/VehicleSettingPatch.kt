package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.EasyEntryExitType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PanelHeatingItem

/**
 * The vehicle settings to send; a null field is left as it is.
 */
data class VehicleSettingPatch(
    val acousticLock: Boolean? = null,
    val automaticLocking: Boolean? = null,
    val beltAdjustment: Boolean? = null,
    val easyEntryExit: EasyEntryExitType? = null,
    val autoFoldInMirrors: Boolean? = null,
    val panelHeating: List<PanelHeatingItem>? = null,
    val autoReverseCamera: Boolean? = null,
    val bootLidOpenLimiter: Boolean? = null,
)
