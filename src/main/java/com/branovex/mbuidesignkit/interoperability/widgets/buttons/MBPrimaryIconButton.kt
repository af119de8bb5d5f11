/*
 * Renders a primary button with an optional icon by passing the inherited text, enabled state,
 * icon, primary style and display size to MBBasePrimaryButton inside MBUiDesignTheme. Taps run
 * clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBasePrimaryButton

/**
 *  This component represents a primary button with icon.
 */

class MBPrimaryIconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(
    context,
    attrs,
    defStyle
) {
    /**
     * Each recomposition reads text, isEnabled, buttonIcon and displaySize from the inherited
     * properties, so nothing is cached here.
     */
    @Composable
    override fun Content() {
        // The inherited content is composed before the themed button.
        super.Content()
        MBUiDesignTheme {

            // A null buttonIcon shows no icon.
            MBBasePrimaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getPrimaryButtonStyle(),
                icon = buttonIcon,
                displaySize = displaySize,
                onClick = remember(this) { { clickListener?.invoke() } }
            )
        }
    }
}
