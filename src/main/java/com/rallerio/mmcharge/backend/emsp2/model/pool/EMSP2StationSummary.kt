package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Speed and power of a pool's stations, where only the summary is sent.
 */
@JsonObject
data class EMSP2StationSummary(
    val chargingSpeed: GenericEnum<EMSP2ChargingSpeed>,
    val maxPower: Int? = null
)
