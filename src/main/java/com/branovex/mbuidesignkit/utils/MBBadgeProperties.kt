package com.branovex.mbuidesignkit.utils

/**
 * Data class holding properties for badge state management.
 *
 * @property showBadge Flag to indicate if the badge should be displayed.
 * @property badgeCount The numerical count to be shown in the badge. Default is 0.
 * @property statusType The status type indicating the badge's visual representation.
 */
data class MBBadgeProperties(
    val showBadge: Boolean = true,
    val badgeCount: Int = 0,
    val statusType: StatusType = StatusType.DEFAULT
)
