/*
 * A View that hosts a popup tooltip with two ways to place it. If popupPositionProvider is set, it
 * decides the position. Otherwise alignment plus tooltipOffset place the popup. If neither a
 * provider nor an offset is set, Content draws nothing. Every property is snapshot state, so
 * changing one from View code recomposes the popup.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.tooltip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.tooltip.MBTooltipPopup
import com.branovex.mbuidesignkit.widgets.tooltip.TooltipOffset

@Suppress("DEPRECATION")
class MBTooltipPopup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseTooltip(context, attrs, defStyle) {
    /**
     * Only used in offset mode; it is ignored while popupPositionProvider is non-null.
     */
    var alignment: Alignment by mutableStateOf(Alignment.Center)

    /**
     * Needed for offset mode: while this and the provider are both null, no popup is shown.
     */
    var tooltipOffset: TooltipOffset? by mutableStateOf(null)

    var popupProperties: PopupProperties by mutableStateOf(PopupProperties())

    /**
     * When this is non-null, it takes priority, and alignment and tooltipOffset are not passed on.
     */
    var popupPositionProvider: PopupPositionProvider? by mutableStateOf(null)

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Properties backed by a delegate cannot be smart-cast, so each branch reads its value
            // again through ?.let to get a non-null argument.
            if (popupPositionProvider == null) {
                tooltipOffset?.let {
                    MBTooltipPopup(
                        modifier = getLayoutParamModifier(Modifier),
                        text = text ?: "",
                        icon = getTooltipIcon(),
                        tooltipState = tooltipState,
                        alignment = alignment,
                        tooltipOffset = it,
                        properties = popupProperties,
                        tooltipAnchorPoint = tooltipAnchorPoint,
                        showCloseIcon = showCloseIcon,
                        onCloseClick = remember(this) {
                            {
                                // The external listener is notified first, then the view's own
                                // close handling runs, the same order MBTooltip uses.
                                closeClickedListener?.onCloseClicked()
                                onCloseClick()
                            }
                        })
                }
            } else {
                popupPositionProvider?.let {
                    MBTooltipPopup(
                        modifier = getLayoutParamModifier(Modifier),
                        text = text ?: "",
                        icon = getTooltipIcon(),
                        tooltipState = tooltipState,
                        popupPositionProvider = it,
                        properties = popupProperties,
                        tooltipAnchorPoint = tooltipAnchorPoint,
                        showCloseIcon = showCloseIcon,
                        onCloseClick = remember(this) {
                            {
                                closeClickedListener?.onCloseClicked()
                                onCloseClick()
                            }
                        })
                }
            }
        }
    }
}
