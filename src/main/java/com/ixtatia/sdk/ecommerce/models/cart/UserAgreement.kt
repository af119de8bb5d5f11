/*
 * Cart agreement record: the phrase and both Boolean flags are required, and the four other
 * strings may be null.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserAgreement(
    val phrase: String,
    val agreementId: String?,
    val documentRef: String?,
    val name: String?,
    val versionId: String?,
    val generalUserAgreement: Boolean,
    val confirmationRequired: Boolean
)
