package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

/**
 * How a fueling is paid: before pumping (a pre-authorized amount, settled after), after pumping, or by a business
 * fleet account.
 */
enum class FuelingFlowType {
    PRE_COMMIT,
    POST_COMMIT,
    B2B,
}
