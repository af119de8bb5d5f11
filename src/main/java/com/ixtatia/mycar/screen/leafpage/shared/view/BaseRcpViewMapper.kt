/*
 * Supplies the localized strings that RCP leaf pages show for status lines and popups. Most
 * members read a single string resource from the held context. The exception is
 * mapToStatusChangesSentSecondary, which chooses a today template, a yesterday template or a bare
 * formatted time depending on when changes were sent. It falls back to a not-available text when
 * no time is known. The class is open so page-specific mappers can extend it.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.content.Context
import android.text.format.DateUtils

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import java.util.Calendar

open class BaseRcpViewMapper(
    val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val unitProvider: UnitProvider
) {
    fun mapToStatusChangesSentPrimary(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_primary)

    /**
     * Chooses text by comparing the send time with the current day. Example: a time from yesterday
     * morning is not today, but shifted by one day it is, so the yesterday template is filled with
     * that formatted time.
     */
    fun mapToStatusChangesSentSecondary(time: Calendar?): String {
        // A null time skips the whole when block and yields the not-available text.
        return time?.let {
            when {
                DateUtils.isToday(it.timeInMillis) -> {
                    // String.format inserts the time, formatted with the user's 24-hour setting
                    // from unitProvider, into the resource template.
                    String.format(
                        context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_today),
                        formatTimeUtils.time(
                            context,
                            unitProvider.is24HourFormat(),
                            it.timeInMillis,
                            unitProvider.is24HourFormat()
                        )
                    )
                }

                // Checked only after the today case, so a time from today never reaches this
                // branch.
                isYesterday(it.timeInMillis) -> {
                    String.format(
                        context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_yesterday),
                        formatTimeUtils.time(
                            context,
                            unitProvider.is24HourFormat(),
                            it.timeInMillis,
                            unitProvider.is24HourFormat()
                        )
                    )
                }

                else -> {
                    // Older times get no day template; the text is only what formatTimeUtils.time
                    // returns.
                    formatTimeUtils.time(
                        context,
                        unitProvider.is24HourFormat(),
                        it.timeInMillis,
                        unitProvider.is24HourFormat()
                    )
                }
            }
        } ?: run { context.getString(R.string.mystar_leafpage_rcp_status_not_available_secondary) }
    }

    fun mapToStatusDataSavedPrimary(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_last_saved_data_primary)

    fun mapToStatusChangesNotSentPrimary(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_to_vehicle_primary)

    fun mapToStatusChangesNotSentSecondary(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_to_vehicle_secondary)

    fun mapToStatusInfoPopupTitle(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_title)

    fun mapToStatusInfoPopupContent(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_content)

    fun mapToStatusInfoPopupButton(): String =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_button_label)

    /**
     * The close label reuses the legal-info popup's close string.
     */
    fun mapToStatusInfoPopupCloseButton(): String =
        context.getString(R.string.mystar_popup_legal_info_close_button)

    /**
     * True if msTime lies on the day before today: shifted by one day it falls on today.
     */
    private fun isYesterday(msTime: Long): Boolean =
        DateUtils.isToday(msTime + DateUtils.DAY_IN_MILLIS)

    /**
     * The title, message and button label for the synchronization error popup are read separately
     * so a popup can fetch each part.
     */
    fun mapToSynchronizationErrorPopUpTitle(): String =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_title)

    fun mapToSynchronizationErrorPopUpMessage(): String =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_message)

    fun mapToSynchronizationErrorPopUpButton(): String =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_button_label)

    /**
     * Network errors have a message of their own but reuse the general error title and button.
     */
    fun mapToNetworkErrorPopUpMessage(): String =
        context.getString(R.string.general_error_network_msg)

    fun mapToGeneralErrorPopUpTitle(): String =
        context.getString(R.string.general_error_title)

    fun mapToGeneralErrorPopUpMessage(): String =
        context.getString(R.string.general_error_msg)

    /**
     * The general error button and the sync-in-progress button both use the same okay label.
     */
    fun mapToGeneralErrorPopUpButton(): String =
        context.getString(R.string.okay)

    fun mapToSyncInProgressErrorPopUpTitle(): String =
        context.getString(R.string.mystar_rcp_general_error_sync_in_process_title)

    fun mapToSyncInProgressErrorPopUpMessage(): String =
        context.getString(R.string.mystar_rcp_general_error_sync_in_process_message)

    fun mapToSyncInProgressErrorPopUpButton(): String =
        context.getString(R.string.okay)
}
