/*
 * Serializable payload that carries a single string choice for a parameters action.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiParametersAction(
    val choice: String
)
