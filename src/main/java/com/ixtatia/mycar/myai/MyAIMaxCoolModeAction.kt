package com.ixtatia.mycar.myai

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MaxCoolModeAction
 */
@Serializable

data class MyAIMaxCoolModeAction (

    @Serializable(with = MyAIStartStopStateSerializer::class)
    @SerialName(value = "state") 
    val state: MyAIStartStopState? = null

)
