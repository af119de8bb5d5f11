/*
 * Anchors the target-SOC card either to the top of the target indicator image or above the
 * cable-status spacing. The choice depends on whether the target level is above a fixed percentage
 * threshold. The card's vertical bias is left untouched; only its top or bottom connection
 * changes.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules

import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import com.ixtatia.mycar.R

class TargetSocIndicatorCardRule : ChargeIndicatorViewRule {

    override fun align(chargeIndicatorModel: ChargeIndicatorModel) {
        // Both vertical anchors are cleared first so that a connection from an earlier align call
        // does not stay in place alongside the new one.
        chargeIndicatorModel.constraintSet.clear(R.id.target_soc_indicator_card_view, TOP)
        chargeIndicatorModel.constraintSet.clear(R.id.target_soc_indicator_card_view, BOTTOM)
        // The comparison is strict. A target of 31 ties the card's top to the indicator's top. A
        // target of 30 or below ties the card's bottom to the top of the cable status spacing.
        if (chargeIndicatorModel.targetSocLevel > INDICATOR_CARD_BOTTOM_ALIGNMENT_SOC_PERCENTAGE_THRESHOLD) {
            chargeIndicatorModel.constraintSet.connect(
                R.id.target_soc_indicator_card_view,
                TOP,
                R.id.target_soc_indicator_image_view,
                TOP
            )
        } else {
            chargeIndicatorModel.constraintSet.connect(
                R.id.target_soc_indicator_card_view,
                BOTTOM,
                R.id.cable_status_top_spacing,
                TOP
            )
        }
    }

    companion object {
        const val INDICATOR_CARD_BOTTOM_ALIGNMENT_SOC_PERCENTAGE_THRESHOLD = 30
    }
}
