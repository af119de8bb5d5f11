/*
 * Message-details metadata that kotlinx.serialization maps to and from JSON, with its folder as a
 * nested ApiMessageFolder.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiMessageDetailsMetadata(
    val locale: String,
    val market: String,
    val createdAt: String?,
    val updatedAt: String?,
    val read: Boolean?,
    @SerialName("favorite")
    val favourite: Boolean?,
    val folder: ApiMessageFolder,
    val legalEntity: String
)
