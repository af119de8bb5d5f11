package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * The smart air jet settings.
 * @property driverSetting The driver's settings for smart air jet.
 * @property passengerSetting The passenger's settings for smart air jet.
 */
@Serializable
data class MyAISmartAirJetAction(
    val driverSetting: MyAISmartAirJetSetting? = null,
    val passengerSetting: MyAISmartAirJetSetting? = null,
)
