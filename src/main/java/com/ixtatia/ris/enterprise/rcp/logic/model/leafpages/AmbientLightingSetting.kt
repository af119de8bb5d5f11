/*
 * Holds the ambient lighting leaf page's state and makes the snapshot the page compares its edits
 * with. The data class's generated copy is shallow, so the override copies each nested setting
 * object as well, letting the page change the live object's parts without touching the snapshot.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * The ambient lighting leaf page: colour (with the colours by id), colour program, multicolour,
 * brightness zones and effects. A setting the vehicle does not have is null.
 */
data class AmbientLightingSetting(
    var ambLightColor: AmbientLightColorSetting?,
    val ambLightColorMap: Map<Int, String>?,
    var ambLightColorProgram: AmbientLightColorProgramSetting?,
    var ambLightMultiColor: Boolean?,
    var ambLightMultiColorAnim: Boolean?,
    var ambLightBrightnessZoneEnabled: Boolean?,
    var ambLightBrightnessZones: AmbientLightingBrightnessSetting?,
    var ambLightBrightnessAllSetting: AmbientLightingBrightnessZoneItem?,
    var ambLightEffects: AmbientLightingEffectsSetting?,
    override val lastModified: Calendar?,
) : LeafPageSetting<AmbientLightingSetting>() {
    /**
     * Named arguments go to the generated copy. The Booleans, the colour map and lastModified keep
     * their current values. The brightness zones object is copied, and each zone in its list is
     * copied too.
     */
    override fun copy(): AmbientLightingSetting = copy(
        ambLightColor = ambLightColor?.copy(),
        ambLightColorProgram = ambLightColorProgram?.copy(),
        ambLightBrightnessZones = ambLightBrightnessZones?.let { it.copy(brightnessZones = it.brightnessZones.map { zone -> zone.copy() }) },
        ambLightBrightnessAllSetting = ambLightBrightnessAllSetting?.copy(),
        ambLightEffects = ambLightEffects?.let {
            // Both effect lists are rebuilt with each item copied, so the snapshot holds its own
            // item objects.
            AmbientLightingEffectsSetting(
                it.interactionFeedbackEffects.map { effect -> effect.copy() },
                it.extendedAssistanceWarningEffects.map { effect -> effect.copy() },
            )
        },
    )
}
