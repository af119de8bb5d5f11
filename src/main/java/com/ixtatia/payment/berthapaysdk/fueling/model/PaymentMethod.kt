/*
 * Pairs a card brand with its last digits for summary display.
 */
package com.ixtatia.payment.berthapaysdk.fueling.model

import com.ixtatia.payment.berthapaysdk.payment.Brand

data class PaymentMethod(
    val cardBrand: Brand,
    val lastDigits: String
)
