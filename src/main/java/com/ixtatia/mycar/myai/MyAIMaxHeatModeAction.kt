package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MaxHeatModeAction
 */
@Serializable

data class MyAIMaxHeatModeAction (

    @Serializable(with = MyAIStartStopStateSerializer::class)
    @SerialName(value = "state") 
    val state: MyAIStartStopState? = null

)
