package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

/**
 * Describes current configuration of action button steps.
 * @param firstStep config for first step
 * @param secondStep config for second step
 */
data class ActionStepsConfig(
    val firstStep: ActionStepConfig? = null,
    val secondStep: ActionStepConfig? = null
)
