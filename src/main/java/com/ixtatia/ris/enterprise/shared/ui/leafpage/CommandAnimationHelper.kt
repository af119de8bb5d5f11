/*
 * Tracks the progress shown for a command as a fraction, which the listener callbacks or
 * setCommandProgress overwrite. getCommandProgress raises the stored value to a minimum for each
 * state before returning it.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.mma.CommandProgressListener

class CommandAnimationHelper {

    private var currentProgress = 0f

    val listener = object : CommandProgressListener {
        override fun onCommandProgressUpdate(commandProgress: Float) {
            this@CommandAnimationHelper.currentProgress = commandProgress
        }
    }

    fun getCommandProgress(state: CarCommandState): Float {
        val minProgress = getMinCommandProgress(state)

        // The value is only ever raised here. At 0.3 with SENT the result becomes 0.45 and is
        // stored, while at 0.6 it stays 0.6. States whose minimum is 0 return the stored value
        // unchanged.
        if (minProgress > 0f && currentProgress < minProgress) {
            currentProgress = minProgress
        }

        return currentProgress
    }

    /**
     * This when is an expression with no else branch, so any new CarCommandState constant must be
     * mapped here before the code compiles.
     */
    fun getMinCommandProgress(state: CarCommandState) = when (state) {
        CarCommandState.WAKEUP -> 0.1f
        CarCommandState.WAKEUP_WAITING -> 0.15f
        CarCommandState.SYNC -> 0.4f
        CarCommandState.SENT -> 0.45f
        CarCommandState.WAITING_RESPONSE -> 0.5f
        CarCommandState.PRE_SUCCESS,
        CarCommandState.SUCCESS -> 0.80f
        CarCommandState.STARTED,
        CarCommandState.PRE_PROGRESS,
        CarCommandState.PROGRESS,
        CarCommandState.PENDING,
        CarCommandState.ERROR,
        CarCommandState.ABORTED -> 0f
    }

    fun setCommandProgress(commandProgress: Float) {
        currentProgress = commandProgress
    }
}
