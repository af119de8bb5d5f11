/*
 * Holds one token record, made of an id, a type and its attributes, read from JSON.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitTokenData(
        val id: String,
        val type: String,
        val attributes: InitTokenDataAttributes
)
