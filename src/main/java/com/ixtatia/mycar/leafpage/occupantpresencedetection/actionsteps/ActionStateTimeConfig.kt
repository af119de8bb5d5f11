package com.ixtatia.mycar.leafpage.occupantpresencedetection.actionsteps

/**
 * The two action steps of an occupant presence detection state (step 1 the vehicle alarm, step 2 the emergency
 * call) and the minutes after the last event at which each step falls due: 0 for a step that has happened (its
 * time is shown), null where no time is shown.
 */
internal enum class ActionStateTimeConfig(
    val firstActionStepState: FirstStepState?,
    val secondActionStepState: SecondStepState?,
    val step1ExpirationInMinutes: Int?,
    val step2ExpirationInMinutes: Int?
) {
    // nothing detected yet
    CONFIG_1(FirstStepState.N, SecondStepState.DISABLED, null, null),
    // silent escalation: the alarm and the call are still to come
    CONFIG_2(FirstStepState.OUTLINED, SecondStepState.OUTLINED, null, null),
    // escalation: the alarm went off, the call is still to come
    CONFIG_3(FirstStepState.FILLED, SecondStepState.OUTLINED, 0, null),
    // escalation on a critical interior temperature or a low battery: the call is due now
    CONFIG_4(FirstStepState.FILLED, SecondStepState.OUTLINED, 0, 0),
    // emergency call soon
    CONFIG_5(FirstStepState.FILLED, SecondStepState.OUTLINED, 0, null),
    // emergency call transmitted
    CONFIG_6(FirstStepState.FILLED, SecondStepState.FILLED, 0, 0),
    // emergency call not available
    CONFIG_7(FirstStepState.FILLED, SecondStepState.X_FAILED, 0, null),
    // alarm delayed
    CONFIG_8(FirstStepState.DISABLED, SecondStepState.DISABLED, null, null),
    // no emergency call, silent escalation
    CONFIG_9(FirstStepState.OUTLINED, SecondStepState.X, null, null),
    // no emergency call, escalation
    CONFIG_10(FirstStepState.FILLED, SecondStepState.X, 0, null),
    // deactivated by an error
    CONFIG_12(FirstStepState.DISABLED, SecondStepState.X_ATTEMPTED, null, null),
    LOADING(FirstStepState.LOADING, SecondStepState.LOADING, null, null)
}
