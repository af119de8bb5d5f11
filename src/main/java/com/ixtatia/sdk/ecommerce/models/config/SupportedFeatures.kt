/*
 * Holds feature flags and optional credit card web settings decoded from JSON; only the first two
 * properties have defaults.
 */
package com.ixtatia.sdk.ecommerce.models.config

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportedFeatures(
    val creditCardWebView: CreditCardWebFeature? = null,
    val blockedReferenceUsers: String? = null,
    val eGui: Boolean,
    val priceBreakdown: Boolean,
    val registrationCountryMandatory: Boolean,
    val showAsctLink: Boolean,
    val hasCreditUpselling: Boolean,
)
