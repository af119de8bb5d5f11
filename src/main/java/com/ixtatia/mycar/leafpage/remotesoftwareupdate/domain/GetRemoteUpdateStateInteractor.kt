/*
 * Derives a single remote software update state for the UI by watching car status, global command
 * request states and update information together, and deciding the state again whenever any of
 * them changes. The combined values themselves are ignored: evaluateState reads the current car
 * status and asks the starting, installing, fail-state and has-updates interactors in a fixed
 * priority order, returning the first match. Each getFlow call builds its own state flow and
 * collector, which live as long as the given scope.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus

/**
 * Provides the [AppRemoteUpdateState] of the application so the UI can properly
 * represent the current update state. If there already ongoing update, command or update
 * is ready to be installed. If not, no updates are reported.
 * Conditions are checked in order: starting, installing, failed, ready to install,
 * not startable; the first one that is met is used.
 */
@Suppress("TooManyFunctions")
class GetRemoteUpdateStateInteractor(
    private val stateFlowFactory:
        () -> MutableStateFlow<AppRemoteUpdateState> = { MutableStateFlow(AppRemoteUpdateState.UNKNOWN) },
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager,
    private val hasUpdatesInteractor: HasUpdatesInteractor,
    private val isInstallingUpdateInteractor: IsInstallingUpdateInteractor,
    private val isStartingUpdateInteractor: IsStartingUpdateInteractor,
    private val getUpdateInFailState: GetUpdateInFailState

) {
    // Returns at once; the flow holds the factory's initial value (UNKNOWN by default) until all
    // three sources have emitted at least once, since combine waits for a first value from each.
    fun getFlow(coroutineScope: CoroutineScope): StateFlow<AppRemoteUpdateState> {
        val flow = stateFlowFactory()
        combine(
            carStatusManager.carStatusFlow,
            carCommandProcessor.globalCommandRequestStates,
            remoteSoftwareUpdateRepository.updateInformationFlow
        ) { _, _, _ ->
            val state = evaluateState()
            MyStarLogger.v("Emitting new update state $state", TAG)
            // A state equal to the current one does not notify collectors again, because StateFlow
            // skips equal values.
            flow.emit(state)
        }.launchIn(coroutineScope + dispatcher)
        return flow
    }

    private fun evaluateState(): AppRemoteUpdateState {
        val vehicleStatus = carStatusManager.carStatusFlow.value
        val remoteUpdateState = vehicleStatus?.vehicleStatus?.vehicleStatus?.vehicle?.remoteUpdateStartState
        MyStarLogger.v("Remote update state: $remoteUpdateState", TAG)

        // Order matters: if a start command is running and a fail state is recorded, STARTING wins
        // because it is checked first.
        if (isStartingUpdateInteractor.isStarting()) {
            MyStarLogger.v("Proceeding as starting. Remote update command is running", TAG)
            return AppRemoteUpdateState.STARTING
        }

        if (isInstallingUpdateInteractor.isInstalling()) {
            MyStarLogger.v("Proceeding as installing. Update status is REPROG_ACTIVE", TAG)
            return AppRemoteUpdateState.INSTALLING
        }

        // A non-null fail state is already an AppRemoteUpdateState and is returned unchanged.
        val failState = getUpdateInFailState.failUpdateState
        if (failState != null) {
            MyStarLogger.v("Proceeding as update failed $failState", TAG)
            return failState
        }

        if (hasUpdatesInteractor.getStartableUpdate() != null) {
            MyStarLogger.v("Proceeding as ready to install. There are updates that are not installed " +
                "and are startable", TAG)
            return AppRemoteUpdateState.READY_TO_INSTALL
        }

        // Reached only when there is no startable update; pending updates that the vehicle does
        // not report as startable end up here.
        if (hasUpdatesInteractor.hasNotStartableUpdates()) {
            MyStarLogger.v("Proceeding as update not startable. There are updates but they " +
                "cannot be triggered remotely", TAG)
            return AppRemoteUpdateState.UPDATE_NOT_STARTABLE
        }

        MyStarLogger.v("Proceeding as installed. No updates or commands running", TAG)
        // This is also the result when the vehicle identifier is missing, because both has-updates
        // checks then report nothing.
        return AppRemoteUpdateState.NO_UPDATES
    }

    companion object {
        private const val TAG = "GetRemoteUpdateStateInteractor"
    }
}
