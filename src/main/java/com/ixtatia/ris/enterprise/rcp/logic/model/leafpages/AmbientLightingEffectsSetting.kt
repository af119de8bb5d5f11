package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

/**
 * The ambient light effects, split into the feedback on interactions and the warnings of the
 * driving assistance.
 */
data class AmbientLightingEffectsSetting(
    val interactionFeedbackEffects: List<AmbientLightEffectItem>,
    val extendedAssistanceWarningEffects: List<AmbientLightEffectItem>,
) {
    companion object {
        /** The effects that answer the occupants' own actions. */
        val INTERACTION_FEEDBACK_GROUP = listOf(
            AmbientLightEffectsType.WELCOME, AmbientLightEffectsType.CLIMATE, AmbientLightEffectsType.VOICE_INPUT,
            AmbientLightEffectsType.CHARGING, AmbientLightEffectsType.DRIVE_MODE
        )

        /** The effects that go with the driver assistance systems' warnings. */
        val EXTENDED_ASSISTANCE_GROUP = listOf(
            AmbientLightEffectsType.GET_OF_WARNING, AmbientLightEffectsType.BLIND_SPOT_ASSIST,
            AmbientLightEffectsType.LAN_KEEPING_ASSIST, AmbientLightEffectsType.BRAKE_ASSIST,
            AmbientLightEffectsType.HAF_TAKE_OVER, AmbientLightEffectsType.TRAFFIC_SIGN_ASSIST
        )
    }
}
