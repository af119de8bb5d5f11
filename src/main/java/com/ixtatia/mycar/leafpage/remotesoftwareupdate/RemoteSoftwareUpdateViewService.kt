/*
 * Turns vehicle software-update information, the app's remote update state and the car status into
 * the remote software update page's view state, status line and popups. Loading the vehicle image
 * and reading update information from the repository run on the injected coroutine dispatcher; the
 * other methods map values through the view mapper synchronously. updateViewState and
 * updateViewStateWithCommandProgress follow the same steps: build the filtered item list, pick the
 * highlighted item and possibly pull it out of the list, decide on the update-failed popup, build
 * the status line, then copy the current state. The status line carries an action id from
 * evaluateActionId, which updateViewStateForStatusAction turns into the tutorial or update-failed
 * popup.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate

import android.os.Bundle
import android.text.SpannableStringBuilder
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.adapter.SoftwareUpdateItem
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.details.RemoteSoftwareUpdateDetailsInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.AppRemoteUpdateState
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.CreateUpdateFailedInfo
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.HasUpdatesInteractor
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.ShouldShowUpdateFailedPopup
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.getFilteredUpdateList
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.extension.hasUpdates
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.image.Degrees
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateStatus
import com.ixtatia.ris.enterprise.shared.ui.appendImage
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithColor
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithNewLines
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressViewState
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleImageWrapper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so every method derives its result from its arguments and the injected
 * collaborators. The dispatcher has a default but sits mid-list, so callers that omit it must pass
 * the later arguments by name.
 */
class RemoteSoftwareUpdateViewService(
    private val viewMapper: RemoteSoftwareUpdateViewMapper,
    private val remoteSoftwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val vehicleImageProvider: VehicleImageProvider,
    private val localeHelper: LocaleHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val shouldShowUpdateFailedPopup: ShouldShowUpdateFailedPopup,
    private val hasUpdatesInteractor: HasUpdatesInteractor,
    private val createUpdateFailedInfo: CreateUpdateFailedInfo
) {

    companion object {
        private const val TAG = "RemoteSoftwareUpdateViewService"
        /**
         * Passed as the new-line count with each coloured segment of the info dialog text built in
         * buildSpannableString.
         */
        const val INFO_DIALOG_NEW_LINES = 2
        /**
         * Private because only updateViewStateForStatusAction matches it; it reaches callers only
         * as the action id inside a StatusLineInfo.
         */
        private const val UPDATES_AVAILABLE_INFO_ACTION_ID = "updates_available_info_clicked"
        const val UPDATE_FAILED_INFO_ACTION_ID = "update_failed_info_clicked"
    }

    /**
     * The angle depends on layout direction: left-to-right asks for 40 degrees and right-to-left
     * for 320, which is 360 minus 40, the same view from the other side. The provider's result is
     * returned as is and may be null.
     */
    suspend fun getVehicleImage(finOrVin: String): VehicleImageWrapper? = withContext(dispatcher) {
        val degree = if (localeHelper.isRtl()) Degrees.DEGREES_320 else Degrees.DEGREES_40
        vehicleImageProvider.loadVehicleImageAwait(finOrVin, degree)
    }

    /**
     * Calls the repository's fetch method, while getCachedRemoteSoftwareUpdateInformation below
     * calls its get method; both run on the injected dispatcher and may return null.
     */
    suspend fun fetchRemoteSoftwareUpdate(finOrVin: String): VehicleSoftwareUpdateInformation? =
        withContext(dispatcher) {
            remoteSoftwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(finOrVin)
        }

    suspend fun getCachedRemoteSoftwareUpdateInformation(
        finOrVin: String
    ): VehicleSoftwareUpdateInformation? =
        withContext(dispatcher) {
            remoteSoftwareUpdateRepository.getRemoteSoftwareUpdateInformation(finOrVin)
        }

    /**
     * The in-progress flag is true only for STARTING and INSTALLING, and the same flag suppresses
     * the updates-available action id. The fourth constructor argument is always false here.
     */
    fun createStatusLineInfo(
        updateInformation: VehicleSoftwareUpdateInformation?,
        appRemoteUpdateState: AppRemoteUpdateState
    ): StatusLineInfo {
        val hasUpdates = updateInformation.hasUpdates()
        val updateInProgress = isInstallProcessOnGoing(appRemoteUpdateState)
        return StatusLineInfo(
            evaluateStatusPrimaryText(hasUpdates, appRemoteUpdateState),
            evaluateSecondaryText(updateInformation, appRemoteUpdateState),
            updateInProgress,
            false,
            evaluateActionId(hasUpdates, updateInProgress, appRemoteUpdateState)
        )
    }

    /**
     * Differs from createStatusLineInfo in two ways: the secondary text comes from the command
     * progress state, not the sync time or start message, and the in-progress flag is always
     * false, with the progress state passed on as the last argument.
     */
    fun createStatusLineInfoWithProgress(
        updateInformation: VehicleSoftwareUpdateInformation?,
        appRemoteUpdateState: AppRemoteUpdateState,
        commandProgressViewState: CommandProgressViewState?
    ): StatusLineInfo {
        val hasUpdates = updateInformation.hasUpdates()
        val updateInProgress = isInstallProcessOnGoing(appRemoteUpdateState)
        // A plain let, not ?.let, so a null progress state gives it = null, which fails the
        // comparison and stays null. The empty-string resource id is also turned into null, so no
        // secondary line is shown.
        val secondaryText = commandProgressViewState?.text.let {
            if (it == R.string.empty_string)
                null
            else it
        }
        return StatusLineInfo(
            evaluateStatusPrimaryText(hasUpdates, appRemoteUpdateState),
            secondaryText,
            false,
            false,
            evaluateActionId(hasUpdates, updateInProgress, appRemoteUpdateState),
            commandProgressViewState
        )
    }

    private fun evaluateActionId(
        hasUpdates: Boolean,
        updateInProgress: Boolean,
        appRemoteUpdateState: AppRemoteUpdateState
    ) = when {
        // Failure states are checked first, so FAILURE with updates available still yields the
        // failed id. Available updates yield the info id only while nothing is installing; for
        // example, hasUpdates with STARTING falls through to null.
        appRemoteUpdateState in listOf(AppRemoteUpdateState.ERROR, AppRemoteUpdateState.FAILURE, AppRemoteUpdateState.PANIC) ->
            UPDATE_FAILED_INFO_ACTION_ID
        hasUpdates && !updateInProgress -> UPDATES_AVAILABLE_INFO_ACTION_ID
        else -> null
    }

    private fun evaluateSecondaryText(
        updateInformation: VehicleSoftwareUpdateInformation?,
        appRemoteUpdateState: AppRemoteUpdateState
    ): String = when {
        // STARTING is the only state with its own secondary text; every other state shows the last
        // synchronisation time.
        appRemoteUpdateState == AppRemoteUpdateState.STARTING -> {
            viewMapper.getSecondatyTextForUpdateStarted()
        }
        else -> {
            // Converts milliseconds to seconds, so 5000 becomes 5. If the information, its sync
            // date or the time is missing, the mapper gets null.
            val lastUpdatedTime = updateInformation?.lastSynchronization?.time?.div(1000)
            viewMapper.getLastUpdatedTime(lastUpdatedTime)
        }
    }

    private fun evaluateStatusPrimaryText(
        hasUpdates: Boolean,
        appRemoteUpdateState: AppRemoteUpdateState
    ): String {
        MyStarLogger.v(
            "evaluateStatusPrimaryText: hasUpdates=$hasUpdates, " +
                    "appRemoteUpdateState=$appRemoteUpdateState",
            TAG
        )

        // The branches are checked in order, and every update state comes before hasUpdates.
        // INSTALLING with pending updates therefore shows the installing text, and the
        // updates-available and no-updates texts appear only when the state matches none of the
        // listed values.
        return when {
            appRemoteUpdateState == AppRemoteUpdateState.ERROR -> {
                viewMapper.mapToStatusLineErrorUpdate()
            }
            appRemoteUpdateState == AppRemoteUpdateState.FAILURE -> {
                viewMapper.mapToStatusLineFailedUpdate()
            }
            appRemoteUpdateState == AppRemoteUpdateState.PANIC -> {
                viewMapper.mapToStatusLinePanicUpdate()
            }
            appRemoteUpdateState == AppRemoteUpdateState.STARTING -> {
                viewMapper.mapToUpdateStarting()
            }
            appRemoteUpdateState == AppRemoteUpdateState.INSTALLING -> {
                viewMapper.mapToInstallingUpdate()
            }
            hasUpdates -> {
                viewMapper.mapToStatusUpdatesAvailable()
            }
            else -> {
                viewMapper.mapToStatusNoUpdates()
            }
        }
    }

    /**
     * The title comes straight from the item, and the body is the coloured date, status and
     * description text built below.
     */
    fun getInfoPopup(vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem): PopupState.Info =
        PopupState.Info(
            vehicleSoftwareUpdateItem.title,
            buildSpannableString(vehicleSoftwareUpdateItem),
            viewMapper.mapToDialogCloseButtonText()
        )

    fun getTutorialPopup(): PopupState.Tutorial = PopupState.Tutorial(getTutorialPopupDialogModel())

    /**
     * PENDING items get an untitled popup whose body starts with an icon. OBSOLETE items and every
     * other status share the not-installed title but use different hint texts.
     */
    fun createNotInstalledInfoPopup(item: VehicleSoftwareUpdateItem): PopupState {
        return when (item.status) {
            VehicleSoftwareUpdateStatus.PENDING ->
                PopupState.Info(null, getPendingHintText(), viewMapper.mapToDialogCloseButtonText())
            VehicleSoftwareUpdateStatus.OBSOLETE -> {
                PopupState.Info(
                    viewMapper.mapToNotInstalledHintTitle(),
                    viewMapper.mapToObsoleteHintText(),
                    viewMapper.mapToDialogCloseButtonText()
                )
            }
            else -> PopupState.Info(
                viewMapper.mapToNotInstalledHintTitle(),
                viewMapper.mapToNotInstalledHintText(),
                viewMapper.mapToDialogCloseButtonText()
            )
        }
    }

    /**
     * Builds three parts in order: the update date in gray, a status label (gray for obsolete,
     * green for installed, gray for any other status), then the item description as plain text.
     */
    private fun buildSpannableString(item: VehicleSoftwareUpdateItem): CharSequence {
        val spannableStringBuilder = SpannableStringBuilder()

        // A missing update date still adds a line, because the mapper is called with a null time.
        val date = item.updateDate
        spannableStringBuilder.appendStringWithColor(
            viewMapper.getDate(date?.time),
            viewMapper.getGrayColor(),
            INFO_DIALOG_NEW_LINES
        )

        when (item.status) {
            VehicleSoftwareUpdateStatus.OBSOLETE -> {
                spannableStringBuilder.appendStringWithColor(
                    viewMapper.mapToObsoleteText(),
                    viewMapper.getGrayColor(),
                    INFO_DIALOG_NEW_LINES
                )
            }
            VehicleSoftwareUpdateStatus.SUCCESSFUL -> {
                spannableStringBuilder.appendStringWithColor(
                    viewMapper.mapToInstalledText(),
                    viewMapper.getGreenColor(),
                    INFO_DIALOG_NEW_LINES
                )
            }
            else -> {
                spannableStringBuilder.appendStringWithColor(
                    viewMapper.mapToNotInstalledText(),
                    viewMapper.getGrayColor(),
                    INFO_DIALOG_NEW_LINES
                )
            }
        }

        spannableStringBuilder.append(item.description)
        return spannableStringBuilder
    }

    /**
     * Puts together the tutorial text, the menu path and the download-while-driving note. The last
     * part asks for 0 new lines so no blank gap follows it.
     */
    private fun getTutorialPopupDialogModel(): MBViewpagerDialogPageModel {
        val dialogTitle = viewMapper.mapToTutorialTitle()
        val spannableStringBuilder = SpannableStringBuilder()

        spannableStringBuilder.appendStringWithNewLines(viewMapper.mapToTutorialText())
        spannableStringBuilder.appendStringWithNewLines(viewMapper.mapToSoftwareUpdateMenuPath())
        spannableStringBuilder.appendStringWithNewLines(
            viewMapper.mapToDownloadWhileDrivingText(),
            0
        )

        return TopImageHeaderDialogViewPagerModel(
            0,
            dialogTitle,
            spannableStringBuilder,
            icon = R.drawable.bg_software_update_explanation,
            positiveButtonText = viewMapper.mapToDialogCloseButtonText()
        )
    }

    /**
     * Starts with the popup icon, then shows the same menu-path and download-while-driving texts
     * as the tutorial, again with no new lines after the last part.
     */
    private fun getPendingHintText(): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.appendImage(
            viewMapper.getSoftwareUpdatePopupIconWithTopMargin()
        )
        spannableStringBuilder.appendStringWithNewLines(
            viewMapper.mapToPendingHintText()
        )
        spannableStringBuilder.appendStringWithNewLines(
            viewMapper.mapToSoftwareUpdateMenuPath()
        )
        spannableStringBuilder.appendStringWithNewLines(
            viewMapper.mapToDownloadWhileDrivingText(),
            newLines = 0
        )
        return spannableStringBuilder
    }

    /**
     * Suspends only while loading the vehicle image; the other steps are synchronous. The result
     * is a copy of currentViewState, so fields not listed in the copy keep their current values.
     */
    suspend fun updateViewState(
        currentViewState: RemoteSoftwareUpdateViewState,
        finOrVin: String,
        vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?,
        isHighlightEnabled: Boolean,
        appRemoteUpdateState: AppRemoteUpdateState,
        carStatus: CarStatus
    ): RemoteSoftwareUpdateViewState {
        // Copied into a mutable list so the highlighted item can be removed below.
        val remoteSoftwareUpdateItems = buildSoftwareUpdateItemList(
            vehicleSoftwareUpdateInformation
        ).toMutableList()
        // The highlight is taken from the full list before any removal, so it is still found when
        // highlighting is enabled.
        val listHeaderItem = hasUpdatesInteractor.getHighlightFromList(remoteSoftwareUpdateItems)
        val taskId = "leafpage-remote-software-update-list"
        // Only when highlighting is on does the highlighted item leave the list. Otherwise it
        // appears both in the list and as highlightedUpdate.
        if (isHighlightEnabled && listHeaderItem != null) {
            remoteSoftwareUpdateItems.remove(listHeaderItem)
        }
        // The task id string is the same one used in updateViewStateWithCommandProgress, so both
        // paths give the popup check the same key.
        val shouldShowUpdateFailedPopup = shouldShowUpdateFailedPopup.shouldShowPopup(carStatus, taskId)
        val updateInProgress = isInstallProcessOnGoing(appRemoteUpdateState)
        val vehicleImage = getVehicleImage(finOrVin)
        val hasUpdates = vehicleSoftwareUpdateInformation.hasUpdates()
        val statusLineInfo = createStatusLineInfo(vehicleSoftwareUpdateInformation, appRemoteUpdateState)
        val remoteUpdateStartState = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value
        // The highlighted item supplies the base install time, and the car's post-runtime value is
        // added to it when present.
        val text = getUpdateInProgressDurationDescription(
            updateInProgress,
            listHeaderItem,
            remoteUpdateStartState?.durationAfterRuntime
        )
        // The current popup is kept unless a new update-failed popup is produced, so an open info
        // or tutorial popup survives a refresh.
        return currentViewState.copy(
            popupState = createPopupState(carStatus, shouldShowUpdateFailedPopup, appRemoteUpdateState, currentViewState.popupState),
            isHighlightEnabled = isHighlightEnabled,
            softwareUpdateItems = remoteSoftwareUpdateItems,
            highlightedUpdate = listHeaderItem,
            showUpdateLoader = updateInProgress,
            updateInProgressDurationDescription = text,
            vehicleImage = vehicleImage,
            hasUpdates = hasUpdates,
            statusLineInfo = statusLineInfo
        )
    }

    /**
     * Same steps as updateViewState; only the status line differs, being built from the command
     * progress state.
     */
    suspend fun updateViewStateWithCommandProgress(
        currentViewState: RemoteSoftwareUpdateViewState,
        finOrVin: String,
        vehicleSoftwareUpdateInformation: VehicleSoftwareUpdateInformation?,
        isHighlightEnabled: Boolean,
        appRemoteUpdateState: AppRemoteUpdateState,
        carStatus: CarStatus,
        commandProgressViewState: CommandProgressViewState?
    ): RemoteSoftwareUpdateViewState {
        val remoteSoftwareUpdateItems = buildSoftwareUpdateItemList(
            vehicleSoftwareUpdateInformation
        ).toMutableList()
        val listHeaderItem = hasUpdatesInteractor.getHighlightFromList(remoteSoftwareUpdateItems)
        val taskId = "leafpage-remote-software-update-list"
        if (isHighlightEnabled && listHeaderItem != null) {
            remoteSoftwareUpdateItems.remove(listHeaderItem)
        }
        val shouldShowUpdateFailedPopup = shouldShowUpdateFailedPopup.shouldShowPopup(carStatus, taskId)
        val updateInProgress = isInstallProcessOnGoing(appRemoteUpdateState)
        val vehicleImage = getVehicleImage(finOrVin)
        val hasUpdates = vehicleSoftwareUpdateInformation.hasUpdates()
        val statusLineInfo = createStatusLineInfoWithProgress(
            vehicleSoftwareUpdateInformation,
            appRemoteUpdateState,
            commandProgressViewState
        )
        val remoteUpdateStartState = carStatus.vehicleStatus.vehicleStatus.vehicle.remoteUpdateStartState.value
        val text = getUpdateInProgressDurationDescription(
            updateInProgress,
            listHeaderItem,
            remoteUpdateStartState?.durationAfterRuntime
        )
        return currentViewState.copy(
            popupState = createPopupState(carStatus, shouldShowUpdateFailedPopup, appRemoteUpdateState, currentViewState.popupState),
            isHighlightEnabled = isHighlightEnabled,
            softwareUpdateItems = remoteSoftwareUpdateItems,
            highlightedUpdate = listHeaderItem,
            showUpdateLoader = updateInProgress,
            updateInProgressDurationDescription = text,
            vehicleImage = vehicleImage,
            hasUpdates = hasUpdates,
            statusLineInfo = statusLineInfo
        )
    }

    /**
     * Precedence: a failure popup, when it is allowed, carStatus is present and execute returns
     * info; otherwise the popup passed in; otherwise None. For example, allowed but execute
     * returns null with an open tutorial popup leaves the tutorial in place.
     */
    private fun createPopupState(
        carStatus: CarStatus?,
        shouldShowUpdateFailedPopup: Boolean,
        appRemoteUpdateState: AppRemoteUpdateState,
        popupState: PopupState? = null
    ): PopupState {
        return if (shouldShowUpdateFailedPopup && carStatus != null) {
            createUpdateFailedInfo.execute(
                appRemoteUpdateState, carStatus
            )?.let { updateFailedInfo ->
                PopupState.UpdateFailed(
                    updateFailedInfo.title,
                    updateFailedInfo.message,
                    updateFailedInfo.buttonText,
                    updateFailedInfo.packageId,
                    updateFailedInfo.remoteUpdateState
            )} ?: popupState ?: PopupState.None
        } else {
            popupState ?: PopupState.None
        }
    }

    /**
     * The duration is the item's minutes plus the post-runtime minutes, so 30 and 10 give 40, and
     * 30 with no runtime gives 30. A missing item or item duration passes null to the mapper. When
     * no install is running, the result is null whatever the duration.
     */
    private fun getUpdateInProgressDurationDescription(
        updateInProgress: Boolean,
        updateReadyToInstall: SoftwareUpdateItem?,
        durationAfterRunTime: Int?
    ): String? {
        var inProgressDuration: Int? = null
        updateReadyToInstall
            ?.vehicleSoftwareUpdateItem?.durationInMinutes
            ?.let { inProgressDuration = it + (durationAfterRunTime ?: 0) }
        return if (updateInProgress) viewMapper.getUpdateInProgressDurationDescription(
            inProgressDuration
        ) else null
    }

    /**
     * Only these two states count as in progress. ERROR, FAILURE, PANIC and any other state count
     * as idle, which affects the loader flag, the duration text and the action id.
     */
    private fun isInstallProcessOnGoing(updateState: AppRemoteUpdateState) =
        updateState == AppRemoteUpdateState.STARTING ||
            updateState == AppRemoteUpdateState.INSTALLING

    /**
     * The filtering is left to getFilteredUpdateList, which is called even when the information is
     * null. Each remaining item is wrapped one to one.
     */
    internal fun buildSoftwareUpdateItemList(
        softwareUpdateInformation: VehicleSoftwareUpdateInformation?
    ): List<SoftwareUpdateItem> {
        return softwareUpdateInformation.getFilteredUpdateList().map {
            SoftwareUpdateItem(it)
        }
    }

    /**
     * Replaces only the popup, using the status-based hint popup for the tapped item.
     */
    fun createStateForToolTip(
        item: VehicleSoftwareUpdateItem,
        viewState: RemoteSoftwareUpdateViewState
    ): RemoteSoftwareUpdateViewState {
        return viewState.copy(
            popupState = createNotInstalledInfoPopup(item)
        )
    }

    fun updateStateWithInfoPopup(
        vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem,
        viewState: RemoteSoftwareUpdateViewState
    ): RemoteSoftwareUpdateViewState {
        return viewState.copy(popupState = getInfoPopup(vehicleSoftwareUpdateItem))
    }

    /**
     * A null or unrecognised action id is logged, and the state comes back unchanged.
     */
    fun updateViewStateForStatusAction(
        actionId: String?,
        carStatus: CarStatus?,
        viewState: RemoteSoftwareUpdateViewState,
        appRemoteUpdateState: AppRemoteUpdateState
    ): RemoteSoftwareUpdateViewState {
        return when (actionId) {
            UPDATES_AVAILABLE_INFO_ACTION_ID -> viewState.copy(popupState = getTutorialPopup())
            // Forces the show flag to true and passes no previous popup. A null carStatus, or a
            // failure-info lookup that returns null, therefore yields PopupState.None and closes
            // any open popup.
            UPDATE_FAILED_INFO_ACTION_ID ->
                viewState.copy(
                    popupState =
                        createPopupState(carStatus, true, appRemoteUpdateState)
                )
            else -> {
                MyStarLogger.w("Unknown actionId: $actionId", TAG)
                viewState
            }
        }
    }

    /**
     * Stores the details info as a Parcelable under the key "update_details_info", which the
     * details page must read with that same key.
     */
    fun getDetailsPageBundle(
        vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem,
        durationAfterRuntime: Int?,
        releaseId: String?
    ): Bundle {
        val bundle = Bundle().apply {
            putParcelable(
                "update_details_info",
                createRemoteSoftwareUpdateDetailsInfo(vehicleSoftwareUpdateItem, durationAfterRuntime, releaseId)
            )
        }

        return bundle
    }

    internal fun createRemoteSoftwareUpdateDetailsInfo(
        vehicleSoftwareUpdateItem: VehicleSoftwareUpdateItem,
        durationAfterRuntime: Int?,
        releaseId: String?
    ): RemoteSoftwareUpdateDetailsInfo {
        val title = vehicleSoftwareUpdateItem.title
        val description = vehicleSoftwareUpdateItem.description
        val termsOfUse = vehicleSoftwareUpdateItem.termsOfUse
        // A missing package id or release id becomes an empty string, so the details info never
        // holds null for them.
        val packageId = vehicleSoftwareUpdateItem.remoteUpdateStart?.packageId ?: ""
        val releaseIdBundle = releaseId ?: ""
        // Uses the same sum as getUpdateInProgressDurationDescription: 45 item minutes with 15
        // post-runtime minutes gives 60, and a null item duration stays null even when a
        // post-runtime value is given.
        val durationInMinutes =
            vehicleSoftwareUpdateItem.durationInMinutes?.let { it + (durationAfterRuntime ?: 0) }

        // The fourth argument is always null when the info is built here.
        return RemoteSoftwareUpdateDetailsInfo(
            packageId,
            releaseIdBundle,
            title,
            null,
            description,
            termsOfUse,
            durationInMinutes
        )
    }
}
