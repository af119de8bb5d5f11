/*
 * Serializable request body holding message keys, an action string and a favourite flag.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded field names are keys and favorite; action keeps its property name.
 */
@Serializable
data class ApiFavouriteRequest(
    @SerialName("keys")
    val messagesKeys: List<String>,
    val action: String,
    @SerialName("favorite")
    val favourite: Boolean
)
