/*
 * Maps each BetaProgramPopup value to a configured BetaProgramNotificationsDialog and a string
 * tag, hands both to actions.onShowDialog, and then calls actions.onResetPopup. Each dialog is
 * built through buildDialog, which applies a builder lambda and builds the result with the shared
 * coordinator. Close buttons report to coordinator.onCloseClicked, while retry, survey and link
 * clicks call back into the matching BetaProgramPopupActions method. The network error variants
 * share one layout and differ only in which retry action their positive button triggers.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.content.Context
import android.text.SpannableStringBuilder

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationsDialog
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopupActions
import com.ixtatia.mycar.leafpage.betaprogram.util.NetworkErrorSource
import com.ixtatia.ris.enterprise.shared.ui.linkifySingleLinkInText

class BetaProgramPopupHandler(
    private val context: Context,
    private val coordinator: BetaProgramNotificationCoordinator,
    private val actions: BetaProgramPopupActions
) {

    fun handlePopup(betaProgramPopup: BetaProgramPopup) {
        // The when yields a Pair that is destructured into the dialog and its tag, so every
        // showing branch must produce both.
        val (dialogBuilder, tag) = when (betaProgramPopup) {
            BetaProgramPopup.NETWORK_ERROR -> {
                // Generic has no branch of its own in networkErrorDialog, so it falls to the else
                // case and gets a plain OK button instead of a retry.
                networkErrorDialog(NetworkErrorSource.Generic) to POPUP_NETWORK_ERROR
            }
            BetaProgramPopup.GENERIC_ERROR -> {
                genericErrorDialog() to POPUP_GENERIC_ERROR
            }
            BetaProgramPopup.ENROLL_IN_ERROR -> {
                enrollInDialog() to POPUP_ENROLL_IN_ERROR
            }
            BetaProgramPopup.SNACKBAR_NOTIFICATION_ON -> {
                notificationOnDialog() to POPUP_NOTIFICATION_SUCCESS
            }
            BetaProgramPopup.ENROLL_OUT_SUCCESS_SUNDOWN -> {
                enrollOutSuccessDialog() to ENROLL_OUT_SUCCESS_SUNDOWN
            }
            BetaProgramPopup.ENROLL_OUT_FAIL -> {
                networkErrorDialog(NetworkErrorSource.EnrollOut) to ENROLL_OUT_FAIL
            }
            BetaProgramPopup.OVERVIEW_TERMS_ERROR -> {
                networkErrorDialog(NetworkErrorSource.TermsAndConditions) to OVERVIEW_TERMS_ERROR
            }
            BetaProgramPopup.OVERVIEW_OPT_IN_ERROR -> {
                networkErrorDialog(NetworkErrorSource.OptIn) to OVERVIEW_OPT_IN_ERROR
            }
            BetaProgramPopup.CTA_ERROR -> {
                networkErrorDialog(NetworkErrorSource.CTA) to CTA_ERROR
            }
            // This popup shows no dialog; the branch only clears the pending popup and returns
            // before onShowDialog is reached.
            BetaProgramPopup.SNACKBAR_NOTIFICATION_OFF -> {
                actions.onResetPopup()
                return
            }
            else -> return
        }

        // The dialog is handed over before the popup is reset, so the reset runs only after a
        // dialog has actually been passed on; values caught by the else branch return without
        // either call.
        actions.onShowDialog(dialogBuilder, tag)
        actions.onResetPopup()
    }

    /**
     * Builds the shared no-internet layout with a close button, an error icon and a body, and then
     * picks the positive button from the source. For example, OptIn gets a retry button that calls
     * onRetryOptIn.
     */
    private fun networkErrorDialog(source: NetworkErrorSource): BetaProgramNotificationsDialog =
        buildDialog {
            withTitle(context.getString(R.string.mystar_general_error_no_internet_title))
            withCloseButton(true) { coordinator.onCloseClicked() }
            withContentIcon(R.drawable.ic_error)
            withContentBody(context.getString(R.string.mystar_general_error_no_internet_message))

            // The is checks select the retry callback for each source; any source without its own
            // branch, such as Generic, gets a plain OK button.
            when (source) {
                is NetworkErrorSource.EnrollOut -> {
                    withPositiveButton(
                        title = context.getString(R.string.mystar_leafpage_beta_program_button_retry),
                        clickAction = { actions.onRetryDeactivate() }
                    )
                }
                is NetworkErrorSource.OptIn -> {
                    withPositiveButton(
                        title = context.getString(R.string.mystar_leafpage_beta_program_button_retry),
                        clickAction = { actions.onRetryOptIn() }
                    )
                }
                is NetworkErrorSource.TermsAndConditions -> {
                    withPositiveButton(
                        title = context.getString(R.string.mystar_leafpage_beta_program_button_retry),
                        clickAction = { actions.onRetryTerms() }
                    )
                }
                is NetworkErrorSource.CTA -> {
                    withPositiveButton(
                        title = context.getString(R.string.mystar_leafpage_beta_program_button_retry),
                        clickAction = { actions.onRetryCTA() }
                    )
                }
                else -> {
                    withPositiveButton(context.getString(R.string.okay))
                }
            }
        }

    /**
     * This is a generic failure dialog whose only positive button is a plain OK with no click
     * action.
     */
    private fun genericErrorDialog(): BetaProgramNotificationsDialog =
        buildDialog {
            withTitle(context.getString(R.string.mystar_general_error_title))
            withCloseButton(true) { coordinator.onCloseClicked() }
            withContentIcon(R.drawable.ic_error)
            withContentBody(context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_content))
            withPositiveButton(context.getString(R.string.okay))
        }

    /**
     * The enroll-in failure dialog uses its own title and subtitle, and its retry button calls
     * onRetryEnrollIn.
     */
    private fun enrollInDialog(): BetaProgramNotificationsDialog =
        buildDialog {
            withTitle(context.getString(R.string.mystar_leafpage_beta_program_activation_failed_internet_title))
            withCloseButton(true) { coordinator.onCloseClicked() }
            withContentIcon(R.drawable.ic_error)
            withContentBody(context.getString(R.string.mystar_leafpage_beta_program_activation_failed_internet_subtitle))
            withPositiveButton(context.getString(R.string.mystar_leafpage_beta_program_button_retry), clickAction = { actions.onRetryEnrollIn() })
        }

    /**
     * The confirmation dialog has no close button, shows a checkmark at the top instead of an
     * error icon, and turns off the title divider.
     */
    private fun notificationOnDialog() : BetaProgramNotificationsDialog =
        buildDialog {
            withTitle(context.getString(R.string.mystar_leafpage_beta_program_future_notification_on))
            withTopIcon(R.drawable.mb_checkmark)
            withContentBody(context.getString(R.string.mystar_leafpage_beta_program_future_notification_on_subtitle))
            withDividerTitle(false)
            withPositiveButton(context.getString(R.string.general_done))
        }

    /**
     * The sundown opt-out confirmation offers a survey button as its positive action and a plain
     * negative button.
     */
    private fun enrollOutSuccessDialog() : BetaProgramNotificationsDialog =
        buildDialog {
            withTitle(context.getString(R.string.mystar_leafpage_beta_program_deactivated_title))
            withContentBody(context.getString(R.string.mystar_leafpage_beta_program_deactivated_subtitle))
            withInfoIcon(true)
            val spannableString = SpannableStringBuilder(context.getString(R.string.mystar_leafpage_beta_program_information))
            val infoText = context.getString(R.string.mystar_leafpage_beta_program_information)
            // The same information string is passed as both the span text and the linkText, and
            // the link action opens the terms and conditions.
            spannableString.linkifySingleLinkInText(
                linkText = infoText,
                linkUnderline = false,
                linkAction = { actions.onTermsAndConditions() },
                context = context
            )
            withSpannableBody(spannableString)
            withPositiveButton(context.getString(R.string.mystar_leafpage_beta_program_sundown_survey_button), clickAction = { actions.onNavigateToSurvey() })
            withNegativeButton(context.getString(R.string.mystar_leafpage_beta_program_deactivated_no))
        }

    /**
     * The builder is created fresh on every call, so dialogs never share builder state, and every
     * dialog is bound to the same coordinator at build time.
     */
    private fun buildDialog(builderAction: BetaProgramNotificationsDialog.Builder.() -> Unit): BetaProgramNotificationsDialog {
        val builder = BetaProgramNotificationsDialog.Builder()
        builder.builderAction()
        return builder.build(coordinator)
    }

    /**
     * These tags are the second value passed to onShowDialog and identify which dialog is being
     * shown.
     */
    companion object {
        private const val POPUP_NETWORK_ERROR = "beta_program_network_error"
        private const val POPUP_GENERIC_ERROR = "beta_program_generic_error"
        private const val POPUP_ENROLL_IN_ERROR = "beta_program_enroll_in_failed"
        private const val POPUP_NOTIFICATION_SUCCESS = "beta_program_notification_dialog_success"
        private const val ENROLL_OUT_SUCCESS_SUNDOWN = "beta_program_enroll_out_success_dialog"
        private const val ENROLL_OUT_FAIL = "beta_program_enroll_out_fail_dialog"
        private const val OVERVIEW_TERMS_ERROR = "beta_program_overview_terms_error"
        private const val OVERVIEW_OPT_IN_ERROR = "beta_program_overview_opt_in_error"
        private const val CTA_ERROR = "beta_program_cta_error"
    }
}
