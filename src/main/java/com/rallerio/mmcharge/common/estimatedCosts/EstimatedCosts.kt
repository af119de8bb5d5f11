package com.rallerio.mmcharge.common.estimatedCosts

/**
 * The expected price of charging at a charge point.
 */
data class EstimatedCosts(val amount: Double, val currency: String)
