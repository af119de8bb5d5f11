/*
 * Builds the screen state for taking interior and exterior vehicle pictures and moves it through
 * its phases. Each public state method takes the current CarMonitoringViewState and returns an
 * altered copy. Image methods first write to ImageDataRepository and then read its full image set
 * back, so the repository is the shared store behind the monitoringImages field. Activation and
 * button flags read serviceIdStatusManager's current flow value and the feature checker at call
 * time. The expected order is: a *PictureRequested call, then update*Picture calls as vehicle
 * states arrive, then an image update or resetScreenToDefaults to clear the running and ready
 * flags.
 */
package com.ixtatia.mycar.leafpage.urbanguard

import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model.VehicleCommandError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ExteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ExteriorMonitoringState.*
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorMonitoringState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.InteriorMonitoringState.*
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import kotlin.reflect.KClass

class CarMonitoringViewService(
    private val mapper: CarSnapshotViewMapper,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    private val serviceIdStatusManager: ServiceIdStatusManager,
    private val dataRepository: ImageDataRepository,
    private val utils: SnapshotUtils
) {
    /**
     * All running, ready, recording and popup flags start false. The activation and button flags
     * are computed from the live service status, and the images come from the repository, so two
     * calls can return different states.
     */
    fun getDefaultState(): CarMonitoringViewState {
        return CarMonitoringViewState(
            statusInfo = getDefaultStatusInfo(),
            isInteriorCommandRunning = false,
            isErrorShownOnce = false,
            isInteriorActivated = isInteriorMonitoringActivated(),
            isExteriorActivated = isExteriorMonitoringActivated(),
            monitoringImages = dataRepository.getMonitoringImages(),
            isRecording = false,
            isInsideReady = false,
            showInsideButton = isInsideButtonShown(),
            showInsideActivationNote = isInsideServiceInactive(),
            isOutsideReady = false,
            showOutsideButton = isOutsideButtonShown(),
            showOutsideActivationNote = isOutsideServiceInactive(),
            isBackendCallRunning = false,
            isExteriorCommandRunning = false,
            isImageUpdated = false,
            showUserInfoPopup = false,
            interiorPictureDisabled = false,
            exteriorPictureDisabled = false
        )
    }

    /**
     * Builds a fresh default state and carries nothing over from any earlier state.
     */
    fun getErrorState() = getDefaultState()

    /**
     * Like getErrorState, this rebuilds the default state from scratch.
     */
    fun getCommandErrorState() = getDefaultState()

    /**
     * Returns true when the new attribute is not valid or repeats the old value. Example: old
     * EXM_RECORDING with a valid new EXM_RECORDING gives true. A null old value with any valid new
     * value gives false.
     */
    fun isStatusInvalid(
        newStatus: VehicleAttribute<ExteriorMonitoringState, NoUnit>,
        oldStatus: ExteriorMonitoringState?
    ): Boolean {
        return !newStatus.isValid() || newStatus.value == oldStatus
    }

    /**
     * Only the interior command is marked as running, and the exterior flag is forced off. The
     * title becomes the command-sent text and the error is cleared, while the subtitle and icon
     * are kept from the current status info.
     */
    fun insidePictureRequested(currentState: CarMonitoringViewState): CarMonitoringViewState {
        return currentState.copy(
            statusInfo = currentState.statusInfo.copy(title = mapper.commandSentToVehicle(), isError = false),
            isInteriorCommandRunning = true,
            isExteriorCommandRunning = false
        )
    }

    /**
     * Mirrors insidePictureRequested, but marks only the exterior command as running.
     */
    fun outsidePictureRequested(currentState: CarMonitoringViewState): CarMonitoringViewState {
        return currentState.copy(
            statusInfo = currentState.statusInfo.copy(title = mapper.commandSentToVehicle(), isError = false),
            isInteriorCommandRunning = false,
            isExteriorCommandRunning = true
        )
    }

    fun updateStatusForInteriorPicture(
        currentState: CarMonitoringViewState,
        inmState: InteriorMonitoringState?
    ): CarMonitoringViewState {
        // Example: INM_RECORDING keeps the command running and sets isRecording. Any of
        // interiorErrorStates stops the command and clears ready. Any other value, including null,
        // leaves the flags as they are.
        val updatedState = when (inmState) {
            INM_IDLE, INM_WAKE_UP -> {
                currentState.copy(isInteriorCommandRunning = true, isRecording = false, isInsideReady = true)
            }

            INM_RECORDING -> {
                currentState.copy(isInteriorCommandRunning = true, isRecording = true, isInsideReady = true)
            }

            in interiorErrorStates -> {
                currentState.copy(isInteriorCommandRunning = false, isRecording = false, isInsideReady = false)
            }

            else -> currentState
        }
        // The status info is always rebuilt, even when the flags were unchanged. The title falls
        // back to the previous title when the state has no mapped text. The subtitle, error flag
        // and icon are replaced.
        return updatedState.copy(statusInfo = getStatusInfoForCarStatus(inmState, updatedState.statusInfo))
    }

    fun updateStatusForExteriorPicture(
        currentState: CarMonitoringViewState,
        exmState: ExteriorMonitoringState?
    ): CarMonitoringViewState {
        // EXM_REQUEST_SUBMITTED counts as ready here. It has no title mapping, so the previous
        // title stays in place.
        val updatedState = when (exmState) {
            EXM_IDLE, EXM_WAKE_UP, EXM_REQUEST_SUBMITTED -> {
                currentState.copy(isExteriorCommandRunning = true, isRecording = false, isOutsideReady = true)
            }

            EXM_RECORDING -> {
                currentState.copy(isExteriorCommandRunning = true, isRecording = true, isOutsideReady = true)
            }

            in exteriorErrorStates -> {
                currentState.copy(isExteriorCommandRunning = false, isRecording = false, isOutsideReady = false)
            }

            else -> currentState
        }
        return updatedState.copy(statusInfo = getStatusInfoForCarStatus(exmState, updatedState.statusInfo))
    }

    /**
     * The repository is written before it is read, so the returned list already holds the new
     * image. Both running flags and isInsideReady are cleared, while isOutsideReady is left
     * unchanged.
     */
    fun updateInteriorImage(currentState: CarMonitoringViewState, image: MonitoringImage): CarMonitoringViewState {
        dataRepository.updateInteriorImage(image)
        return currentState.copy(
            statusInfo = getDefaultStatusInfo(),
            isInteriorCommandRunning = false,
            isExteriorCommandRunning = false,
            monitoringImages = dataRepository.getMonitoringImages(),
            isRecording = false,
            isInsideReady = false
        )
    }

    /**
     * Same write-then-read order as updateInteriorImage. This clears isOutsideReady and leaves
     * isInsideReady unchanged.
     */
    fun updateExteriorImages(
        currentState: CarMonitoringViewState,
        images: List<MonitoringImage>
    ): CarMonitoringViewState {
        dataRepository.updateExteriorImages(images)

        return currentState.copy(
            statusInfo = getDefaultStatusInfo(),
            isInteriorCommandRunning = false,
            isExteriorCommandRunning = false,
            monitoringImages = dataRepository.getMonitoringImages(),
            isRecording = false,
            isOutsideReady = false
        )
    }


    /**
     * Only the image list changes; all status and command flags stay as they are.
     */
    fun updateDownloadedImages(
        currentState: CarMonitoringViewState,
        downloadedImages: List<MonitoringImage>
    ): CarMonitoringViewState {
        dataRepository.updateDownloadedImages(downloadedImages)
        return currentState.copy(monitoringImages = dataRepository.getMonitoringImages())
    }

    /**
     * Clears the command, recording and ready flags for both sides. Images and activation flags
     * are left untouched.
     */
    fun resetScreenToDefaults(currentState: CarMonitoringViewState): CarMonitoringViewState {
        return currentState.copy(
            statusInfo = getDefaultStatusInfo(),
            isInteriorCommandRunning = false,
            isExteriorCommandRunning = false,
            isRecording = false,
            isInsideReady = false,
            isOutsideReady = false
        )
    }

    /**
     * Recomputes the six activation and visibility flags from the current service status and
     * leaves command progress alone.
     */
    fun updateServiceStatus(currentState: CarMonitoringViewState): CarMonitoringViewState {
        return currentState.copy(
            isInteriorActivated = isInteriorMonitoringActivated(),
            isExteriorActivated = isExteriorMonitoringActivated(),
            showInsideButton = isInsideButtonShown(),
            showInsideActivationNote = isInsideServiceInactive(),
            showOutsideButton = isOutsideButtonShown(),
            showOutsideActivationNote = isOutsideServiceInactive()
        )
    }

    fun alreadyDownloaded(filename: String): Boolean {
        return dataRepository.alreadyDownloaded(filename)
    }

    fun updateToDownloads(filename: String) {
        dataRepository.updateToDownloads(filename)
    }

    fun clearAll() {
        dataRepository.clear()
    }

    fun updateImageDetails(imageDetails: ImageDetails) {
        dataRepository.setImageDetails(imageDetails)
    }

    fun getImageDetails(): ImageDetails {
        return dataRepository.getImageDetails()
    }

    /**
     * Gives false when the flow has no value yet or the id list is null.
     */
    fun isInteriorMonitoringActivated(): Boolean {
        return serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds?.contains(SERVICE_INSIDE) ?: false
    }

    fun isExteriorMonitoringActivated(): Boolean {
        return serviceIdStatusManager.serviceStatusFlow.value?.activatedServiceIds?.contains(SERVICE_OUTSIDE) ?: false
    }

    /**
     * Reads couldActivateServiceIds, not the activated list. A null value at either step gives
     * false.
     */
    private fun isInteriorSnapshotsActivatable(): Boolean {
        val idCanBeActivated = serviceIdStatusManager.serviceStatusFlow.value?.couldActivateServiceIds
            ?.contains(SERVICE_INSIDE) ?: false
        return idCanBeActivated
    }

    private fun isExteriorSnapshotsActivatable(): Boolean {
        val idCanBeActivated = serviceIdStatusManager.serviceStatusFlow.value?.couldActivateServiceIds
            ?.contains(SERVICE_OUTSIDE) ?: false
        return idCanBeActivated
    }

    /**
     * Example: with the feature visible, activated but not activatable, the button is shown and
     * the note at 228 is not. With the feature visible, not activated but activatable, both are
     * shown.
     */
    private fun isInsideButtonShown(): Boolean {
        return featureChecker.isFeatureVisible(KEY_INSIDE) && (isInteriorMonitoringActivated()
            || isInteriorSnapshotsActivatable())
    }

    private fun isOutsideButtonShown(): Boolean {
        return featureChecker.isFeatureVisible(KEY_OUTSIDE) && (isExteriorMonitoringActivated()
            || isExteriorSnapshotsActivatable())
    }

    /**
     * The activation note depends only on the feature check and activatability, not on whether the
     * service is already activated.
     */
    private fun isInsideServiceInactive(): Boolean {
        return featureChecker.isFeatureVisible(KEY_INSIDE) && isInteriorSnapshotsActivatable()
    }

    private fun isOutsideServiceInactive(): Boolean {
        return featureChecker.isFeatureVisible(KEY_OUTSIDE) && isExteriorSnapshotsActivatable()
    }

    /**
     * Pairs the mapper's default title with the last-updated time as subtitle, with no error and
     * no icon.
     */
    private fun getDefaultStatusInfo(): SnapshotsStatusInfo {
        return SnapshotsStatusInfo(
            title = mapper.getDefaultTitle(),
            subtitle = utils.getLastUpdatedTime(),
            isError = false,
            iconAction = null
        )
    }

    /**
     * The interior builder is the only one that can attach an icon action. The previous status
     * info only supplies the fallback title.
     */
    private fun getStatusInfoForCarStatus(
        inmStatus: InteriorMonitoringState? = null,
        statusInfo: SnapshotsStatusInfo
    ): SnapshotsStatusInfo {
        val statusTitle = getTitleForCarStatus(inmStatus)
        val errorShown = shouldShowError(inmStatus)
        val icon = getIconForCarStatus(inmStatus)
        return SnapshotsStatusInfo(
            title = statusTitle ?: statusInfo.title,
            subtitle = getSubtitleForCarStatus(inmStatus),
            isError = errorShown,
            iconAction = icon
        )
    }

    /**
     * Privacy mode and disabled picture taking share the camera-issue title, and the other four
     * error states share the not-possible title. Any other state, or null, returns null so the
     * caller keeps the old title.
     */
    private fun getTitleForCarStatus(inmState: InteriorMonitoringState?): String? {
        return when (inmState) {
            INM_IDLE -> mapper.commandSentToVehicle()
            INM_WAKE_UP -> mapper.wakingUpVehicle()
            INM_RECORDING -> mapper.capturingPicture()
            INM_PRIVACY_MODE_ACTIVE, INM_PICTURE_TAKING_DISABLED -> mapper.issueWithInteriorCamera()
            INM_CAMERA_BROKEN, INM_MEMORY_FULL, INM_PICTURE_TAKING_INTERRUPTED, INM_ACTIVE_BURSTMODE -> mapper.pictureTakingNotPossible()
            else -> null
        }
    }

    /**
     * An info action is returned only for the two blocking states. It reuses the camera-issue
     * title text together with the popup content from the mapper.
     */
    private fun getIconForCarStatus(inmStatus: InteriorMonitoringState?): StatusLineConfig.Action? {
        return if (inmStatus == INM_PRIVACY_MODE_ACTIVE || inmStatus == INM_PICTURE_TAKING_DISABLED) {
            StatusLineConfig.Action.Info(
                mapper.issueWithInteriorCamera(),
                mapper.cameraIssuePopupContent()
            )
        } else {
            null
        }
    }

    /**
     * Error states get a fixed explanatory subtitle. All other states show the last-updated time.
     */
    private fun getSubtitleForCarStatus(inmState: InteriorMonitoringState?): String {
        return when (inmState) {
            INM_PRIVACY_MODE_ACTIVE, INM_PICTURE_TAKING_DISABLED -> mapper.getBlockingStateSubtitle()
            INM_CAMERA_BROKEN, INM_MEMORY_FULL, INM_PICTURE_TAKING_INTERRUPTED, INM_ACTIVE_BURSTMODE -> mapper.snapshotsInsideNotPossible()
            else -> utils.getLastUpdatedTime()
        }
    }

    /**
     * True exactly for the six interior error states, and false for null.
     */
    private fun shouldShowError(inmStatus: InteriorMonitoringState?): Boolean {
        return inmStatus in interiorErrorStates
    }

    /**
     * Unlike the interior overload, this one always clears the icon action.
     */
    private fun getStatusInfoForCarStatus(
        exmStatus: ExteriorMonitoringState? = null,
        statusInfo: SnapshotsStatusInfo
    ): SnapshotsStatusInfo {
        val statusTitle = getTitleForCarStatus(exmStatus) ?: statusInfo.title
        return SnapshotsStatusInfo(
            title = statusTitle,
            subtitle = getSubtitleForCarStatus(exmStatus),
            isError = shouldShowError(exmStatus),
            iconAction = null
        )
    }

    /**
     * EXM_REQUEST_SUBMITTED and null fall to the else branch, so the title is kept.
     */
    private fun getTitleForCarStatus(exmState: ExteriorMonitoringState?): String? {
        return when (exmState) {
            EXM_IDLE -> mapper.commandSentToVehicle()
            EXM_WAKE_UP -> mapper.exmWakingUpVehicle()
            EXM_RECORDING -> mapper.exmCapturingPicture()
            EXM_AE_REQUEST_DENIED, EXM_AE_INCAPABLE, EXM_AE_OVERRULED, EXM_AE_PLAY_PROTECTION_ACTIVE, EXM_AE_PRECONDITION_MISSING -> mapper.exmPictureTakingNotPossible()
            else -> null
        }
    }

    /**
     * Every exterior error state shares one subtitle, with no split between groups.
     */
    private fun getSubtitleForCarStatus(exmState: ExteriorMonitoringState?): String {
        return if (exmState in exteriorErrorStates) mapper.snapshotsOutsideNotPossible() else utils.getLastUpdatedTime()
    }

    /**
     * True exactly for the five exterior error states, and false for null.
     */
    private fun shouldShowError(exmStatus: ExteriorMonitoringState?): Boolean {
        return exmStatus in exteriorErrorStates
    }

    /**
     * Matches the six states listed in the interior title and subtitle groups. A state in this
     * list stops the running command and sets isError.
     */
    val interiorErrorStates = listOf(
        INM_CAMERA_BROKEN,
        INM_MEMORY_FULL,
        INM_PRIVACY_MODE_ACTIVE,
        INM_PICTURE_TAKING_DISABLED,
        INM_ACTIVE_BURSTMODE,
        INM_PICTURE_TAKING_INTERRUPTED
    )

    /**
     * Matches the five states that get the exterior not-possible title. A state in this list stops
     * the command and sets isError.
     */
    val exteriorErrorStates = listOf(
        EXM_AE_REQUEST_DENIED,
        EXM_AE_INCAPABLE,
        EXM_AE_OVERRULED,
        EXM_AE_PLAY_PROTECTION_ACTIVE,
        EXM_AE_PRECONDITION_MISSING
    )

    /**
     * Holds the class objects of the interior and exterior take-picture commands. It is public and
     * is not read within this class.
     */
    val relatedCommands: List<KClass<out VehicleCommand<out VehicleCommandError>>> =
        listOf(VehicleCommand.InteriorMonitoringTakePicture::class,
            VehicleCommand.ExteriorMonitoringTakePicture::class)

    companion object {
        // Service ids of interior and exterior monitoring
        private const val SERVICE_INSIDE = 882
        private const val SERVICE_OUTSIDE = 883
        // Keys passed to featureChecker.isFeatureVisible for the inside and outside features.
        private const val KEY_INSIDE = "ris-mystar-car-interior-monitoring-feature"
        private const val KEY_OUTSIDE = "ris-mystar-car-exterior-monitoring-feature"
    }
}
