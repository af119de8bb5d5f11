/*
 * Shows a tertiary button with an optional icon for view-based layouts: after the parent's Content
 * runs, it composes a themed MBBaseTertiaryButton from the view's text, enabled flag, buttonIcon,
 * size and style, and passes clicks on to the listener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTertiaryButton

class MBTertiaryIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        // Runs first, so anything the parent composes is emitted before this button.
        super.Content()

        MBUiDesignTheme {
            // A null buttonIcon shows no icon.
            MBBaseTertiaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                icon = buttonIcon,
                buttonStyle = getTertiaryButtonStyle(),
                size = displaySize,
            ) {
                // A missing listener turns the click into a no-op.
                clickListener?.invoke()
            }
        }
    }
}
