/*
 * Shows a tertiary button for view-based layouts that can display a loading state: Content
 * composes MBBaseTertiaryButton inside MBUiDesignTheme from the view's current text, enabled flag,
 * icon, size and style, and sends clicks to the listener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTertiaryButton

/**
 * Same tertiary button, but it also passes isProcessing as the processing state.
 */
class MBTertiaryLoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    /**
     * Unlike the icon variant, this does not call super.Content(), so only the themed button is
     * composed.
     */
    @Composable
    override fun Content() {

        MBUiDesignTheme {
            MBBaseTertiaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                icon = buttonIcon,
                buttonStyle = getTertiaryButtonStyle(),
                isLoading = isProcessing,
                size = displaySize,
            ) {
                clickListener?.invoke()
            }
        }
    }
}
