package com.rallerio.mmcharge.common.chargingStation

/**
 * How many of a pool's stations or charge points there are and how many are free.
 */
data class ChargingStationSummary(val total: Int, val available: Int)
