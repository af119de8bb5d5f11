/*
 * Holds step one's text colour, number background colour and alpha as read-only properties
 * delegated to States.
 */
package com.ixtatia.mycar.leafpage.hvbatterycalibration.compose

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color

internal class StepOneTransitionData(
    textColor: State<Color>,
    numberBackgroundColor: State<Color>,
    alpha: State<Float>,
) {
    /**
     * Each access reads the State's current value, so composable readers see later changes.
     */
    val textColor by textColor

    val numberBackgroundColor by numberBackgroundColor

    val alpha by alpha
}
