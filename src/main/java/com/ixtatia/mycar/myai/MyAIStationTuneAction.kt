/*
 * Holds a station-tune request for kotlinx.serialization; every field defaults to null, so input
 * that omits any key still decodes.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Waveband and frequencyUnit go through their own serializers, while frequency is kept as text
 * rather than a number.
 */
@Serializable
data class MyAIStationTuneAction(
        val stationID: String? = null,
        val stationShortName: String? = null,
        val stationLongName: String? = null,
        @Serializable(with = MyAIWavebandSerializer::class)
        val waveband: MyAIWaveband? = null,
        val frequency: String? = null,
        @Serializable(with = MyAIFrequencyUnitSerializer::class)
        val frequencyUnit: MyAIFrequencyUnit? = null,
        val genreList: List<String>? = null
)
