package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.StatusType

/**
 * A data class that represents a single inline tab.
 * @property title Text for the tab title.
 * @property content Composable content to display for the tab.
 * @property defaultIcon Optional icon to display in the tab header when not selected.
 * @property selectedIcon Optional icon to display in the tab header when selected.
 * @property isIconToggled Whether the tab toggles between the default and selected icons.
 * @property badgeCount The numeric count displayed on the badge.
 * @property badgeStatusType Defines the status color scheme for the badge. Defaults to [StatusType.ACCENT].
 */
data class InlineTab(
    val title: String = "",
    val content: @Composable () -> Unit,
    val defaultIcon: MBIcon? = null,
    val selectedIcon: MBIcon? = null,
    val isIconToggled: Boolean = false,
    val badgeCount: Int = 0,
    val badgeStatusType: StatusType = StatusType.ACCENT,
)
