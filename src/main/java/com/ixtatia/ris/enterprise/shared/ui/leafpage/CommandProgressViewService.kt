/*
 * Turns a vehicle command request into a progress view state, behind a feature flag. getViewState
 * picks the outcome from the request's CarCommandState. For any state but PROGRESS it asks
 * getProgressState for an animation config, which runs from the progress CommandAnimationHelper
 * reports for the state to the value from getCommandProgressForState, over the duration from
 * getCommandAnimationDurationForState.
 */
package com.ixtatia.ris.enterprise.shared.ui.leafpage

import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.domain.model.VehicleApiCarCommandRequests
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommandProgressViewService(val commandAnimationHelper: CommandAnimationHelper) : KoinComponent {
    /**
     * Resolved lazily through Koin on first use in getViewState.
     */
    val featureVisibilityChecker by inject<FeatureVisibilityCheckerAbstraction>()

    fun getViewState(commandRequest: VehicleApiCarCommandRequests): CommandProgressViewState? {
        // Null when the flag is off, IgnoreProgressUpdate for PROGRESS, else ShowProgress with the
        // state's progressStringRes.
        return with(commandRequest.state) {
            if (!featureVisibilityChecker.isFeatureVisible("ris-mystar-remote-commands-progress-bar")) {
                null
            } else if (this != CarCommandState.PROGRESS) {
                CommandProgressViewState.ShowProgress(progressStringRes, getProgressState(this))
            } else {
                CommandProgressViewState.IgnoreProgressUpdate
            }
        }
    }

    private fun getProgressState(state: CarCommandState): CommandProgressConfig? {
        with(state) {
            return when (this) {
                CarCommandState.STARTED,
                CarCommandState.PRE_PROGRESS,
                CarCommandState.WAKEUP,
                CarCommandState.WAKEUP_WAITING,
                CarCommandState.SYNC,
                CarCommandState.SENT,
                CarCommandState.WAITING_RESPONSE,
                CarCommandState.PRE_SUCCESS,
                -> {
                    val oldProgress = commandAnimationHelper.getCommandProgress(this)
                    var newProgress = getCommandProgressForState(this)
                    // Progress never moves backwards, except for a reset to zero
                    if (newProgress <= oldProgress && newProgress != 0f) {
                        newProgress = oldProgress
                    }

                    CommandProgressConfig(oldProgress, newProgress,
                        getCommandAnimationDurationForState(this)
                    )
                }

                // Finished states, and any other state, give a null config inside ShowProgress.
                CarCommandState.ERROR,
                CarCommandState.SUCCESS,
                -> null

                else -> null
            }
        }
    }

}
