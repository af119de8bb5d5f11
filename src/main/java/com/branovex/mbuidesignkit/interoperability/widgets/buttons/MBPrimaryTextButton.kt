/*
 * Wraps a Compose primary text button in an MBButton view so it can sit in a View layout.
 * Content() reads the view's text, enabled flag, icon, icon position and click listener on each
 * composition and passes them to MBBaseTextButton inside the app theme. setError() sets a Compose
 * state flag that getMBPrimaryTextButtonStyle reads, which swaps in the red style.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.buttons

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBBaseTextButton
import com.branovex.mbuidesignkit.widgets.buttons.mbPrimaryTextButtonStyleRed
import com.branovex.mbuidesignkit.widgets.buttons.styles.MBCommonButtonStyleSDK

class MBPrimaryTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBButton(context, attrs, defStyle) {

    /**
     * Starts false, so the primary style is used until setError is called.
     */
    private var setErrorButtonText by mutableStateOf(false)

    /**
     * Shows the text button in the red error style.
     */
    fun setError() {
        // This is Compose state, so the change recomposes Content().
        setErrorButtonText = true
    }

    @Composable
    override fun Content() {
        super.Content()
        MBUiDesignTheme {
            // copy replaces only iconPosition, so the chosen style keeps its colours while the
            // icon follows this view's iconPosition.
            MBBaseTextButton(
                modifier = getLayoutParamModifier(Modifier),
                text = text.toString(),
                enabled = isEnabled,
                buttonStyle = getMBPrimaryTextButtonStyle().copy(
                    iconPosition = iconPosition
                ),
                icon = buttonIcon
            ) {
                // With no listener set, the safe call makes a tap do nothing.
                clickListener?.invoke()
            }
        }
    }

    /**
     * The flag is read here during composition, so each recomposition picks the current style.
     */
    @Composable
    private fun getMBPrimaryTextButtonStyle(): MBCommonButtonStyleSDK =
        if (setErrorButtonText) mbPrimaryTextButtonStyleRed() else getPrimaryTextButtonStyle()
}
