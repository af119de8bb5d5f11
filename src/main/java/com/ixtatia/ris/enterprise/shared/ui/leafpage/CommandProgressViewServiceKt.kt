/*
 * Fixed tables that map each CarCommandState to a target progress fraction and an animation
 * duration for the command progress bar. PRE_SUCCESS and SUCCESS reach 1.0, while PROGRESS,
 * PENDING, ERROR and ABORTED map to 0. JvmName fixes the class name Java callers see.
 */
@file:JvmName("CommandProgressViewServiceKt")

package com.ixtatia.ris.enterprise.shared.ui.leafpage

import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState

fun getCommandProgressForState(state: CarCommandState): Float {
    // There is no else branch, so a new CarCommandState value must be added here and below before
    // this compiles.
    return when (state) {
        CarCommandState.STARTED -> 0.0f
        CarCommandState.PRE_PROGRESS -> 0.1f
        CarCommandState.WAKEUP -> 0.15f
        CarCommandState.WAKEUP_WAITING -> 0.4f
        CarCommandState.SYNC -> 0.45f
        CarCommandState.SENT -> 0.5f
        CarCommandState.WAITING_RESPONSE -> 0.8f
        CarCommandState.PROGRESS,
        CarCommandState.PENDING,
        -> 0.0f
        CarCommandState.PRE_SUCCESS,
        CarCommandState.SUCCESS,
        -> 1.0f
        CarCommandState.ERROR,
        CarCommandState.ABORTED,
        -> 0.0f
    }
}

fun getCommandAnimationDurationForState(state: CarCommandState): Int {
    return when (state) {
        // STARTED jumps with no animation, and WAKEUP_WAITING has the longest duration at 15000.
        CarCommandState.STARTED -> 0
        CarCommandState.PRE_PROGRESS -> 3000
        CarCommandState.WAKEUP -> 3000
        CarCommandState.WAKEUP_WAITING -> 15000
        CarCommandState.SYNC -> 5000
        CarCommandState.SENT -> 2000
        CarCommandState.WAITING_RESPONSE -> 5000
        CarCommandState.PROGRESS,
        CarCommandState.PENDING,
        -> 0
        CarCommandState.PRE_SUCCESS -> 1000
        CarCommandState.SUCCESS -> 0
        CarCommandState.ERROR,
        CarCommandState.ABORTED,
        -> 0
    }
}
