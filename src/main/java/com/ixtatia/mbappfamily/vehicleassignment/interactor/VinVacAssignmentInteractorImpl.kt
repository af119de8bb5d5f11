/*
 * Sends vehicle assignment requests, either by VIN alone or by VIN plus VAC, to an
 * AssignmentRepository on a background coroutine scope. Each outcome is reported on the main
 * thread to a callback supplied by the caller. Each public call sets the loading flag, launches
 * one coroutine, maps the result or its error type to a specific callback method, then clears the
 * flag and calls onFinish.
 */
package com.ixtatia.mbappfamily.vehicleassignment.interactor

import com.ixtatia.mbappfamily.utils.extensions.toVehicleDetection
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailureContinue
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccessContinue
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.service.assignment.domain.AssignmentRepository
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentPreconditionError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mercedesbenz.feature.common.utils.extensions.re

/**
 * The default scope uses a SupervisorJob, so one failed request coroutine does not cancel other
 * coroutines launched on the same scope.
 */
class VinVacAssignmentInteractorImpl(
    private val assignmentRepository: AssignmentRepository,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
) : VinVacAssignmentInteractor {

    /**
     * Shared by both request types and by overlapping calls, so whichever request finishes first
     * clears it.
     */
    private var _loading: Boolean = false

    override val loading: Boolean
        get() = _loading

    override fun assignVehicleByVin(finOrVin: String, callback: VinVacAssignmentInteractor.VinAssignmentCallback) {
        _loading = true
        scope.launch {
            assignmentRepository.assignVehicleByVinAwait(finOrVin)
                .onSuccessContinue { vehicle ->
                    MBLoggerKit.d("Valid vin")
                    dispatch(callback) { onVinAssignmentFinished(vehicle) }
                }
                .onFailureContinue { error ->
                    MBLoggerKit.re("Failed to assign vehicle via VIN.", error)
                    // NotFound and Conflict get their own callbacks, and any other request error,
                    // including null, goes to onVinAssignmentFailed with the full error.
                    when (error.requestError) {
                        is HttpError.NotFound -> dispatch(callback) { onVinNotFound() }
                        is HttpError.Conflict -> dispatch(callback) { onAlreadyAssigned() }
                        else -> dispatch(callback) { onVinAssignmentFailed(error) }
                    }
                }
            // Cleared before onFinish is dispatched, so a callback that reads loading inside
            // onFinish sees false.
            _loading = false
            dispatch(callback) { onFinish() }
        }
    }

    override fun confirmAssignmentByVac(
        finOrVin: String,
        vac: String,
        callback: VinVacAssignmentInteractor.VacAssignmentCallback
    ) {
        _loading = true
        scope.launch {
            when (val result = assignmentRepository.confirmVehicleAssignmentWithVacAwait(finOrVin, vac)) {
                is AsyncResult.Success -> {
                    MBLoggerKit.d("Assigned vehicle $finOrVin")
                    dispatch(callback) { onVacAssignmentFinished() }
                }
                is AsyncResult.Error -> {
                    MBLoggerKit.re("Failed to assign vehicle.", result.error)
                    // Only a request error of type AssignmentPreconditionError takes the
                    // precondition path, and every other error fails directly.
                    val error = result.error.requestError as? AssignmentPreconditionError
                    if (error == null) {
                        dispatch(callback) { onVacAssignmentFailed(result.error) }
                    } else {
                        MBLoggerKit.d("Error includes preconditions: $error")
                        // If no detection can be built from the precondition error, the caller
                        // still receives onVacAssignmentFailed, so this branch always reports
                        // exactly one failure.
                        if (!notifyPreconditionError(callback, error, vac)) {
                            dispatch(callback) { onVacAssignmentFailed(result.error) }
                        }
                    }
                }
            }
            _loading = false
            dispatch(callback) { onFinish() }
        }
    }

    private suspend fun dispatch(
        callback: VinVacAssignmentInteractor.VinAssignmentCallback,
        action: VinVacAssignmentInteractor.VinAssignmentCallback.() -> Unit
    ) {
        // withContext suspends the request coroutine until the callback returns on Main, so the
        // outcome callback completes before onFinish runs.
        withContext(Dispatchers.Main) {
            callback.action()
        }
    }

    private suspend fun dispatch(
        callback: VinVacAssignmentInteractor.VacAssignmentCallback,
        action: VinVacAssignmentInteractor.VacAssignmentCallback.() -> Unit
    ) {
        withContext(Dispatchers.Main) {
            callback.action()
        }
    }

    // Returns true if the precondition error could be mapped and was forwarded to the callback.
    private suspend fun notifyPreconditionError(
        callback: VinVacAssignmentInteractor.VacAssignmentCallback,
        error: AssignmentPreconditionError,
        vac: String,
    ): Boolean {
        // A null result means the error could not be mapped, and the caller then falls back to the
        // generic failure callback.
        val detection = error.toVehicleDetection(null, vac, true)
        if (detection != null) {
            dispatch(callback) { onVacPreconditionsError(detection) }
            return true
        }
        return false
    }
}
