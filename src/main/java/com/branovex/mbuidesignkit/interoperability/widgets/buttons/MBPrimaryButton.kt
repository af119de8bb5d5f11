/*
 * Bridges the MBBasePrimaryButton composable into view-based layouts: Content takes the text,
 * enabled state, display size and click listener held on the MBButton base and passes them, with
 * the primary button style, to the composable inside MBUiDesignTheme.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBasePrimaryButton

/**
 * Primary button for interoperability purpose
 *
 * Refer to [MBBasePrimaryButton] for Composable [MBBasePrimaryButton]
 */
class MBPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // The text is passed as a String through toString(), and the style comes from
            // getPrimaryButtonStyle() each time Content is composed.
            MBBasePrimaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getPrimaryButtonStyle(),
                displaySize = displaySize,
                onClick = { clickListener?.invoke() }
            )
        }
    }
}
