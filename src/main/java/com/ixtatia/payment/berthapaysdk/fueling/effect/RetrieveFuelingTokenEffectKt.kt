/*
 * Wraps a payment asset's value in a PaymentToken with the fixed type "mpay", which becomes the
 * body of the fueling-token request.
 */
@file:JvmName("RetrieveFuelingTokenEffectKt")

package com.ixtatia.payment.berthapaysdk.fueling.effect

import com.ixtatia.payment.berthapaysdk.fueling.api.request.PaymentToken
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

internal fun PaymentAsset.toPaymentToken(): PaymentToken =
    PaymentToken(value, "mpay")
