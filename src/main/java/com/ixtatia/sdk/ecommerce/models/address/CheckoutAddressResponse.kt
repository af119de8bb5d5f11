package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonClass

/**
 * Address with its rules and the flags of the remote validation and the consistency check.
 *
 * @param address The address
 * @param rules Rules to evaluate the address
 * @param privacyCollectionStatement Privacy collection statement, if any
 */
@JsonClass(generateAdapter = true)
data class CheckoutAddressResponse(
    val address: Address,
    val rules: List<Rule>,
    val privacyCollectionStatement: String? = null,
    @Transient val requiresRemoteValidation: Boolean = true,
    @Transient val consistencyCheckFailed: Boolean = false
)
