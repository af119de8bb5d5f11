/*
 * Base view model that refreshes stolen vehicle help data on resume and then once a minute while
 * resumed. onResume reloads at once, sends updateCaseBuilderScreenIfPossible for the fragment to
 * pass on, and starts a polling loop. onPause cancels that loop. Each poll calls the subclass's
 * loadSvhData and sends the event again. The only shared state is pollingJob, which is replaced or
 * cleared inside viewModelScope coroutines.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseStolenVehicleHelpPollingViewModel(myCarProvider: MyCarProvider) : BaseViewModel(myCarProvider) {
    companion object {
        /**
         * Milliseconds between polls; the first poll comes one full interval after resume, because
         * the delay runs before the load.
         */
        const val POLLING_TIME = 60000L // 1 min
    }

    /**
     * Holds the running loop, or null when polling is stopped.
     */
    private var pollingJob: Job? = null
    val updateCaseBuilderScreenIfPossible = MutableLiveEvent<Unit>()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        loadSvhData()
        updateCaseBuilderScreenIfPossible.sendEvent(Unit)
        startPolling()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        stopPolling()
    }

    /**
     * Reloads the stolen vehicle help data; called on resume and on every poll.
     */
    abstract fun loadSvhData()

    private fun startPolling() {
        viewModelScope.launch {
            // The previous loop is cancelled and awaited before the new one is stored, so repeated
            // resumes never leave two loops running.
            pollingJob?.cancelAndJoin()
            pollingJob = launch {
                // The loop only ends through cancellation, which takes effect at the delay.
                while (true) {
                    delay(POLLING_TIME)
                    // Loading and sending the event happen on the main thread.
                    withContext(Dispatchers.Main) {
                        loadSvhData()
                        updateCaseBuilderScreenIfPossible.sendEvent(Unit)
                        MyStarLogger.d("SVH Polling triggered update")
                    }
                }
            }
            // Logged as soon as the loop is launched, not after the first poll.
            MyStarLogger.d("SVH Polling started")
        }
    }

    private fun stopPolling() {
        // Does nothing when no loop exists; the field is cleared only after the job has finished.
        pollingJob?.let { job ->
            viewModelScope.launch {
                job.cancelAndJoin()
                pollingJob = null
                MyStarLogger.d("SVH Polling stopped")
            }
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }
}
