package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.preference.BaseSupportPreferences
import com.ixtatia.mbsupportkit.ui.fragments.SupportCallUsFragment
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBottomActionBar
import com.branovex.mbuidesignkit.components.dialogs.CloseIconState
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * The preference is saved as soon as the box is toggled, not when OK is pressed, so the last
 * toggle holds however the dialog is closed.
 */
@Composable
fun ContactUsUsageHintDialog(onDismiss: () -> Unit, preferences: BaseSupportPreferences) {
    // Starts unchecked on every showing, whatever the stored preference says; only toggling the
    // box writes it.
    var showAgain by remember { mutableStateOf(false) }
    MBDialogBuilder(onDismiss)
        .setTitle(stringResource(R.string.rssm_contact_us_information_hint_title))
        .setMessage(stringResource(R.string.rssm_usage_hint_message))
        .setPositiveButton(
            id = "hint_dialog_ok_button",
            title = stringResource(R.string.rssm_global_ok),
            onClick = onDismiss
        )
        .inflateLayoutBelowMessage {
            MBDivider(modifier = Modifier.padding(horizontal = MBUnit_x4))

            MBCheckBox(
                modifier = Modifier
                    .wrapContentSize()
                    .testTag("hint_dialog_checkbox_selection")
                    .padding(MBUnit_x5),
                text = stringResource(R.string.rssm_usage_hint_do_not_show_again),
                isChecked = showAgain,
                onCheckedChanged = {
                    showAgain = it
                    // A checked box means the hint should no longer be shown
                    preferences.showUsageHint = !showAgain
                }
            )
        }
        .Show()
}

@Composable
private fun ShowShareLogDialog(
    onFinish: () -> Unit,
    model: SupportContactUsViewModel
) {
    // Back press and taps outside cannot dismiss this dialog. Both buttons ask the question, so
    // the choice only decides whether backend data is sent and which flag is stored.
    MBDialogBuilder(onFinish)
        .setTitle(stringResource(R.string.rssm_log_title))
        .showCloseIcon(CloseIconState.TOP_END)
        .setMessage(
            listOf(
                stringResource(R.string.rssm_log_description),
                stringResource(R.string.rssm_log_description_details),
                stringResource(R.string.rssm_log_description_notice)
            ).joinToString(separator = "\n\n")
        )
        .setPositiveButton(
            id = "production_log_share_log_button",
            title = stringResource(R.string.rssm_log_approve),
            onClick = remember(model, onFinish) {
                {
                    // Sharing sends backend data first, then asks the question, then records the
                    // flag as true.
                    model.sendBackendData()
                    model.askBotQuestion()
                    model.updateProdLoggingShared(true)
                    onFinish()
                }
            },
        )
        .setNegativeButton(
            id = "production_log_continue_without_sharing_button",
            title = stringResource(R.string.rssm_log_refuse),
            buttonStyle = DialogButtonStyle.PRIMARY,
            onClick = remember(model, onFinish) {
                {
                    // Refusing still asks the question; it only skips sending backend data.
                    model.askBotQuestion()
                    model.updateProdLoggingShared(false)
                    onFinish()
                }
            },
        )
        .setButtonOrientation(Orientation.VERTICAL)
        .setDialogProperties(
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false
            )
        )
        .Show()
}

@Composable
fun ShowTwoButtonsStackedWithCaptionBar(viewModel: SupportContactUsViewModel) {
    // Held with remember, so it survives recomposition but not a configuration change.
    var showAdditionalInfo by remember { mutableStateOf(false) }
    // The primary button's enabled state follows the view model's flow and updates on every
    // emission.
    val isPrimaryEnabled by viewModel.isPrimaryButtonEnabled().collectAsState()
    val context = LocalContext.current
    MBBottomActionBar()
        .setFirstButton(
            type = ButtonCategory.PRIMARY,
            MBButtonProperties(
                text = stringResource(id = R.string.rssm_message_button_ask_question),
                isEnabled = isPrimaryEnabled,
                onClick = remember(viewModel, context) {
                    {
                        // With production logging on, askBotQuestion is not called here; both
                        // buttons of the share-log dialog call it instead.
                        if (MBSupportKit.featureProvider().isProductionLoggingEnabled()) {
                            viewModel.openShareLog()
                        } else {
                            viewModel.askBotQuestion()
                        }
                        // Runs on both branches, right after the branch and without waiting for
                        // the share-log choice.
                        viewModel.createAttachments(context)
                    }
                },
            )
        ).apply {
            // The call-support button is added only when messages are not shown.
            if (!MBSupportKit.featureProvider().shouldShowMessages()) {
                setSecondButton(
                    type = ButtonCategory.SECONDARY,
                    MBButtonProperties(
                        text = stringResource(id = R.string.rssm_call_support_headline),
                        onClick = remember(context) {
                            {
                                // Each click builds a new SupportCallUsFragment instance.
                                replaceFragment(
                                    context = context,
                                    target = SupportCallUsFragment.newInstance()
                                )
                            }
                        },
                    )
                )
            }
        }
        .setButtonOrientation(Orientation.VERTICAL)
        .addBottomInfoCaption(
            text = stringResource(R.string.rssm_message_data_explanation),
            onClick = remember {
                {
                    showAdditionalInfo = true
                }
            },
        )
        .Build()

    // The dialog stays in composition only while the flag is true; dismissing it clears the flag.
    showAdditionalInfo.takeIf { it }?.let {
        AdditionalInfoDialog(
            onDismiss = remember {
                {
                    showAdditionalInfo = false
                }
            },
        )
    }
}
