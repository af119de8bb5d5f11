/*
 * Turns string resources into the texts used by the speed alert violations view model for its
 * delete-all confirmation popup and its delete error popups. Each call reads the string from the
 * held context when it runs.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.content.Context
import com.ixtatia.mycar.R

class SpeedAlertViolationViewMapper(private val context: Context) {
    /**
     * Shown when deleting a single violation fails.
     */
    fun mapToErrorDeletingViolation() =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_violation_error)

    /**
     * Shown when deleting all violations fails.
     */
    fun mapToErrorDeletingAllViolations() =
        context.getString(R.string.mystar_leafpage_violation_list_delete_all_error_title)

    fun mapToDeleteAllViolationsPopupTitle() = context.getString(
            R.string.mystar_leafpage_violation_list_delete_verification_popup_title
    )

    fun mapToDeleteAllViolationsPopupMessage() = context.getString(
            R.string.mystar_leafpage_violation_list_delete_verification_popup_text
    )

    fun mapToDeleteAllViolationsPopupPositiveLabel() = context.getString(
            R.string.mystar_leafpage_violation_list_delete_verification_popup_delete_button_label
    )

    fun mapToDeleteAllViolationsPopupNegativeLabel() = context.getString(
            R.string.mystar_leafpage_violation_list_delete_verification_popup_cancel_button_label
    )
}
