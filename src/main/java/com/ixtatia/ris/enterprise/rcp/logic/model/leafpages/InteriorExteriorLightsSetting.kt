package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The interior and exterior lights leaf page: how long the lights stay on after switching off, and
 * the surround lighting.
 */
data class InteriorExteriorLightsSetting(
    var exteriorLightShutOff: ExteriorLightShutOffSetting?,
    var interiorLightShutOff: InteriorLightShutOffSetting?,
    var surroundLighting: Boolean?,
    override val lastModified: Calendar?,
) : LeafPageSetting<InteriorExteriorLightsSetting>() {
    override fun copy(): InteriorExteriorLightsSetting = copy(
        exteriorLightShutOff = exteriorLightShutOff?.copy(),
        interiorLightShutOff = interiorLightShutOff?.copy(),
    )
}
