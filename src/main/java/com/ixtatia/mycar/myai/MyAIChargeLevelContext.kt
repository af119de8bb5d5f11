/*
 * Serializable holder for an optional state-of-charge value, null when not supplied.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIChargeLevelContext(val stateOfCharge: Double? = null)
