/*
 * Turns vehicle lock states, command results and update times into text for the lock screen. Most
 * methods resolve a fixed string resource through the given context. Error texts may come from a
 * resource id carried in the command error, with a caller-supplied default as the fallback. The
 * legal info methods return resource ids instead, which matches the dialog's Int legal text field.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class VehicleLockViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    fun mapToDisplayNameLocked(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title)
    }

    fun mapToDisplayNameUnlocked(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_statusline_isunlocked_title)
    }

    fun mapToStatusLineDoorsUnknown(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_statusline_disabled_title)
    }

    fun mapToDisplayNameOpened(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_opened_label)
    }

    fun mapToDisplayNameClosed(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_closed_label)
    }

    fun mapToDisplayNameNoValue(): String {
        // No value shows the shared placeholder string.
        return context.getString(R.string.placeholder_value)
    }

    fun mapToDisplayNameUnknown(): String {
        // Unknown returns an empty string, so nothing is shown, unlike the no-value placeholder.
        return ""
    }

    /**
     * Six fixed warnings, one for each command (lock or unlock) and outcome (failed, overwritten,
     * timeout).
     */
    fun mapToLockWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockfailed_text)
    }

    fun mapToLockWarningOverWritten(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockoverwritten_text)
    }

    fun mapToLockWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_locktimeout_text)
    }

    fun mapToUnlockWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockfailed_text)
    }

    fun mapToUnlockWarningOverWritten(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockoverwritten_text)
    }

    fun mapToUnlockWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlocktimeout_text)
    }

    /**
     * Reads specificErrorString as a numeric resource id. A null string returns
     * defaultWarningText, so null with "Lock failed" returns "Lock failed". A non-numeric string
     * makes toInt throw NumberFormatException, and an id with no matching resource makes getString
     * throw Resources.NotFoundException.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        vagCommandError.specificErrorString?.toInt()?.let { resId ->
            context.getString(resId)?.let { return it }
        }
        return defaultWarningText
    }

    /**
     * Passes a possibly null timestamp straight to the shared formatter, which produces the text.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String =
        lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)

    fun mapToDigitalKeyHandoverControlTitle(): String {
        return context.getString(R.string.mystar_leafpage_vehicle_lock_additional_control_digitalkeyhandover_title)
    }

    /**
     * Returns the raw resource id without resolving it through context.
     */
    fun mapToLegalInfoDoubleDoorLock(): Int {
        return R.string.mycar_leafpage_vehiclelock_infopopup_uk_double_doorlock_legal_text
    }

    fun mapToLegalInfoDoubleDoorLockVan447(): Int {
        return R.string.mycar_leafpage_vehiclelock_infopopup_double_doorlock_v_class_447_legal_text
    }

    fun mapToLegalInfoDoubleDoorLockVan448(): Int {
        return R.string.mycar_leafpage_vehiclelock_infopopup_double_doorlock_v_class_448_legal_text
    }

    fun mapToLegalInfoVan447(): Int {
        return R.string.mycar_leafpage_vehiclelock_infopopup_v_class_447_legal_text
    }

    fun mapToLegalInfoVan448(): Int {
        return R.string.mycar_leafpage_vehiclelock_infopopup_v_class_448_legal_text
    }
}
