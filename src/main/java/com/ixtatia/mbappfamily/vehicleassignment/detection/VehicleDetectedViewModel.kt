/*
 * Drives the screen shown after a vehicle is detected. When the user continues, it does one of
 * three things: hands a pending assignment straight to the coordinator, assigns the vehicle by its
 * QR link first, or forwards the detection unchanged. Assignment runs in viewModelScope through
 * launchStateful, which is given progressVisible. A preconditions error replaces the stored
 * detection and marks the assignment pending, while network and unknown errors become errorEvent
 * strings. On success the model name is looked up in the first vehicle list emitted by
 * vehicleInfoInteractor, and a new detection is built and passed on. Vehicle images load
 * separately and arrive through imageLoadedEvent.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onFailure
import com.ixtatia.mbmobilesdk.network.rest.coroutines.onSuccess
import com.ixtatia.mbmobilesdk.service.assignment.domain.model.AssignmentType
import com.ixtatia.mbmobilesdk.service.shared.getOrNull
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor.AssignmentResult.NetworkError
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor.AssignmentResult.PreconditionsError
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor.AssignmentResult.Success
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor.AssignmentResult.UnknownError
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleselection.LayoutDirection

class VehicleDetectedViewModel(
    vehicleDetection: VehicleDetection,
    private val imageLoader: VehicleImageInteractor,
    private val assignmentInteractor: QRAssignmentInteractor,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val stringProvider: StringProvider,
    private val errorMessageProvider: ErrorMessageProvider,
    private val vehicleDetectedCoordinator: VehicleDetectedCoordinator,
    private val layoutDirection: LayoutDirection,
) : ViewModel() {

    // State
    private var vehicleDetection = vehicleDetection
    /**
     * True only when the detection already carries preconditions and a known assignment type, so
     * continuing skips the QR assignment. For example, preconditions present with type UNKNOWN
     * gives false, so a QR link would still be assigned.
     */
    private var pendingAssignment = vehicleDetection.let {
        it.preconditions != null && it.assignmentType != AssignmentType.UNKNOWN
    }

    // Model to display in UI
    val model: String = vehicleDetection.vehicleModel.orEmpty()

    // Loading-States
    val progressVisible = MutableLiveData(false)

    // View events
    val imageLoadedEvent = MutableLiveEvent<ByteArray>()
    val errorEvent = MutableLiveEvent<String>()

    init {
        MBLoggerKit.d("$vehicleDetection")
    }

    /**
     * User wants to continue.
     */
    fun onContinueClicked() {
        // The when below is ordered so a pending assignment wins over a QR link. After a
        // preconditions error the same QR code is therefore not assigned again, and the stored
        // detection is forwarded instead.
        val vehicleDetection = vehicleDetection
        val qrCode = vehicleDetection.qrLink

        // While an assignment call is in flight, the click is dropped entirely, including the
        // pending and no-QR branches that would not call the interactor.
        if (assignmentInteractor.loading) {
            // Prevents multiple clicks
            return
        }

        when {
            // Continue the pending assignment process
            pendingAssignment -> notifyContinue(vehicleDetection)

            // The vehicle has been detected by QR code, assign it first
            !qrCode.isNullOrBlank() -> assignVehicle(qrCode)

            // Nothing to assign, continue the assignment process
            else -> notifyContinue(vehicleDetection)
        }
    }

    /**
     * User wants to cancel
     */
    fun onCancelClicked() {
        vehicleDetectedCoordinator.onCancelAssignment()
    }

    private fun notifyContinue(
        vehicleDetection: VehicleDetection,
    ) {
        vehicleDetectedCoordinator.onContinueAssignmentAfterVehicleDetection(vehicleDetection)
    }

    /**
     * Tries to load the image of the vehicle.
     */
    fun loadImage(finOrVin: String) {
        // Tied to viewModelScope, so the load ends with the ViewModel. A failure is only logged
        // and never reaches errorEvent.
        viewModelScope.launch {
            imageLoader.loadVehicleImage(finOrVin, mode = VehicleImageInteractor.Mode.PERSPECTIVE, layoutDirection = layoutDirection)
                .onSuccess(imageLoadedEvent::sendEvent)
                .onFailure {
                    MBLoggerKit.re("Failed to load vehicle image.", it)
                }
        }
    }

    /**
     * Tries to assign the detected vehicle by the QR code.
     */
    private fun assignVehicle(qrCode: String) {
        // Each early return@launchStateful below ends only this block. The coordinator is not
        // called on network or unknown errors.
        viewModelScope.launchStateful(progressVisible) {
            // Assign QR code, check for success, check for preconditions
            val assignment = when (val result = assignmentInteractor.assignWithQrCode(qrCode)) {
                is Success -> result.assignment
                is PreconditionsError -> {
                    // Remember that we've got preconditions error
                    pendingAssignment = true
                    // Stores the returned detection and sets the pending flag. A later continue
                    // click then forwards this detection instead of assigning again.
                    vehicleDetection = result.vehicleDetection
                    notifyContinue(result.vehicleDetection)
                    return@launchStateful
                }
                is NetworkError -> {
                    // pendingAssignment stays unchanged here, so the next continue click retries
                    // assignWithQrCode with the same QR code.
                    errorEvent.sendEvent(errorMessageProvider.generalErrorNetwork())
                    return@launchStateful
                }
                is UnknownError -> {
                    errorEvent.sendEvent(errorMessageProvider.defaultErrorMessage(result.error))
                    return@launchStateful
                }
            }
            // Create final vehicle detection
            // get the model of the assigned car
            val vehicleModel = vehicleInfoInteractor.getVehicles().firstOrNull()
                ?.getOrNull()
                ?.vehicles
                ?.find { it.finOrVin == assignment.finOrVin }
                ?.model
                ?: stringProvider.getString(R.string.selector_no_valid_model)

            // Built from the assignment's finOrVin and type, the looked-up model and the scanned
            // QR code. The model falls back to the selector_no_valid_model string when there is no
            // first emission, that emission is not a success, or no vehicle matches the finOrVin.
            val finalVehicleDetection = VehicleDetection(
                assignment.finOrVin,
                vehicleModel,
                qrCode,
                null,
                null,
                assignment.assignmentType,
                true,
            )

            // Continue the assignment process
            notifyContinue(finalVehicleDetection)
        }
    }
}
