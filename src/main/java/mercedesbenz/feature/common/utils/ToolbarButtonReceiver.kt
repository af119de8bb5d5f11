/*
 * Both icon callbacks default to no-ops, so implementers override only one.
 */
package mercedesbenz.feature.common.utils

import androidx.annotation.DrawableRes

interface ToolbarButtonReceiver {
    fun updateStartButtonIconRes(@DrawableRes iconRes: Int) = Unit

    fun updateEndButtonIconRes(@DrawableRes iconRes: Int) = Unit
}
