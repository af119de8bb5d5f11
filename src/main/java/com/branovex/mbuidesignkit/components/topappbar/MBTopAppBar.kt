/*
 * Draws a centered Material 3 top app bar split into three boxes: navigation at the start, title
 * in the middle, and actions or an avatar at the end. MBTopAppBar returns early when hidden, picks
 * the navigation icon through getButtonDrawable, cuts the actions down with restrictListSize, and
 * places TopAppBarLayout in the bar's title slot. TopAppBarLayout arranges the boxes in a
 * ConstraintLayout and fills them with NavigationBoxContent, TitleBoxContent, and ActionBoxContent
 * or the avatar. Colors and tints come from MBThemeProvider. Whether the default theme is active
 * decides the title font and whether the avatar can appear.
 */
package com.branovex.mbuidesignkit.components.topappbar

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x7
import com.branovex.mbuidesignkit.utils.MBAvatarProperties
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Upper bound on visible action buttons. With four actions passed in, restrictListSize keeps only
 * the first two.
 */
private const val ACTION_MAX_ICONS = 2

/**
 * Only the title slot of CenterAlignedTopAppBar is filled, so the custom three-box layout supplies
 * the navigation button, title and actions itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MBTopAppBar(
    modifier: Modifier = Modifier,
    titleText: String = "",
    titleLogo: MBIcon? = null,
    navigationText: String? = null,
    navigationIconClick: () -> Unit = {},
    isVisible: Boolean = true,
    navigationIcon: MBIcon? = null,
    navigationType: NavButtonType = NavButtonType.BUTTON_NONE,
    avatarProperties: MBAvatarProperties? = null,
    actions: List<MBIconButtonProperties> = listOf(),
) {
    // A hidden bar composes nothing, so it takes up no height in the parent.
    if (!isVisible) {
        return
    }

    // Only the container and title colors are set here. Each icon gets its tint directly from the
    // theme where it is drawn.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = MBThemeProvider.colorScheme.topAppBarContainerColor,
        titleContentColor = MBThemeProvider.colorScheme.topAppBarText,
    )

    // The bar's height comes from the theme shape rather than the Material default.
    CenterAlignedTopAppBar(
        title = {
            TopAppBarLayout(
                modifier = Modifier,
                navigationText = navigationText,
                navigationIcon = getButtonDrawable(navigationType, navigationIcon),
                titleLogo = titleLogo,
                titleText = titleText,
                navigationIconClick = navigationIconClick,
                avatarProperties = avatarProperties,
                actions = actions.restrictListSize(),
            )
        },
        modifier = modifier
            .height(MBThemeProvider.shape.topAppBarHeight),
        colors = colors,
        scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState()),
    )
}

@Composable
internal fun TopAppBarLayout(
    modifier: Modifier,
    titleText: String,
    titleLogo: MBIcon?,
    navigationIcon: MBIcon?,
    navigationText: String?,
    navigationIconClick: () -> Unit,
    avatarProperties: MBAvatarProperties? = null,
    actions: List<MBIconButtonProperties>,
) {
    // Fills the whole title slot and insets all three boxes by MBUnit_x1.
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .padding(MBUnit_x1),
    ) {
        // The navigation and action boxes are each constrained against the title box. The title
        // box is constrained between the other two, so the three refs depend on each other.
        val (navigationBox, titleBox, actionBox) = createRefs()

        // The minimum width keeps at least TopAppBarOneBoxMinWidth for the start area, even when
        // there is no icon or text.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(min = TopAppBarOneBoxMinWidth)
                .constrainAs(navigationBox) {
                    TopAppBarTitleStartConstraints(titleBox)(this)
                },
            contentAlignment = Alignment.TopStart,
        ) {
            NavigationBoxContent(
                navigationIcon = navigationIcon,
                navigationText = navigationText,
                onClick = navigationIconClick,
            )
        }

        // The title box gets its own remembered interaction source and focus requester, kept
        // across recompositions, so the title can take focus like the buttons do.
        val interactionSource = remember { MutableInteractionSource() }
        val focusRequester = remember { FocusRequester() }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = MBUnit_x2)
                .widthIn(min = TopAppBarOneBoxMinWidth)
                .constrainAs(titleBox) {
                    TopAppBarIconsConstraints(navigationBox, actionBox)(this)
                }
                .topBarFocusableModifier(
                    focusRequester = focusRequester,
                    interactionSource = interactionSource,
                ),
            contentAlignment = Alignment.Center,
        ) {
            TitleBoxContent(
                titleText = titleText,
                titleLogo = titleLogo,
            )
        }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .widthIn(min = TopAppBarOneBoxMinWidth)
                .constrainAs(actionBox) {
                    TopAppBarTitleEndConstraints(titleBox)(this)
                },
            contentAlignment = Alignment.TopEnd,
        ) {
            // The avatar replaces the action icons outside the default theme
            if (!MBUIDesignKit.isDefaultTheme() && avatarProperties != null) {
                // The avatar is shown only when the default theme is off and avatarProperties is
                // non-null. Under the default theme, avatarProperties is ignored and the actions
                // show instead.
                ShowAvatarContent(avatarProperties = avatarProperties)
            } else {
                ActionBoxContent(actions = actions)
            }
        }
    }
}

@Composable
internal fun NavigationBoxContent(
    navigationIcon: MBIcon?,
    navigationText: String?,
    onClick: () -> Unit,
) {
    // NavigationBoxContent keeps one remembered pair for the navigation button, separate from the
    // pairs in the title and action boxes.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Without an icon no button is composed, but the navigation text below can still appear.
        if (navigationIcon != null) {
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .requiredSize(MBUnit_x7)
                    .topBarFocusableModifier(
                        focusRequester = focusRequester,
                        interactionSource = interactionSource,
                    ),
            ) {
                ShowIcon(
                    icon = navigationIcon,
                    tint = MBThemeProvider.colorScheme.topAppBarIcon,
                    modifier = Modifier.requiredSize(MBUnit_x6),
                )
            }
        }
        // The text gets the same onClick as the icon, so both trigger one navigation handler.
        GetNavigationText(navigationText, onClick)
    }
}

/**
 * The logo wins whenever it is non-null. Otherwise the text is used. A null text falls to the else
 * branch and draws nothing, while an empty string still composes an MBText.
 */
@Composable
internal fun TitleBoxContent(
    titleText: String?,
    titleLogo: MBIcon?,
) {
    // A logo takes precedence over the title text
    when (val content: Any? = if (titleLogo == null) titleText else titleLogo) {
        is String -> MBText(
            content,
            style = getTitleTextFont(),
            color = MBThemeProvider.colorScheme.topAppBarText,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        is MBIcon -> ShowIcon(content, tint = MBThemeProvider.colorScheme.topAppBarIcon)
        else -> {}
    }
}

@Composable
internal fun ActionBoxContent(
    actions: List<MBIconButtonProperties>,
) {
    // With no actions, nothing is composed here, so the box is left with only its minimum width.
    if (actions.isEmpty()) return

    Row(
        modifier = Modifier
            .wrapContentWidth()
            .fillMaxHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            MBThemeProvider.shape.topAppBarIconPadding,
            Alignment.End,
        ),
    ) {
        // remember inside the loop gives each button its own interaction source and focus
        // requester, tied to its position in the list rather than to the action itself.
        actions.forEach { actionIcon ->
            val interactionSource = remember { MutableInteractionSource() }
            val focusRequester = remember { FocusRequester() }

            IconButton(
                onClick = actionIcon.onClick,
                modifier = Modifier
                    .requiredSize(MBUnit_x7)
                    .topBarFocusableModifier(
                        focusRequester = focusRequester,
                        interactionSource = interactionSource,
                    ),
            ) {
                ShowIcon(
                    icon = actionIcon.icon,
                    modifier = Modifier.requiredSize(MBUnit_x6),
                    tint = MBThemeProvider.colorScheme.topAppBarIcon,
                )
            }
        }
    }
}

/**
 * The default theme uses SUBTITLE1. Any other theme uses HEADLINE_BOLD.
 */
private fun getTitleTextFont(): MBTextStyle =
    if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.SUBTITLE1
    else MBTextStyle.HEADLINE_BOLD

// Keeps at most ACTION_MAX_ICONS action buttons
internal fun List<MBIconButtonProperties>.restrictListSize(): List<MBIconButtonProperties> {
    // With size 1 this takes one item. With size 5 it takes ACTION_MAX_ICONS, which is 2. An empty
    // list stays empty.
    val numberOfItemsToTake = minOf(ACTION_MAX_ICONS, size)
    return take(numberOfItemsToTake)
}

/**
 * An explicit icon overrides the type, so passing navigationIcon together with BUTTON_CLOSE still
 * shows the given icon. If there is no icon, BUTTON_BACK and BUTTON_CLOSE map to built-in
 * drawables. Every other type gives null, and then NavigationBoxContent draws no button.
 */
internal fun getButtonDrawable(
    navButtonType: NavButtonType,
    navButtonIcon: MBIcon?,
): MBIcon? {
    if (navButtonIcon != null) return navButtonIcon

    return when (navButtonType) {
        NavButtonType.BUTTON_BACK -> MBIconDefaults.iconResource(R.drawable.ic_arrow_back_automirrored)
        NavButtonType.BUTTON_CLOSE -> MBIconDefaults.iconResource(R.drawable.ic_close)
        else -> null
    }
}

/**
 * Shared minimum width for all three boxes. It keeps the start and end areas from collapsing when
 * they are empty.
 */
internal val TopAppBarOneBoxMinWidth = 80.dp
