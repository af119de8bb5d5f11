/*
 * Builds the call-support screen: a scrolling column with a header and an optional opt-in section
 * where the user can add their own phone number, plus a separate bottom action bar that starts the
 * call. Both composables read their state from SupportCallUsViewmodel flows and write user changes
 * back through its methods. When the additional-data switch is on and production logging is
 * enabled, the call button goes through openShareLog instead of calling at once. The share-log
 * dialog appears whenever the view model's showShareLogDialog flow is true, and each of its
 * buttons ends by triggering the call. The second bottom button opens either an external
 * disconnect URL or the FAQ fragment, depending on login state and feature flags.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.fragments.SupportFaqFragmentV2
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportCallUsViewmodel
import com.ixtatia.mbsupportkit.utils.disconnectRemoteAccessIcon
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBottomActionBar
import com.branovex.mbuidesignkit.components.cards.MBInfoLine
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.switches.MBBaseSwitch
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Upper limit on digits kept after the prefix; pasting 16 digits keeps only the first 15, so the
 * field never holds more than "+" plus 15 digits.
 */
private const val MAX_PHONE_NUMBER_INPUT_DIGITS = 15
/**
 * Seeds an empty number field and is put back in front of every edit, so the value always starts
 * with exactly one "+".
 */
private const val PHONE_PREFIX = "+"
private const val DOUBLE_NEWLINE = "\n\n"

/**
 * Displays the "Call Support" screen, allowing users to view support information.
 *
 * @param innerPadding Padding values to adjust content layout.
 * @param viewModel The ViewModel containing UI logic and state for the call support screen.
 */
@Composable
fun CallUsScreen(innerPadding: PaddingValues, viewModel: SupportCallUsViewmodel) {
    // The initial false keeps the dialog hidden until the flow emits its first value.
    val showShareLogDialog = viewModel.showShareLogDialog.collectAsState(initial = false)

    // Only the bottom inset is applied here, which keeps scrolled content clear of the bottom bar;
    // innerPadding as a whole is passed to the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                bottom = innerPadding.calculateBottomPadding(),
            ).background(MBThemeProvider.colorScheme.surface0),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ImageWithDetails(
            innerPadding,
            painterResource(id = R.drawable.call_support_header_image),
            stringResource(id = R.string.rssm_call_support_button_title),
            stringResource(id = R.string.rssm_call_support_headline_content),
        )
        CallUsWithAdditionalInfo(viewModel)
    }
    // The dialog is declared outside the Column, so it is not part of the scrolled content;
    // dismissing writes false back to the view model flow, which hides it on the next
    // recomposition.
    if (showShareLogDialog.value) {
        ShowShareLogDialog(
            onDismiss = {
                viewModel.showShareLogDialog.value = false
            },
            viewModel,
        )
    }
}

@Composable
private fun CallUsWithAdditionalInfo(viewModel: SupportCallUsViewmodel) {
    // remember has no keys, so ownPhoneNumber is read only once, on first composition; later
    // changes in the view model do not reset what the user is typing. An empty stored number
    // starts the field at "+".
    val phoneNumberState = remember {
        mutableStateOf(
            value = viewModel.ownPhoneNumber.value.ifEmpty {
                PHONE_PREFIX
            },
        )
    }
    val switchStatus = viewModel.switchStatus.collectAsState()
    val cacAdditionalDataEnabled = viewModel.cacAdditionalDataEnabled.collectAsState()

    val focusManager: FocusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.padding(horizontal = MBUnit_x4, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole opt-in block depends on this flag; when it is false only the provider cost
        // hint below is shown.
        if (cacAdditionalDataEnabled.value) {
            MBText(
                text = stringResource(id = R.string.rssm_call_support_additional_info_title),
                style = MBTextStyle.OVERLINE,
                color = MBThemeProvider.colorScheme.textSecondary,
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = MBUnit_x4),
            )
            MBDivider()
            MBBaseSwitch(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("call_support_additional_data_switch")
                    .padding(horizontal = 0.dp, vertical = MBUnit_x4),
                checked = switchStatus.value,
                text = stringResource(id = R.string.rssm_call_support_additional_data_switch),
                onCheckChanged = { viewModel.updateSwitchStatus(it) },
            )
            MBText(
                text = stringResource(id = R.string.rssm_call_data_explanation),
                style = MBTextStyle.BODY,
            )
            // The number field shows only while the switch is on; hiding it keeps
            // phoneNumberState, because that state is remembered in the parent composable.
            AnimatedVisibility(visible = switchStatus.value) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each edit is normalised: "+49 (30) 12" becomes "+493012"; deleting the "+"
                    // from "+49" gives "49", which becomes "+49" again; "++12" loses one "+" to
                    // removePrefix and the other to the digit filter, giving "+12".
                    MBTextField(
                        text = phoneNumberState.value,
                        onValueChange = { newValue ->
                            val digitsOnly = newValue.removePrefix(PHONE_PREFIX)
                                .filter { it.isDigit() }
                                .take(MAX_PHONE_NUMBER_INPUT_DIGITS)
                            val formatted = PHONE_PREFIX + digitsOnly

                            if (formatted != phoneNumberState.value) {
                                // Only a changed value is stored and reported; typing a letter
                                // gives the same formatted string, so the keystroke is dropped and
                                // the view model is not told again.
                                phoneNumberState.value = formatted
                                viewModel.onPhoneNumberChanged(formatted)
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = MBUnit_x4),
                        properties = MBTextFieldDefaults.textProperties(
                            labelText = stringResource(id = R.string.rssm_call_data_number_placeholder),
                        ),
                        behavior = MBTextFieldDefaults.textFieldBehavior().copy(
                            keyboardOptions = KeyboardOptions.Default.copy(
                                keyboardType = KeyboardType.Phone,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focusManager.clearFocus()
                                },
                            ),
                        ),
                    )
                    MBText(
                        text = stringResource(id = R.string.rssm_call_data_number_text),
                        style = MBTextStyle.CAPTION,
                        modifier = Modifier.padding(horizontal = MBUnit_x4, vertical = MBUnit_x2),
                    )
                }
            }
        }
        // Always shown, whether or not the additional-data feature is enabled.
        MBInfoLine(
            text = stringResource(id = R.string.rssm_call_provider_cost_hint),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = MBUnit_x2),
        )
    }
}

/**
 * Builds the stacked bottom bar for this screen: a primary call button, an optional secondary
 * button and an optional caption that opens an info dialog.
 */
@Composable
fun ShowTwoButtonsStackedWithCaptionBarCallUs(viewModel: SupportCallUsViewmodel) {
    val showAdditionalInfoDialog = remember { mutableStateOf(false) }
    val callButtonEnabled = viewModel.callButtonEnabled.collectAsState()
    val switchStatus = viewModel.switchStatus.collectAsState()
    val cacAdditionalDataEnabled = viewModel.cacAdditionalDataEnabled.collectAsState()
    val context = LocalContext.current
    // Fetched on every recomposition; removeSurrounding strips a pair of double quotes only when
    // both ends have one, so "\"abc\"" becomes abc and "\"abc" is left as it is.
    val urlFormatter = MBSupportKit.featureProvider()
        .fetchDisconnectRemoteAccessUrl()
        .removeSurrounding("\"")

    MBBottomActionBar()
        .setFirstButton(
            ButtonCategory.PRIMARY,
            MBButtonProperties(
                text = stringResource(id = R.string.rssm_call_support_headline),
                enabled = callButtonEnabled.value,
                onClick =
                    {
                        if (switchStatus.value && MBSupportKit.featureProvider().isProductionLoggingEnabled()) {
                            // When the user opted in to extra data and production logging is on,
                            // the call is routed through openShareLog, while the share-log
                            // dialog's buttons are what start the call.
                            viewModel.openShareLog()
                        } else {
                            // No consent is needed in this branch, so the call starts straight
                            // away.
                            viewModel.triggerSupportCall()
                        }
                    },
            ),
        ).apply {
            // Order sets priority: a logged-in user with a non-blank URL gets the disconnect
            // button; otherwise the FAQ button appears only if both flags allow it; otherwise
            // there is no second button.
            if (MBSupportKit.userInformationService().isLoggedIn() && urlFormatter.isNotBlank()) {
                setSecondButton(
                    ButtonCategory.SECONDARY,
                    MBButtonProperties(
                        text = stringResource(id = R.string.rssm_disconnect_remote_access_button_title),
                        icon = disconnectRemoteAccessIcon,
                        onClick = {
                            navigateToExternalWebBrowser(context, urlFormatter)
                        },
                    ),
                )
            } else if (cacAdditionalDataEnabled.value && MBSupportKit.featureProvider().shouldShowFaq()) {
                // Opens the FAQ screen with the fixed tag "SupportFaqFragmentV2" through
                // replaceFragment.
                setSecondButton(
                    ButtonCategory.SECONDARY,
                    MBButtonProperties(
                        text = stringResource(id = R.string.rssm_call_support_back_to_faq_button_title),
                        onClick = {
                            replaceFragment(
                                context,
                                SupportFaqFragmentV2.newInstance(),
                                true,
                                "SupportFaqFragmentV2",
                            )
                        },
                    ),
                )
            }
        }
        .setButtonOrientation(Orientation.VERTICAL)
        .apply {
            // The caption is tied to the same flag as the opt-in section, so the hint and its
            // dialog only appear when that section is shown.
            if (cacAdditionalDataEnabled.value) {
                addBottomInfoCaption(
                    text = stringResource(id = R.string.rssm_call_data_hint),
                    onClick = { showAdditionalInfoDialog.value = true },
                )
            }
        }.Build()

    // The dialog state is local to this composable; closing it only resets the flag, and no view
    // model state changes.
    if (showAdditionalInfoDialog.value) {
        AdditionalInfoDialog { showAdditionalInfoDialog.value = false }
    }
}

@Composable
private fun ShowShareLogDialog(onDismiss: () -> Unit, viewModel: SupportCallUsViewmodel) {
    // Both buttons start the call; they differ only in whether sendBackendData runs first and in
    // the flag passed to updateProdLoggingShared. Each ends with onDismiss, which hides the dialog
    // again.
    MBDialogBuilder(onDismiss)
        .setTitle(title = stringResource(id = R.string.rssm_log_title))
        .showCloseIcon(CloseIconState.TOP_END)
        .setMessage(
            message = listOf(
                stringResource(R.string.rssm_log_description),
                stringResource(R.string.rssm_log_description_details),
                stringResource(R.string.rssm_log_description_notice),
            ).joinToString(DOUBLE_NEWLINE),
        ).setPositiveButton(
            text = stringResource(id = R.string.rssm_log_approve),
            id = "production_log_share_log_button",
            onClick = {
                viewModel.sendBackendData()
                viewModel.triggerSupportCall()
                viewModel.updateProdLoggingShared(true)
                onDismiss()
            },
        ).setNegativeButton(
            text = stringResource(id = R.string.rssm_log_refuse),
            style = DialogButtonStyle.PRIMARY,
            id = "production_log_continue_without_sharing_button",
            onClick = {
                viewModel.triggerSupportCall()
                viewModel.updateProdLoggingShared(false)
                onDismiss()
            },
        ).setButtonOrientation(
            orientation = Orientation.VERTICAL,
        ).setDialogProperties(
            dialogProperties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
            ),
        ).Show()
}

/**
 * Opens the URL in whatever app handles ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is added so that
 * startActivity also works when the context is not an Activity.
 */
@SuppressLint("QueryPermissionsNeeded")
private fun navigateToExternalWebBrowser(context: Context, formattedUrl: String) {
    val intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(formattedUrl))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
