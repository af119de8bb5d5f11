package com.ixtatia.payment.berthapaysdk.config.model

import com.ixtatia.payment.berthapaysdk.payment.models.PaymentAsset

/** Whether the user fuels as a private customer or for a business fleet (with the fleet card the backend keeps). */
sealed class FuelUserType {
    data object B2C : FuelUserType()

    data class B2B(val paymentAsset: PaymentAsset) : FuelUserType()
}
