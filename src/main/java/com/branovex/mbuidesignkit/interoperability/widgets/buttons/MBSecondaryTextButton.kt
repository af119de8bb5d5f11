/*
 * Lets a classic View layout host the kit's Compose text button with the secondary text style.
 * Content first runs MBButton's own Content, then composes MBBaseTextButton inside MBUiDesignTheme
 * with the view's text, icon and enabled flag. Unlike the loading buttons, it passes no processing
 * state or display size.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTextButton

public class MBSecondaryTextButton
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  MBButton(context, attrs, defStyleAttr) {

  @Composable
  override fun Content() {
    // The parent's Content is composed ahead of the themed text button.
    super.Content()

    MBUiDesignTheme {
      // The view's iconPosition replaces the style's own. A null buttonIcon shows no icon.
      MBBaseTextButton(
        modifier = getLayoutParamModifier(Modifier),
        text = text.toString(),
        icon = buttonIcon,
        enabled = isEnabled,
        buttonStyle =
          getSecondaryTextButtonStyle().copy(iconPosition = iconPosition),
      ) {
        // When clickListener is null, the tap does nothing.
        clickListener?.invoke()
      }
    }
  }
}
