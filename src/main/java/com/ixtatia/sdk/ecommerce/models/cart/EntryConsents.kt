/*
 * Holds three consent flags for a cart entry, each paired with an optional string; absent JSON
 * fields default to false and null, and Moshi generates its adapter.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryConsents(
    val licenseRemovalConsent: Boolean = false,
    val licenseRemovalConsentDate: String? = null,
    val purchaseReplacementConsent: Boolean = false,
    val purchaseReplacementConsentDate: String? = null,
    val subscriptionRemovalConsent: Boolean = false,
    val subscriptionRemovalConsentDate: String? = null
)
