package com.rallerio.mmcharge.common.pricing.residualVolume

/**
 * What is left of a prepaid volume: the value and its unit.
 */
data class ResidualVolume(val value: Double, val unit: String)
