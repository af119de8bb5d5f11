/*
 * Shows the secondary button with an icon through an MBButton view. Content() first runs
 * MBButton's own composition. It then draws MBBaseSecondaryButton inside the app theme with the
 * view's text, enabled flag, secondary style, buttonIcon and displaySize. Taps are forwarded to
 * clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseSecondaryButton

class MBSecondaryIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        super.Content()
        MBUiDesignTheme {
            // Passes the same arguments as MBSecondaryButton plus buttonIcon.
            MBBaseSecondaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getSecondaryButtonStyle(),
                icon = buttonIcon,
                displaySize = displaySize

            ) {
                // A null listener makes the tap a no-op.
                clickListener?.invoke()
            }
        }
    }
}
