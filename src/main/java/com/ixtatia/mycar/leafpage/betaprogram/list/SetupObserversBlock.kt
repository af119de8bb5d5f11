/*
 * Wires the list dialog to its view model. A child coroutine forwards deactivation events to
 * enrollment with activated set to false. The calling coroutine collects view state and refreshes
 * deep links, loading UI, lists, welcome or empty states, triggers and popups.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import com.ixtatia.mycar.leafpage.betaprogram.model.mapToBetaProgramRecyclerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Setup observers for BetaProgramListDialogV2.
 */
internal class SetupObserversBlock(
    private val dialog: BetaProgramListDialogV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Launching lets this collection run alongside the viewState collection below, which
        // suspends this call for as long as it collects.
        scope.launch {
            dialog.viewModel.deactivateProgramFlow.collect { betaProgramUserAccess ->
                dialog.enrollInBetaProgramV2(
                    betaProgramUserAccess,
                    activated = false
                )
            }
        }

        // Observe view state
        dialog.viewModel.viewState.collect { state ->
            val binding = dialog.viewBinding ?: return@collect

            val betaProgramsUserAccess = state.betaPrograms

            val betaProgramItems =
                betaProgramsUserAccess?.map { it.mapToBetaProgramRecyclerItem() }

            // This is the first program whose id equals appKey, or null when nothing matches or
            // the list is null.
            val retrievedProgramKey =
                betaProgramsUserAccess?.firstOrNull { it.id == dialog.appKey }

            dialog.handleDeepLinksIfNeeded(retrievedProgramKey)
            dialog.updateLoadingUI(binding, state, betaProgramItems)
            dialog.updateProgramLists(binding, betaProgramItems)
            dialog.showWelcomeOrEmptyStates(state)
            dialog.handleDialogTriggers(state)
            dialog.handlePopup(state)
        }
    }
}
