/*
 * Positions the target-SOC indicator image vertically with the model's maxSocIndicatorBias, the
 * same bias the range assist drive rule applies.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

import com.ixtatia.mycar.R

class TargetSocIndicatorRule : ChargeIndicatorViewRule {

    override fun align(chargeIndicatorModel: ChargeIndicatorModel) {
        chargeIndicatorModel.constraintSet.setVerticalBias(R.id.target_soc_indicator_image_view, chargeIndicatorModel.maxSocIndicatorBias)
    }
}
