/*
 * Renders a View-system tertiary button through Compose by passing the view's current text,
 * enabled flag, icon, processing flag and size to MBBaseTertiaryButton inside MBUiDesignTheme.
 * Because showTextWithLoader is fixed to true, the label stays visible beside the loader while
 * isProcessing is set. Clicks go to clickListener.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTertiaryButton

/**
 * Tertiary button that always passes showTextWithLoader = true to MBBaseTertiaryButton.
 */
internal class MBTertiaryLoadingWithTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    /**
     * The view's properties are read when this runs, so the button reflects their values as of its
     * latest composition.
     */
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // A null buttonIcon shows no icon.
            MBBaseTertiaryButton(
                modifier = getLayoutParamModifier(Modifier),
                text = "$text",
                enabled = isEnabled,
                buttonStyle = getTertiaryButtonStyle(),
                icon = buttonIcon,
                isLoading = isProcessing,
                size = displaySize,
                showTextWithLoader = true,
                onClick = remember(this) {{
                    // The listener is looked up at click time, so one set after the lambda was
                    // remembered still fires; remember(this) keeps a single lambda per view.
                    clickListener?.invoke()
                }}
            )
        }
    }
}
