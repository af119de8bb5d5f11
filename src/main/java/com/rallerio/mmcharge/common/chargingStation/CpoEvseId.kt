/*
 * Wraps a CPO EVSE id string, kept apart from EvseId by having its own type.
 */
package com.rallerio.mmcharge.common.chargingStation

data class CpoEvseId(val id: String)
