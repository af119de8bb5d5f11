/*
 * Shows the composable MBTooltip inside a View, within the design theme. It passes along the text,
 * icon, state, anchor point and close-icon flag it inherits, and a null text is shown as an empty
 * string.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.tooltip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.tooltip.MBTooltip

@Suppress("DEPRECATION")
class MBTooltip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseTooltip(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBTooltip(
                modifier = getLayoutParamModifier(Modifier),
                text = text ?: "",
                icon = getTooltipIcon(),
                tooltipState = tooltipState,
                anchorPoint = tooltipAnchorPoint,
                showCloseIcon = showCloseIcon,
                onCloseClick = remember(this) {
                    {
                        // The registered listener, if one is set, runs before the view's own
                        // onCloseClick handler.
                        closeClickedListener?.onCloseClicked()
                        onCloseClick()
                    }
                }
            )
        }
    }
}
