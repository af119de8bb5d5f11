package com.ixtatia.mbappfamily.profile.bodyheight

import com.ixtatia.mbappfamily.utils.ProgressCalculator

/**
 * The body height slider's range in centimetres (the same heights as [BodyHeightInchProgressCalculator]).
 */
class BodyHeightCmProgressCalculator : ProgressCalculator(MIN_HEIGHT_CM, MAX_HEIGHT_CM) {

    private companion object {
        const val MIN_HEIGHT_CM = 100
        const val MAX_HEIGHT_CM = 220
    }
}
