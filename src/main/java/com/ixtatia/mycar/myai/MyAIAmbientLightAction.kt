/*
 * Serializable ambient light action whose five properties are all nullable with null defaults, so
 * any of them may be missing from decoded input.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Activation state and color program are encoded through their own custom serializers.
 */
@Serializable
data class MyAIAmbientLightAction (
    val colorValueInRgbHex : String? = null,
    @Serializable(with = MyAIActivationStateSerializer::class)
    val activationState : MyAIActivationState? = null,
    val imageUrl : String? = null,
    @Serializable(with = MyAIAmbientLightColorProgramSerializer::class)
    val colorProgram : MyAIAmbientLightColorProgram? = null,
    val displayableColorName : MyAITranslatedString? = null,
)
