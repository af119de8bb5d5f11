/*
 * Lets a classic View layout host the kit's Compose secondary button. Content wraps
 * MBBaseSecondaryButton in MBUiDesignTheme and hands it the view's current text, enabled flag,
 * secondary style, icon, isProcessing and displaySize. Taps are forwarded to clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseSecondaryButton

public class MBSecondaryLoadingButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  MBButton(context, attrs, defStyleAttr) {

  @Composable
  override fun Content() {

    MBUiDesignTheme {
      // A null buttonIcon shows no icon.
      MBBaseSecondaryButton(
        modifier = getLayoutParamModifier(Modifier),
        text = text.toString(),
        enabled = isEnabled,
        buttonStyle = getSecondaryButtonStyle(),
        icon = buttonIcon,
        isProcessing = isProcessing,
        displaySize = displaySize,
      ) {
        // With no clickListener set, the tap does nothing.
        clickListener?.invoke()
      }
    }
  }
}
