/*
 * Serializable holder for fuel range and reserve flags, all optional.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

/**
 * Null defaults let kotlinx.serialization decode input that omits any field.
 */
@Serializable
data class MyAIFuelLevelContext(
    val range: Int? = null,
    val isOnReserve: Boolean? = null,
    val isReserveOnHalf: Boolean? = null
)
