/*
 * Wraps the id of a charging station pool in its own type.
 */
package com.rallerio.mmcharge.common.chargingStation

data class PoolId(val id: String)
