/*
 * Turns vehicle access states and command outcomes into user-facing text, resolving Android string
 * resources through the injected Context. Door and window states map to localized labels, with a
 * shared placeholder for NO_VALUE and an empty string for anything unmatched. Each close or lock
 * action has its own failed, overwritten and timeout warning text, and mapToAcpErrorTextIfPossible
 * can replace such a default with a resource carried by the command error. The action-button
 * methods return resource IDs instead of resolved strings, so the caller resolves those itself.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.windows.WindowState
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Keeps no state beyond its two collaborators, so every call resolves text again from the
 * context's current resources.
 */
class VehicleAccessViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Any DoorState not named below takes the else branch and yields an empty string, whereas
     * NO_VALUE shows the placeholder text.
     */
    fun mapToDisplayName(doorState: DoorState): String {
        return when (doorState) {
            DoorState.LOCKED -> context.getString(R.string.mycar_leafpage_vehiclelock_locked_label)
            DoorState.UNLOCKED -> context.getString(R.string.mycar_leafpage_vehiclelock_unlocked_label)
            DoorState.OPENED -> context.getString(R.string.mycar_leafpage_vehiclelock_opened_label)
            DoorState.CLOSED -> context.getString(R.string.mycar_leafpage_vehiclelock_closed_label)
            DoorState.NO_VALUE -> context.getString(R.string.placeholder_value)
            else -> ""
        }
    }

    /**
     * The parameter is nullable and null takes the else branch, so null gives an empty string
     * while NO_VALUE gives the placeholder text.
     */
    fun mapToDisplayName(state: WindowState?): String {
        return when (state) {
            WindowState.CLOSED -> context.getString(R.string.mycar_leafpage_windows_closed_label)
            WindowState.OPENED -> context.getString(R.string.mycar_leafpage_windows_opened_label)
            WindowState.NO_VALUE -> context.getString(R.string.placeholder_value)
            else -> ""
        }
    }

    /**
     * The sunroof, windows and lock warnings each come in three variants (failed, overwritten,
     * timeout), and their shape fits the defaultWarningText parameter of
     * mapToAcpErrorTextIfPossible.
     */
    fun mapToClosingSunroofWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closefailed_text)

    fun mapToClosingSunroofWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closeoverwritten_text)

    fun mapToClosingSunroofWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closetimeout_text)

    fun mapToClosingWindowsWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_windows_infopopup_error_closefailed_text)

    fun mapToClosingWindowsWarningOverwritten(): String =
        context.getString(R.string.mycar_leafpage_windows_infopopup_error_closeoverwritten_text)

    fun mapToClosingWindowsWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_windows_infopopup_error_closetimeout_text)

    fun mapToLockWarningFailed(): String =
        context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockfailed_text)

    fun mapToLockWarningOverWritten(): String =
        context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockoverwritten_text)

    fun mapToLockWarningTimeout(): String =
        context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_locktimeout_text)

    /**
     * specificErrorString is treated as a nullable resource ID: when present it is resolved and
     * wins; otherwise the caller's default is returned unchanged, e.g. a null ID with the
     * lock-timeout text yields that lock-timeout text.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String =
        vagCommandError.specificErrorString?.let { getString(it) } ?: defaultWarningText

    /**
     * Passes a null timestamp straight to the formatter, which alone decides how a missing time is
     * shown.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    /**
     * The ID must name an existing string resource; Android's Resources throws NotFoundException
     * otherwise.
     */
    fun getString(stringRes: Int): String = context.getString(stringRes)

    /**
     * Resolves the argument resource to text first, then substitutes it into stringRes, which
     * needs a format specifier such as %1$s for the argument to appear.
     */
    fun getStringWithArgument(stringRes: Int, stringResArgument: Int): String = context.getString(stringRes, getString(stringResArgument))

    fun mapToSmallSunroofTitle(): String = context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
    fun mapToPanoramaSunroofTitle(): String = context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
    /**
     * Legal info subtitles and texts are fixed resources chosen by the caller according to which
     * doors, windows, sunroof or van variant applies.
     */
    fun mapToLegalInfoDoorsSubtitle(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_doors_subtitle)
    fun mapToLegalInfoWindowsSubtitle(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_subtitle)
    fun mapToLegalInfoWindowsSunroofSubtitle(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_and_sunroof_subtitle)
    fun mapToLegalinfoWindows(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_text)
    fun mapToLegalinfoWindowsSunroof(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_and_sunroof_text)
    fun mapToLegalinfoDoubleDoorLock(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_text)
    fun mapToLegalinfoVan447(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_van_447_text)
    fun mapToLegalinfoVan448(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_van_448_text)
    fun mapToLegalinfoDoubleDoorLockVan447(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_van_447_text)
    fun mapToLegalinfoDoubleDoorLockVan448(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_van_448_text)

    /**
     * Title and status labels for the parking brake, resolved like the labels above.
     */
    fun mapToParkingBrakeTitle(): String = context.getString(R.string.mystar_leafpage_vehicleaccess_controls_parking_brake_title)
    fun mapToParkingBrakeEngaged(): String = context.getString(R.string.mystar_leafpage_vehicleservice_parking_brake_status_engaged_label)
    fun mapToParkingBrakeDisEngaged(): String = context.getString(R.string.mystar_leafpage_vehicleservice_parking_brake_status_disengaged_label)

    /**
     * Returns an Int resource ID, not text; the caller must resolve it, for example through
     * getString.
     */
    fun mapToActionCloseAll() = R.string.mycar_leafpage_vehicleaccess_actionbutton_closeall
    fun mapToActionCloseSunroof() = R.string.mycar_leafpage_vehicleaccess_actionbutton_closesunroof
    fun mapToActionCloseWindows() = R.string.mycar_leafpage_vehicleaccess_actionbutton_closewindows
    fun mapToActionLockAndCloseAll() = R.string.mycar_leafpage_vehicleaccess_actionbutton_lock_and_close_all
    fun mapToActionLockDoors() = R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoors
    fun mapToActionLockDoorsAndCloseSunroof() = R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoorsandclosesunroof
    fun mapToActionLockDoorsAndCloseWindows() = R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoorsandclosewindows
}
