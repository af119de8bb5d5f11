package com.ixtatia.sdk.ecommerce.ui.processing.payment

import com.ixtatia.sdk.ecommerce.businesslogic.tracking.checkout.CheckoutTrackingProvider

/** Tracks the outcome of the payment's verification as the purchase's status. */
internal suspend fun trackVerificationTask(checkoutTrackingProvider: CheckoutTrackingProvider, success: Boolean) =
    checkoutTrackingProvider.trackPurchaseStatus(success)
