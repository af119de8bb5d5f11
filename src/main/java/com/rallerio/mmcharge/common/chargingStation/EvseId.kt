/*
 * Wraps an EVSE id string in a type of its own, apart from CpoEvseId.
 */
package com.rallerio.mmcharge.common.chargingStation

data class EvseId(val id: String)
