/*
 * Immutable value pairing an asset id, a card type and a string of trailing card digits.
 */
package com.ixtatia.mycar.core.contract.payment.data

data class MyStarPaymentCard(
    val assetId: String,
    val myStarPaymentCardType: MyStarPaymentCardType,
    val lastDigits: String,
)
