package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

import androidx.constraintlayout.widget.ConstraintSet

/**
 * The battery view's constraints being placed, the current and target SoC (%) and the vertical
 * biases of the SoC and max SoC indicators.
 */
data class ChargeIndicatorModel(
    val constraintSet: ConstraintSet,
    val socLevel: Int,
    val targetSocLevel: Int,
    val socIndicatorBias: Float,
    val maxSocIndicatorBias: Float
)
