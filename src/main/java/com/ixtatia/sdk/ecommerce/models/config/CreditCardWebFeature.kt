/*
 * Carries a consent requirement flag and an integration identifier, both required when decoded
 * from JSON.
 */
package com.ixtatia.sdk.ecommerce.models.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditCardWebFeature(
    val requireConsent: Boolean,
    val integrationId: String
)
