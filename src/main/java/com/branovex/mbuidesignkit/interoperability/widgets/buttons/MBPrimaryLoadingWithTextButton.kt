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

class MBPrimaryLoadingWithTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(
    context,
    attrs,
    defStyle
) {
    /**
     * Same inputs as MBPrimaryLoadingButton; the only difference is that isLoadingWithText is set
     * to true.
     */
    @Composable
    override fun Content() {
        MBUiDesignTheme {

            // A null buttonIcon shows no icon. The click lambda is remembered per
            // view and reads clickListener only when clicked.
            MBBasePrimaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                icon = buttonIcon,
                isProcessing = isProcessing,
                buttonStyle = getPrimaryButtonStyle(),
                displaySize = displaySize,
                showTextWithLoader = true,
                onClick = remember(this) { { clickListener?.invoke() } }
            )
        }
    }
}
