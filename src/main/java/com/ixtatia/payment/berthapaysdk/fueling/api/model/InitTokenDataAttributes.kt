/*
 * Wraps the single required token string inside a token record's attributes object.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitTokenDataAttributes(
        val token: String
)
