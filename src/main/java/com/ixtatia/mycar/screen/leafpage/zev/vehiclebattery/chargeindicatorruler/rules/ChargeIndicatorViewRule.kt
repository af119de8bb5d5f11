package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

/**
 * Places one indicator of the battery view in the constraint set of [ChargeIndicatorModel].
 */
interface ChargeIndicatorViewRule {
    fun align(chargeIndicatorModel: ChargeIndicatorModel)
}
