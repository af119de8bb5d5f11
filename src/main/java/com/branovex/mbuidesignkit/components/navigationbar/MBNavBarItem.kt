/*
 * Describes one navigation bar entry. A null or empty label selects the icon size and item height
 * used when there is no label.
 */
package com.branovex.mbuidesignkit.components.navigationbar

import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.StatusType

data class MBNavBarItem(
    val label: String? = null,
    val icon: MBIcon,
    val route: String,
    val showBadge: Boolean = false,
    val badgeStatusType: StatusType = StatusType.DEFAULT,
    val enabled: Boolean = true
)
