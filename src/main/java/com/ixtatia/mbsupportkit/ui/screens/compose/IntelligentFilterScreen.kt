/*
 * Renders a contact-us screen that shows the user's message read-only with a chatbot answer
 * beneath it, plus a bottom action bar and two dialogs for the result of sending a support mail.
 * All data comes from SupportContactUsViewModel: the composables collect its flows (message text,
 * bot answer, error message, dialog flags) and redraw when these change. Buttons call back into
 * the view model through sendConfirmation, sendCacMail, backToFaqScreen, backToPreviousScreen and
 * reset. The success and retry dialogs are shown while their view model flags are true, and their
 * dismiss callbacks set those flags back to false. Where "got it" and the success dialog navigate
 * to depends on featureProvider().shouldShowFaq().
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBottomActionBar
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.MBExpandedTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Scrollable screen with the header image and the message/answer content; the dialogs are declared
 * outside the Column so they overlay the whole screen rather than scroll with it.
 */
@Composable
fun IntelligentFilterScreen(
    innerPadding: PaddingValues,
    viewModel: SupportContactUsViewModel
) {
    // Collected as Compose state, so flipping either flag in the view model recomposes this
    // function and shows or removes the matching dialog.
    val successDialog by viewModel.showNetworkSuccessDialog.collectAsState()
    val retryDialog by viewModel.showNetworkRetryDialog.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MBThemeProvider.colorScheme.surface0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ImageWithDetails(
            innerPadding = innerPadding,
            painter = painterResource(id = R.drawable.contact_us_header_image),
            title = stringResource(id = R.string.rssm_support_home_screen_contact_card_contact_us_button_title),
            description = stringResource(id = R.string.rssm_contact_us_headline_content)
        )
        // The same innerPadding given to the header is passed on here, where only its bottom inset
        // is used.
        IntelligentFilterContent(innerPadding, viewModel)
    }

    // onDismiss must clear the flag; while it stays true, every recomposition would compose the
    // dialog again.
    if (successDialog) {
        NetworkSuccessDialog(
            onDismiss = {
                viewModel.showNetworkSuccessDialog.value = false
            },
            viewModel = viewModel
        )
    }

    if (retryDialog) {
        NetworkRetryDialog(
            onDismiss = {
                viewModel.showNetworkRetryDialog.value = false
            },
            viewModel = viewModel
        )
    }
}

/**
 * Shows the stored message, a "from" label, a divider and the bot's answer, stacked top to bottom
 * with horizontal MBUnit_x4 margins.
 */
@Composable
private fun IntelligentFilterContent(
    values: PaddingValues,
    model: SupportContactUsViewModel
) {
    val messageText by model.messageText.collectAsState()
    val botAnswer by model.botAnswer.collectAsState()
    // Only the bottom inset of the scaffold padding is applied here, so the content clears the
    // bottom bar.
    Column(
        modifier = Modifier
            .padding(
                bottom = values.calculateBottomPadding()
            )
            .padding(horizontal = MBUnit_x4)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The callback only logs and never writes back, so typed edits are dropped and the field
        // always shows the view model's messageText.
        MBExpandedTextField(
            text = messageText,
            onValueChange = {
                MBLoggerKit.i("onValueChange called, but the field is disabled.")
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MBUnit_x4),
            properties = MBTextFieldDefaults.textProperties(
                labelText = stringResource(id = R.string.rssm_message_placeholder_text),
            )
        )
        MBText(
            text = stringResource(id = R.string.rssm_message_chat_bot_answer_label_from),
            style = MBTextStyle.OVERLINE,
            modifier = Modifier.padding(vertical = MBUnit_x4),
            color = MBThemeProvider.colorScheme.textSecondary
        )
        MBDivider()
        // botAnswer is shown as-is; if it is empty, the text below the divider is blank.
        MBText(
            text = botAnswer,
            style = MBTextStyle.BODY,
            modifier = Modifier.padding(vertical = MBUnit_x4),
            color = MBThemeProvider.colorScheme.textSecondary
        )
    }
}

/**
 * Bottom bar with a primary "got it" button, a secondary "message support" button stacked
 * vertically, and an info caption that opens an explanation dialog.
 */
@Composable
fun IntelligentFilterBottomBar(
    viewModel: SupportContactUsViewModel
) {
    // Local UI state, remembered across recompositions and split into its current value and a
    // setter; it only controls the additional-info dialog and is not kept in the view model.
    val (openBottomSheet, setBottomSheet) = remember {
        mutableStateOf(false)
    }

    // Both buttons first report the user's choice via sendConfirmation: true for "got it", false
    // before sendCacMail is called for the support mail.
    MBBottomActionBar()
        .setFirstButton(
            tag = ButtonCategory.PRIMARY,
            buttonProperties = MBButtonProperties(
                text = stringResource(id = R.string.rssm_contact_us_got_it),
                onClick = {
                    viewModel.sendConfirmation(true)
                    if (MBSupportKit.featureProvider().shouldShowFaq()) {
                        // With FAQ enabled, navigation returns to the FAQ and reset is not called
                        // on this path.
                        viewModel.backToFaqScreen()
                    } else {
                        // Without FAQ, navigation goes back first and the view model state is
                        // cleared afterwards.
                        viewModel.backToPreviousScreen()
                        viewModel.reset()
                    }
                },
            ),
        )
        .setSecondButton(
            tag = ButtonCategory.SECONDARY,
            buttonProperties = MBButtonProperties(
                text = stringResource(id = R.string.rssm_contact_us_message_to_support),
                onClick = {
                    viewModel.sendConfirmation(false)
                    viewModel.sendCacMail()
                },
            )
        )
        .setButtonOrientation(Orientation.VERTICAL)
        .addBottomInfoCaption(
            text = stringResource(id = R.string.rssm_message_data_explanation),
            onClick = { setBottomSheet(true) }
        )
        .Build()

    // The caption click sets the flag; the dialog's callback clears it, which removes the dialog
    // on the next recomposition.
    if (openBottomSheet) {
        AdditionalInfoDialog {
            setBottomSheet(false)
        }
    }
}

/**
 * Dialog after a successful send; the button label and its action each query shouldShowFaq, once
 * while composing and once on click.
 */
@Composable
fun NetworkSuccessDialog(
    onDismiss: () -> Unit,
    viewModel: SupportContactUsViewModel
) {
    // Back press and outside taps are disabled below, so the positive button is the way to close
    // this dialog.
    MBDialogBuilder(onDismiss = onDismiss)
        .setTitle(title = stringResource(id = R.string.rssm_message_chat_sent_success_title))
        .setPositiveButton(
            id = "network_success_dialog_response_button",
            text =
            if (MBSupportKit.featureProvider().shouldShowFaq()) {
                stringResource(id = R.string.rssm_call_support_back_to_faq_button_title)
            } else {
                stringResource(id = R.string.rssm_global_ok)
            },
            onClick = {
                if (MBSupportKit.featureProvider().shouldShowFaq()) {
                    // onDismiss runs after navigation in both branches, so the caller's flag is
                    // cleared whichever way the user leaves.
                    viewModel.backToFaqScreen()
                    onDismiss()
                } else {
                    viewModel.backToPreviousScreen()
                    viewModel.reset()
                    onDismiss()
                }
            }
        )
        .inflateLayoutBelowMessage { sentMessageSuccessContent() }
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}

/**
 * Dialog after a failed send: retry calls sendCacMail again and closes, cancel goes back and
 * resets the view model.
 */
@Composable
fun NetworkRetryDialog(
    onDismiss: () -> Unit,
    viewModel: SupportContactUsViewModel
) {
    // Collected as state so the failure reason shown in the body follows the view model's latest
    // error message.
    val supportRequestFailureReason by viewModel.cacErrorMessage.collectAsState()
    MBDialogBuilder(onDismiss = onDismiss)
        .setTitle(title = stringResource(id = R.string.rssm_caution_message))
        .setPositiveButton(
            id = "network_error_dialog_retry_button",
            text = stringResource(id = R.string.rssm_global_retry),
            onClick = {
                MBLoggerKit.i("Retrying SupportMail send", tag = "rssm")
                viewModel.sendCacMail()
                onDismiss()
            }
        )
        .setNegativeButton(
            id = "network_error_dialog_cancel_button",
            text = stringResource(id = R.string.rssm_gobal_cancel),
            onClick = {
                // go back to previous screen
                viewModel.backToPreviousScreen()
                viewModel.reset()
                onDismiss()
            }
        )
        .inflateLayoutBelowMessage {
            // The caution icon has a null contentDescription, so accessibility services treat it
            // as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_caution),
                contentDescription = null,
                modifier = Modifier.padding(top = MBUnit_x5),
            )
            // Title and reason are joined with a newline, so the reason starts on its own line;
            // e.g. title "T" and reason "R" give "T\nR", centred.
            MBText(
                text = stringResource(id = R.string.rssm_message_chat_sent_error_title) +
                        NEW_LINE + supportRequestFailureReason,
                style = MBTextStyle.BODY,
                modifier = Modifier.padding(vertical = MBUnit_x5),
                textAlign = TextAlign.Center
            )
        }
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}

/**
 * Separator used to put the failure reason on its own line in the retry dialog.
 */
private const val NEW_LINE = "\n"
