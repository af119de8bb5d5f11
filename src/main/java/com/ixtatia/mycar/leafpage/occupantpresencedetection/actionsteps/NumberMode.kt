/*
 * Defines a closed set of modes for drawing a step number, each fixing three color resource ids in
 * a StepColors when it is built. The object modes carry fixed colors, while FILLED, OUTLINED and
 * DISABLED take theirs from the Step they are built for, so a when over NumberMode can be
 * exhaustive.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

import com.ixtatia.mycar.app.leafpages.R

/**
 * Mode for drawing a step number icon, with its colors.
 */
sealed class NumberMode(
    val stepColors: StepColors
) {
    /**
     * N and LOADING pass identical colors, so only their type tells them apart.
     */
    data object N: NumberMode(
        StepColors(
            R.color.ris_emphasis_tertiary,
            R.color.ris_grey4,
            R.color.ris_grey4
        )
    )

    /**
     * The colors are chosen once, in the constructor call, from step; two FILLED values built with
     * the same step are equal as data classes.
     */
    data class FILLED(val step: Step): NumberMode(
        when (step) {
            Step.FIRST ->
                StepColors(
                    R.color.ris_fix_white,
                    R.color.ris_accent_primary,
                    R.color.ris_accent_primary
                )

            Step.SECOND ->
                StepColors(
                    R.color.ris_fix_white,
                    R.color.status_warning,
                    R.color.status_warning
                )
        }
    )

    data class OUTLINED(val step: Step): NumberMode(
        when (step) {
            Step.FIRST ->
                StepColors(
                    R.color.ris_text_accent_primary,
                    R.color.transparent,
                    R.color.ris_accent_primary
                )

            Step.SECOND ->
                StepColors(
                    R.color.ris_text_status_error,
                    R.color.transparent,
                    R.color.status_warning
                )
        }
    )

    /**
     * Both Step branches give the same three colors, so a disabled number looks the same for
     * either step.
     */
    data class DISABLED(val step: Step): NumberMode(
        when (step) {
            Step.FIRST ->
                StepColors(
                    R.color.ris_text_secondary,
                    R.color.ris_grey3,
                    R.color.transparent
                )

            Step.SECOND ->
                StepColors(
                    R.color.ris_text_secondary,
                    R.color.ris_grey3,
                    R.color.transparent
                )
        }
    )

    data object LOADING: NumberMode(
        StepColors(
            R.color.ris_emphasis_tertiary,
            R.color.ris_grey4,
            R.color.ris_grey4
        )
    )

    /**
     * Unlike N and LOADING, the second color here is an alpha variant and the third is
     * transparent.
     */
    data object X: NumberMode(
        StepColors(
            R.color.ris_emphasis_tertiary,
            R.color.ris_grey4_alpha,
            R.color.transparent
        )
    )
}
