/*
 * Lists the popup and snackbar states the beta program screen can show, each with an optional
 * string resource for its message; several states share the generic or no-internet text.
 */
package com.ixtatia.mycar.leafpage.betaprogram.util

import androidx.annotation.StringRes
import com.ixtatia.mycar.app.leafpages.R

enum class BetaProgramPopup(@StringRes val stringRes: Int? = null) {
    GENERIC_ERROR(R.string.mystar_generic_error_message),
    NETWORK_ERROR(R.string.mystar_leafpage_beta_program_no_internet_description),
    SNACKBAR_FEEDBACK_SUCCESS(R.string.mystar_leafpage_beta_program_successful_feedback_toast),
    SNACKBAR_NOTIFICATION_ON(R.string.mystar_leafpage_beta_program_notification_on),
    SNACKBAR_NOTIFICATION_OFF(R.string.mystar_leafpage_beta_program_notification_off),
    ENROLL_IN_ERROR(R.string.mystar_generic_error_message),
    /**
     * No resource is given, so stringRes stays null here; a caller must handle null before
     * resolving text.
     */
    ENROLL_OUT_SUCCESS_SUNDOWN,
    ENROLL_OUT_FAIL(R.string.mystar_leafpage_beta_program_no_internet_description),
    OVERVIEW_TERMS_ERROR(R.string.mystar_leafpage_beta_program_no_internet_description),
    OVERVIEW_OPT_IN_ERROR(R.string.mystar_leafpage_beta_program_no_internet_description),
    /**
     * CTA_ERROR, NO_POPUP and OPT_IN_DIALOG also leave stringRes null.
     */
    CTA_ERROR,
    NO_POPUP,
    OPT_IN_DIALOG
}
