/*
 * Declares the user-facing texts for the speed alert screen: status and expiry labels, duration
 * plurals, dialog captions, date formatting and start or stop command outcome messages. The
 * implementation decides wording and localisation.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import androidx.annotation.StringRes

interface SpeedAlertViewMapper {
    /**
     * Accepts a null timestamp, so the implementation chooses the text when no update time is
     * known.
     */
    fun mapLastUpdated(timestamp: Long?): String
    fun mapToActiveState(): String
    fun mapToInactiveState(): String
    fun mapToNoValue(): String
    fun mapExpireInLabel(): String
    fun mapExpireOnLabel(): String
    fun mapExpireExplanationLabel(): String
    fun mapMinutesPlural(minutes: Int): String
    fun mapHoursPlural(hours: Int): String
    fun mapBothHourAndMinute(hours: String, minutes: String): String
    fun mapToDialogTitle(): String
    fun mapToDialogSaveButton(): String
    fun mapToDialogCancelButton(): String
    fun getString(@StringRes stringRes: Int): String
    /**
     * Expects milliseconds, while SpeedAlertState keeps end times in seconds, so those values need
     * multiplying by 1000 first.
     */
    fun formatDateAndTime(milliseconds: Long, is24HourFormat: Boolean): String
    fun mapValueWithUnit(value: String, unit: Enum<*>): String
    fun mapToStartSpeedAlertOverWritten(): String
    fun mapToStartSpeedAlertFailed(): String
    fun mapToStartSpeedAlertTimeout(): String
    fun mapToStopSpeedAlertOverWritten(): String
    fun mapToStopSpeedAlertFailed(): String
    fun mapToStopSpeedAlertTimeout(): String
    fun mapDeactivatedLessThanMinute(): String
    fun mapToErrorDeletingViolation(): String
}
