package com.ixtatia.ris.enterprise.shared.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.tags.MBTag
import com.branovex.mbuidesignkit.widgets.tags.TagSize

/**
 * @param text as label
 * @param state as types defined
 * @param size as types defined
 * @param icon as optional icon shown in the tag
 * */
@Composable
fun MyStarBadge(
    modifier: Modifier = Modifier,
    text: String,
    state: BadgeState = BadgeState.INACTIVE,
    size: BadgeSize = BadgeSize.DEFAULT,
    iconToTheRight: Boolean = true,
    icon: MBIcon? = null
) {
    // Only state and size are translated; everything else passes through unchanged.
    MBTag(
        modifier = modifier,
        text = text,
        type = mapToStatusType(state),
        size = mapToTagSize(size),
        icon = icon,
        iconToTheRight = iconToTheRight,
    )
}

/**
 * With no else branch, every BadgeState value needs a case here, so adding a new state won't
 * compile until it is mapped.
 */
fun mapToStatusType(badgeState: BadgeState): StatusType {
    return when (badgeState) {
        // INACTIVE, the badge's default state, shows as the tag's plain DEFAULT style.
        BadgeState.INACTIVE -> StatusType.DEFAULT
        BadgeState.SUCCESS -> StatusType.SUCCESS
        BadgeState.WARNING -> StatusType.WARNING
        BadgeState.CRITICAL -> StatusType.CRITICAL
        BadgeState.ACCENT -> StatusType.ACCENT
    }
}

fun mapToTagSize(badgeSize: BadgeSize): TagSize {
    return when (badgeSize) {
        BadgeSize.DEFAULT -> TagSize.DEFAULT
        BadgeSize.INLINE -> TagSize.INLINE
    }
}

/**
 * The look of a [MyStarBadge]: inactive, or a status colour.
 */
enum class BadgeState {
    INACTIVE,
    SUCCESS,
    WARNING,
    CRITICAL,
    ACCENT,
}

/**
 * The size of a [MyStarBadge]: standing alone, or inline with text.
 */
enum class BadgeSize {
    DEFAULT,
    INLINE,
}
