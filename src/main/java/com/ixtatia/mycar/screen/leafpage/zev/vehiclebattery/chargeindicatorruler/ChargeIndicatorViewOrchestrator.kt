/*
 * Positions the charge indicators of the battery view: the current level, the target level and the
 * two bias values are handed to a list of rules that adjust one shared ConstraintSet. The set is
 * cloned from the layout, each rule edits it in list order, and the result is applied back to the
 * layout in one step, so a later rule can override constraints an earlier one set. By default the
 * list holds the SoC, target SoC, target SoC card and range assist rules.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.ChargeIndicatorModel
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.ChargeIndicatorViewRule
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.RangeAssistDriveRule
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.SocIndicatorRule
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.TargetSocIndicatorCardRule
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.rules.TargetSocIndicatorRule

/**
 * Places the SoC, target SoC and range assist indicators of the battery view by its rules and
 * applies the result to the layout.
 */
class ChargeIndicatorViewOrchestrator(
    private val rules: List<ChargeIndicatorViewRule> = listOf(
        SocIndicatorRule(),
        TargetSocIndicatorRule(),
        TargetSocIndicatorCardRule(),
        RangeAssistDriveRule()
    )
) {
    fun alignIndicators(
        layout: ConstraintLayout,
        socLevel: Int,
        targetSocLevel: Int,
        socIndicatorBias: Float,
        maxSocIndicatorBias: Float
    ) {
        // Cloning copies the layout's current constraints, so anything the rules don't touch stays
        // as it was.
        val constraintSet = ConstraintSet().apply { clone(layout) }
        val model = ChargeIndicatorModel(constraintSet, socLevel, targetSocLevel, socIndicatorBias, maxSocIndicatorBias)
        // Rules run in list order against the same model.
        rules.forEach { it.align(model) }
        // No rule change reaches the layout until this single apply.
        constraintSet.applyTo(layout)
    }
}
