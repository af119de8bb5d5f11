/*
 * Lays out an optional secondary button and a required primary button side by side in a
 * full-width, horizontally padded row, with the secondary on the left. Two previews render the
 * pair inside the app theme.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MBPrimaryTextButton
import com.ixtatia.mycar.screen.shared.components.MBSecondaryTextButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun HorizontalActionButtons(
  secondaryButtonText: String? = null,
  positiveButtonText: String,
  secondaryButtonClickAction: (() -> Unit)? = null,
  positiveButtonClickAction: () -> Unit,
  positiveButtonEnabled: Boolean = true,
  secondaryButtonEnabled: Boolean = true,
) {
  Row(
    modifier =
      Modifier.fillMaxWidth()
        .wrapContentHeight()
        .padding(horizontal = AppTheme.dimensions.paddingDefault),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The secondary button is drawn only when its text is non-null. A null click action still
    // yields a tappable button that does nothing when pressed.
    secondaryButtonText?.let {
      MBSecondaryTextButton(
        text = it,
        modifier = Modifier.weight(1f),
        onClick = { secondaryButtonClickAction?.invoke() },
        isEnabled = secondaryButtonEnabled
      )
    }
    // Both buttons use weight 1f, so when the secondary is shown, each gets half the row's width
    // after padding. Without it, the primary alone fills the row.
    MBPrimaryTextButton(
      text = positiveButtonText,
      modifier = Modifier.weight(1f),
      onClick = { positiveButtonClickAction.invoke() },
      isEnabled = positiveButtonEnabled
    )
  }
}

@MyStarPreview
@Composable
fun HorizontalActionButtonsPreview() {
  AppTheme {
    Box(modifier = Modifier) {
      HorizontalActionButtons(
        secondaryButtonText = "Cancel", positiveButtonText = "Start",
        secondaryButtonClickAction = {}, positiveButtonClickAction = {})
    }
  }
}

/**
 * This preview passes exactly the same arguments as the first one, so both render identical
 * output.
 */
@MyStarPreview
@Composable
fun HorizontalActionButtonsPreview2() {
  AppTheme {
    Box(modifier = Modifier) {
      HorizontalActionButtons(
        secondaryButtonText = "Cancel", positiveButtonText = "Start",
        secondaryButtonClickAction = {}, positiveButtonClickAction = {})
    }
  }
}
