/*
 * Pairs the minLabel and maxLabel strings that the sliders forward as stepLabel.
 */
package com.branovex.mbuidesignkit.widgets.slider

data class StepLabel(val minLabel: String, val maxLabel: String)
