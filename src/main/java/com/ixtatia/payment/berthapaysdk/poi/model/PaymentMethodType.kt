package com.ixtatia.payment.berthapaysdk.poi.model

/**
 * A payment method a station accepts, as the backend names it. The SDK's callers tell none apart:
 * every name is read as [UNDEFINED] (the Moshi enum adapter's fallback in the SDK's network module).
 */
enum class PaymentMethodType {
    UNDEFINED
}
