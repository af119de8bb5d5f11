/*
 * Holds step two's text colour, number background colour and number text colour as properties
 * delegated to States.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

internal class StepTwoTransitionData(
    textColor: State<Color>,
    numberBackgroundColor: State<Color>,
    numberTextColor: State<Color>,
) {
    /**
     * Reading a property returns the State's value at that moment, not a copy taken at
     * construction.
     */
    val textColor by textColor

    val numberBackgroundColor by numberBackgroundColor

    val numberTextColor by numberTextColor
}
