/*
 * Positions the range-assist-drive indicator image vertically by writing the model's
 * maxSocIndicatorBias into the shared constraint set.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

import com.ixtatia.mycar.R

class RangeAssistDriveRule : ChargeIndicatorViewRule {

    override fun align(chargeIndicatorModel: ChargeIndicatorModel) {
        chargeIndicatorModel.constraintSet.setVerticalBias(R.id.range_assist_drive_on_indicator_image_view, chargeIndicatorModel.maxSocIndicatorBias)
    }
}
