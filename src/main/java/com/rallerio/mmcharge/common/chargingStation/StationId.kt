/*
 * Wraps a station id; MicBackendManager puts its id string into request paths.
 */
package com.rallerio.mmcharge.common.chargingStation

data class StationId(val id: String)
