package com.ixtatia.mycar.shared.helper.command.delegates

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandStatus
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommandProgressDelayService(
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {

    /**
     * Built once per instance, so one consumer coroutine in scope runs every queued task in order.
     */
    private val enqueue: (suspend () -> Unit) -> Unit = createDelayedExecutor()

    private fun createDelayedExecutor(): (suspend () -> Unit) -> Unit {
        val channel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

        // Runs the queued tasks one after another
        scope.launch {
            for (command in channel) {
                command()
            }
        }

        // With UNLIMITED capacity, trySend does not suspend or drop tasks for lack of space.
        return { task: suspend () -> Unit -> channel.trySend(task) }
    }

    /**
     * With the flag on, the task waits behind earlier tasks and their delays: after ENQUEUED then
     * FINISHED, the second runs 2000 ms after the first. With the flag off it runs at once.
     */
    fun nextCommandState(vehicleCommandStatus: VehicleCommandStatus?, task: () -> Unit) {
        if (activeFeatureFlagsManager.isFeatureActive("ris-mystar-remote-commands-progress-bar")) {
            enqueue {
                task()
                // The delay comes after the task, so it holds this state before the next task
                // runs.
                getDelayTime(vehicleCommandStatus)?.let { delayTime ->
                    delay(delayTime)
                }
            }
        } else {
            task()
        }
    }

    companion object {
        const val DELAY_TIME = 2000L
        const val FINISHED_TIME = 1000L
    }

    /**
     * Return the delay time for the specific state of the command.
     *
     *  @return A delay as a [Long] value or 'null' if no delay is defined.
     */
    private fun getDelayTime(vehicleCommandStatus: VehicleCommandStatus?): Long? = when (vehicleCommandStatus) {
        // following states the delay time is 2sec
        VehicleCommandStatus.ENQUEUED, VehicleCommandStatus.WAKEUP_SENT, VehicleCommandStatus.COMMAND_SENT -> DELAY_TIME

        // the finished state the delay time is 1sec
        VehicleCommandStatus.FINISHED -> FINISHED_TIME

        // in every other case no delay is applied
        else -> null
    }
}
