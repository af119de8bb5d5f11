/*
 * Converts a payment asset to a PaymentMethod that carries only its brand and last digits,
 * dropping value and isDefault.
 */
package com.ixtatia.payment.berthapaysdk.payment

import com.ixtatia.payment.berthapaysdk.fueling.model.PaymentMethod

fun PaymentAsset.toPaymentMethod() =
    PaymentMethod(
        brand = this.brand,
        lastDigits = this.lastDigits,
    )
