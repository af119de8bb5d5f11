/*
 * Drives the vehicle-monitoring snapshots screen, holding its Compose view state and sending
 * interior and exterior picture commands for the selected VIN. On creation it generates an RSA key
 * pair and starts watching car status. Before images are fetched, the backend public key is
 * compared with the local one and replaced when they differ. Image metadata is then fetched for
 * each image type and parsed into state. Theft-status updates and command-processor states decide
 * when a finished picture is fetched or an error is shown. Two in-progress flags, one per image
 * type, are shared between these paths and decide whether the progress indicator stays on.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageMetadata
import com.ixtatia.mbmobilesdk.service.damagedetection.domain.model.VehicleMonitoringImageType
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ExteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.Theft
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandProcessor
import com.ixtatia.mycar.carstatus.domain.commandprocessor.CarCommandRequestState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.core.contract.featureflags.onEachNotNull
import com.ixtatia.mycar.leafpage.urbanguard.crypto.UrbanGuardCryptoManager
import com.ixtatia.mycar.leafpage.urbanguard.parser.CarSnapshotParser
import com.ixtatia.mycar.leafpage.urbanguard.storage.ImageStorageManager
import com.ixtatia.mycar.leafpage.urbanguard.storage.SnapshotsPreferences
import com.ixtatia.mycar.leafpage.urbanguard.tracking.SnapshotsEvent
import com.ixtatia.mycar.leafpage.urbanguard.tracking.SnapshotsScreenViewEvent
import com.ixtatia.ris.enterprise.shared.domain.model.CarCommandState
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CarMonitoringViewModel(
    private val carMonitoringService: CarMonitoringService,
    private val urbanGuardCryptoManager: UrbanGuardCryptoManager,
    private val viewService: CarMonitoringViewService,
    private val blockingStateViewService: BlockingStateViewService,
    private val carCommandProcessor: CarCommandProcessor,
    private val carStatusManager: CarStatusManager,
    private val storageManager: ImageStorageManager,
    private val snapshotParser: CarSnapshotParser,
    private val snapshotsPreferences: SnapshotsPreferences,
    private val mapper: CarSnapshotViewMapper,
    private val snapshotUtils: SnapshotUtils,
    private val timeUtils: CalculateTimeUtils,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Reads the manager's current value on every access, so it always reflects the latest car
     * status rather than a snapshot.
     */
    private val carStatus: CarStatus?
        get() = carStatusManager.carStatusFlow.value

    /**
     * Read once from the car status when the view model is built and not refreshed by the status
     * flow; every backend call and command below uses this value and silently does nothing while
     * it is null.
     */
    var selectedVin = carStatus?.vehicleInfo?.finOrVin

    /**
     * Starts from the view service's default state; every later update replaces the whole value
     * with a copy, which is what makes Compose recompose.
     */
    val state: MutableState<CarMonitoringViewState> = mutableStateOf(viewService.getDefaultState())

    /**
     * Holds the outcome of the last exterior-button press, so the UI can show the limit message,
     * the mirror popup or the picture flow.
     */
    val exteriorButtonClick: MutableState<ExteriorButtonClick> = mutableStateOf(ExteriorButtonClick.None)

    /**
     * Server-supplied timestamps from the last metadata response, converted by timeUtils when
     * checking whether a new picture may be requested; they stay EMPTY until a metadata response
     * arrives.
     */
    private var nextValidRequestTimeForInterior: String = EMPTY
    private var nextValidRequestTimeForExterior: String = EMPTY

    /**
     * Per-type busy flags: each one blocks a second metadata request of the same type and decides
     * whether the shared progress indicator stays on while the other type finishes.
     */
    private var exmApiCallInProgress = false
    private var inmApiCallInProgress = false
    /**
     * The last exterior status that was handled; it lets the view service reject a repeated or
     * out-of-order status, and it is reset whenever a blocking condition is active.
     */
    private var lastExmState: ExteriorMonitoringState? = null
    private var commandRequestStatesJob: Job? = null

    /**
     * Key creation runs before the car-status collection starts, so a key pair exists before any
     * flow callback can lead to a backend key comparison.
     */
    init {
        setUp()
        observeCarStatusFlow()
    }

    private fun setUp() {
        urbanGuardCryptoManager.createRSAKeyPair()
    }

    /**
     * The warning fields of the screen-view event are filled from the status title only while a
     * blocking state is active; otherwise null is passed to both helpers.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        val warningContent = when {
            blockingStateViewService.isBlockingStateActive -> state.value.statusInfo.title
            else -> null
        }
        SnapshotsScreenViewEvent.SnapshotsScreenView(
            warningType = SnapshotsScreenViewEvent.getWarningType(warningContent),
            warningContent = SnapshotsScreenViewEvent.getWarningContent(warningContent)
        ).trackEvent()
    }

    /**
     * Refreshes the service status each time the screen returns to the foreground, keeping the
     * rest of the state unchanged.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        state.value = viewService.updateServiceStatus(state.value)
    }

    private fun showInProgress(showProgress: Boolean) {
        state.value = state.value.copy(isBackendCallRunning = showProgress)
    }

    /**
     * Entry point of the fetch chain: get the backend key, compare it with the local key, upload
     * the local key if needed, then fetch both image types. Progress is switched on here and is
     * switched off only by an error branch or once the image handling completes.
     */
    fun getUgssPublicKey() {
        MyStarLogger.i("Current VIN -> $selectedVin", TAG)
        MyStarLogger.d("App key -> ${urbanGuardCryptoManager.getRSAPublicKeyPem()}", TAG)
        viewModelScope.launch {
            val vin = selectedVin ?: return@launch
            showInProgress(true)
            when (val result = carMonitoringService.getPublicKeyFromBackend(vin)) {
                is DataResult.Initial -> {}
                is DataResult.Success -> {
                    MyStarLogger.d("Fetched UG public key successfully", TAG)
                    compareTheKeysAndUpdate(result.data)
                }
                is DataResult.Error -> {
                    showInProgress(false)
                    MyStarLogger.e("GET Key Failure: ${result.errorCode?.name}", TAG)
                }
            }
        }
    }

    /**
     * A matching key goes straight to fetching snapshots; any mismatch first uploads the local
     * public key, and that upload then starts the fetch on success.
     */
    fun compareTheKeysAndUpdate(backendKey: String) {
        val isKeySame = urbanGuardCryptoManager.isKeyMatching(backendKey)
        if (isKeySame) {
            fetchLatestSnapshots()
        } else {
            updateUgssPublicKey()
        }
    }

    /**
     * The PEM is read before the coroutine starts; if the VIN or the key is blank, nothing is sent
     * and progress is left as it was.
     */
    fun updateUgssPublicKey() {
        val rsaPublicKeyPem = urbanGuardCryptoManager.getRSAPublicKeyPem()
        viewModelScope.launch {
            val vin = selectedVin ?: return@launch
            if (vin.isNotBlank() && rsaPublicKeyPem.isNotBlank()) {
                when (val result = carMonitoringService.updatePublicKeyToBackend(rsaPublicKeyPem, vin)) {
                    is DataResult.Initial -> {}
                    is DataResult.Success -> {
                        MyStarLogger.d("Key updated successfully", TAG)
                        fetchLatestSnapshots()
                    }
                    is DataResult.Error -> {
                        showInProgress(false)
                        MyStarLogger.e("POST Key Failure: ${result.errorCode?.name}", TAG)
                    }
                }
            }
        }
    }

    /**
     * Each launch calls getVehicleImageData, which starts its own coroutine, so interior and
     * exterior requests run independently and either may finish first.
     */
    private fun fetchLatestSnapshots() {
        // Fetch and process both interior and exterior images concurrently
        viewModelScope.launch {
            getVehicleImageData(VehicleMonitoringImageType.INTERIOR)
        }
        viewModelScope.launch {
            getVehicleImageData(VehicleMonitoringImageType.EXTERIOR)
        }
    }

    /**
     * Returns at once while a request of the same type is in flight. The flag is only set inside
     * the launched coroutine, so the check guards against a call arriving after that point.
     */
    fun getVehicleImageData(imageType: VehicleMonitoringImageType) {
        if (imageType == VehicleMonitoringImageType.INTERIOR && inmApiCallInProgress
            || imageType == VehicleMonitoringImageType.EXTERIOR && exmApiCallInProgress
        ) {
            return
        }
        MyStarLogger.d("getVehicleImageData for $imageType image", TAG)
        viewModelScope.launch {
            val vin = selectedVin ?: return@launch
            if (imageType == VehicleMonitoringImageType.INTERIOR) {
                inmApiCallInProgress = true
            } else {
                exmApiCallInProgress = true
            }
            // On success the flag stays set and is cleared later in handleImageDataResponse once
            // parsing ends; only the error branch clears it here.
            when (val result = carMonitoringService.getMonitoringImageMetaData(vin, imageType)) {
                is DataResult.Initial -> {}
                is DataResult.Success -> {
                    MyStarLogger.i(
                        "${imageType.name} image metadata fetched successfully:\n${result.data}",
                        TAG
                    )
                    handleImageDataResponse(imageType, result.data)
                }
                is DataResult.Error -> {
                    MyStarLogger.e("GET ${imageType.name} image metadata FAILED: ${result.errorCode?.name}", TAG)
                    if (imageType == VehicleMonitoringImageType.INTERIOR) {
                        inmApiCallInProgress = false
                    } else {
                        exmApiCallInProgress = false
                    }
                    MyStarLogger.e("Updating UI:: inmApiCallInProgress: $inmApiCallInProgress, exmApiCallInProgress: $exmApiCallInProgress", TAG)
                    // Progress stays visible if the other image type is still loading; for
                    // example, an interior error while the exterior call runs leaves the indicator
                    // on.
                    showInProgress(inmApiCallInProgress || exmApiCallInProgress)
                }
            }
        }
    }

    /**
     * Stores the next allowed request time for the type, then parses the metadata into displayable
     * images and writes them into state, clearing the busy flag and recomputing progress from the
     * other type.
     */
    private fun handleImageDataResponse(
        imageType: VehicleMonitoringImageType,
        imageData: VehicleMonitoringImageMetadata
    ) {
        when (imageType) {
            VehicleMonitoringImageType.INTERIOR -> {
                nextValidRequestTimeForInterior = imageData.nextValidRequestTime ?: EMPTY
                // An interior file already known to the view service is not parsed again; the flag
                // is cleared and progress follows the exterior call. Exterior metadata has no such
                // check and is always parsed.
                if (viewService.alreadyDownloaded(imageData.filename)) {
                    inmApiCallInProgress = false
                    showInProgress(exmApiCallInProgress)
                    return
                }
                viewModelScope.launch {
                    val imagePair = snapshotParser.getInteriorImage(imageData)
                    // The flag is cleared before the result is checked, so updateErrorState sees
                    // this type as finished when it computes progress.
                    inmApiCallInProgress = false
                    imagePair?.let {
                        state.value = viewService.updateInteriorImage(state.value, it)
                        sendExecutionTimeEvent(imageType)
                        MyStarLogger.d("Interior image decrypted & updated successfully", TAG)
                        showInProgress(exmApiCallInProgress)
                    } ?: run {
                        updateErrorState()
                    }
                }
            }
            VehicleMonitoringImageType.EXTERIOR -> {
                nextValidRequestTimeForExterior = imageData.nextValidRequestTime ?: EMPTY
                viewModelScope.launch {
                    val exteriorImages = snapshotParser.getExteriorImages(imageData)
                    exmApiCallInProgress = false
                    // An empty list counts as a failed decryption or extraction and goes to the
                    // error state, just as a null interior result does.
                    if (exteriorImages.isNotEmpty()) {
                        MyStarLogger.d(
                            "${exteriorImages.size} Exterior images decrypted & extracted successfully",
                            TAG
                        )
                        state.value = viewService.updateExteriorImages(state.value, exteriorImages)
                        sendExecutionTimeEvent(imageType)
                        showInProgress(inmApiCallInProgress)
                    } else {
                        updateErrorState()
                    }
                }
            }
        }
    }

    /**
     * Produces an event only when stopTimer returns a value; the timer is started by the
     * picture-command methods, and the label, "inside" or "outside", follows the image type.
     */
    private fun sendExecutionTimeEvent(imageType: VehicleMonitoringImageType) {
        snapshotUtils.stopTimer()?.let {
            MyStarLogger.i("Snapshot execution time taken: $it", TAG)
            when (imageType) {
                VehicleMonitoringImageType.INTERIOR -> {
                    SnapshotsEvent.ExecutionTimeEvent("inside", mapper.getInside(), it).trackEvent()
                }
                VehicleMonitoringImageType.EXTERIOR -> {
                    SnapshotsEvent.ExecutionTimeEvent("outside", mapper.getOutside(), it).trackEvent()
                }
            }
        }
    }

    /**
     * Replaces the image part of the state with whatever the storage manager returns from app
     * storage, in a coroutine.
     */
    fun loadDataFromAppStorage() {
        viewModelScope.launch {
            val downloadedImages = storageManager.getImagesFromAppStorage()
            state.value = viewService.updateDownloadedImages(state.value, downloadedImages)
        }
    }

    fun resetScreenForNextRequest() {
        state.value = viewService.resetScreenToDefaults(state.value)
    }

    fun updateImageResultToUi(isUpdated: Boolean) {
        state.value = state.value.copy(isImageUpdated = isUpdated)
    }

    /**
     * Guards against a second collector, since both picture commands call this. The onEach runs
     * before distinctUntilChanged, so every emitted list reaches updateCarCommandState.
     */
    fun observeCommandRequestStates() {
        if (commandRequestStatesJob?.isActive == true) return
        commandRequestStatesJob = carCommandProcessor.globalCommandRequestStates
            .onEach { carCommandRequestStates ->
                updateCarCommandState(carCommandRequestStates)
            }
            .distinctUntilChanged()
            .launchIn(viewModelScope)
    }

    /**
     * Two stages on one flow: every non-null vehicle status updates the blocking state first, then
     * the theft part read from the emitted value drives picture-status handling. The collection
     * runs for the life of viewModelScope.
     */
    fun observeCarStatusFlow() {
        carStatusManager.carStatusFlow
            .map {
                it?.vehicleStatus
            }
            .onEachNotNull { vehicleStatus ->
                handleBlockingState(vehicleStatus)
            }
            .map {
                it?.vehicleStatus?.theft
            }
            .onEachNotNull { theft ->
                handleNewTheftStatus(theft)
            }.launchIn(viewModelScope)
    }

    /**
     * Order per command: queue it with the processor, start the execution timer, track the
     * request, make sure command states are observed, then mark the inside picture as requested in
     * state.
     */
    fun sendInteriorImageCommand() {
        selectedVin?.let { vin ->
            MyStarLogger.d("sendInteriorImageCommand for VIN: $vin", TAG)
            carCommandProcessor.process(arrayOf(VehicleCommand.InteriorMonitoringTakePicture(vin = vin)))
            snapshotUtils.startTimer()
            SnapshotsEvent.CreateSnapshotEvent("inside", mapper.getInside()).trackEvent()
            observeCommandRequestStates()
            state.value = viewService.insidePictureRequested(state.value)
        }
    }

    /**
     * Same sequence as the interior command, using the exterior command, the "outside" label and
     * the outside-requested state.
     */
    fun sendExteriorImageCommand() {
        selectedVin?.let { vin ->
            MyStarLogger.d("sendExteriorImageCommand for VIN: $vin", TAG)
            carCommandProcessor.process(arrayOf(VehicleCommand.ExteriorMonitoringTakePicture(vin = vin)))
            snapshotUtils.startTimer()
            SnapshotsEvent.CreateSnapshotEvent("outside", mapper.getOutside()).trackEvent()
            observeCommandRequestStates()
            state.value = viewService.outsidePictureRequested(state.value)
        }
    }

    /**
     * Checks run in this order: the request-time limit first, then the mirror popup preference,
     * and only if both pass is the exterior command actually sent.
     */
    fun exteriorSnapshotButtonClicked() {
        exteriorButtonClick.value = when {
            !isNextExteriorPictureRequestAllowed() -> {
                ExteriorButtonClick.LimitReached
            }
            snapshotsPreferences.shouldShowMirrorUnfoldPopup() -> {
                ExteriorButtonClick.UnfoldMirror
            }
            else -> {
                sendExteriorImageCommand()
                ExteriorButtonClick.TakePicture
            }
        }
    }

    fun setShowMirrorUnfoldPopup(showPopup: Boolean) {
        snapshotsPreferences.setShowMirrorUnfoldPopup(showPopup)
    }

    /**
     * Allowed when the stored timestamp, converted to milliseconds, is not later than now; for
     * example, a next time of 10:05 checked at 10:04 returns false, and checked at 10:05 returns
     * true.
     */
    fun isNextInteriorPictureRequestAllowed(): Boolean {
        return timeUtils.timestampToMillis(nextValidRequestTimeForInterior) <= System.currentTimeMillis()
    }

    fun isNextExteriorPictureRequestAllowed(): Boolean {
        return timeUtils.timestampToMillis(nextValidRequestTimeForExterior) <= System.currentTimeMillis()
    }

    /**
     * Only the first state whose command class is in the view service's related commands and whose
     * VIN matches the selected VIN is considered; ABORTED and ERROR are handled alike, and every
     * other state is ignored.
     */
    fun updateCarCommandState(states: List<CarCommandRequestState>) {
        val commandRequestState = states.firstOrNull { carCommandRequestState ->
            viewService.relatedCommands.contains(carCommandRequestState.currentCommand::class) &&
                selectedVin == carCommandRequestState.selectedVin
        }
        commandRequestState?.let { carCommandRequestState ->
            when (carCommandRequestState.currentCommandState) {
                CarCommandState.ABORTED -> {
                    onCommandError(carCommandRequestState)
                }
                CarCommandState.ERROR -> {
                    onCommandError(carCommandRequestState)
                }
                else -> {}
            }
        }
    }

    /**
     * Logs the code of the first error on the current command, then replaces the whole state with
     * the view service's command-error state rather than copying the current one.
     */
    private fun onCommandError(carCommandRequestState: CarCommandRequestState) {
        val errors = carCommandRequestState.commands[carCommandRequestState.currentCommandIndex].errors[0] as VehicleCommandError
        MyStarLogger.e("onCommandError: ${errors.errorCode}", TAG)
        state.value = viewService.getCommandErrorState()
    }

    /**
     * While a blocking condition is active, theft updates are ignored and the remembered exterior
     * status is cleared, so the next exterior status after blocking ends is judged afresh.
     */
    private fun handleNewTheftStatus(theft: Theft) {
        if (blockingStateViewService.isBlockingStateActive) {
            MBLoggerKit.e("handleNewTheftStatus: Blocking condition is active", TAG)
            lastExmState = null
            return
        }
        // Only the most recently added command decides which handler runs; an empty list, or a
        // command that is not a picture command, leaves the state untouched.
        val carCommandRequestStates = carCommandProcessor.globalCommandRequestStates.value
        if (carCommandRequestStates.isNotEmpty()) {
            MyStarLogger.d("handleNewTheftStatus for command: ${carCommandRequestStates.last().currentCommand.name}", TAG)
            when (carCommandRequestStates.last().currentCommand) {
                is VehicleCommand.InteriorMonitoringTakePicture -> {
                    handleInmCarStatus(theft)
                }
                is VehicleCommand.ExteriorMonitoringTakePicture -> {
                    handleExmCarStatus(theft)
                }
                else -> {}
            }
        }
    }

    private fun handleInmCarStatus(theft: Theft) {
        val interiorMonitoringStatus = theft.interiorMonitoringStatus
        val interiorMonitoringLastEvent = theft.interiorMonitoringLastEvent
        MyStarLogger.w("interiorMonitoringStatus: $interiorMonitoringStatus", TAG)
        MyStarLogger.w("interiorMonitoringLastEvent: $interiorMonitoringLastEvent", TAG)
        // Compares the enum name as a string: a completed status triggers the interior metadata
        // fetch, and any other status, including null, only updates the interior picture status
        // text.
        if ((interiorMonitoringStatus.value as? InteriorMonitoringState)?.name == "INM_COMPLETED") {
            getVehicleImageData(VehicleMonitoringImageType.INTERIOR)
        } else {
            state.value = viewService.updateStatusForInteriorPicture(
                state.value,
                interiorMonitoringStatus.value as InteriorMonitoringState?
            )
        }
    }

    private fun handleExmCarStatus(theft: Theft) {
        val exteriorMonitoringStatus = theft.exteriorMonitoringStatus
        // The view service judges the new status against the last handled one; a rejected status
        // is dropped without updating lastExmState.
        if (viewService.isStatusInvalid(exteriorMonitoringStatus, lastExmState)) {
            return
        }
        // Stored before the completion check, so a repeated "EXM_COMPLETED" can be recognised on
        // the next update instead of triggering a second fetch.
        lastExmState = exteriorMonitoringStatus.value as ExteriorMonitoringState?
        val exteriorMonitoringLastEvent = theft.exteriorMonitoringLastEvent
        MyStarLogger.w("exteriorMonitoringStatus: $exteriorMonitoringStatus", TAG)
        MyStarLogger.w("exteriorMonitoringLastEvent: $exteriorMonitoringLastEvent", TAG)
        // A completed exterior status starts the exterior metadata fetch; any other status only
        // updates the exterior picture status text.
        if ((exteriorMonitoringStatus.value as? ExteriorMonitoringState)?.name == "EXM_COMPLETED") {
            getVehicleImageData(VehicleMonitoringImageType.EXTERIOR)
        } else {
            state.value = viewService.updateStatusForExteriorPicture(
                state.value,
                exteriorMonitoringStatus.value as ExteriorMonitoringState?
            )
        }
    }

    /**
     * Called for each non-null vehicle status from the car-status flow and lets the blocking-state
     * service rewrite the current state.
     */
    fun handleBlockingState(vehicleStatus: MappedVehicleStatus) {
        state.value = blockingStateViewService.updateStateWithBlockingCondition(state.value, vehicleStatus)
    }

    /**
     * Forwards the details to the view service and does not change state.
     */
    fun updateMonitoringImageDetails(details: ImageDetails) {
        viewService.updateImageDetails(details)
    }

    /**
     * Reached when interior parsing returns null or exterior parsing returns an empty list, after
     * the type's busy flag has been cleared.
     */
    fun updateErrorState() {
        MyStarLogger.e("Error in vehicle image decryption/extraction", TAG)
        MyStarLogger.e("Updating UI:: inmApiCallInProgress: $inmApiCallInProgress, exmApiCallInProgress: $exmApiCallInProgress", TAG)
        // isError is set to true, and progress stays on only while the other image
        // type is still loading.
        state.value = state.value.copy(
            isBackendCallRunning = inmApiCallInProgress || exmApiCallInProgress,
            statusInfo = state.value.statusInfo.copy(isError = true)
        )
    }

    /**
     * Tells the view service to clear its data when the observed lifecycle owner is destroyed; the
     * view model itself may outlive that owner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        viewService.clearAll()
    }

    companion object {
        /**
         * Placeholder for request times that have not been received yet.
         */
        private const val EMPTY = ""
        private const val TAG = "CarMonitoringViewModel"
    }
}
