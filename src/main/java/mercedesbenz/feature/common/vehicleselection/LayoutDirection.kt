package mercedesbenz.feature.common.vehicleselection

import android.content.res.Configuration
import android.view.View

/**
 * Whether the screen is laid out left to right or right to left; vehicle images face the reading
 * direction.
 */
enum class LayoutDirection {
    LTR,
    RTL
}

fun Configuration.toLayoutDirection(): LayoutDirection =
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) LayoutDirection.RTL else LayoutDirection.LTR
