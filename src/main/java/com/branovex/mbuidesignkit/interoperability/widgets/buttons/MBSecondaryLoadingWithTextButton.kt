/*
 * Lets a classic View layout host the kit's Compose secondary button in its loader-with-text mode.
 * Content wraps MBBaseSecondaryButton in MBUiDesignTheme and maps the view's text, enabled flag,
 * secondary style, icon, isProcessing and displaySize onto it. Taps reach clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseSecondaryButton

public class MBSecondaryLoadingWithTextButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  MBButton(context, attrs, defStyleAttr) {

  @Composable
  override fun Content() {

    MBUiDesignTheme {
      // Matches MBSecondaryLoadingButton except for passing showTextWithLoader = true. A null
      // buttonIcon shows no icon.
      MBBaseSecondaryButton(
        modifier = getLayoutParamModifier(Modifier),
        text = text.toString(),
        enabled = isEnabled,
        buttonStyle = getSecondaryButtonStyle(),
        icon = buttonIcon,
        isProcessing = isProcessing,
        displaySize = displaySize,
        showTextWithLoader = true,
      ) {
        // When clickListener is null, the tap is ignored.
        clickListener?.invoke()
      }
    }
  }
}
