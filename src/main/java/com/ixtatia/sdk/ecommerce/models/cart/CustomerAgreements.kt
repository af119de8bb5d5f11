/*
 * Holds a customer's agreement list and two acceptance flags, with a generated JSON adapter.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerAgreements(
        val allMandatoryAgreementsAccepted: Boolean,
        val isMitConsentGiven: Boolean,
        val agreements: List<Agreement>
)
