/*
 * Drives a vehicle settings dialog: it fetches a settings object for the current vehicle, keeps an
 * editable copy beside a snapshot of the loaded values, and sends edits back as a patch. Both
 * fetching and patching follow the same pattern: read vehicleNumber, show loading, run the
 * subclass-supplied suspend task, then either refresh the view or turn the error into a popup sent
 * through commandQueue. The save buttons follow editMode, which is recomputed by comparing the
 * edited settings with the snapshot. After a fetch, a status line is built from the settings'
 * last-modified time and the car's last sync time.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.screen.leafpage.paw.PawActionListener
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageSetting
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.error.LeafPageError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResultRelax
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseRcpDialogViewModel<S : LeafPageSetting<S>, P, V>(
    private val myCarProvider: MyCarProvider,
    open val viewMapper: BaseRcpViewMapper,
    private val featureChecker: FeatureVisibilityChecker,
    val viewState: MutableLiveData<V> = MutableLiveData()
) : BaseNbsDialogViewModel(myCarProvider), PawActionListener {
    /**
     * Snapshot of the settings as last loaded. While it is null, the save button logic treats the
     * page as editable, a successful patch dismisses the dialog instead of re-fetching, and cancel
     * dismisses.
     */
    open var remoteLeafPageSetting: S? = null
    /**
     * Every read of this property, including reads inside this class (but not the refresh's own),
     * queues a save-button refresh on Main. Because it is dispatched, the refresh runs after the
     * caller finishes, e.g. after remoteLeafPageSetting is assigned in retrieveSettings.
     */
    open var currentSettings: S? = null
        get() {
            // Reading the settings also refreshes the save button state; the refresh's own read
            // queues none, else each refresh would queue the next without end.
            if (!refreshingSaveButton) viewModelScope.launch(Dispatchers.Main) { updateSaveButtonEnabled() }
            return field
        }

    /**
     * Set only while updateSaveButtonEnabled runs, so that the getter's own read of
     * currentSettings does not queue another refresh.
     */
    private var refreshingSaveButton = false

    /**
     * Read once per applyPatch, inside the launched coroutine, so it reflects the edits made up to
     * that point.
     */
    abstract val patch: P

    /**
     * Drives the save buttons. applyPatch sets it to false before the request, and
     * updateSaveButtonEnabled recomputes it.
     */
    val editMode: MutableLiveData<Boolean> = MutableLiveData(false)

    open val shouldShowSaveButtons: Boolean = true

    open var shouldShowStatusLine: Boolean = true

    /**
     * Emitted with the loaded settings after each successful fetch and each cancel that restores
     * the snapshot.
     */
    val settingsRetrieved: MutableLiveEvent<S> = MutableLiveEvent()

    abstract fun getSettings()

    abstract fun onSaveSettingsClicked()

    abstract fun onSettingsRetrieved(finOrVin: String)

    /**
     * Reached through the profile assignment wizard, which receives this view model as its
     * listener in sendNoConnectedProfileErrorCommand. Declining closes the dialog; connecting
     * loads the settings again.
     */
    override fun onProfileNotConnected() {
        commandQueue.send(Command.RcpCommand.Dismiss)
    }

    override fun onProfileConnected() {
        getSettings()
    }

    /**
     * Nothing is shown when shouldShowStatusLine is false, because && stops before ifNotNull runs.
     * When both times are present, the block picks a layout: a sync time of 10:05 after a patch
     * time of 10:00 gives a single "sent" line, while 09:55 after 10:00 goes to the multi-line
     * path.
     */
    private fun setLeafPageStatus(lastPatchedTime: Calendar?, lastSyncedTime: Calendar?) {
        // The lower branch runs only when ifNotNull yields null; the block itself returns Unit
        // from either setup call, so it never yields null.
        if (shouldShowStatusLine &&
            ifNotNull(lastPatchedTime, lastSyncedTime) { lastPatchTime, lastSyncTime ->
                if (lastSyncTime > lastPatchTime) {
                    setupSingleLineStatus(lastSyncTime)
                } else setupMultiLineStatus(
                    lastPatchTime,
                    lastSyncTime
                )
            } == null
        ) {
            // Both times null gives a single line with no date. Otherwise the multi-line path
            // handles whichever of the two is missing.
            if (lastPatchedTime == null && lastSyncedTime == null) {
                setupSingleLineStatus(null)
            } else setupMultiLineStatus(lastPatchedTime, lastSyncedTime)
        }
    }

    /**
     * The branches are checked in order: a missing patch time comes first, then a missing sync
     * time, then a sync that is older than the patch. Equal times fall through to the single sent
     * line.
     */
    private fun setupMultiLineStatus(lastPatchedTime: Calendar?, lastSyncedTime: Calendar?) {
        when {
            lastPatchedTime == null -> {
                setupNotAvailableStatusLine()
            }
            lastSyncedTime == null -> {
                setupLastPatchAvailableStatusLine(lastPatchedTime)
            }
            lastSyncedTime.before(lastPatchedTime) -> {
                notSyncedAfterSaving(lastPatchedTime, lastSyncedTime)
            }
            else -> {
                setupSingleLineStatus(lastSyncedTime)
            }
        }
        // Sent after every branch, including the ones that set up only a single line.
        commandQueue.send(Command.RcpCommand.AdjustForMultiStatusLine)
    }

    private fun setupSingleLineStatus(date: Calendar?) {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.mapToStatusChangesSentPrimary(),
                textSecondary = viewMapper.mapToStatusChangesSentSecondary(date),
                action = StatusLineConfig.Action.Next {
                    sendAutomaticSynchronizationCommand()
                }
            )
        )
    }

    /**
     * Three lines: a warning that the changes have not been sent, with an info action that opens
     * the popup; the last sync time with a link to automatic synchronization; and the time the
     * data was saved.
     */
    private fun notSyncedAfterSaving(lastPatchedTime: Calendar?, lastSyncedTime: Calendar?) {
        setupStatusLine(
            listOfNotNull(
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesNotSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesNotSentSecondary(),
                    isWarning = true,
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.mapToStatusInfoPopupTitle(),
                        content = viewMapper.mapToStatusInfoPopupContent(),
                        callback = { sendStatusInfoPopupCommand() }
                    )
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(lastSyncedTime),
                    action = StatusLineConfig.Action.Next {
                        sendAutomaticSynchronizationCommand()
                    }
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusDataSavedPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(lastPatchedTime),
                )
            )
        )
    }

    /**
     * The same three lines as notSyncedAfterSaving, but with no sync time known, so the sent line
     * gets a null date.
     */
    private fun setupLastPatchAvailableStatusLine(lastPatchedTime: Calendar?) {
        setupStatusLine(
            listOfNotNull(
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesNotSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesNotSentSecondary(),
                    isWarning = true,
                    action = StatusLineConfig.Action.Info(
                        title = viewMapper.mapToStatusInfoPopupTitle(),
                        content = viewMapper.mapToStatusInfoPopupContent(),
                        callback = { sendStatusInfoPopupCommand() }
                    )
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusChangesSentPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(null),
                    action = StatusLineConfig.Action.Next {
                        sendAutomaticSynchronizationCommand()
                    }
                ),
                StatusLineConfig(
                    textPrimary = viewMapper.mapToStatusDataSavedPrimary(),
                    textSecondary = viewMapper.mapToStatusChangesSentSecondary(lastPatchedTime),
                )
            )
        )
    }

    /**
     * A single sent line with a null date, used when no patch time exists.
     */
    private fun setupNotAvailableStatusLine() {
        setupStatusLine(
            StatusLineConfig(
                textPrimary = viewMapper.mapToStatusChangesSentPrimary(),
                textSecondary = viewMapper.mapToStatusChangesSentSecondary(null),
                action = StatusLineConfig.Action.Next {
                    sendAutomaticSynchronizationCommand()
                }
            )
        )
    }

    private fun sendAutomaticSynchronizationCommand() {
        commandQueue.send(Command.Navigation.LeafPage.AutomaticSynchronization())
    }

    /**
     * Choosing the positive button in this popup leads on to the automatic synchronization screen.
     */
    private fun sendStatusInfoPopupCommand() = commandQueue.send(
        Command.PopUp.Info(
            title = viewMapper.mapToStatusInfoPopupTitle(),
            text = viewMapper.mapToStatusInfoPopupContent(),
            buttonOrientation = DialogButtonOrientation.VERTICAL,
            btnPositiveText = viewMapper.mapToStatusInfoPopupButton(),
            btnNegativeText = viewMapper.mapToStatusInfoPopupCloseButton(),
            onPositiveDismiss = { sendAutomaticSynchronizationCommand() }
        )
    )

    /**
     * The task receives the vehicle number and the current patch. Without a vehicle number nothing
     * is sent, and only the loading and error state is updated.
     */
    protected fun applyPatch(task: suspend (String, P) -> MBResult<Unit>) {
        val finOrVin = vehicleNumber
        if (finOrVin != null) {
            viewModelScope.launch {
                // Hides the save buttons while the request is in flight.
                editMode.value = false
                showLoading()
                val patch = this@BaseRcpDialogViewModel.patch

                when (val result = task.invoke(finOrVin, patch)) {
                    is MBResult.Success -> if (remoteLeafPageSetting == null) {
                        commandQueue.send(Command.RcpCommand.Dismiss)
                        hideLoading()
                    } else getSettings()
                    is MBResult.Error -> {
                        // Loading must be false before the save button refresh, because
                        // updateSaveButtonEnabled only re-enables edit mode when isLoading is
                        // false. The unsaved edits then make the buttons available again.
                        hideLoading()
                        updateSaveButtonEnabled()
                        // Errors that neither processError nor processLeafPageError recognise end
                        // in the synchronization error popup.
                        processError(result.error) {
                            sendPatchFailureCommand()
                        }
                    }

                }
            }
        } else {
            hideLoading()
            updateSaveButtonEnabled()
            sendGeneralErrorCommand()
        }

    }

    /**
     * With the default false, dismissing the popup leaves the dialog open. Passing true also
     * closes the page when the popup is dismissed. The network, general and sync-in-progress
     * helpers below follow the same rule.
     */
    private fun sendPatchFailureCommand(shouldClosePageOnDismiss: Boolean = false) {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToSynchronizationErrorPopUpTitle(),
                text = viewMapper.mapToSynchronizationErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToSynchronizationErrorPopUpButton(),
                onPositiveDismiss = { if (shouldClosePageOnDismiss) commandQueue.send(Command.RcpCommand.Dismiss) }
            )
        )
    }

    private fun sendNetworkErrorCommand(shouldClosePageOnDismiss: Boolean = false) {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToGeneralErrorPopUpTitle(),
                text = viewMapper.mapToNetworkErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToGeneralErrorPopUpButton(),
                onPositiveDismiss = { if (shouldClosePageOnDismiss) commandQueue.send(Command.RcpCommand.Dismiss) }
            )
        )
    }

    private fun sendGeneralErrorCommand(shouldClosePageOnDismiss: Boolean = false) {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToGeneralErrorPopUpTitle(),
                text = viewMapper.mapToGeneralErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToGeneralErrorPopUpButton(),
                onPositiveDismiss = { if (shouldClosePageOnDismiss) commandQueue.send(Command.RcpCommand.Dismiss) }
            )
        )
    }

    private fun sendSyncInProgressCommand(shouldClosePageOnDismiss: Boolean = false) {
        commandQueue.send(
            Command.PopUp.Info(
                title = viewMapper.mapToSyncInProgressErrorPopUpTitle(),
                text = viewMapper.mapToSyncInProgressErrorPopUpMessage(),
                btnPositiveText = viewMapper.mapToSyncInProgressErrorPopUpButton(),
                onPositiveDismiss = { if (shouldClosePageOnDismiss) commandQueue.send(Command.RcpCommand.Dismiss) }
            )
        )
    }

    private fun sendNoConnectedProfileErrorCommand() {
        commandQueue.send(Command.Navigation.LeafPage.ProfileAssignmentWizard(this))
    }

    /**
     * On success the order is: store the settings and their snapshot, emit the event, notify the
     * subclass, rebuild the view state, start loading the sync time, and report that retrieval
     * succeeded. Loading is hidden at the end on both success and error. A missing vehicle number
     * returns early after showing an error that closes the dialog.
     */
    protected suspend fun retrieveSettings(task: suspend (String) -> MBResult<S>) {
        val finOrVin = vehicleNumber
        if (finOrVin != null) {
            showLoading()
            when (val result = task.invoke(finOrVin)) {
                is MBResult.Success -> {
                    // This write is followed by a read of currentSettings on the next line, which
                    // queues a save button refresh. That refresh runs only after this call
                    // returns, when the snapshot has already been set.
                    currentSettings = result.data
                    // Taken through copy() so that it can later be compared with the edited
                    // settings in updateSaveButtonEnabled and restored in onCancelClicked.
                    remoteLeafPageSetting = currentSettings?.copy()
                    settingsRetrieved.sendEvent(result.data)
                    onSettingsRetrieved(finOrVin)
                    viewState.value = getViewState()
                    retrieveLastCarSyncTime(finOrVin)
                    commandQueue.send(Command.RcpCommand.RetrievalStatus(true))
                }

                is MBResult.Error -> {
                    // Only the fallback closes the dialog on dismiss. Network, sync-in-progress
                    // and general leaf page errors use their helpers' default of false.
                    processError(result.error) {
                        sendGeneralErrorCommand(true)
                    }
                }
            }
        } else {
            hideLoading()
            sendGeneralErrorCommand(true)
            return
        }
        hideLoading()
    }

    abstract fun getViewState(): V

    /**
     * Runs only when the feature check passes and settings are loaded. A failed sync-time request
     * still builds the status line, with a null sync time.
     */
    private fun retrieveLastCarSyncTime(finOrVin: String) {
        if (featureChecker.isFeatureVisible("ris-mystar-rcp-statusbar") && currentSettings != null) {
            viewModelScope.launch {
                when (val result = myCarProvider.getLastCarSyncTime(finOrVin)) {
                    is MBResultRelax.Success -> setLeafPageStatus(
                        currentSettings!!.lastModified,
                        result.data
                    )
                    is MBResultRelax.Error -> setLeafPageStatus(
                        currentSettings!!.lastModified,
                        null
                    )
                }
            }
        }
    }

    /**
     * A network error takes priority over everything else. A LeafPageError is handed to
     * processLeafPageError, and any other error, including a null one, goes to the fallback.
     */
    private fun processError(
        error: ResponseError<out RequestError>?,
        fallbackErrorAction: () -> Unit
    ) {
        when {
            error?.networkError != null -> sendNetworkErrorCommand()
            error != null && error.requestError is LeafPageError -> {
                processLeafPageError(error.requestError as LeafPageError?) { fallbackErrorAction() }
            }
            else -> fallbackErrorAction()
        }
    }

    private fun processLeafPageError(
        leafPageError: LeafPageError?,
        fallbackErrorAction: () -> Unit
    ) {
        when {
            leafPageError != null -> {
                // Each known error type opens its own popup or flow. Any other subtype goes to the
                // fallback.
                when (leafPageError) {
                    is LeafPageError.NoConnectedProfileError -> sendNoConnectedProfileErrorCommand()
                    is LeafPageError.SyncInProgressError -> sendSyncInProgressCommand()
                    is LeafPageError.GeneralResponseError -> sendGeneralErrorCommand()
                    else -> fallbackErrorAction()
                }
            }
            else -> fallbackErrorAction()
        }
    }

    /**
     * The buttons are enabled only when shouldShowSaveButtons is true and either no snapshot
     * exists, or loading has finished and the edits differ from the snapshot by !=. For example,
     * with a snapshot loaded, isLoading false and unchanged settings, edit mode becomes false. A
     * null isLoading counts as still loading.
     */
    private fun updateSaveButtonEnabled() {
        // Reset in finally so that an exception during the update cannot leave the getter's
        // refresh permanently suppressed.
        refreshingSaveButton = true
        try {
            editMode.value = (remoteLeafPageSetting == null || isLoading.value == false && currentSettings != remoteLeafPageSetting) && shouldShowSaveButtons
        } finally {
            refreshingSaveButton = false
        }
    }

    internal fun showLoading() {
        isLoading.value = true
    }

    private fun hideLoading() {
        isLoading.value = false
    }

    /**
     * Restores the snapshot and rebuilds the view exactly as after a fetch, but takes the vehicle
     * number from the selected car rather than from vehicleNumber.
     */
    fun onCancelClicked() {
        // The let block ends with an assignment, so it returns Unit and the dismiss runs only when
        // no snapshot exists.
        remoteLeafPageSetting?.let {
            editMode.value = false
            // A new copy is used, so later edits leave the snapshot untouched. The read on the
            // next line queues a refresh that compares the two, which normally keeps edit mode
            // off.
            currentSettings = it.copy()
            currentSettings?.let { settings -> settingsRetrieved.sendEvent(settings) }
            myCarProvider.selectedCar?.finOrVin?.let { finOrVin -> onSettingsRetrieved(finOrVin) }
            viewState.value = getViewState()
        } ?: commandQueue.send(Command.RcpCommand.Dismiss)
    }
}
