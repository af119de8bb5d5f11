/*
 * Holds authorisation bounds as strings, with a currency and a denominator.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.model

data class PriceAuthorizationLimits(
    val min: String,
    val max: String,
    val isoCurrency: String,
    val denominator: Int
)
