/*
 * Bundles avatar settings: an image given as an MBIcon or a drawable id, initials, badge display
 * and status, enabled state, size, and an optional selection callback. Every field has a default.
 */
package com.branovex.mbuidesignkit.utils

import androidx.annotation.DrawableRes
import com.branovex.mbuidesignkit.widgets.avatar.AvatarSize

data class MBAvatarProperties(
    val profileImage: MBIcon? = null,
    @DrawableRes val profileImageRes: Int? = null,
    val userInitials: String? = null,
    val showBadge: Boolean = false,
    val badgeCount: Int = 0,
    val badgeStatusType: StatusType = StatusType.DEFAULT,
    val enabled: Boolean = true,
    val avatarSize: AvatarSize = AvatarSize.M,
    val onSelected: ((isSelected: Boolean) -> Unit)? = null,
)
