/*
 * Runs one precondition check for a batch of service status desires and walks the user through
 * whatever is missing. checkPreconditions fetches the missing preconditions, sorts them into a
 * queue by priority, and resolves them one at a time by calling the listener. The caller calls
 * continueChecks after each step to move on. When the queue is empty, the listener receives the
 * collected desires and the process resets to IDLE. On a fetch failure the listener receives an
 * error and the process also resets.
 */
package mercedesbenz.feature.common.serviceactivation.precondition

import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.format
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatusDesire

class ServicePreconditionProcess(private val preconditionCheck: ServicePreconditionInteractor) {

    private var listener: ServicePreconditionListener? = null

    private var queue: ServicePreconditionQueue =
        ServicePreconditionQueue.emptyQueue()

    private val desires: MutableList<ServiceStatusDesire> = mutableListOf()

    var state: State = State.IDLE
        private set

    suspend fun checkPreconditions(
            desires: List<ServiceStatusDesire>,
            userLocale: UserLocale,
            vehicle: VehicleInfo,
            listener: ServicePreconditionListener) {
        // The listener is replaced even while a check is pending, so later callbacks go to the
        // latest caller. A pending check only merges the new desires and starts no second fetch.
        this.listener = listener
        if (isPending()) {
            addDesires(desires)
        } else {
            this.desires.clear()
            this.desires.addAll(desires)
            state = State.CHECKING

            preconditionCheck
                .fetchMissingPrecondition(userLocale.format(), userLocale.countryCode, vehicle)
                .onSuccess { preconditions ->
                    state = State.RESOLVING
                    queue = ServicePreconditionQueue.newQueue(preconditions)
                    resolveNextPrecondition()
                }
                .onFailure { error ->
                    this.listener?.onPreconditionCheckError(this.desires, error)
                    destroy()
                }
        }
    }

    fun addDesires(desires: List<ServiceStatusDesire>) {
        this.desires.addAll(desires)
    }

    /**
     * Returns the backing list itself, so it reflects later additions and is emptied by destroy.
     */
    fun getStatusDesires(): List<ServiceStatusDesire> = desires

    fun continueChecks() {
        resolveNextPrecondition()
    }

    fun destroy() {
        desires.clear()
        resetQueue()
        listener = null
        state = State.IDLE
    }

    private fun resolveNextPrecondition() {
        // A listener call returns Unit, but with no listener the safe call yields null and the
        // elvis operator finishes the process. A null listener therefore skips every remaining
        // step.
        return when (queue.poll()) {
            ServiceActivationPrecondition.CODO -> listener?.onShowAgreements()
            ServiceActivationPrecondition.JUMIO -> listener?.onShowIdentityCheck()
            else -> finishProcess()
        } ?: finishProcess()
    }

    private fun finishProcess() {
        // FINISHED is visible only while onPreconditionsFinalized runs, because destroy sets IDLE
        // right afterwards.
        state = State.FINISHED
        listener?.onPreconditionsFinalized(desires)
        destroy()
    }

    private fun resetQueue() {
        queue = ServicePreconditionQueue.emptyQueue()
    }

    private fun isPending(): Boolean = state == State.CHECKING || state == State.RESOLVING

    private class ServicePreconditionQueue private constructor(initialPreconditions: List<ServiceActivationPrecondition>) {
        private val preconditions = mutableListOf<ServiceActivationPrecondition>().apply { addAll(initialPreconditions) }

        /**
         * Removing the first element by value removes that same first occurrence, so duplicates
         * are returned once each, in order.
         */
        fun poll(): ServiceActivationPrecondition? {
            val precondition = preconditions.firstOrNull()
            if (precondition != null) {
                preconditions.remove(precondition)
            }
            return precondition
        }

        companion object {
            fun newQueue(preconditions: List<ServiceActivationPrecondition>): ServicePreconditionQueue {
                return ServicePreconditionQueue(preconditions.sortedBy { it.priority })
            }

            fun emptyQueue(): ServicePreconditionQueue {
                return ServicePreconditionQueue(listOf())
            }
        }
    }

    enum class State {
        IDLE,
        CHECKING,
        RESOLVING,
        FINISHED
    }
}
