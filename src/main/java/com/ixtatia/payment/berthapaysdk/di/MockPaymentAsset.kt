/*
 * Builds one fixed Visa credit card asset, marked as preferred, that the mock payment flows return
 * as their result.
 */
package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

internal fun paymentAsset() =
    PaymentAsset.CreditCard(
        id = "6f8f7288-fc58-4ac7-a93e-057d14da5d42",
        lastDigits = "2342",
        brand = Brand.Visa,
        isPreferredAsset = true
    )
