/*
 * Shows a view-system button as a Compose tertiary button: Content wraps MBBaseTertiaryButton in
 * MBUiDesignTheme and passes it the view's text, enabled flag, size and tertiary style, then sends
 * clicks to the stored listener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTertiaryButton

class MBTertiaryButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {

        MBUiDesignTheme {
            MBBaseTertiaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getTertiaryButtonStyle(),
                size = displaySize,
            ) {
                // With no listener set, a click does nothing instead of failing.
                clickListener?.invoke()
            }
        }
    }
}
