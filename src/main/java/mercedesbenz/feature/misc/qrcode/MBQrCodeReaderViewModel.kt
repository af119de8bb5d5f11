/*
 * Reacts to the first QR code the scanner view reports. Depending on the start mode, it returns
 * the code when a universal-link handler matches, opens it as a universal link, or uses it to
 * assign a vehicle. A flag lets only one code through until reset is called, and the code's frame
 * points are published for the view. Assignment runs in a view-model-scoped coroutine: it checks
 * the link registry, calls the assignment interactor, looks up the vehicle model and passes a
 * QrAssignmentEvent to the coordinator.
 */
package mercedesbenz.feature.misc.qrcode

import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.service.shared.data
import com.dlazaro66.qrcodereaderview.QRCodeReaderView
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.flow.firstOrNull
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.common.vehicleassignment.AssignVehicleQrCoordinator
import mercedesbenz.feature.common.vehicleassignment.interactor.QRAssignmentInteractor
import mercedesbenz.feature.common.vehicleassignment.model.QrAssignmentEvent
import mercedesbenz.feature.misc.R
import mercedesbenz.feature.misc.qrcode.model.UserMismatch
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry

class MBQrCodeReaderViewModel(
    private val startMode: StartMode,
    private val qrAssignmentInteractor: QRAssignmentInteractor?,
    private val vehicleInfoInteractor: VehicleInfoInteractor,
    private val androidStringProvider: StringProvider,
    private val assignVehicleQrCoordinator: AssignVehicleQrCoordinator?
) : ViewModel() {

    /**
     * Sent only in RETURN_RAW_VALUE mode, and only when the registry finds a handler for the
     * scanned text.
     */
    val returnVerifiedRawValueEvent = MutableLiveEvent<String>()

    /**
     * Sent when no handler matches, when assignment fails with a network or unknown error, when
     * the VIN is empty, or when a coordinator is needed but is null.
     */
    val errorEvent = MutableLiveUnitEvent()

    // QR Code frame
    val points = MutableLiveData<Array<PointF>?>().apply { value = emptyArray() }
    // Called when first QR Code identified
    val qrFoundEvent = MutableLiveUnitEvent()

    val progressVisible = MutableLiveData<Boolean>()
    val proceedWithInitialization = MutableLiveUnitEvent()

    val onQrAssignmentNotPossible = MutableLiveUnitEvent()

    val onBrokenUniversalDeepLinkDetectedEvent = MutableLiveEvent<String>()
    internal val onUserMismatchForUniversalDeepLinkEvent = MutableLiveEvent<UserMismatch>()

    /**
     * Sent in HANDLE_VALUE mode for any code, and in assignment mode for RETAIL_LOGIN and
     * DEVICE_LOGIN links.
     */
    internal val openUniversalLinkEvent = MutableLiveEvent<String>()

    /**
     * Clears the frame and reopens the detection gate. Without this call, every read after the
     * first is ignored.
     */
    fun reset() {
        points.value = emptyArray()
        qrDetected = false
    }

    private var qrDetected: Boolean = false
    /**
     * The gate is set before dispatch, so repeated callbacks for the same code are dropped while
     * it is being handled.
     */
    val qrCodeReadeListener = QRCodeReaderView.OnQRCodeReadListener { text, points ->
        if (!qrDetected) {
            qrDetected = true

            MBLoggerKit.d("text = $text")
            qrFoundEvent.sendEvent()
            onQrCodeFound(text!!)

            this.points.postValue(points)
        }
    }

    private fun onQrCodeFound(qrCode: String) {
        when (startMode) {
            StartMode.RETURN_RAW_VALUE -> verifyAndReturnRawValue(qrCode)
            StartMode.VEHICLE_ASSIGNMENT -> handleVehicleAssignmentQrCode(qrCode)
            StartMode.HANDLE_VALUE -> openUniversalLinkEvent.sendEvent(qrCode)
        }
    }

    private fun verifyAndReturnRawValue(qrCode: String) {
        // A null handler id means the registry knows no handler for this text.
        val handlerId = UniversalLinkRegistry.peekMatchingHandlerId(qrCode)

        if (handlerId != null) {
            returnVerifiedRawValueEvent.sendEvent(qrCode)
            return
        }

        errorEvent.sendEvent()
    }

    private fun handleVehicleAssignmentQrCode(qrCode: String) {
        // Skips the scan while the interactor reports a load in progress. A null interactor never
        // blocks here.
        if (qrAssignmentInteractor?.loading == true) {
            return // already loading
        }

        MBLoggerKit.d("Sending url: $qrCode")
        viewModelScope.launchStateful(progressVisible) {
            val handlerId = UniversalLinkRegistry.peekMatchingHandlerId(qrCode)

            if (handlerId == null) {
                errorEvent.sendEvent()
                return@launchStateful
            }

            // Login links are opened directly instead of being assigned
            if (handlerId == "RETAIL_LOGIN" || handlerId == "DEVICE_LOGIN") {
                openUniversalLinkEvent.sendEvent(qrCode)
                return@launchStateful
            }

            // With a null interactor the result is null, and the flow ends at the Success check
            // without sending any event.
            val result = qrAssignmentInteractor?.assignWithQrCode(qrCode)

            if (result is QRAssignmentInteractor.AssignmentResult.PreconditionsError) {
                if (assignVehicleQrCoordinator != null) {
                    // The coordinator receives the detection's preconditions so it can deal with
                    // them; no model lookup is done on this path.
                    assignVehicleQrCoordinator.onVehicleAssigned(result.toQrAssignmentEvent(qrCode))
                } else {
                    errorEvent.sendEvent()
                }
                return@launchStateful
            }

            if (result is QRAssignmentInteractor.AssignmentResult.NetworkError) {
                errorEvent.sendEvent()
                return@launchStateful
            }

            if (result is QRAssignmentInteractor.AssignmentResult.UnknownError) {
                MBLoggerKit.re("Failed assignment due to an unknown error.", result.error)
                errorEvent.sendEvent()
                return@launchStateful
            }

            // Any other result type ends the flow without sending an event.
            if (result !is QRAssignmentInteractor.AssignmentResult.Success) {
                return@launchStateful
            }

            MBLoggerKit.d("Assigned vehicle ${result.assignment.finOrVin}")

            // An empty VIN counts as missing, so it leads to an error rather than a lookup.
            val vin = result.assignment.finOrVin.takeIf { it.isNotEmpty() }

            if (vin == null) {
                errorEvent.sendEvent()
            } else {
                val vehicleInfo = fetchModelName(vin)
                // Falls back to a localized placeholder when no vehicle with this VIN is found.
                val vehicleModel = vehicleInfo?.model ?: androidStringProvider.getString(R.string.selector_no_valid_model)
                if (assignVehicleQrCoordinator != null) {
                    assignVehicleQrCoordinator.onVehicleAssigned(result.toQrAssignmentEvent(vehicleModel, qrCode))
                } else {
                    errorEvent.sendEvent()
                }
            }
        }
    }

    /**
     * The Success mapping has no preconditions and sets the final flag to false.
     */
    private fun QRAssignmentInteractor.AssignmentResult.Success.toQrAssignmentEvent(
        modelName: String,
        qrCode: String
    ): QrAssignmentEvent {
        return QrAssignmentEvent(
            finOrVin = assignment.finOrVin,
            qrCode = qrCode,
            assignmentType = assignment.assignmentType,
            preconditions = null,
            vehicleModelName = modelName,
            false
        )
    }

    /**
     * The preconditions mapping takes the model name from the detection and sets the final flag to
     * true.
     */
    private fun QRAssignmentInteractor.AssignmentResult.PreconditionsError.toQrAssignmentEvent(
        qrCode: String
    ): QrAssignmentEvent {
        return QrAssignmentEvent(
            finOrVin = vehicleDetection.finOrVin,
            qrCode = qrCode,
            assignmentType = vehicleDetection.assignmentType,
            preconditions = vehicleDetection.preconditions,
            vehicleModelName = vehicleDetection.vehicleModel,
            true
        )
    }

    /**
     * Uses only the first emission of the vehicles flow. It returns null if there is no emission,
     * no data, or no vehicle whose finOrVin equals the VIN.
     */
    private suspend fun fetchModelName(vin: String) = vehicleInfoInteractor.getVehicles()
        .firstOrNull()?.data?.allVehicles()?.firstOrNull { it.finOrVin == vin }
}
