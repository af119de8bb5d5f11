/*
 * Serializable request body that carries a single boolean read flag.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiReadRequest(
    val read: Boolean
)
