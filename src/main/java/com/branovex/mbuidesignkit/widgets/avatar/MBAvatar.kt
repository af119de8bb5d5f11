/*
 * Draws a circular user avatar that shows an icon, initials, or a default profile icon, with an
 * optional badge pinned near its top-right corner. MBAvatar keeps a local selected flag, flips it
 * on each click, and animates the border between the theme's selected and default border colors.
 * Private AvatarSize extensions supply the diameter, border width and text style. avatarPadding
 * and avatarBadgeOffset choose the inset and badge position from the content kind, size and badge
 * count. Selection lives only in remembered state, so callers learn of it through onClick and
 * cannot set it from outside.
 */
package com.branovex.mbuidesignkit.widgets.avatar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.layoutId
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.ui.theme.CommonDp_15
import com.branovex.mbuidesignkit.ui.theme.CommonDp_3
import com.branovex.mbuidesignkit.ui.theme.CommonDp_5
import com.branovex.mbuidesignkit.ui.theme.CommonDp_7
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x24
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x32
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x8
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.utils.applyOpacity
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.badge.MBBadge
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Duration in milliseconds of the linear border color transition when selection flips.
 */
private const val AVATAR_BORDER_ANIM_DURATION = 300

/**
 * This component is used to represent the identity of a user
 *
 * @param modifier Modifier for styling
 * @param icon Image for the avatar
 * @param initials Text to be displayed in place of the image
 * @param size Size of the avatar
 * @param showBadge Indicates whether the notification badge should be displayed on the avatar
 * @param badgeCount Count of notifications
 * @param badgeType Type of badge
 * @param selectable Indicates whether the avatar can be selected
 * @param visible Controls the visibility of the component
 * @param onClick Click callback, receives the new selection state
 */
@Composable
fun MBAvatar(
    modifier: Modifier = Modifier,
    icon: MBIcon? = null,
    initials: String? = null,
    size: AvatarSize = AvatarSize.L,
    showBadge: Boolean = false,
    badgeCount: Int = 0,
    badgeType: StatusType = StatusType.DEFAULT,
    selectable: Boolean = true,
    visible: Boolean = true,
    onClick: ((isSelected: Boolean) -> Unit)? = null
) {
    // Returning before any remember call means that hiding and then showing the avatar again
    // starts it unselected.
    if (!visible) return

    // Owned by this composable and starting false; no parameter resets or drives it.
    var selected by remember { mutableStateOf(false) }

    // The target color changes whenever selected flips. A flip during a transition animates from
    // the current color rather than jumping.
    val borderColor by animateColorAsState(
        targetValue = if (selected)
            MBThemeProvider.colorScheme.avatarBorderSelected
        else
            MBThemeProvider.colorScheme.borderDefault,
        animationSpec = tween(
            durationMillis = AVATAR_BORDER_ANIM_DURATION,
            easing = LinearEasing
        ),
        label = stringResource(R.string.avatar_selection_anim)
    )

    // Only the outer box gets the caller's modifier, routed through applyOpacity with the
    // selectable flag. The badge therefore shares whatever that helper applies.
    val modifierWithAlpha = modifier.applyOpacity(selectable)

    Box(modifierWithAlpha) {
        // Modifier order matters here. requiredSize fixes the circle regardless of parent
        // constraints. Background and border are drawn on the full circle before padding insets
        // the content. Because clickable comes after the padding, its hit area is the inset
        // region, and the null indication disables the ripple.
        Box(
            modifier = Modifier
                .requiredSize(size.getAvatarSize())
                .background(
                    color = MBThemeProvider.colorScheme.bgFillDefault,
                    shape = CircleShape
                ).border(
                    width = size.getAvatarBorderWidth(),
                    color = borderColor,
                    shape = CircleShape
                ).avatarPadding(
                    image = icon,
                    initials = initials,
                    size = size
                ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = selectable,
                    onClick = remember(onClick) {
                        {
                            // Toggling first means the callback receives the new state: the first
                            // click passes true, the second passes false. remember(onClick)
                            // rebuilds this lambda only when a different onClick instance arrives.
                            selected = !selected
                            onClick?.invoke(selected)
                        }
                    }
                ).layoutId(stringResource(R.string.avatar_container_view))
                .testTag(stringResource(R.string.avatar_container_view)),
            contentAlignment = Alignment.Center
        ) {
            // An icon wins over initials. Null or blank initials fall through to the default
            // profile icon.
            when {
                icon != null -> AvatarWithImage(icon)
                initials.isNotNullOrBlank() -> initials?.let { AvatarWithInitials(it, size) }
                else -> EmptyAvatar()
            }
        }
        // The badge is a sibling of the circle inside the outer box. It is aligned to the box's
        // top-end corner and then shifted by the size- and count-dependent offset.
        if (showBadge) {
            MBBadge(
                Modifier
                    .align(Alignment.TopEnd)
                    .avatarBadgeOffset(badgeCount, size),
                badgeCount,
                badgeType
            )
        }
    }
}

/**
 * The initials branch tests only for null, so blank initials still take it. For example, initials
 * "" at size M gives 0.5-unit padding around the default icon rather than the 1-unit fallback.
 */
private fun Modifier.avatarPadding(image: MBIcon?, initials: String?, size: AvatarSize) =
    when {
        image != null -> padding(MBUnit_x0)
        initials != null -> when (size) {
            AvatarSize.XL, AvatarSize.XXL -> padding(MBUnit_x1)
            else -> padding(MBUnit_x0_5)
        }
        else -> padding(MBUnit_x1)
    }

/**
 * A count below 1, including negative counts, uses the first offset table; counts of 1 or more use
 * the second. Negative x moves the badge left and negative y moves it up. In the count table, M
 * and S share one offset.
 */
private fun Modifier.avatarBadgeOffset(badgeCount: Int, size: AvatarSize) =
    when (badgeCount < 1) {
        true -> {
            when (size) {
                // The five-way when has no else, so it compiles only because these cases cover
                // every AvatarSize.
                AvatarSize.XL -> offset(-CommonDp_15, MBUnit_x1_5)
                AvatarSize.XXL -> offset(-(MBUnit_x4_5), MBUnit_x3)
                AvatarSize.L -> offset(-MBUnit_x0_5, CommonDp_1)
                AvatarSize.M -> offset(CommonDp_1, CommonDp_1)
                AvatarSize.S -> offset(CommonDp_3, MBUnit_x0)
            }
        }

        false -> {
            when (size) {
                AvatarSize.XL -> offset(-MBUnit_x1_5, CommonDp_5)
                AvatarSize.XXL -> offset(-MBUnit_x3, MBUnit_x1_5)
                AvatarSize.L -> offset(CommonDp_5, -CommonDp_3)
                else -> offset(CommonDp_7, -MBUnit_x1)
            }
        }
    }

/**
 * The image fills the circle and is clipped to it. A missing tint is passed on as
 * Color.Unspecified.
 */
@Composable
fun AvatarWithImage(profileImage: MBIcon) {
    ShowIcon(
        profileImage,
        Modifier
            .fillMaxSize()
            .clip(CircleShape)
            .layoutId(stringResource(R.string.avatar_image_view))
            .testTag(stringResource(R.string.avatar_image_view)),
        profileImage.tint ?: Color.Unspecified
    )
}

/**
 * Text is drawn at its natural size, centered by the parent box, in the theme's default text
 * color.
 */
@Composable
fun AvatarWithInitials(initials: String, avatarSize: AvatarSize) {
    MBText(
        text = initials,
        style = avatarSize.getAvatarTextStyle(),
        modifier = Modifier
            .layoutId(stringResource(R.string.avatar_initials_label))
            .testTag(stringResource(R.string.avatar_initials_label)),
        color = MBThemeProvider.colorScheme.textDefault
    )
}

/**
 * Fallback for when neither an icon nor non-blank initials are given. It fills the padded circle
 * and is tinted with the theme's default icon color.
 */
@Composable
private fun EmptyAvatar() {
    Icon(
        modifier = Modifier
            .fillMaxSize()
            .layoutId(stringResource(R.string.avatar_default_imageView))
            .testTag(stringResource(R.string.avatar_default_imageView)),
        painter = painterResource(id = R.drawable.ic_profile),
        contentDescription = stringResource(R.string.profile_image_desc),
        tint = MBThemeProvider.colorScheme.iconDefault
    )
}

/**
 * The two largest sizes get a half-unit border; every other size gets the 1dp common value.
 */
private fun AvatarSize.getAvatarBorderWidth() =
    when (this) {
        AvatarSize.XL, AvatarSize.XXL -> MBUnit_x0_5
        else -> CommonDp_1
    }

/**
 * Diameters rise from S through M, L and XL to XXL, which is the largest. Like the text style
 * table, this list has no else, so adding a size forces an entry here.
 */
private fun AvatarSize.getAvatarSize() =
    when (this) {
        AvatarSize.XL -> MBUnit_x24
        AvatarSize.XXL -> MBUnit_x32
        AvatarSize.L -> MBUnit_x10
        AvatarSize.M -> MBUnit_x8
        AvatarSize.S -> MBUnit_x6
    }

/**
 * XXL uses the bigger XX_LARGE_TITLE style and XL uses LARGE_TITLE, so text scale follows the
 * diameter order in getAvatarSize.
 */
private fun AvatarSize.getAvatarTextStyle() =
    when (this) {
        AvatarSize.XL -> MBTextStyle.LARGE_TITLE
        AvatarSize.XXL -> MBTextStyle.XX_LARGE_TITLE
        AvatarSize.L -> MBTextStyle.HEADLINE
        AvatarSize.M -> MBTextStyle.SUB_HEADLINE
        AvatarSize.S -> MBTextStyle.CAPTION
    }
