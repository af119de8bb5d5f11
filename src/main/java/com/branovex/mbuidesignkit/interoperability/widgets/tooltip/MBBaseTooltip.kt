/*
 * A View that hosts a Compose tooltip. It reads an icon, a tint and an anchor point from XML
 * attributes when it is built. The tooltip state and anchor point live in Compose snapshot state,
 * so assigning them from View code recomposes a subclass's Content. getTooltipIcon turns the
 * stored resource IDs into an MBIcon during composition.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.tooltip

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractCloseableView
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.tooltip.TooltipAnchorPoint
import com.branovex.mbuidesignkit.widgets.tooltip.TooltipState

@Suppress("DEPRECATION")
abstract class MBBaseTooltip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBAbstractCloseableView(context, attrs, defStyle) {
    /** The current state of the tooltip */
    var tooltipState: TooltipState by mutableStateOf(TooltipState())

    /** The anchor point of the tooltip */
    var tooltipAnchorPoint: TooltipAnchorPoint? by mutableStateOf(null)

    /** The resource ID for an optional icon displayed in the tooltip */
    var imageResId: Int? = null

    /** The resource ID for the icon tint color */
    private var iconTintResId: Int? = null

    /**
     * Two styled-attribute sets are read in turn: the shared compose-view set for the icon and
     * tint, then the tooltip set. Each TypedArray is recycled in finally, so it is released even
     * if a read throws.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBBaseAbstractComposeView, 0, 0
        ).apply {
            try {
                // A missing attribute yields 0, not null, so an unset icon is stored as 0 and
                // getTooltipIcon treats that value as "no icon".
                imageResId = getResourceId(
                    R.styleable.MBBaseAbstractComposeView_icon, 0
                )
                // -1 is the "no tint" marker here, while 0 is the icon's marker; getTooltipIcon
                // skips tinting for -1.
                iconTintResId = getResourceId(
                    R.styleable.MBBaseAbstractComposeView_iconTint, -1
                )
            } finally {
                recycle()
            }
        }
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.MBBaseTooltip, 0, 0
        ).apply {
            try {
                // An absent attribute reads as -1, which maps to null; for example, 4 gives
                // BOTTOM_END.
                tooltipAnchorPoint = getTooltipAnchorPoint(
                    getInteger(
                        R.styleable.MBBaseTooltip_tooltipAnchorPoint, -1
                    )
                )
            } finally {
                recycle()
            }
        }
    }

    /** Returns the tooltip icon, if an image resource is set */
    @Suppress("DEPRECATION")
    @Composable
    protected fun getTooltipIcon(): MBIcon? = imageResId?.takeIf {
        it != 0
    }?.let {
        // The tint is resolved with colorResource during composition, so it follows the current
        // resources; with no tint, null is passed and the icon is left untinted.
        val iconColor = iconTintResId?.takeIf {
            it != -1
        }?.let {
            colorResource(it)
        }
        MBIconDefaults.iconResource(
            id = it, contentDescription = contentDesc, tint = iconColor
        )
    }

    /** Maps the integer attribute value to the corresponding [TooltipAnchorPoint] */
    private fun getTooltipAnchorPoint(value: Int): TooltipAnchorPoint? {
        // Any integer outside 0..5, including the -1 default, gives no anchor point.
        return when (value) {
            0 -> TooltipAnchorPoint.TOP_CENTER
            1 -> TooltipAnchorPoint.TOP_END
            2 -> TooltipAnchorPoint.TOP_START
            3 -> TooltipAnchorPoint.BOTTOM_CENTER
            4 -> TooltipAnchorPoint.BOTTOM_END
            5 -> TooltipAnchorPoint.BOTTOM_START
            else -> null
        }
    }
}
