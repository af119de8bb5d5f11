package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

/**
 * The ambient light effects, split into the feedback on interactions and the warnings of the
 * driving assistance.
 */
data class AmbientLightingEffectsSetting(
    val interactionFeedbackEffects: List<AmbientLightEffectItem>,
    val extendedAssistanceWarningEffects: List<AmbientLightEffectItem>,
)
