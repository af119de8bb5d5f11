/*
 * Turns the popup value of a feedback view state into one of three notification dialogs, each
 * built with BetaProgramNotificationsDialog.Builder and handed to the onShowDialog callback
 * together with a tag string. Every built dialog routes its close button to the coordinator and is
 * built against that same coordinator. After a dialog is passed on, the handler calls
 * viewModel.resetPopup(), but only in the three handled branches. A null state, a null popup or
 * any other popup value does nothing.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import android.content.Context
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationCoordinator
import com.ixtatia.mycar.leafpage.betaprogram.BetaProgramNotificationsDialog
import com.ixtatia.mycar.leafpage.betaprogram.util.BetaProgramPopup

internal class FeedbackPopupHandler(
    private val context: Context,
    private val viewModel: BetaProgramFeedbackViewModel,
    private val coordinator: BetaProgramNotificationCoordinator,
    private val onShowDialog: (BetaProgramNotificationsDialog, String) -> Unit,
    private val onCloseFeedbackScreen: () -> Unit,
    private val onNotifyFeedbackSuccess: () -> Unit
) {

    /**
     * These tags go out as the second argument of onShowDialog, so the receiver can tell which
     * dialog it is showing.
     */
    companion object {
        private const val POPUP_NETWORK_ERROR = "beta_program_network_error"
        private const val POPUP_GENERIC_ERROR = "beta_program_generic_error"
        private const val POPUP_SUCCESS = "beta_program_notification_dialog_success"
    }

    fun handlePopup(viewState: BetaProgramFeedbackState?) {
        when (viewState?.betaProgramPopup) {
            // Retry calls viewModel.saveOrUpdateFeedback() again, so a failed save can be
            // attempted repeatedly from this dialog.
            BetaProgramPopup.GENERIC_ERROR -> {
                BetaProgramNotificationsDialog.Builder()
                    .withTitle(context.getString(R.string.mystar_general_error_title))
                    .withCloseButton(true, { coordinator.onCloseClicked() })
                    .withContentIcon(R.drawable.ic_error)
                    .withContentBody(context.getString(R.string.mystar_leafpage_booking_appointment_cancel_dialog_error_default_content))
                    .withPositiveButton(
                        context.getString(R.string.mystar_leafpage_beta_program_button_retry)
                    ) { viewModel.saveOrUpdateFeedback() }
                .build(coordinator)
                    .let { onShowDialog(it, POPUP_GENERIC_ERROR) }
                viewModel.resetPopup()
            }
            // Done closes the feedback screen through its callback. onNotifyFeedbackSuccess runs
            // as soon as the dialog is handed over, not when a button is pressed.
            BetaProgramPopup.SNACKBAR_FEEDBACK_SUCCESS -> {
                BetaProgramNotificationsDialog.Builder()
                    .withTitle(context.getString(R.string.mystar_leafpage_beta_program_feedback_sent_title))
                    .withContentBody(context.getString(R.string.mystar_leafpage_beta_program_feedback_sent_subtitle))
                    .withCloseButton(true, { coordinator.onCloseClicked() })
                    .withTopIcon(R.drawable.ic_checkmark)
                    .withDividerTitle(false)
                    .withPositiveButton(context.getString(R.string.general_done)) { onCloseFeedbackScreen() }
                    .build(coordinator)
                    .let { onShowDialog(it, POPUP_SUCCESS) }
                viewModel.resetPopup()
                onNotifyFeedbackSuccess()
            }
            // This branch has the same retry wiring as the generic error, but uses the no-internet
            // title and message.
            BetaProgramPopup.NETWORK_ERROR -> {
                BetaProgramNotificationsDialog.Builder()
                    .withTitle(context.getString(R.string.mystar_general_error_no_internet_title))
                    .withCloseButton(true, { coordinator.onCloseClicked() })
                    .withContentIcon(R.drawable.ic_error)
                    .withContentBody(context.getString(R.string.mystar_general_error_no_internet_message))
                    .withPositiveButton(
                        context.getString(R.string.mystar_leafpage_beta_program_button_retry)
                    ) { viewModel.saveOrUpdateFeedback() }
                    .build(coordinator)
                    .let { onShowDialog(it, POPUP_NETWORK_ERROR) }
                viewModel.resetPopup()
            }
            else -> {
            }
        }
    }
}
