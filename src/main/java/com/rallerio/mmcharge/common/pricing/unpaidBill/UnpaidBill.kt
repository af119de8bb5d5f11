package com.rallerio.mmcharge.common.pricing.unpaidBill

/**
 * What the user still owes for past charging; no bill when amount is 0.
 */
data class UnpaidBill(val amount: Double, val currency: String?)
