/*
 * Places the charge indicator image vertically by writing the model's socIndicatorBias into the
 * constraint set as its bias.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

import com.ixtatia.mycar.R

class SocIndicatorRule : ChargeIndicatorViewRule {

    override fun align(chargeIndicatorModel: ChargeIndicatorModel) {
        chargeIndicatorModel.constraintSet.setVerticalBias(R.id.charge_indicator_image_view, chargeIndicatorModel.socIndicatorBias)
    }
}
