package com.ixtatia.payment.berthapaysdk.di

import com.ixtatia.payment.berthapaysdk.payment.Brand
import com.ixtatia.payment.berthapaysdk.payment.PaymentAsset

/**
 * Fixed values, so every mock call yields an equal asset.
 */
internal fun paymentAsset() =
    PaymentAsset(
        id = "6f8f7288-fc58-4ac7-a93e-057d14da5d42",
        lastUsedAt = "2342",
        brand = Brand.Visa
    )
