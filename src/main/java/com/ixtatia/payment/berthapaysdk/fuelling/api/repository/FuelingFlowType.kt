package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

/**
 * How a fueling is paid: before pumping (a pre-authorized amount, settled after), after pumping, or by a business
 * fleet account.
 */
enum class FuelingFlowType(val jsonName: String) {
    PRE_COMMIT("pre-commit"),
    POST_COMMIT("post-commit"),
    B2B("b2b"),
}
