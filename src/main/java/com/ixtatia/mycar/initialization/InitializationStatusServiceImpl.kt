/*
 * Tracks whether feature toggles have been synchronized after login and publishes that as a
 * StateFlow of InitializationStatus. Construction launches three coroutines on the given scope.
 * One emits at once if the stored flag shows an earlier session synchronized. One waits two
 * seconds and then sets the flag anyway, falling back to cached toggles. One collects the toggle
 * flow, storing and emitting the flag on a non-empty list. Every emit copies the current status
 * with featureTogglesSynchronizedAfterLogin set to true, so the field never goes back to false.
 */
package com.ixtatia.mycar.initialization

import com.ixtatia.mycar.core.contract.initialisation.InitializationStatus
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.ris.enterprise.shared.sdkwrapper.featuretoggle.FeatureToggleManager
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Nothing in this class cancels the scope, so the toggle collector runs as long as the scope stays
 * active.
 */
internal class InitializationStatusServiceImpl(
    private val mutableInitializationStatus: MutableStateFlow<InitializationStatus> = MutableStateFlow(InitializationStatus()),
    private val initializationRepository: InitializationRepository,
    coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default),
    featureToggleManager: FeatureToggleManager,
) : InitializationStatusService {

    /**
     * The mutable flow is exposed under its read-only type; because StateFlow drops values equal
     * to the current one, repeated true emits reach collectors only once.
     */
    override val initializationStatusFlow: StateFlow<InitializationStatus> = mutableInitializationStatus

    init {
        MyStarLogger.v("Creating $TAG ${Calendar.getInstance().timeInMillis}", TAG)
        // Each call only launches a coroutine, so init returns at once and the three jobs may
        // interleave in any order on the scope's dispatcher.
        emitIfFeatureTogglesAlreadySynchronized(coroutineScope = coroutineScope)
        startFeatureToggleTimeout(coroutineScope = coroutineScope)
        collectFeatureToggleUpdates(
            featureToggleManager = featureToggleManager,
            coroutineScope = coroutineScope,
        )
    }

    private fun collectFeatureToggleUpdates(
        featureToggleManager: FeatureToggleManager,
        coroutineScope: CoroutineScope,
    ) {
        featureToggleManager.featureToggleFlow
            .onEach { onFeatureTogglesLoaded(it) }
            .launchIn(coroutineScope)
    }

    private fun emitIfFeatureTogglesAlreadySynchronized(coroutineScope: CoroutineScope) {
        if (initializationRepository.alreadySynchronizedAfterLogin()) {
            MyStarLogger.v("Feature toggles already synchronized after login on previous sessions", TAG)
            coroutineScope.launch {
                // The status is read when the coroutine runs, not when init calls this method.
                emitFeatureToggleSynchronized(initializationStatusFlow.value)
            }
        }
    }

    private fun startFeatureToggleTimeout(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            delay(FEATURE_TOGGLE_TIMEOUT)
            onFeatureToggleTimeoutExpired()
        }
    }

    private suspend fun onFeatureToggleTimeoutExpired() {
        // Skips the warning and the redundant emit when the stored flag or loaded toggles already
        // set the field.
        if (initializationStatusFlow.value.featureTogglesSynchronizedAfterLogin) {
            return
        }
        MyStarLogger.w(
            "Feature toggle await timeout and values haven't arrived yet. Moving on with cached values to unblock the UI.",
            TAG,
        )
        emitFeatureToggleSynchronized(initializationStatusFlow.value)
    }

    private suspend fun onFeatureTogglesLoaded(strings: List<String>?) {
        MyStarLogger.v("Feature toggles changed to $strings", TAG)
        val initializationStatus = initializationStatusFlow.value

        // A null or empty list on a first login returns here and waits for the timeout or a later
        // non-empty list. An empty list after an earlier session's sync still proceeds.
        if (!receivedSynchronizedValues(strings) && !initializationRepository.alreadySynchronizedAfterLogin()) {
            return
        }

        MyStarLogger.v("Dispatching update ${Calendar.getInstance().timeInMillis}", TAG)

        // Persisting here is what lets the next session's init emit without waiting for toggles.
        initializationRepository.markFeatureTogglesSynchronizedAfterLogin()

        emitFeatureToggleSynchronized(initializationStatus)
    }

    private suspend fun emitFeatureToggleSynchronized(status: InitializationStatus) {
        emittingNewState(
            status.copy(
                featureTogglesSynchronizedAfterLogin = true,
            ),
        )
    }

    /**
     * True only for a list with at least one element.
     */
    private fun receivedSynchronizedValues(strings: List<String>?) = !strings.isNullOrEmpty()

    private suspend fun emittingNewState(initializationStatus: InitializationStatus) {
        // Emitting into a MutableStateFlow sets its value without suspending.
        mutableInitializationStatus.emit(initializationStatus)
    }

    private companion object {

        const val TAG = "InitializationStatusServiceImpl"

        /**
         * Milliseconds, as passed to delay.
         */
        const val FEATURE_TOGGLE_TIMEOUT = 2000L
    }

}
