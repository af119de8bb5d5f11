/*
 * Wraps a charging session's id string in a type of its own, so other ids cannot be passed in its
 * place.
 */
package com.rallerio.mmcharge.common.chargingSession

data class ChargingSessionId(val id: String)
