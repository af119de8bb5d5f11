/*
 * Runs a wallbox settings screen. It builds a list of tappable entry items from a MyWallBox and
 * keeps their status text, icons, colors and disabled and loading flags in line with the current
 * wallbox. Taps become navigation commands or popup events. Assigning currentWallbox refreshes the
 * edit, access protection, restart, delete and OTA entries, but the location entry keeps the
 * values computed at construction. Reset and delete call the repository inside coroutines, set
 * loading and disabled flags around the call, and report the result through wallboxChangedEvent,
 * wallboxDeletedEvent or popupEvent.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings

import androidx.annotation.ColorRes
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNbsDialogViewModel
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.MyWallBoxesRepository
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxStatus
import com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates.WallBoxOtaUpdatesHelper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items.WallBoxEditItem
import com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items.WallBoxSettingsEntryPointItem
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class WallBoxSettingsViewModel(
    wallBox: MyWallBox,
    private val myWallBoxesRepository: MyWallBoxesRepository,
    val viewMapper: WallBoxSettingsViewMapper,
    myCarProvider: MyCarProvider,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    private val wallBoxOtaUpdatesHelper: WallBoxOtaUpdatesHelper
) : BaseNbsDialogViewModel(myCarProvider) {

    /**
     * Fires only after deregistration succeeds, and carries currentWallbox as it was at that
     * moment.
     */
    val wallboxDeletedEvent = MutableLiveEvent<MyWallBox?>()

    val popupEvent = MutableLiveEvent<PopupState>()

    /**
     * Fires after a successful reset with a copy whose status is OFFLINE; the view model does not
     * assign that copy to currentWallbox itself.
     */
    val wallboxChangedEvent = MutableLiveEvent<MyWallBox?>()

    val wallBoxEditItem =
        WallBoxEditItem(wallBox, ::onOpenEditWallBox)

    /**
     * Status text and color are computed once from the constructor wallbox; the currentWallbox
     * setter never refreshes this entry.
     */
    val locationEntry =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_location_hint,
            viewMapper.locationTitle,
            hasAssignedChargeLocationName(wallBox),
            color = locationNameColor(wallBox)
        ) {
            onOpenLocation()
        }

    val scheduledChargingEntry =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_wallbox_scheduled_charging,
            viewMapper.scheduledChargingTitle
        ) {
            onOpenScheduledCharging()
        }

    /**
     * Icon, status text and color all follow authMode. The constructor sets their starting values,
     * and init and the currentWallbox setter set them again.
     */
    val accessProtectionEntry: WallBoxSettingsEntryPointItem =
        WallBoxSettingsEntryPointItem(
            getAccessProtectionLockIcon(wallBox),
            viewMapper.accessProtectionTitle,
            getAccessProtectionLockStatus(wallBox),
            color = isAccessProtectionStatusWarning(wallBox)
        ) {
            onOpenAccessProtection()
        }

    val otaUpdatesEntry: WallBoxSettingsEntryPointItem =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_wallbox_update,
            viewMapper.otaTitle,
            getOtaUpdatesStatus(wallBox),
            onClick = ::onOpenOtaUpdates
        )

    val restartEntry =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_wallbox_restart,
            viewMapper.restartTitle,
            onClick = ::onResetWallBox
        )

    val deleteEntry =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_wallbox_delete,
            viewMapper.deleteTitle,
            onClick = ::onDeleteWallBox
        )

    val sharedUserEntry =
        WallBoxSettingsEntryPointItem(
            R.drawable.ic_user_management,
            viewMapper.sharedUserTitle,
            onClick = ::openSharedUserPage
        )

    /**
     * The field is assigned before the helpers run because updateResetEntry and updateDeleteEntry
     * read currentWallbox rather than a parameter. Calling updateResetEntry with its default also
     * sets the restart loading flag back to false.
     */
    var currentWallbox = wallBox
        set(value) {
            field = value
            wallBoxEditItem.update(value)
            updateAccessProtectionEntry(field)
            updateResetEntry()
            updateDeleteEntry()
            updateOtaUpdatesEntry(field)
        }

    // Entries whose feature flags are off are left out of the list.
    val items = MutableLiveArrayList<DynamicRecyclerItem>(
        listOfNotNull(
            wallBoxEditItem,
            locationEntry.takeIf {
                featureVisibilityChecker.isFeatureVisible("ris-mystar-mbcx-release-c") &&
                    featureVisibilityChecker.isFeatureVisible("ris-mystar-wallbox-remote-source-mbcx")
            },
            scheduledChargingEntry.takeIf {
                featureVisibilityChecker.isFeatureVisible("ris-mystar-wallbox-schedule-charging")
            },
            sharedUserEntry.takeIf {
                featureVisibilityChecker.isFeatureVisible("ris-mystar-wallbox-shared-users")
            },
            accessProtectionEntry,
            otaUpdatesEntry.takeIf {
                featureVisibilityChecker.isFeatureVisible("ris-mystar-wallbox-ota-updates")
            },
            restartEntry.takeIf {
                featureVisibilityChecker.isFeatureVisible("ris-mystar-wallbox-reboot")
            },
            deleteEntry
        )
    )

    /**
     * Runs after all property initializers above, so every entry exists here. This is where the
     * status-dependent disabled flags for restart and delete are first applied.
     */
    init {
        updateAccessProtectionEntry(wallBox)
        updateResetEntry()
        updateDeleteEntry()
        updateOtaUpdatesEntry(wallBox)
    }

    /**
     * True while any of these four entries shows loading; the location, scheduled charging and
     * shared user entries are not counted.
     */
    fun isLoading() = accessProtectionEntry.loading.value ||
        restartEntry.loading.value ||
        deleteEntry.loading.value ||
        otaUpdatesEntry.loading.value

    /**
     * Going through the setter refreshes every dependent entry, including the OTA status text for
     * the new toggle value.
     */
    fun updateOtaUpdatesEntryValue(isAutoUpdateEnabled: Boolean) {
        currentWallbox = currentWallbox.copy(
            autoUpdateToggleStatus = isAutoUpdateEnabled
        )
        otaUpdatesEntry.status.value = getOtaUpdatesStatus(currentWallbox)
    }

    private fun onOpenEditWallBox() {
        commandQueue.send(
            Command.Navigation.LeafPage.EditWallBox(
                wallbox = currentWallbox,
                asSubLeafPage = true
            )
        )
    }

    private fun onOpenLocation() =
        commandQueue.send(
            Command.Navigation.LeafPage.WallboxLocationList(
                mbcxStationId = currentWallbox.mbcxId,
                asSubLeafPage = true
            )
        )

    private fun onOpenScheduledCharging() = commandQueue.send(
        Command.Navigation.LeafPage.WallboxScheduledCharging(
            wallbox = currentWallbox,
            asSubLeafPage = true
        )
    )

    private fun onOpenAccessProtection() {
        // Taps are ignored while the entry is disabled, which happens during a reset or a delete.
        if (accessProtectionEntry.disabled.value) return
        commandQueue.send(
            Command.Navigation.LeafPage.AccessProtection(
                wallbox = currentWallbox,
                asSubLeafPage = true
            )
        )
    }

    private fun onOpenOtaUpdates() {
        commandQueue.send(
            Command.Navigation.LeafPage.WallboxOtaUpdates(
                wallbox = currentWallbox,
                asSubLeafPage = true
            )
        )
    }

    private fun onResetWallBox() {
        // PENDING and CHARGING show ResetCharging, and OFFLINE shows ResetOffline. Any other
        // status shows a confirmation only when neither a restart nor a delete is in progress, and
        // confirming runs resetWallBox.
        when (currentWallbox.status) {
            WallBoxStatus.PENDING,
            WallBoxStatus.CHARGING ->
                popupEvent.sendEvent(PopupState.ResetCharging)

            WallBoxStatus.OFFLINE ->
                popupEvent.sendEvent(PopupState.ResetOffline)

            else ->
                if (restartEntry.loading.value || deleteEntry.loading.value) else
                    popupEvent.sendEvent(
                        PopupState.ResetConfirm {
                            resetWallBox()
                        }
                    )
        }
    }

    private fun onDeleteWallBox() {
        // Unlike reset, an OFFLINE wallbox reaches the confirmation branch. A second confirmation
        // is suppressed only while a delete is already loading.
        when (currentWallbox.status) {
            WallBoxStatus.PENDING,
            WallBoxStatus.CHARGING ->
                popupEvent.sendEvent(PopupState.DeleteCharging)

            else ->
                if (deleteEntry.loading.value) else
                    popupEvent.sendEvent(
                        PopupState.DeleteConfirm {
                            deleteWallBox()
                        }
                    )
        }
    }

    private fun openSharedUserPage() =
        commandQueue.send(Command.Navigation.LeafPage.WallboxUserManagement(currentWallbox))

    /**
     * The call uses cscsId. Loading is switched on before the repository call and off after either
     * result, so the restart entry never stays stuck in loading.
     */
    private fun resetWallBox() {
        viewModelScope.launch {
            setResetWallboxLoading(true)
            when (myWallBoxesRepository.resetWallBox(currentWallbox.cscsId)) {
                is MBResult.Success -> {
                    wallboxChangedEvent.sendEvent(
                        currentWallbox.copy(
                            status = WallBoxStatus.OFFLINE
                        )
                    )
                }

                is MBResult.Error -> popupEvent.sendEvent(PopupState.ResetError)
            }
            setResetWallboxLoading(false)
        }
    }

    private fun deleteWallBox() {
        viewModelScope.launch {
            setDeleteWallboxLoading(true)
            // The mbcxId string is used when present, otherwise cscsId; for example, mbcxId 42
            // sends "42". Only the error branch clears the loading flags, so after success they
            // stay set.
            when (val result = myWallBoxesRepository.deregisterWallBox(currentWallbox.mbcxId?.toString() ?: currentWallbox.cscsId)) {
                is MBResult.Error -> {
                    setDeleteWallboxLoading(false)
                    popupEvent.sendEvent(PopupState.GenericError(result.exception))
                }

                is MBResult.Success -> wallboxDeletedEvent.sendEvent(currentWallbox)
            }
        }
    }

    /**
     * Disabling access protection stops it from being opened mid-reset. updateResetEntry sets the
     * restart loading flag and recomputes restart's disabled state from the status.
     */
    private fun setResetWallboxLoading(isLoading: Boolean) {
        accessProtectionEntry.disabled.value = isLoading
        updateResetEntry(isLoading)
    }

    private fun setDeleteWallboxLoading(isLoading: Boolean) {
        accessProtectionEntry.disabled.value = isLoading
        // During a delete, restart is forced disabled. Afterwards its disabled state is recomputed
        // from the status, and its current loading flag is passed back in so that an ongoing reset
        // keeps showing as loading.
        if (isLoading) restartEntry.disabled.value = true else updateResetEntry(restartEntry.loading.value)
        deleteEntry.loading.value = isLoading
        updateDeleteEntry()
    }

    /**
     * Restart is disabled for PENDING, CHARGING and OFFLINE. For example, an OFFLINE wallbox gives
     * disabled true, and any other status gives false.
     */
    private fun updateResetEntry(isLoading: Boolean = false) {
        restartEntry.disabled.value = listOf(
            WallBoxStatus.PENDING,
            WallBoxStatus.CHARGING,
            WallBoxStatus.OFFLINE
        ).contains(currentWallbox.status)
        restartEntry.loading.value = isLoading
    }

    private fun updateAccessProtectionEntry(currentWallbox: MyWallBox) {
        accessProtectionEntry.status.value = getAccessProtectionLockStatus(currentWallbox)
        accessProtectionEntry.icon.value = getAccessProtectionLockIcon(currentWallbox)
        accessProtectionEntry.color.value = isAccessProtectionStatusWarning(currentWallbox)
    }

    /**
     * Only PENDING and CHARGING disable delete, so an offline wallbox can still be deleted.
     */
    private fun updateDeleteEntry() {
        deleteEntry.disabled.value =
            listOf(
                WallBoxStatus.PENDING,
                WallBoxStatus.CHARGING
            ).contains(currentWallbox.status)
    }

    private fun updateOtaUpdatesEntry(currentWallbox: MyWallBox) {
        otaUpdatesEntry.status.value = getOtaUpdatesStatus(currentWallbox)
    }

    /**
     * A null name falls back to noLocationStatus. An empty name is shown unchanged, and
     * locationNameColor still gives it the secondary color.
     */
    private fun hasAssignedChargeLocationName(wallBox: MyWallBox): String {
        return wallBox.assignedChargeLocationName
            ?: viewMapper.noLocationStatus
    }

    @ColorRes
    private fun locationNameColor(wallBox: MyWallBox) =
        if (wallBox.assignedChargeLocationName.isNullOrEmpty()) {
            R.color.text_secondary
        } else {
            R.color.accent_primary_enabled
        }

    private fun getAccessProtectionLockStatus(wallBox: MyWallBox): String {
        // authMode true maps to the lock text and closed-lock icon, and false maps to the unlock
        // text and open-lock icon.
        return if (wallBox.authMode)
            viewMapper.accessProtectionLock
        else
            viewMapper.accessProtectionUnlock
    }

    private fun getAccessProtectionLockIcon(wallBox: MyWallBox): Int {
        return if (wallBox.authMode)
            R.drawable.ic_lock_closed
        else
            R.drawable.ic_lock_open
    }

    private fun getOtaUpdatesStatus(wallbox: MyWallBox): String {
        // When manual updates are not enabled, the status is empty whatever the toggle says.
        if (!wallBoxOtaUpdatesHelper.isManualUpdateEnabled()) return ""
        // A null toggle status falls through to the empty string, so only true and false give a
        // label.
        return when (isAutoUpdateToggleEnabled(wallbox)) {
            true -> viewMapper.otaAutomatic
            false -> viewMapper.otaManual
            else -> ""
        }
    }

    /**
     * Returns a color resource: the warning color when authMode is false, and the secondary color
     * when it is true.
     */
    private fun isAccessProtectionStatusWarning(wallBox: MyWallBox): Int {
        return if (!wallBox.authMode)
            R.color.text_warning
        else
            R.color.text_secondary
    }

    /**
     * The result is nullable, and getOtaUpdatesStatus treats null as unknown.
     */
    private fun isAutoUpdateToggleEnabled(wallBox: MyWallBox): Boolean? {
        return wallBox.autoUpdateToggleStatus
    }
}
