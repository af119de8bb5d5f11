package com.rallerio.mmcharge.common.pricing.residualVolume

/**
 * The unit of a residual volume.
 */
enum class ResidualVolumeUnit {
    Minute,
    Kwh,
    Currency,
    Days
}
