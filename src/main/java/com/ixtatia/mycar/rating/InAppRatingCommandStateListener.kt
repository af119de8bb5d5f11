/*
 * Turns car command outcomes into in-app rating counters. It subscribes to the processor's global
 * request states. For every emitted list, it looks only at the command each request is currently
 * on. A success bumps the helper's success count, and an error clears it. Nothing is counted until
 * initialize is called, and each call launches another collector.
 */
package com.ixtatia.mycar.rating

import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandWithState
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Class to to check car commands state and ask for InApp rating If necessary.
 */
class InAppRatingCommandStateListener(
    private val carCommandProcessor: CarCommandProcessor,
    private val inAppRatingHelper: InAppRatingHelper,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) {

    /** Function that initializes the listener */
    fun initialize() {
        // Collection runs in coroutineScope (Default dispatcher unless one is injected) and lasts
        // until that scope is cancelled.
        carCommandProcessor
            .globalCommandRequestStates
            .onEach { commandRequestStates ->
                commandRequestStates.forEach{ commandRequestState ->
                    checkForSuccessOrError(commandRequestState)
                }
            }
            .launchIn(coroutineScope)
    }

    private fun checkForSuccessOrError(commandRequestState: CarCommandRequestState) {
        // Assumes currentCommandIndex is inside commands and that the element there is a
        // CarCommandWithState. Otherwise the cast or index throws inside the collector.
        val commandWithState = commandRequestState.commands[commandRequestState.currentCommandIndex] as CarCommandWithState
        // Any state other than SUCCESS or ERROR leaves the counters unchanged.
        when (commandWithState.commandState) {
            CarCommandState.SUCCESS -> {
                inAppRatingHelper.incrementSuccessFullyCommands()
            }
            CarCommandState.ERROR -> {
                inAppRatingHelper.resetSuccessfullyCommands()
            }
            else -> {
                // do nothing
            }
        }
    }
}
