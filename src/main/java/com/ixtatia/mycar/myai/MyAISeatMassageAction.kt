package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Seat massage action.
 * @property massagePresetIdentifier Massage program.
 * @property activationState Indicates if massage is enabled.
 */
@Serializable
data class MyAISeatMassageAction(
    val massagePresetIdentifier: MyAIMassageProgram? = null,
    val activationState: MyAIActivationState? = null
)
