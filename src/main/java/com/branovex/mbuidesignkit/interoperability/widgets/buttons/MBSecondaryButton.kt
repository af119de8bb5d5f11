/*
 * Shows the design kit's secondary button through an MBButton view. Content() draws
 * MBBaseSecondaryButton inside the app theme and passes it the view's text, enabled flag,
 * secondary style and displaySize. Taps are forwarded to clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseSecondaryButton

class MBSecondaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBBaseSecondaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getSecondaryButtonStyle(),
                displaySize = displaySize
            ) {
                // With no listener set, a tap does nothing.
                clickListener?.invoke()
            }
        }
    }
}
