/*
 * Drives the park damage detection leaf page: each vehicle status update becomes a status line, a
 * view state and, where needed, a fetch of collision picture metadata. onVehicleStatusUpdate
 * derives a ParkDamageDetectionState, builds the view state, and may then start a coroutine whose
 * result patches the pictures row in that state. The QR code for decrypting pictures, the picture
 * metadata and several in-flight flags are kept as mutable fields shared between status updates,
 * dialog callbacks and coroutines. User actions (delete damage, scan or rescan the QR code, open
 * pictures) go out as popups and navigation commands on commandQueue. Most of these end by
 * triggering a fresh status update, so the page is rebuilt from the vehicle status again.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkCollisionPictureTransferState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventPictureTransmissionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonStyle
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.FileMetadata
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.PictureTransmissionMetadata
import com.ixtatia.mycar.core.contract.featureflags.registerForFeatureKeys
import com.ixtatia.mycar.core.contract.featureflags.unregisterForFeatureKeys
import com.ixtatia.mycar.leafpage.parkdamage.ParkDamageDetectionViewService
import com.ixtatia.mycar.leafpage.parkdamage.ParkDamageDetectionViewState
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureQrParseHelper
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePicturesHelper
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.InfoAlertButton
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.util.TopViewLiveData
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkType
import com.ixtatia.mycar.shared.extension.postDelayed
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.push.PushNotificationEventService
import com.ixtatia.ris.enterprise.shared.domain.model.BaseCommandError
import com.ixtatia.ris.enterprise.shared.domain.model.CommandRequestIdentifier
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.extension.getValueIfValid
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.ui.appendImage
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithBold
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class ParkDamageDetectionViewModel(
    private val damageViewService: ParkDamageDetectionViewService,
    private val viewMapper: ParkDamageDetectionViewMapper,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val myCarProvider: MyCarProvider,
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val vehicleInfoManager: VehicleInfoManager,
    private val damagePicturesHelper: DamagePicturesHelper,
    private val parkDamageDetectionPreferences: ParkDamageDetectionPreferences,
    private val pushNotificationEventService: PushNotificationEventService,
    private val serviceIdChecker: ServiceIdChecker,
    private val damagePictureQrParseHelper: DamagePictureQrParseHelper
) : BaseActionDialogViewModel(myCarProvider), OnFeatureChangedListener {

    /**
     * Holds the log tag passed to MyStarLogger by the forced reload path.
     */
    companion object {
        private const val TAG = "ParkDamageDetectionViewModel"
    }

    /**
     * Last status seen, stored even while a deletion is running. onFeatureChanged and
     * forceDamagePicturesReload reuse it, so they can only act after at least one status update
     * has arrived.
     */
    private var cachedStatusForRefreshingWidgetsOnly: VehicleStatus? = null

    /**
     * State from the previous status update. damagePicturesNeedUpdate compares it with the current
     * state to tell whether the last park event changed.
     */
    private var lastParkDamageDetectionState: ParkDamageDetectionState? = null
    /**
     * Metadata of the pictures for the current collision. It is set only when the metadata matches
     * the last park event, and cleared when no collision is detected or on a forced reload. While
     * it is null, damagePicturesNeedUpdate returns true.
     */
    private var damagePicturesMetadata: FileMetadata? = null
    /**
     * True only while the pictures state is PENDING. It blocks a second metadata fetch from
     * starting while one is running, and hides the pictures row's action meanwhile.
     */
    private var isCurrentlyFetchingMetadata: Boolean = false
    private var isCurrentlyDisplayingQrScan: Boolean = false
    /**
     * While true, onVehicleStatusUpdate stops after caching the status, so the pending "deleting"
     * status line is not overwritten by a rebuild.
     */
    private var isDeletingDamageDetection: Boolean = false

    /**
     * Computed on every access, so each view state picks up the provider's current value.
     */
    private val isUrbanGuardActive: Boolean
        get() = vehicleCapabilitiesProvider.isUrbanGuardActive

    private val isPictureTransferFeasible: Boolean
        get() = vehicleCapabilitiesProvider.isPictureTransferActive

    val topViewState: TopViewLiveData = TopViewLiveData(vehicleNumber, true)
    val viewState: MutableLiveData<ParkDamageDetectionViewState> = MutableLiveData()
    /**
     * Outcome of the last metadata fetch. A collision push notification reloads the pictures only
     * while this is UNAVAILABLE.
     */
    private var lastDamagePicturesState: DamagePicturesState? = null

    /**
     * Registers for the same two feature keys that onCleared unregisters. Changes to the first key
     * arrive in onFeatureChanged.
     */
    init {
        registerForFeatureKeys(
            "ris-mycar-parkingdamagedetection",
            "ris-mystar-damage_pictures"
        )
        MyStarLogger.d("Park damage view model is being created")

        // Started here so that collision notifications are handled for the whole life of the view
        // model's scope.
        collectPushNotifications()
    }

    /**
     * Listens only for page navigation links of type COLLISION. A new collision can mean pictures
     * that were missing before are now on the server, but a reload runs only if the last fetch
     * ended UNAVAILABLE. Loaded, pending or failed states are left untouched.
     */
    private fun collectPushNotifications() {
        MyStarLogger.v("Collecting push notifications")
        viewModelScope.launch {
            pushNotificationEventService.notifications
                .filter { (it as? InAppDeepLink.PageNavigation)?.type == PageDeepLinkType.COLLISION }
                .collect {
                    MyStarLogger.v("Received push notification event $it")
                    if (lastDamagePicturesState == DamagePicturesState.UNAVAILABLE) {
                        forceDamagePicturesReload()
                    }
                }
        }
    }

    /**
     * No command requests are tied to this page.
     */
    override val relatedCommands: List<CommandRequestIdentifier> get() =
        emptyList()
    /**
     * Every VagCommandError is turned into the generic confirm-alarm error text, regardless of
     * which command it came from.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String {
        return getConfirmAlarmDamageDetectionError(vagCommandError)
    }

    override fun onCleared() {
        super.onCleared()
        unregisterForFeatureKeys(
            "ris-mycar-parkingdamagedetection",
            "ris-mystar-damage_pictures"
        )
        MyStarLogger.d("Park damage view model is being cleared")
    }

    /**
     * Only the park damage detection key triggers a rebuild. It replays the cached status, because
     * the widget cannot be built without one.
     */
    override fun onFeatureChanged(key: String) {
        if (key == "ris-mycar-parkingdamagedetection") {
            // the widget can only be refreshed once a vehicle status has been received
            cachedStatusForRefreshingWidgetsOnly?.let { status ->
                onVehicleStatusUpdate(status)
            }
        }
    }

    /**
     * Runs on every resume, but the dialog opens only once per vehicle; see
     * openQrScanConfirmationDialogIfNeeded.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        openQrScanConfirmationDialogIfNeeded()
    }

    /**
     * The order below matters. The status is cached before the deletion check, so later replays
     * see the newest data. buildViewState and fetchDamagePictures both read
     * lastParkDamageDetectionState, so it is replaced only at the end, and during this pass it
     * still holds the previous update's state.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        cachedStatusForRefreshingWidgetsOnly = status
        if (isDeletingDamageDetection) {
            return
        }

        val parkDamageDetectionState = createParkDamageDetectionState(status)

        setupStatusLine(getLeafPageStatus(parkDamageDetectionState.isCollisionDetected, status))

        viewState.value = buildViewState(status, parkDamageDetectionState)

        fetchDamagePictures(parkDamageDetectionState, status)

        lastParkDamageDetectionState = parkDamageDetectionState
    }

    private fun createParkDamageDetectionState(status: VehicleStatus): ParkDamageDetectionState {
        return ParkDamageDetectionState.create(status.theft.collision, viewMapper)
    }

    /**
     * Fetches only when pictures are enabled and out of date. When no collision is detected, it
     * drops the metadata so that the next collision starts a fresh fetch.
     */
    private fun fetchDamagePictures(
        parkDamageDetectionState: ParkDamageDetectionState,
        status: VehicleStatus
    ) {
        if (shouldFetchDamagePictures(parkDamageDetectionState)) {
            fetchDamagePicturesMetadata(parkDamageDetectionState.lastParkEventId, status)
        }

        if (!parkDamageDetectionState.isCollisionDetected) {
            damagePicturesMetadata = null
        }
    }

    /**
     * Shows a confirmation popup first; the reset request is sent only from the positive button.
     */
    fun deleteDamage() {
        val negativeButton = viewMapper.getDeleteDamagePopupNegativeButton()
        val positiveButton = viewMapper.getDeleteDamagePopupPositiveButton()

        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getDeleteDamagePopupTitle(),
                text = viewMapper.getDeleteDamagePopupContent(),
                btnNegativeText = negativeButton,
                btnPositiveText = positiveButton,
                onPositiveDismiss = {
                    sendDeleteDamage()
                }
            )
        )
    }

    /**
     * A missing selected car counts as a sub user, so owner-only controls stay hidden until
     * ownership is known.
     */
    private fun isSubUser(): Boolean = !(myCarProvider.selectedCar?.isOwner ?: false)

    /**
     * Builds the status line from the picture transmission status, which is honoured only when the
     * MMA adaptations flag is visible; otherwise it is treated as null. For example, RECORDING
     * with a collision gives isLoading true and the dismiss button disabled. With the flag off,
     * the same status gives isLoading false and the dismiss button enabled.
     */
    private fun getLeafPageStatus(
        collisionDetected: Boolean,
        status: VehicleStatus
    ): StatusLineConfig {
        val transmissionStatus =
            status.theft.parkEventPictureTransmissionStatus.getValueIfValid() as ParkEventPictureTransmissionState?
        val newTransmissionStatus =
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-car-alarm-mma-adaptations")) {
                transmissionStatus
            } else {
                null
            }
        val isRecording = newTransmissionStatus == ParkEventPictureTransmissionState.RECORDING
        val isUploading = newTransmissionStatus == ParkEventPictureTransmissionState.UPLOADING
        val isLoading = isUploading || isRecording
        val title = damageViewService.getStatusTitle(isRecording, isUploading, collisionDetected)
        // The first argument is always false here, and the description depends only on the status.
        val description = damageViewService.getStatusDescription(false, status)
        val dismissButtonEnabled = !isLoading && collisionDetected
        return StatusLineConfig(
            title,
            description,
            isLoading,
            dismissButtonEnabled
        )
    }

    /**
     * Assembles the page view state. The source and detected rows appear only when a collision is
     * detected. The pictures row comes from the transmission status first and the damage picture
     * rules second.
     */
    private fun buildViewState(
        status: VehicleStatus,
        parkDamageDetectionState: ParkDamageDetectionState
    ): ParkDamageDetectionViewState {
        val vin = status.finOrVin
        val type = parkDamageDetectionState.parkEventType
        val level = parkDamageDetectionState.parkEventLevel

        val sourceAction = if (parkDamageDetectionState.isCollisionDetected) {
            AdditionalControlConfig(
                title = viewMapper.mapSourceTitle(),
                value = parkDamageDetectionState.source,
                isNarrowMargin = true
            )
        } else {
            null
        }

        val collisionAction = if (parkDamageDetectionState.isCollisionDetected) {
            AdditionalControlConfig(
                title = viewMapper.mapDetectedTitle(),
                value = parkDamageDetectionState.detected,
                isNarrowMargin = true,
                isDotActivated = true
            )
        } else {
            null
        }

        val transmissionStatus =
            status.theft.parkEventPictureTransmissionStatus.getValueIfValid() as ParkEventPictureTransmissionState?
        val newTransmissionStatus =
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-car-alarm-mma-adaptations")) {
                transmissionStatus
            } else {
                null
            }

        // RECORDING and UPLOADING give a loading row with no action. Otherwise, when pictures are
        // enabled, an out-of-date state yields a bare row that fetchDamagePictures fills in
        // shortly after. An up-to-date state keeps the previous row, so a status update does not
        // reset a loaded or failed pictures row.
        val picturesActionItem =
            when (newTransmissionStatus) {
                ParkEventPictureTransmissionState.RECORDING -> {
                    AdditionalControlConfig(
                        title = viewMapper.getParkingDamagePictureRecordingLabel(),
                        action = null,
                        isLoading = true
                    )
                }
                ParkEventPictureTransmissionState.UPLOADING -> {
                    AdditionalControlConfig(
                        title = viewMapper.getParkingDamagePictureUploadingLabel(),
                        action = null,
                        isLoading = true
                    )
                }
                else -> {
                    when {
                        // damagePicturesNeedUpdate is read here before
                        // lastParkDamageDetectionState is replaced, so it compares against the
                        // previous update.
                        damagePicturesEnabled(parkDamageDetectionState.isCollisionDetected) -> {
                            if (damagePicturesNeedUpdate(parkDamageDetectionState)) {
                                AdditionalControlConfig(
                                    title = viewMapper.getParkingDamagePicturesLabel(),
                                )
                            } else {
                                viewState.value?.pictures
                            }
                        }
                        else -> null
                    }
                }
            }

        val qrEncryptionAdditionalControl =
            getQrEncryptionAdditionalControl(parkDamageDetectionState.isCollisionDetected)

        // The delete button needs a collision, the delete-collision flag and an owner account.
        val showDeleteDamageDetectionButton = parkDamageDetectionState.isCollisionDetected &&
            featureVisibilityChecker.isFeatureVisible("ris-mycar-deletecollisionbutton") &&
            !isSubUser()

        // Copies the field into a local with the same name so that it can be passed positionally
        // below.
        val isDeletingDamageDetection = isDeletingDamageDetection
        // The QR scan prompt is requested only while no collision is detected. With a collision,
        // the encryption row offers the scan instead.
        val needsToOpenQrScanningDialog =
            !parkDamageDetectionState.isCollisionDetected && qrScanDialogNeedsToBeDisplayed()

        // True only when the MMA adaptations flag is visible and the vehicle reports the picture
        // transfer as DESELECTED; an invalid value counts as not deselected.
        val showPictureDeselectionInfo =
            featureVisibilityChecker.isFeatureVisible(
                "ris-mystar-car-alarm-mma-adaptations"
            ) &&
            status.theft.parkCollisionPictureTransferStatus
                .getValueIfValid() as ParkCollisionPictureTransferState? == ParkCollisionPictureTransferState.DESELECTED

        return ParkDamageDetectionViewState(
            vin,
            type,
            level,
            sourceAction,
            collisionAction,
            picturesActionItem,
            qrEncryptionAdditionalControl,
            showDeleteDamageDetectionButton,
            isDeletingDamageDetection,
            needsToOpenQrScanningDialog,
            showPictureDeselectionInfo,
            parkDamageDetectionState.isCollisionDetected,
            false,
            {},
            isUrbanGuardActive
        )
    }

    /**
     * Order: the pending status line and the deleting flag are set before the request, so status
     * updates arriving meanwhile do not redraw the page. The flag is cleared only after the
     * request returns, and then all observers get a status update so the page is rebuilt without
     * the collision. Nothing is sent when there is no vehicle number.
     */
    private fun sendDeleteDamage() {
        val status = StatusLineConfig(
            textPrimary = viewMapper.mapToDeletingDamageDetection(),
            isPending = true
        )
        setupStatusLine(status)

        isDeletingDamageDetection = true
        viewState.value = viewState.value?.copy(
            isDeletingDamageDetection = true,
            isUrbanGuardEnabled = isUrbanGuardActive
        )
        vehicleNumber?.let { vin ->
            viewModelScope.launch {
                // A cancelled PIN entry returns an error, but no popup is shown for it.
                val result = vehicleInfoManager.resetDamageDetection(vin)
                if (result is MBResult.Error) {
                    val pinError =
                        (result.exception as? VehicleRepo.ResetDamageDetectionError)?.pinDataError
                    // If the pin was cancelled no error message has to be shown
                    if (pinError != PinDataError.PIN_CANCELLED) {
                        showDeleteDamageError(result.exception)
                    }
                }

                isDeletingDamageDetection = false
                triggerVehicleStatusUpdateForAllObservers()
            }
        }
    }

    /**
     * For invalid or blocked PIN errors, the exception's own message is shown, falling back to the
     * generic text when it has none. Any other error, including exceptions that are not
     * ResetDamageDetectionError, gets the generic text.
     */
    private fun showDeleteDamageError(exception: Throwable) {
        val error = (exception as? VehicleRepo.ResetDamageDetectionError)?.pinDataError
        val describingText = when (error) {
            PinDataError.PIN_INVALID,
            PinDataError.PIN_BLOCKED_TEMPORARY,
            PinDataError.PIN_BLOCKED_PERMANENTLY -> {
                exception.message
                    ?: viewMapper.mapToDeletingDamageDetectionError()
            }
            else -> viewMapper.mapToDeletingDamageDetectionError()
        }

        commandQueue.send(Command.PopUp.Error(describingText))
    }

    /**
     * The when has no else branch, so it compiles only while these three values cover every
     * BaseCommandError. All three map to the same text.
     */
    private fun getConfirmAlarmDamageDetectionError(vagCommandError: VagCommandError): String {
        return when (vagCommandError.baseCommandError) {
            BaseCommandError.TIMEOUT,
            BaseCommandError.FAILED,
            BaseCommandError.OVERWRITTEN -> {
                viewMapper.mapToConfirmAlarmDamageDetectionErrorText()
            }
        }
    }

    /**
     * The preference is set to true whenever the scan dialog opens, including when the user opens
     * it. So this automatic prompt appears at most once per vehicle, and only while a scan is
     * still needed.
     */
    private fun openQrScanConfirmationDialogIfNeeded() {
        if (qrScanDialogNeedsToBeDisplayed() &&
            !parkDamageDetectionPreferences.getScanQrCodeDialogShowed(vehicleNumber.toString())
        ) {
            openQrScanConfirmationDialog()
        }
    }

    /**
     * Shows an informational popup whose text combines the disabled-upload message with a bold
     * how-to paragraph.
     */
    fun openUploadDisabledDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getDialogUploadDisabledTitle(),
                text = getUploadDisabledMessage()
            )
        )
    }

    /**
     * Marks the dialog as shown for this vehicle before sending it. On the positive button it
     * opens the QR scanner. wasOpenedFromPicturesList makes a successful scan reopen the pictures
     * page, which is used when pictures failed to decode. Whether the scan succeeds or not,
     * closing the scanner triggers a status update so the encryption row reflects the new QR code.
     */
    fun openQrScanConfirmationDialog(wasOpenedFromPicturesList: Boolean = false) {
        parkDamageDetectionPreferences.setScanQrCodeDialogShowed(vehicleNumber.toString(), true)
        isCurrentlyDisplayingQrScan = true
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.dialogQrScanTitle(),
                text = getQrCodeDialogScanConfirmationMessageWithImages(),
                btnNegativeText = viewMapper.dialogQrScanButtonNegative(),
                btnPositiveText = viewMapper.dialogQrScanButtonPositive(),
                onNegativeDismiss = {
                    CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.CANCEL_SCANNING.linkName).trackEvent()
                    isCurrentlyDisplayingQrScan = false
                },
                onPositiveDismiss = {
                    CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.SCAN_QR_CODE.linkName).trackEvent()
                    commandQueue.send(
                        Command.Navigation.LeafPage.DamagePicturesQrScanner(
                            onSuccess = {
                                if (wasOpenedFromPicturesList) {
                                    openDamagePicturesLeafPage()
                                }
                                showQrCodeSavedSnackBar()
                            },
                            // update status when screen closes
                            onAlways = {
                                isCurrentlyDisplayingQrScan = false
                                triggerVehicleStatusUpdate()
                            }
                        )
                    )
                }
            )
        )
    }

    /**
     * Saves a QR code carried by a deep link. If no code can be parsed from the link, nothing is
     * stored and no snackbar appears.
     */
    fun updateDamagePicturesQrCode(deepLink: String) {
        damagePictureQrParseHelper.getQrCodeFromDeepLink(deepLink)?.also { qrCode ->
            MyStarLogger.d("QrCode found and saved")
            damagePicturesHelper.setQrCode(vehicleNumber.toString(), qrCode)
            showQrCodeSavedSnackBar()
        }
    }

    /**
     * Gives no row unless picture transfer is fully activated (service, flag, feasibility and
     * owner). Without a collision, the row appears only once a code is scanned, and tapping it
     * offers a rescan. With a collision, the row always appears, shows scanned or not scanned, and
     * taps lead to a rescan or a first scan accordingly. With no collision and no code, the page
     * relies on the scan prompt instead.
     */
    private fun getQrEncryptionAdditionalControl(hasCollision: Boolean): AdditionalControlConfig? {
        return if (!isPictureTransferActivated()) {
            null
        } else {
            if (!hasCollision && isQrCodeScanned()) {
                AdditionalControlConfig(
                    title = viewMapper.getAdditionalControlEncryptionTitle(),
                    value = viewMapper.getAdditionalControlScannedText(),
                    action = AdditionalControlConfig.Action.Next(
                        callback = {
                            CollisionDetectionEvent.CollisionNavigationEvent(NavigationLinkName.QR_CODE_ENCRYPTION.linkName).trackEvent()
                            openQrDialogRescan()
                        }
                    )
                )
            } else if (hasCollision) {
                AdditionalControlConfig(
                    title = viewMapper.getAdditionalControlEncryptionTitle(),
                    value = if (isQrCodeScanned()) {
                        viewMapper.getAdditionalControlScannedText()
                    } else {
                        viewMapper.getAdditionalControlNotScannedText()
                    },
                    action = AdditionalControlConfig.Action.Next(
                        callback = {
                            CollisionDetectionEvent.CollisionNavigationEvent(NavigationLinkName.QR_CODE_ENCRYPTION.linkName).trackEvent()
                            if (isQrCodeScanned()) {
                                openQrDialogRescan()
                            } else {
                                openQrScanConfirmationDialog()
                            }
                        }
                    )
                )
            } else {
                null
            }
        }
    }

    /**
     * Patches only the pictures row of the current view state and posts it. If there is no view
     * state or no pictures row, both stay null. RECORDING and UPLOADING override the row with
     * their labels and no action. Otherwise the row follows the state; for example, ERROR gives
     * isLoading false, isWarning true, value null and no action.
     */
    private fun updateDamagePicturesAdditionalControl(
        state: DamagePicturesState, status: VehicleStatus
    ) {
        lastDamagePicturesState = state
        // This is the only place that sets or clears the fetching flag, so every fetch outcome
        // must pass through here to unblock later fetches.
        isCurrentlyFetchingMetadata = state == DamagePicturesState.PENDING

        val transmissionStatus =
            status.theft.parkEventPictureTransmissionStatus.getValueIfValid() as ParkEventPictureTransmissionState?
        val newTransmissionStatus =
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-car-alarm-mma-adaptations")) {
                transmissionStatus
            } else {
                null
            }
        // apply assigns pictures on the existing view state object, and the same object is then
        // posted.
        val currentState = viewState.value.apply {
            when (newTransmissionStatus) {
                ParkEventPictureTransmissionState.RECORDING -> {
                    this?.pictures =
                        this?.pictures?.copy(
                            title = viewMapper.getParkingDamagePictureRecordingLabel(),
                            value = "",
                            isWarning = false,
                            action = null,
                            isLoading = false
                        )
                }
                ParkEventPictureTransmissionState.UPLOADING -> {
                    this?.pictures =
                        this?.pictures?.copy(
                            title = viewMapper.getParkingDamagePictureUploadingLabel(),
                            value = "",
                            isWarning = false,
                            action = null,
                            isLoading = false
                        )
                }
                else -> {
                    this?.pictures = this?.pictures?.copy(
                        isLoading = isCurrentlyFetchingMetadata,
                        isWarning = state == DamagePicturesState.ERROR,
                        value = if (state == DamagePicturesState.UNAVAILABLE)
                            viewMapper.getParkingDamagePicturesUnavailableLabel()
                        else
                            null,
                        action = if (isCurrentlyFetchingMetadata) null else getDamagePicturesAction(
                            state
                        )
                    )
                }
            }
        }
        viewState.postValue(currentState)
    }

    /**
     * The row is switched to PENDING before the request, which also sets the fetching flag. That
     * way status updates arriving during the request do not start another fetch. A 404 response
     * counts as UNAVAILABLE. Any other error, including one that is not a ResponseException (its
     * response code is then null), counts as ERROR.
     */
    private fun fetchDamagePicturesMetadata(
        lastParkEventId: Int?,
        status: VehicleStatus
    ) {
        vehicleNumber?.let { vin ->
            updateDamagePicturesAdditionalControl(
                DamagePicturesState.PENDING,
                status
            )
            viewModelScope.launch {
                val result = vehicleInfoManager.fetchDamagePicturesMetadata(vin)
                when (result) {
                    is MBResult.Success<PictureTransmissionMetadata> ->
                        updateDamagePictureState(result.data, lastParkEventId, status)
                    is MBResult.Error -> {
                        val exception = result.exception as? ResponseException
                        MyStarLogger.e(
                            "FileMetadata couldn't be fetched Request error code : ${exception?.responseCode} message: ${exception?.message}"
                        )

                        updateDamagePicturesAdditionalControl(
                            if (exception?.responseCode == 404) DamagePicturesState.UNAVAILABLE else DamagePicturesState.ERROR,
                            status
                        )
                    }
                }
            }
        }
    }

    /**
     * Metadata counts only if both parts exist and its ppid equals the last park event id. A null
     * event id or a ppid from an older event gives UNAVAILABLE and leaves damagePicturesMetadata
     * null, so the next status update fetches again. On a match, the storage information dialog is
     * shown if the files are not ready yet, the metadata is stored, and the row becomes AVAILABLE.
     */
    private fun updateDamagePictureState(
        value: PictureTransmissionMetadata,
        lastParkEventId: Int?,
        status: VehicleStatus
    ) {
        val collisionMeta = value.collisionMetadata
        val fileMeta = value.fileMetadata

        when {
            collisionMeta == null || fileMeta == null -> {
                MyStarLogger.w("FileMetadata not available yet")
                updateDamagePicturesAdditionalControl(
                    DamagePicturesState.UNAVAILABLE,
                    status
                )
            }
            lastParkEventId == null || collisionMeta.ppid != lastParkEventId -> {
                updateDamagePicturesAdditionalControl(DamagePicturesState.UNAVAILABLE, status)
                MyStarLogger.d("CollisionMeta data does not belong to lastParkEventId, Collision ppId: ${collisionMeta.ppid} LastParkEvent id $lastParkEventId")
            }
            else -> {
                if (!damagePicturesHelper.arePicturesReady(fileMeta.fileName)) {
                    openStorageInformationDialog()
                }
                damagePicturesMetadata = fileMeta
                updateDamagePicturesAdditionalControl(DamagePicturesState.AVAILABLE, status)
                MyStarLogger.d("FileMetadata fetched: $fileMeta")
            }
        }
    }

    /**
     * Only UNAVAILABLE and AVAILABLE get an action, and PENDING and ERROR get none. The tracking
     * event is sent on every call, whatever the state.
     */
    private fun getDamagePicturesAction(state: DamagePicturesState): AdditionalControlConfig.Action? {
        CollisionDetectionEvent.CollisionNavigationEvent(NavigationLinkName.COLLISION_IMAGES.linkName).trackEvent()
        return when (state) {
            DamagePicturesState.UNAVAILABLE -> AdditionalControlConfig.Action.Info(
                title = viewMapper.dialogUnavailableImagesTitle(),
                content = viewMapper.dialogUnavailableImagesMessage()
            )
            // On tap, a pending QR scan takes priority. Otherwise, with metadata present, pictures
            // not yet downloaded on a mobile network ask for download confirmation first, and
            // everything else opens the pictures page directly.
            DamagePicturesState.AVAILABLE -> AdditionalControlConfig.Action.Next(
                callback = {
                    when {
                        qrScanDialogNeedsToBeDisplayed() -> openQrScanConfirmationDialog()
                        damagePicturesMetadata != null -> {
                            // Copied into a local because the field is a mutable var and cannot be
                            // smart cast.
                            val metadata = damagePicturesMetadata
                            if (metadata != null &&
                                !damagePicturesHelper.arePicturesReady(metadata.fileName) &&
                                damagePicturesHelper.isConnectedToMobileNetwork()
                            ) {
                                openDownloadConfirmationDialog()
                            } else {
                                openDamagePicturesLeafPage()
                            }
                        }
                    }
                }
            )
            else -> null
        }
    }

    /**
     * Offers three choices: scan again (which reopens the scanner and refreshes on close), delete
     * the stored code via a second confirmation, or cancel, which only tracks the event.
     */
    private fun openQrDialogRescan() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getDialogRescanTitle(),
                text = getQrCodeDialogRescanMessageWithImages(),
                neutralButtonList = listOf(
                    InfoAlertButton(
                        text = viewMapper.getDialogRescanPositiveButton(),
                        dialogButtonStyle = DialogButtonStyle.PRIMARY,
                        onDismiss = {
                            CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.SCAN_QR_CODE_AGAIN.linkName).trackEvent()
                            isCurrentlyDisplayingQrScan = true
                            commandQueue.send(Command.Navigation.LeafPage.DamagePicturesQrScanner(
                                onSuccess = { showQrCodeSavedSnackBar() },
                                onAlways = {
                                    isCurrentlyDisplayingQrScan = false
                                    triggerVehicleStatusUpdate()
                                }
                            ))
                        }
                    ),
                    InfoAlertButton(
                        text = viewMapper.getDialogRescanNegativeButton(),
                        dialogButtonStyle = DialogButtonStyle.SECONDARY,
                        onDismiss = {
                            CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.DELETE_SCANNED_CODE.linkName).trackEvent()
                            openQrDeleteDialog()
                        }
                    ),
                    InfoAlertButton(
                        text = viewMapper.getDialogRescanCancelButton(),
                        dialogButtonStyle = DialogButtonStyle.SECONDARY,
                        onDismiss = {
                            CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.CANCEL_SCANNING.linkName).trackEvent()
                        }
                    )
                )
            )
        )
    }

    /**
     * On confirmation, clears the picture base directory and stores an empty QR code.
     * isQrCodeScanned treats an empty code as not scanned, so after the status refresh the page
     * asks for a scan again, unless hybrid encryption is available.
     */
    private fun openQrDeleteDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.getDialogDeleteQrTitle(),
                text = viewMapper.getDialogDeleteQrMessage(),
                btnNegativeText = viewMapper.getDialogDeleteQrCancel(),
                btnPositiveText = viewMapper.getDialogDeleteQrDelete(),
                onPositiveDismiss = {
                    damagePicturesHelper.cleanBaseDirectory()
                    damagePicturesHelper.setQrCode(vehicleNumber.toString(), "")
                    triggerVehicleStatusUpdate()
                }
            )
        )
    }

    /**
     * Shown when metadata matches the collision but damagePicturesHelper reports the picture files
     * for that file name as not ready.
     */
    private fun openStorageInformationDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.dialogStorageInformationTitle(),
                text = viewMapper.dialogStorageInformationMessage()
            )
        )
    }

    /**
     * Opens the pictures page only when the user confirms the download.
     */
    private fun openDownloadConfirmationDialog() {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.dialogDownloadTitle(),
                text = viewMapper.dialogDownloadMessage(),
                btnNegativeText = viewMapper.dialogDownloadButtonNegative(),
                btnPositiveText = viewMapper.dialogDownloadButtonPositive(),
                onPositiveDismiss = { openDamagePicturesLeafPage() }
            )
        )
    }

    /**
     * Does nothing until matching metadata has been stored. If decoding fails on that page, the
     * scan dialog opens with wasOpenedFromPicturesList set, so a successful rescan returns the
     * user to the pictures.
     */
    private fun openDamagePicturesLeafPage() {
        damagePicturesMetadata?.let { metadata ->
            commandQueue.send(
                Command.Navigation.LeafPage.DamagePictures(
                    fileMetadata = metadata,
                    // Pictures that cannot be decoded need the QR code's key scanned (again).
                    onDecodeFailure = { openQrScanConfirmationDialog(true) }
                )
            )
        }
    }

    /**
     * Tracks the event and shows the snackbar on the main looper only after the mapper's close
     * animation duration has passed.
     */
    private fun showQrCodeSavedSnackBar() {
        Runnable {
                CollisionDetectionEvent.CollisionQrScanStatusEvent().trackEvent()
                commandQueue.send(
                    Command.PopUp.SnackBar(
                        text = viewMapper.qrCodeScannedAndSaved(),
                        iconRes = R.drawable.mb_checkmark,
                    )
                )
            }.postDelayed(
            viewMapper.closeAnimationDuration(),
            Looper.getMainLooper()
        )
    }

    /**
     * True when the picture service and flag are available and picture transfer is feasible, but
     * no usable key exists: the QR code is not stored and hybrid encryption is not available.
     */
    fun qrScanDialogNeedsToBeDisplayed(): Boolean =
        isPDDServiceAndFeatureAvailable() && isPictureTransferFeasible && nonMMAVehicleAndQRNotScanned()

    private fun isHybridPictureTransferEncryptable() =
        myCarProvider.vehicleCapabilitiesProvider.hasHybridEncryptedPictureTransfer()

    private fun nonMMAVehicleAndQRNotScanned(): Boolean {
        return !isQrCodeScanned() && !isHybridPictureTransferEncryptable()
    }

    /**
     * Checks the service activation for id 723 together with the damage pictures flag. The same
     * pair also gates isPictureTransferActivated.
     */
    private fun isPDDServiceAndFeatureAvailable(): Boolean {
        return serviceIdChecker.isServiceActivated(723) &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-damage_pictures")
    }

    /**
     * Builds the rescan dialog text: the message, then the phone, arrow and QR code images on one
     * line, then the steps.
     */
    private fun getQrCodeDialogRescanMessageWithImages(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            appendStringWithNewLines(viewMapper.getDialogRescanMessageQr(), newLines = 1)
            appendImage(viewMapper.getDialogRescanImagePhone(), newLines = 0)
            appendImage(viewMapper.getDialogRescanImageArrow(), newLines = 0)
            appendImage(viewMapper.getDialogRescanImageQrCode(), newLines = 1)
            appendStringWithNewLines(viewMapper.getDialogRescanMessageSteps(), newLines = 0)
        }
    }

    /**
     * Uses the same image row as the rescan text, followed by the scan steps and a bold head unit
     * steps paragraph.
     */
    private fun getQrCodeDialogScanConfirmationMessageWithImages(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            appendStringWithNewLines(viewMapper.dialogQrScanMessageQr(), newLines = 1)
            appendImage(viewMapper.getDialogRescanImagePhone(), newLines = 0)
            appendImage(viewMapper.getDialogRescanImageArrow(), newLines = 0)
            appendImage(viewMapper.getDialogRescanImageQrCode(), newLines = 1)
            appendStringWithNewLines(
                viewMapper.dialogQrScanMessageSteps()
            )
            appendStringWithBold(
                viewMapper.dialogQrScanMessageHuSteps(),
                0
            )
        }
    }

    private fun getUploadDisabledMessage(): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            appendStringWithNewLines(viewMapper.getDialogUploadDisabledText(), newLines = 2)
            appendStringWithBold(
                viewMapper.getDialogUploadDisabledHowTo(),
                0
            )
        }
    }

    /**
     * Stricter than pictureTransferEnabled: it needs isPictureTransferFeasible itself, and hybrid
     * encryption alone is not enough. It also requires the selected car to be owned.
     */
    private fun isPictureTransferActivated(): Boolean {
        return serviceIdChecker.isServiceActivated(723) &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-damage_pictures") &&
            isPictureTransferFeasible &&
            myCarProvider.selectedCar?.isOwner ?: false
    }

    /**
     * Needs the service and flag, a detected collision, an owner account, and either feasible or
     * hybrid encrypted picture transfer.
     */
    fun damagePicturesEnabled(isCollisionDetected: Boolean): Boolean {
        return isPDDServiceAndFeatureAvailable() && pictureTransferEnabled() && isCollisionDetected && !isSubUser()
    }

    private fun pictureTransferEnabled(): Boolean {
        return isPictureTransferFeasible || isHybridPictureTransferEncryptable()
    }

    /**
     * True when no metadata is stored, when either the previous or the current last park event is
     * missing, or when the event changed, and only while no fetch is running. For example, with
     * metadata stored, previous event E1, current E1 and no fetch, it gives false; a current E2
     * gives true.
     */
    private fun damagePicturesNeedUpdate(currentParkDamageDetectionState: ParkDamageDetectionState): Boolean =
        (
            damagePicturesMetadata == null ||
                lastParkDamageDetectionState?.lastParkEvent == null ||
                lastParkDamageDetectionState?.lastParkEvent != currentParkDamageDetectionState.lastParkEvent
            ) && !isCurrentlyFetchingMetadata

    private fun shouldFetchDamagePictures(parkDamageDetectionState: ParkDamageDetectionState) =
        damagePicturesEnabled(parkDamageDetectionState.isCollisionDetected) && damagePicturesNeedUpdate(
            parkDamageDetectionState
        )

    /**
     * Hybrid encrypted transfer counts as scanned even with no stored code. Otherwise a stored
     * code that is null or empty counts as not scanned.
     */
    private fun isQrCodeScanned(): Boolean {
        return isHybridPictureTransferEncryptable() || !damagePicturesHelper.getQrCode(
            vehicleNumber.toString()
        )
            .isNullOrEmpty()
    }

    /**
     * Clears the last state and the metadata so that damagePicturesNeedUpdate becomes true, then
     * reruns the fetch using the cached status. Without a cached status it only logs a warning.
     * The fetch still runs only if pictures are enabled and no fetch is already in flight.
     */
    internal fun forceDamagePicturesReload() {
        MyStarLogger.d("Collision push notification received, forcing damage pictures reload", TAG)
        cachedStatusForRefreshingWidgetsOnly?.let { status ->
            lastDamagePicturesState = null
            damagePicturesMetadata = null
            fetchDamagePictures(
                createParkDamageDetectionState(status),
                status
            )
        } ?: MyStarLogger.w("Not able to reload damage pictures. Vehicle status not available yet", TAG)
    }
}
