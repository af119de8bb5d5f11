package com.ixtatia.payment.berthapaysdk.poi.model

/**
 * A payment method a station accepts, as the backend names it. The SDK's callers tell none apart;
 * [UNDEFINED] is the one form the station details carry.
 */
enum class PaymentMethodType {
    UNDEFINED
}
