/*
 * Builds a feedback bottom sheet in Compose with a five-star rating row, a message field, a send
 * bar with a data caption, and success and retry dialogs. The fragment hosts a ComposeView that
 * renders the sheet inside the design theme. The view model is created through a factory that
 * receives the application, and it holds all state as flows that these composables collect and
 * write back to. BottomSheetScreen watches the success and retry flags and overlays the matching
 * dialog, while BottomSheetContent renders rating, message and error state and forwards taps and
 * edits to the view model.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.collectAsState

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportFeedbackViewModelFactoryV2
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.screens.compose.AdditionalInfoDialog
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportFeedbackViewModelV2
import com.branovex.mbuidesignkit.components.bottomactionbar.MBBottomActionBar
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.Blue500
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x9
import com.branovex.mbuidesignkit.utils.Orientation
import com.branovex.mbuidesignkit.widgets.buttons.ButtonCategory
import com.branovex.mbuidesignkit.widgets.buttons.MBButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.formelements.MBExpandedTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * These bounds set the star row's range, from 1 to 5 inclusive. The loop adds one to the maximum
 * because until excludes its end.
 */
const val MAX_NO_OF_RATING_STAR = 5
const val MIN_NO_OF_RATING_STAR = 1

/**
 * Joins the fixed failure title to the view model's error text, so the two appear on separate
 * lines in the retry dialog.
 */
private const val NEW_LINE = "\n"

@Composable
fun BottomSheetScreen(
  onDismiss: () -> Unit,
  viewModel: SupportFeedbackViewModelV2,
  innerPadding: PaddingValues
) {
  // collectAsState recomposes this screen whenever either flag flips, which is what shows or hides
  // the dialogs.
  val openConfirmationDialog by  viewModel.showNetworkSuccessDialog.collectAsState()
  val openRetryDialog by viewModel.showNetworkRetryDialog.collectAsState()

  if (openConfirmationDialog) {
    // The flag is cleared before onDismiss runs, so the dialog does not reappear if the sheet
    // recomposes while closing.
    FeedbackSuccessDialog(onDismiss = {
      viewModel.showNetworkSuccessDialog.value = false
      onDismiss()
    })
  }
  if (openRetryDialog) {
    // The lambda only clears the retry flag. The dialog's retry and cancel buttons each do their
    // own work first and then call it. Passing the feedback view model where a
    // SupportContactUsViewModel is expected compiles only because the former is a subtype of the
    // latter.
    FeedbackRetryDialog(function = { viewModel.showNetworkRetryDialog.value = false }, viewModel)
  }
  Column(
    modifier = Modifier
      .fillMaxSize()
      .clip(
        RoundedCornerShape(
          topStart = MBUnit_x4, topEnd = MBUnit_x4
        )
      )
      .background(MBThemeProvider.colorScheme.surface0),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // This is a fixed-size rounded bar centred at the top, drawn as the sheet's drag handle.
    Box(
      modifier = Modifier
        .padding(vertical = MBUnit_x2)
        .size(MBUnit_x9, MBUnit_x1)
        .background(
          MBThemeProvider.colorScheme.bottomSheetDragHandleColor,
          shape = RoundedCornerShape(MBUnit_x0_5)
        )
        .align(Alignment.CenterHorizontally)
    )
    // The onDismiss callback is passed through so the close icon can shut the sheet directly,
    // without going through any dialog.
    BottomSheetContent(viewModel, onDismiss)
  }
}

@Composable
fun BottomSheetContent(viewModel: SupportFeedbackViewModelV2, onDismiss: () -> Unit) {
  val starRating by viewModel.starRating.collectAsState()
  val messageText by viewModel.messageText.collectAsState()
  val showError by viewModel.showError.collectAsState()
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(MBThemeProvider.colorScheme.surface0)
      .padding(vertical = MBUnit_x2_5),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,

    ) {

    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = MBUnit_x3),
      contentAlignment = Alignment.Center
    ) {

      MBText(
        text = stringResource(R.string.rssm_feedback_title),
        MBTextStyle.SUBTITLE1,
        textAlign = TextAlign.Center
      )

      // The close icon sits in the same Box as the title and is aligned to CenterStart. This keeps
      // the title centred across the full width instead of being pushed aside by the icon.
      Icon(
        painter = painterResource(id = R.drawable.ic_close_large),
        contentDescription = null,
        modifier = Modifier
          .size(MBUnit_x5)
          .align(Alignment.CenterStart)
          .clickable {
            onDismiss()
          },
        tint = MBThemeProvider.colorScheme.contrast
      )
    }
    MBBasicCard(
      modifier = Modifier.padding(MBUnit_x4),
      style = mbBasicCardStyle().copy(
        shape = RoundedCornerShape(
          MBUnit_x0
        ),
        elevation = CardDefaults.cardElevation(
          defaultElevation = MBUnit_x0
        )
      )
    ) {
      MBDivider()
      Column(
        modifier = Modifier
          .fillMaxWidth()
          .background(MBThemeProvider.colorScheme.surface0)
          .padding(MBUnit_x4),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MBUnit_x2)
      ) {
        // All five stars share one remembered interaction source, and indication is null, so
        // tapping a star shows no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        Row(
          horizontalArrangement = Arrangement.spacedBy(MBUnit_x2), verticalAlignment = Alignment.CenterVertically
        ) {
          // i runs through 1, 2, 3, 4 and 5, and each tap stores that star's index as the rating.
          // With a starRating of 3, stars 1 to 3 are tinted Blue500, and stars 4 and 5 get
          // Color.Unspecified, which leaves the drawable's own colours untinted.
          for (i in MIN_NO_OF_RATING_STAR until MAX_NO_OF_RATING_STAR + 1) {
            Icon(
              painter = painterResource(id = R.drawable.ic_feedback_rating_star), contentDescription = "",
              modifier = Modifier
                .size(MBUnit_x6)
                .clickable(
                  interactionSource = interactionSource,
                  indication = null,
                  onClick = {
                    viewModel.updateStarRating(i)
                  }),
              tint = if (i <= starRating) Blue500 else Color.Unspecified
            )
          }
        }
        MBText(
          text = stringResource(R.string.rssm_feedback_rating),
          MBTextStyle.BODY,
          color = MBThemeProvider.colorScheme.grey2_Alpha
        )
      }
      MBDivider()
    }
    MBText(
      text = stringResource(R.string.rssm_feedback_message_title), MBTextStyle.BODY,
      modifier = Modifier.align(Alignment.CenterHorizontally),
      color = MBThemeProvider.colorScheme.textPrimaryAlpha,
    )
    // The field shows the view model's current message and sends every edit back through
    // updateMessage. The limit warning appears as supporting text only while showError is true;
    // otherwise null removes it.
    MBExpandedTextField(
      text = messageText,
      onValueChange = {
        viewModel.updateMessage(it)
      },
      properties = MBTextFieldDefaults.textProperties(
        labelText = stringResource(R.string.rssm_feedback_text_field_placeholder),
        supportingText = if (showError) stringResource(R.string.rssm_message_max_limit_warning) else null
      ),
      modifier = Modifier
        .fillMaxWidth()
        .padding(MBUnit_x4))

  }

}


/**
 * Shows a vertical bottom action bar with a send button and a data explanation caption for sending feedback.
 *
 * @param viewModel The [SupportFeedbackViewModelV2] used for managing the state and actions related to giving feedback.
 */

@Composable
fun ShowTwoButtonsStackedWithCaptionBarFeedback(viewModel: SupportFeedbackViewModelV2) {

  // This flag lives in remember, not in the view model, so it resets to false whenever this bar
  // leaves composition.
  var showAdditionalInfo by remember { mutableStateOf(false) }

  val isSendButtonEnabled by viewModel.isSendButtonEnabled.collectAsState()

  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top
  ) {
    // The send button's enabled state follows the view model's flow, and a tap only calls
    // sendFeedBack. The success or retry dialog then appears through the flags watched in
    // BottomSheetScreen.
    MBBottomActionBar().setFirstButton(
      tag = ButtonCategory.PRIMARY,
      buttonProperties = MBButtonProperties(
        text = stringResource(R.string.rssm_tab_message),
        enabled = isSendButtonEnabled,
        onClick = {
          viewModel.sendFeedBack()
        }
      ),

      ).setButtonOrientation(orientation = Orientation.VERTICAL)
      .addBottomInfoCaption(
        text = stringResource(R.string.rssm_message_data_explanation),
        onClick = {
          showAdditionalInfo = true
        })
      .Build()
    // The dialog's trailing lambda resets the local flag, which removes the dialog on the next
    // recomposition.
    if(showAdditionalInfo) AdditionalInfoDialog{
      showAdditionalInfo = false
    }
  }
}

@Composable
fun FeedbackSuccessDialog(onDismiss: () -> Unit) {
  // The builder receives onDismiss as its dismiss callback as well. Back press and outside taps
  // are disabled, so in practice only the OK button closes the dialog and, through it, the sheet.
  MBDialogBuilder(onDismiss)
    .setTitle(stringResource(R.string.rssm_message_chat_sent_success_title))
    .setPositiveButton(
      text = stringResource(R.string.rssm_global_ok),
      onClick = {
        onDismiss()
      }
    )
    .inflateLayoutBelowMessage {}
    .setDialogProperties(
      DialogProperties(
        dismissOnBackPress = false, dismissOnClickOutside = false
      )
    )
    .Show()

}
@Composable
fun FeedbackRetryDialog(function: () -> Unit, model: SupportContactUsViewModel) {
  // The current error text is collected here so the message below the caution image updates if the
  // view model changes it while the dialog is open.
  val cacFailureMessage by model.cacErrorMessage.collectAsState()

  // In both button handlers, the view model action runs before function(), so the retry or back
  // navigation starts before the retry flag is cleared. Back press and outside taps are disabled
  // here too, which forces a choice between the two buttons.
  MBDialogBuilder(function)
    .setTitle(stringResource(R.string.rssm_caution_message))
    .setPositiveButton(text = stringResource(R.string.rssm_global_retry), onClick = {
      MBLoggerKit.i(message = "Retrying Feedback send", tag = "rssm")
      model.sendCacMail()
      function()
    })
    .setNegativeButton(text = stringResource(R.string.rssm_gobal_cancel), onClick = {
      model.backToPreviousScreen()
      function()
    })
    .inflateLayoutBelowMessage {
      Image(
        modifier = Modifier.padding(top = MBUnit_x5),
        painter = painterResource(R.drawable.ic_caution),
        contentDescription = null,
      )
      MBText(
        text = stringResource(R.string.rssm_feedback_failure_message_title) + NEW_LINE + cacFailureMessage,
        style = MBTextStyle.BODY,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(vertical = MBUnit_x5)
      )
    }
    .setDialogProperties(
      DialogProperties(
        dismissOnBackPress = false, dismissOnClickOutside = false
      )
    )
    .Show()
}

/**
 * The feedback form as a bottom sheet over the current screen (MBSupportKit.showFeedbackScreen).
 */
class SupportFeedbackFragmentV2 : BottomSheetDialogFragment() {

  /**
   * viewModels creates the instance lazily on first access and scopes it to this fragment. As a
   * result, requireActivity in the factory lambda runs only once the fragment is attached.
   */
  internal val viewModel: SupportFeedbackViewModelV2 by viewModels {
    SupportFeedbackViewModelFactoryV2(requireActivity().application)
  }

  /**
   * onCreateView returns a ComposeView instead of an inflated layout, so all of the sheet's UI
   * comes from setContent.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
    ComposeView(requireContext()).apply {
      setContent {
        MBUiDesignTheme {
          // The call's result is invoked immediately with (), so it must return a composable
          // function. That function receives the fragment and the current focus manager from
          // inside the theme.
          SupportFeedbackSurfaceContent(this@SupportFeedbackFragmentV2, LocalFocusManager.current)()
        }
      }
    }
}
