/*
 * Wraps a CIAM id string in its own type, so it cannot be passed where another id belongs.
 */
package com.rallerio.mmcharge.common.chargingStation

data class CiamId(val id: String)
