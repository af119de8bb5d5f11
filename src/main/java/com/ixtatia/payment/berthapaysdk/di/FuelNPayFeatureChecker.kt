package com.ixtatia.payment.berthapaysdk.di

/** The host's feature flags the SDK asks. */
interface FuelNPayFeatureChecker {
    fun isSepaPaymentFeatureAvailable(): Boolean
}
