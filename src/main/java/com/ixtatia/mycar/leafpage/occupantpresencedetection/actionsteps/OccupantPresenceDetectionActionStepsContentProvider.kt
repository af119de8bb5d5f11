/*
 * Turns the occupant presence detection UI state into display settings for two action steps. Each
 * step's state enum selects a fixed ActionStepConfig: a number mode, a color resource, a step
 * label, a text resource, a text color, a remaining-time text and a final boolean flag. The
 * remaining-time text comes from RemainingTimeCalculation. It is computed only when a timestamp is
 * given and the chosen state carries a time. A missing actionStateTimeConfig, or a missing state
 * for a step, yields null for that step, so either entry of ActionStepsConfig can be null.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionUiStateV11

/**
 * Labels shown for a step; STEP_X stands in for the number in the second step's X, X_ATTEMPTED and
 * X_FAILED states.
 */
private const val STEP_1 = "1"
private const val STEP_2 = "2"
private const val STEP_X = "x"

class OccupantPresenceDetectionActionStepsContentProvider(private val remainingTimeCalculation: RemainingTimeCalculation) {

    /**
     * Both steps are built from the same uiState and timestamp. A null timestamp leaves every
     * remaining-time text null, while the rest of each config is still filled.
     */
    fun getActionStepsConfig(uiState: OccupantPresenceDetectionUiStateV11, timestamp: Long?): ActionStepsConfig =
        ActionStepsConfig(
            firstActionStepConfig(uiState, timestamp),
            secondActionStepConfig(uiState, timestamp)
        )

    /**
     * Every second-step state uses status_warning as its second argument except LOADING, which
     * uses grey_4.
     */
    private fun secondActionStepConfig(uiState: OccupantPresenceDetectionUiStateV11, timestamp: Long?): ActionStepConfig? =
        when (uiState.actionStateTimeConfig?.secondActionStepState) {
            null -> null
            // OUTLINED and X_ATTEMPTED are the only second-step states whose final flag is true.
            SecondStepState.OUTLINED -> ActionStepConfig(
                NumberMode.OUTLINED(Step.SECOND),
                R.color.status_warning,
                STEP_2,
                R.string.mystar_leafpage_opd_second_action_step_outlined,
                R.color.ris_text_status_error_inverted,
                timestamp?.let { remainingTimeCalculation.calculateStep2(uiState, it) },
                true
            )
            SecondStepState.FILLED -> ActionStepConfig(
                NumberMode.FILLED(Step.SECOND),
                R.color.status_warning,
                STEP_2,
                R.string.mystar_leafpage_opd_second_action_step_filled,
                R.color.ris_text_status_error_inverted,
                timestamp?.let { remainingTimeCalculation.calculateStep2(uiState, it) },
                false
            )
            SecondStepState.DISABLED -> ActionStepConfig(
                NumberMode.DISABLED(Step.SECOND),
                R.color.status_warning,
                STEP_2,
                R.string.mystar_leafpage_opd_second_action_step_disabled,
                R.color.ris_text_primary,
                timestamp?.let { remainingTimeCalculation.calculateStep2(uiState, it) },
                false
            )
            // X and X_FAILED show the X mode and never carry a remaining time, even when a
            // timestamp is given.
            SecondStepState.X -> ActionStepConfig(
                NumberMode.X,
                R.color.status_warning,
                STEP_X,
                R.string.mystar_leafpage_opd_second_action_step_x,
                R.color.ris_text_secondary_alpha,
                null,
                false
            )
            // Unlike X, this state keeps the DISABLED number mode with the STEP_X label and still
            // computes the step 2 time.
            SecondStepState.X_ATTEMPTED -> ActionStepConfig(
                NumberMode.DISABLED(Step.SECOND),
                R.color.status_warning,
                STEP_X,
                R.string.mystar_leafpage_opd_second_action_step_x_ecall_deactivated,
                R.color.ris_text_secondary_alpha,
                timestamp?.let { remainingTimeCalculation.calculateStep2(uiState, it) },
                true
            )
            SecondStepState.X_FAILED -> ActionStepConfig(
                NumberMode.X,
                R.color.status_warning,
                STEP_X,
                R.string.mystar_leafpage_opd_second_action_step_x_not_available,
                R.color.ris_text_secondary_alpha,
                null,
                false
            )
            // LOADING has no label and no time, and it reuses the first step's disabled text,
            // exactly like the first step's LOADING.
            SecondStepState.LOADING -> ActionStepConfig(
                NumberMode.LOADING,
                R.color.grey_4,
                null,
                R.string.mystar_leafpage_opd_first_action_step_disabled,
                R.color.ris_text_primary,
                null,
                false
            )
        }

    /**
     * The first step always uses ris_text_primary as its text color. Its second argument is
     * accent_primary for every state except N and LOADING, which use grey_4.
     */
    private fun firstActionStepConfig(uiState: OccupantPresenceDetectionUiStateV11, timestamp: Long?): ActionStepConfig? =
        when (uiState.actionStateTimeConfig?.firstActionStepState) {
            null -> null
            // N carries no label and no time, yet its final flag is true, as with OUTLINED.
            FirstStepState.N -> ActionStepConfig(
                NumberMode.N,
                R.color.grey_4,
                null,
                R.string.mystar_leafpage_opd_first_action_step_n,
                R.color.ris_text_primary,
                null,
                true
            )
            FirstStepState.OUTLINED -> ActionStepConfig(
                NumberMode.OUTLINED(Step.FIRST),
                R.color.accent_primary,
                STEP_1,
                R.string.mystar_leafpage_opd_first_action_step_outlined,
                R.color.ris_text_primary,
                timestamp?.let { remainingTimeCalculation.calculateStep1(uiState, it) },
                true
            )
            FirstStepState.FILLED -> ActionStepConfig(
                NumberMode.FILLED(Step.FIRST),
                R.color.accent_primary,
                STEP_1,
                R.string.mystar_leafpage_opd_first_action_step_filled,
                R.color.ris_text_primary,
                timestamp?.let { remainingTimeCalculation.calculateStep1(uiState, it) },
                false
            )
            FirstStepState.DISABLED -> ActionStepConfig(
                NumberMode.DISABLED(Step.FIRST),
                R.color.accent_primary,
                STEP_1,
                R.string.mystar_leafpage_opd_first_action_step_disabled,
                R.color.ris_text_primary,
                timestamp?.let { remainingTimeCalculation.calculateStep1(uiState, it) },
                false
            )
            FirstStepState.LOADING -> ActionStepConfig(
                NumberMode.LOADING,
                R.color.grey_4,
                null,
                R.string.mystar_leafpage_opd_first_action_step_disabled,
                R.color.ris_text_primary,
                null,
                false
            )

        }

}
