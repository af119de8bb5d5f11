package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

/**
 * The light settings to send (the delays in seconds); a null field is left as it is.
 */
data class InteriorExteriorLightsSettingPatch(
    val exteriorLightShutOffValue: Int? = null,
    val interiorLightShutOffValue: Int? = null,
    val surroundLighting: Boolean? = null,
)
