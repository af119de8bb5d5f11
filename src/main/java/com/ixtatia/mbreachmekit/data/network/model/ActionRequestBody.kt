/*
 * Serializable request body: an action key, written under the serialized name "key", plus optional
 * parameters that default to null.
 */
package com.ixtatia.mbreachmekit.data.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActionRequestBody(
    @SerialName("key")
    val keyApi: ApiActionKey,
    val parameters: ApiParametersAction? = null
)
