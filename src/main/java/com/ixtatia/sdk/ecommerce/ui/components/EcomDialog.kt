/*
 * Renders an e-commerce dialog from a UI state. The hidden state draws nothing. A button dialog is
 * drawn either by a custom Compose layout or by the design kit's dialog, depending on whether the
 * design kit reports its default theme. The custom layout stacks a header with a close icon, a
 * message and one or two text buttons, separated by dividers. It swaps the primary button for a
 * loading indicator while the state reports loading. Every callback comes from the state object,
 * so close, dismiss and button taps all go back to it.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDialog
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitLoadingIndicator
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryTextButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.eComCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun EcomDialog(uiState: EcomDialogUiState, modifier: Modifier = Modifier) {
  // Hidden emits nothing, so no Dialog window is composed and a dialog shown earlier leaves
  // composition.
  when (uiState) {
    is EcomDialogUiState.Hidden -> Unit
    is EcomDialogUiState.ButtonDialog -> EcomButtonDialog(uiState, modifier)
  }
}

@Composable
private fun EcomButtonDialog(dialog: EcomDialogUiState.ButtonDialog, modifier: Modifier = Modifier) {
  // Only this branch shows isDialogLoading. The design kit dialog below gets no loading state, so
  // its primary button ignores taps while the dialog is loading.
  if (MBUIDesignKit.isDefaultTheme()) {
    CustomButtonDialog(dialog, modifier)
  } else {
    // Only TwoButtonDialog supplies a secondary label here; every other ButtonDialog passes null
    // as the negative text.
    val secondaryButtonText = when (dialog) {
      is EcomDialogUiState.TwoButtonDialog -> dialog.secondaryButtonText
      else -> null
    }
    DesignKitDialog(
        title = dialog.title,
        message = dialog.message,
        positiveButtonText = dialog.primaryButtonText,
        onPositiveButtonClick = {
          if (!dialog.isDialogLoading()) {
            dialog.onPrimaryButtonClicked()
          }
        },
        negativeButtonText = secondaryButtonText,
        negativeButtonClick = {
          if (dialog is EcomDialogUiState.TwoButtonDialog) {
            dialog.onScondaryButtonClicked()
          }
        },
        onDismiss = dialog::onCloseClicked
    )
  }
}

@Composable
private fun CustomButtonDialog(dialog: EcomDialogUiState.ButtonDialog, modifier: Modifier = Modifier) {
  // A dismiss request from the window goes to the same onCloseClicked callback as the header's
  // close icon.
  Dialog(
      onDismissRequest = dialog::onCloseClicked
  ) {
    Surface(
        shape = EcomThemeProvider.shape.eComCard,
        color = EcomThemeProvider.colorScheme.surface2,
        contentColor = EcomThemeProvider.colorScheme.textPrimary
    ) {
      // The caller's modifier is applied to this column, not to the Surface. Horizontal global
      // padding is added first, then 6dp of bottom padding.
      Column(
          modifier = modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
              .padding(bottom = 6.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
        DialogHeader(
            text = dialog.title,
            onClose = dialog::onCloseClicked,
            modifier = Modifier.padding(top = 20.dp)
        )
        DesignKitDivider(Modifier.padding(top = 16.dp))

        DialogMessage(
            text = dialog.message,
            modifier = Modifier.padding(top = 20.dp)
        )

        DesignKitDivider(Modifier.padding(top = 20.dp))
        // Loading is read at composition. While it is true, the button is replaced by an
        // indicator, so no primary tap can happen.
        DialogPrimaryButton(
            text = dialog.primaryButtonText,
            loading = dialog.isDialogLoading(),
            onClick = dialog::onPrimaryButtonClicked,
            modifier = Modifier.padding(top = 6.dp)
        )

        // The extra divider and the secondary button appear only for TwoButtonDialog.
        if (dialog is EcomDialogUiState.TwoButtonDialog) {
          DesignKitDivider(Modifier.padding(top = 6.dp))
          DialogSecondaryButton(
              text = dialog.secondaryButtonText,
              onClick = dialog::onScondaryButtonClicked,
              modifier = Modifier.padding(top = 6.dp)
          )
        }
      }
    }
  }
}

@Composable
private fun DialogHeader(
    text: String,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
  Row(
      modifier = modifier.fillMaxWidth(),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start
  ) {
    // The weight gives the title all width left after the 24dp icon. The 24dp start padding
    // mirrors the icon, so the centered text sits at the row's center. For example, in a 300dp row
    // the text spans 24dp to 276dp, which is centered at 150dp.
    DesignKitText(
        text = text,
        modifier = Modifier
            .weight(1f)
            .padding(start = 24.dp),
        style = MBTextStyle.HEADLINE4SERIF,
        color = EcomThemeProvider.colorScheme.grey2_Alpha,
        textAlign = TextAlign.Center
    )
    // Clickable comes after the size modifiers, so the tap target is the 24x24dp icon area.
    Image(
        painter = painterResource(id = R.drawable.basic_sdk_iconset_close),
        contentDescription = "",
        modifier = Modifier
            .width(24.dp)
            .height(24.dp)
            .align(Alignment.CenterVertically)
            .clickable { onClose() },
        colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.textPrimary)
    )
  }
}

@Composable
private fun DialogMessage(
    text: String,
    modifier: Modifier = Modifier
) {
  DesignKitText(
      text = text,
      modifier = modifier.fillMaxWidth(),
      style = MBTextStyle.BODY,
      color = EcomThemeProvider.colorScheme.grey2_Alpha,
      textAlign = TextAlign.Center
  )
}

@Composable
private fun DialogPrimaryButton(
    text: String,
    loading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  if (loading) {
    // The padding sits inside the fixed 48.5dp height, leaving 28.5dp of height for the indicator.
    DesignKitLoadingIndicator(
        modifier = modifier
            .height(48.5.dp)
            .padding(top = 10.dp, bottom = 10.dp)
            .fillMaxWidth()
    )
  } else {
    DesignKitPrimaryTextButton(
        text = text,
        modifier = modifier
            .fillMaxWidth(),
        onClick = onClick
    )
  }
}

@Composable
private fun DialogSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
  // This uses the same primary text button as the primary action and differs only by its grey
  // content color.
  DesignKitPrimaryTextButton(
      text = text,
      modifier = modifier
          .fillMaxWidth(),
      contentColor = EcomThemeProvider.colorScheme.grey2_Alpha,
      onClick = onClick
  )
}
