package com.ixtatia.mbappfamily.profile.bodyheight

import com.ixtatia.mbappfamily.utils.ProgressCalculator

/**
 * The body height slider's range in inches (the same heights as [BodyHeightCmProgressCalculator]).
 */
class BodyHeightInchProgressCalculator : ProgressCalculator(MIN_HEIGHT_INCH, MAX_HEIGHT_INCH) {

    private companion object {
        const val MIN_HEIGHT_INCH = 39
        const val MAX_HEIGHT_INCH = 87
    }
}
