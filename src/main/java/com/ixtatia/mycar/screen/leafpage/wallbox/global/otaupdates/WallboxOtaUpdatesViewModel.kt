/*
 * Drives the wallbox firmware-update screen. It fetches the firmwares the wallbox accepts and the
 * localized release notes, merges them into one labelled version list, and lets the user queue a
 * manual update or switch auto-update. Construction starts the firmware fetch, and loadOtaUpdates
 * joins that Job after its own text request, so merging always runs after the fetch has finished,
 * even if the fetch left the list empty. The result is posted to viewState as UpdatesAvailable or
 * NoUpdatesAvailable. Request progress, toggle outcomes and the not-enough-data case go out as
 * one-shot events or as popups through commandQueue.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxContents41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxFirmware41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTextDetails41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxTexts41718
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.adapter.WallboxOtaUpdateItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.utils.WallboxOtaUpdatesSemVer
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The MutableLiveEvent parameters are one-shot signals for the view: progress flags, the toggle
 * outcome, a value to force the switch back to, and the not-enough-data dialog. viewState starts
 * as Loading until updateViewState posts a result.
 */
class WallboxOtaUpdatesViewModel(
    val wallbox: MyWallBox,
    val viewState: MutableLiveData<WallboxOtaUpdatesViewState> = MutableLiveData(WallboxOtaUpdatesViewState.Loading),
    val updateWallboxFirmwareRequestInProgress: MutableLiveEvent<Boolean> = MutableLiveEvent(),
    val updateAutoUpdateToggleRequestInProgress: MutableLiveEvent<Boolean> = MutableLiveEvent(),
    val updateAutoUpdateToggleRequestSuccess: MutableLiveEvent<Boolean> = MutableLiveEvent(),
    val updateAutoUpdateToggleSwitch: MutableLiveEvent<Boolean> = MutableLiveEvent(),
    val showNotEnoughDataPopup: MutableLiveEvent<Unit> = MutableLiveEvent(),
    private val viewMapper: WallboxOtaUpdatesViewMapper,
    private val localeHelper: LocaleHelper,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    myCarProvider: MyCarProvider,
    private val wallBoxOtaUpdatesHelper: WallBoxOtaUpdatesHelper
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Written once by the fetch started in init and kept sorted newest first. It stays empty if
     * that fetch fails. onLoadOtaUpdatesSuccess and onUpdateWallboxClicked read it.
     */
    private val compatibleFirmwares = mutableListOf<WallboxFirmware41718>()
    /**
     * Kept so loadOtaUpdates can wait for the fetch. Joining a Job that has already finished
     * returns at once, so later reloads do not fetch firmwares again.
     */
    private var compatibleFirmwaresJob: Job? = null

    init {
        hideStatusLine()
        fetchCompatibleFirmwares()
    }

    fun loadOtaUpdates() {
        viewModelScope.launch {
            val result = myWallBoxesRepository.getWallboxTexts(
                localeHelper.getUserLanguageCode(),
                localeHelper.getUserCountryCode()
            )
            // Waits for the firmware fetch before branching, because onLoadOtaUpdatesSuccess
            // builds its list from compatibleFirmwares.
            compatibleFirmwaresJob?.join()
            when (result) {
                is MBResult.Success -> onLoadOtaUpdatesSuccess(result.data)
                is MBResult.Error -> onLoadOtaUpdatesError()
            }
        }
    }

    fun onOtaUpdateItemClicked(item: WallboxOtaUpdateItem) {
        commandQueue.send(Command.PopUp.Info(
            title = viewMapper.getVersionText(item.version),
            text = item.releaseNotes,
            btnPositiveText = viewMapper.getCloseButtonText()
        ))
    }

    /**
     * Always installs the newest compatible firmware, not targetVersion. targetVersion is only
     * shown as a fallback when that firmware has no version. first() needs a non-empty list, and
     * manualUpdatesEnabled in updateViewState requires exactly that. A null firmwareId makes the
     * click do nothing.
     */
    fun onUpdateWallboxClicked(targetVersion: String) {
        compatibleFirmwares.first().let { latestFirmware ->
            latestFirmware.firmwareId?.let { id ->
                viewModelScope.launch {
                    updateWallboxFirmwareRequestInProgress.sendEvent(true)
                    val result = myWallBoxesRepository.updateWallBoxManuallyWithFirmwareVersion(wallbox.cscsId, id)
                    if (result is MBResult.Success) {
                        // The queued-update popup calls loadOtaUpdates when it is dismissed, so
                        // the list is rebuilt against the wallbox's reported firmware.
                        handleManualUpdateSuccess(latestFirmware.version ?: targetVersion)
                    } else {
                        handleManualUpdateFailure()
                    }
                }
            }
        }
    }

    fun onNotEnoughDataDialogDismissed() {
        commandQueue.send(Command.Navigation.CloseLeafPage)
    }

    private fun fetchCompatibleFirmwares() {
        val cscsId = wallbox.cscsId
        compatibleFirmwaresJob = viewModelScope.launch {
            when (val result = myWallBoxesRepository.getWallboxCompatibleFirmwares(cscsId)) {
                is MBResult.Success -> {
                    // Stores a sorted copy, so first() elsewhere yields the highest version.
                    compatibleFirmwares.addAll(sortCompatibleFirmwaresByVersionsDescending(result.data))
                }
                is MBResult.Error -> {
                    // Only logs. The empty list then turns manual updates off and adds no firmware
                    // entries to the merged list.
                    MyStarLogger.e("fetchCompatibleFirmwares for $cscsId: ", TAG, result.exception)
                }
            }
        }
    }

    private fun sortCompatibleFirmwaresByVersionsDescending(compatibleFirmwares: List<WallboxFirmware41718>): List<WallboxFirmware41718> {
        return compatibleFirmwares.toMutableList().apply {
            // Lists of zero or one element skip sorting, so no version is parsed for them.
            if (size > 1) {
                sortByDescending {
                    WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(it.version)
                }
            }
        }.toList()
    }

    private fun handleManualUpdateFailure() {
        updateWallboxFirmwareRequestInProgress.sendEvent(false)
        commandQueue.send(
            Command.PopUp.Info(
                viewMapper.getManualUpdateFailedInfoTitle(),
                viewMapper.getManualUpdateFailedInfoContent(),
                btnPositiveText = viewMapper.getCloseButtonText()
            )
        )
    }

    private fun handleManualUpdateSuccess(targetVersion: String) {
        updateWallboxFirmwareRequestInProgress.sendEvent(false)
        commandQueue.send(
            Command.PopUp.Info(
                viewMapper.getManualUpdateQueuedInfoTitle(),
                viewMapper.getManualUpdateQueuedInfoContent(targetVersion),
                btnPositiveText = viewMapper.getCloseButtonText(),
                onPositiveDismiss = { loadOtaUpdates() }
            )
        )
    }

    private fun onLoadOtaUpdatesSuccess(wallboxTextDetails: List<WallboxTextDetails41718>) {
        // Compatible firmwares come first, newest first, with their description as the note text.
        // The first text-details block's contents follow, sorted on their own. Entries are not
        // deduplicated, so a version present in both sources appears twice.
        val releaseNotes = compatibleFirmwares.map {
            val version = it.version
            val text = WallboxTexts41718(it.description, null)
            WallboxContents41718(text = text, version = version)
        }.toMutableList()
        wallboxTextDetails.firstOrNull()?.contents?.let { contents ->
            releaseNotes.addAll(contents.sortReleaseNotesByVersionDescending())
        }
        updateViewState(labelCompatibleFirmwares(releaseNotes))
    }

    private fun onLoadOtaUpdatesError() {
        showNotEnoughDataPopup.sendEvent(Unit)
    }

    /**
     * current is matched by plain string equality with the wallbox's firmware version, with null
     * treated as "". latest is the first entry whose parsed version is greater, which is the
     * newest compatible firmware when one exists. The CURRENT check runs first, so an entry never
     * gets both labels. Every entry sharing the chosen version gets its label. Example: the
     * wallbox reports 1.2.0 and the list is [1.3.0, 1.2.0, 1.1.0], with parsed versions ordering
     * the same way. The labels then come out LATEST, CURRENT, COMPATIBLE.
     */
    private fun labelCompatibleFirmwares(compatibleFirmwares: List<WallboxContents41718>?): List<WallboxOtaUpdateItem>? {
        return compatibleFirmwares?.run {
            val current = findCurrentFirmwareOrNull(this, wallbox.firmwareVersion ?: "")
            val latest = findLatestFirmwareOrNull(this, wallbox.firmwareVersion ?: "")

            mutableListOf<WallboxOtaUpdateItem>().apply {
                compatibleFirmwares.forEach { contents ->
                    when {
                        current != null && contents.version == current.version -> {
                            add(contents.toWallboxOtaUpdateItem(WallboxOtaUpdateVersionLabel.CURRENT))
                        }
                        latest != null && contents.version == latest.version -> {
                            add(contents.toWallboxOtaUpdateItem(WallboxOtaUpdateVersionLabel.LATEST))
                        }
                        else -> {
                            add(contents.toWallboxOtaUpdateItem())
                        }
                    }
                }
            }
        }
    }

    private fun updateViewState(labeledCompatibleFirmwares: List<WallboxOtaUpdateItem>?) {
        // A null list is handled like a failed text request and shows the not-enough-data popup.
        // The only caller here always passes a list.
        if (labeledCompatibleFirmwares == null) {
            onLoadOtaUpdatesError()
            return
        }

        // Shown as the parsed-and-reprinted form, matching how item versions are rendered in
        // toWallboxOtaUpdateItem.
        val currentFirmwareVersion = WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(wallbox.firmwareVersion).toString()

        val isUpdateAvailable = labeledCompatibleFirmwares.any { it.label == WallboxOtaUpdateVersionLabel.LATEST }
        if (isUpdateAvailable) {
            // LATEST entries are removed from the item list in the UpdatesAvailable case. Manual
            // updates also require a non-empty firmware list, which keeps first() in
            // onUpdateWallboxClicked valid.
            val compatibleFirmwaresWithoutLatest = labeledCompatibleFirmwares.filter { it.label != WallboxOtaUpdateVersionLabel.LATEST }
            viewState.postValue(WallboxOtaUpdatesViewState.UpdatesAvailable(currentFirmwareVersion, compatibleFirmwaresWithoutLatest, manualUpdatesEnabled = wallBoxOtaUpdatesHelper.isManualUpdateEnabled() && compatibleFirmwares.isNotEmpty()))
        } else {
            viewState.postValue(WallboxOtaUpdatesViewState.NoUpdatesAvailable(currentFirmwareVersion, labeledCompatibleFirmwares))
        }
    }

    private fun findCurrentFirmwareOrNull(compatibleFirmwares: List<WallboxContents41718>, currentFirmwareVersion: String) =
        compatibleFirmwares.firstOrNull { it.version == currentFirmwareVersion }

    /**
     * Only a compareTo result of exactly 1 counts as newer. Any exception thrown while parsing or
     * comparing makes the result null, so nothing is labelled LATEST.
     */
    private fun findLatestFirmwareOrNull(compatibleFirmwares: List<WallboxContents41718>, currentFirmwareVersion: String) = try {
        compatibleFirmwares.firstOrNull {
            WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(it.version).compareTo(WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(currentFirmwareVersion)) == 1
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Sorts ascending and then reverses the result. Entries whose versions compare equal therefore
     * end up in the reverse of their ascending-sort order.
     */
    private fun List<WallboxContents41718>.sortReleaseNotesByVersionDescending() =
        sortedWith(Comparator { releaseNoteThis, releaseNoteThat ->
            val versionThis = WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(releaseNoteThis.version)
            val versionThat = WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(releaseNoteThat.version)
            versionThis.compareTo(versionThat)
        }).reversed()

    /**
     * Builds the auto-update switch row. Its callback sends the new state to the repository, and
     * its info text depends on whether manual updates are enabled.
     */
    fun getAutoUpdateToggleConfig(isAutoUpdateEnabled: Boolean) = AdditionalControlConfig(
        title = viewMapper.getAutoUpdateControlTitle(),
        action = AdditionalControlConfig.Action.SimpleToggleWithInfo(
            { isChecked ->
                viewModelScope.launch {
                    updateAutoUpdateToggleRequestInProgress.sendEvent(true)
                    // Uses mbcxId as a string when present, and falls back to cscsId otherwise.
                    val wallBoxIdentifier = wallbox.mbcxId?.let { it.toString() } ?: wallbox.cscsId
                    when (val result = myWallBoxesRepository.setAutoUpdateToggleStatus(wallBoxIdentifier, isChecked)) {
                        is MBResult.Success -> {
                            updateAutoUpdateToggleRequestInProgress.sendEvent(false)
                            updateAutoUpdateToggleRequestSuccess.sendEvent(isChecked)
                        }
                        is MBResult.Error -> {
                            updateAutoUpdateToggleRequestInProgress.sendEvent(false)
                            // On failure, the view is told to flip the switch back to its previous
                            // state and an error popup is queued.
                            updateAutoUpdateToggleSwitch.sendEvent(!isChecked)
                            commandQueue.send(
                                Command.PopUp.Info(
                                    title = viewMapper.getUpdatingAutoUpdateToggleFailedInfoTitle(),
                                    text = viewMapper.getUpdatingAutoUpdateToggleFailedInfoContent(),
                                    btnPositiveText = viewMapper.getCloseButtonText()
                                )
                            )
                        }
                    }
                }
            },
            isAutoUpdateEnabled,
            AdditionalControlConfig.Action.Info(
                title = viewMapper.getAutoUpdateControlInfoTitle(),
                content = if (wallBoxOtaUpdatesHelper.isManualUpdateEnabled()) viewMapper.getAutoUpdateControlInfoContent() else viewMapper.getAutoUpdateControlInfoContentWithoutManual()
            )
        )
    )

    /**
     * Items default to COMPATIBLE. A missing text becomes an empty string, and the version goes
     * through the semantic-version parser before display.
     */
    private fun WallboxContents41718.toWallboxOtaUpdateItem(
        label: WallboxOtaUpdateVersionLabel = WallboxOtaUpdateVersionLabel.COMPATIBLE
    ) = WallboxOtaUpdateItem(
        null,
        text?.text.orEmpty(),
        WallboxOtaUpdatesSemVer.fromWallboxFirmwareVersion(version).toString(),
        label
    )

    companion object {
        private const val TAG = "WallboxOtaUpdatesViewModel"
    }

    /**
     * LATEST marks the first listed version newer than the installed one. CURRENT marks entries
     * equal to the installed version. All other entries are COMPATIBLE.
     */
    enum class WallboxOtaUpdateVersionLabel {
        LATEST, CURRENT, COMPATIBLE
    }
}
