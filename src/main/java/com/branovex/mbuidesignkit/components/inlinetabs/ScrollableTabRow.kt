/*
 * Lays out a horizontally scrolling row of tabs and provides a tab item whose content color
 * animates when selection changes. ScrollableTabRow puts a Surface around a SubcomposeLayout that
 * subcomposes the tabs, the divider and the indicator in that order in one measure pass. The tabs
 * share one height and are placed left to right after the edge padding; their offsets and widths
 * are collected as MBInlineTabPosition values. Those positions feed the indicator lambda and then
 * MBScrollableTabData.onLaidOut, together with the selected index. MBIconTab builds a selectable
 * row whose text and icon colors come from MBTabTransition through LocalContentColor.
 */
package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Divider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.components.inlinetabs.MBTabRowDefaults.tabIndicatorOffset
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x11
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x13
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1
import com.branovex.mbuidesignkit.utils.applyOpacity

import kotlin.math.max

/**
 * Tween length in milliseconds for ScrollableTabRowScrollSpec.
 */
private const val DurationMillis = 250
private const val IndicatorInspectFlag = "tabIndicatorOffset"

private val HorizontalTextPadding = MBUnit_x4
private val InlineTabDividerThickness = CommonDp_1
private val SmallTabHeight = MBUnit_x11

private val ScrollableTabRowPadding = MBUnit_x13

/** The default minimum width of a tab in a [ScrollableTabRow]. */
internal val ScrollableTabRowMinimumTabWidth = MBUnit_x0

/**
 * When one tab is deselected in the same frame that another is selected, the old tab fades from 0
 * to 100 ms. The new tab waits its 100 ms delay and then fades from 100 to 250 ms, so the two
 * color changes do not overlap.
 */
private const val TabFadeInAnimationDuration = 150
private const val TabFadeOutAnimationDuration = 100
private const val TabFadeInAnimationDelay = 100

/**
 * The default animated scroll specification for tabs list when using [ScrollableTabRow].
 */
internal val ScrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
    durationMillis = DurationMillis,
    easing = FastOutSlowInEasing
)

/**
 * The default indicator reads tabPositions[selectedTabIndex], so selectedTabIndex must be a valid
 * index into the tabs or the indicator throws when it is laid out.
 */
@Composable
fun ScrollableTabRow(
    modifier: Modifier = Modifier,
    state: ScrollState = rememberScrollState(),
    selectedTabIndex: Int,
    containerColor: Color,
    contentColor: Color,
    edgePadding: Dp = ScrollableTabRowPadding,
    indicator: @Composable (tabPositions: List<MBInlineTabPosition>) -> Unit = @Composable { tabPositions ->
        MBTabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(currentTabPosition = tabPositions[selectedTabIndex]),
            height = InlineTabDividerThickness,
            color = MBThemeProvider.colorScheme.accentPrimary
        )
    },
    divider: @Composable () -> Unit = @Composable {
        Divider(
            thickness = InlineTabDividerThickness,
            color = MBThemeProvider.colorScheme.detailBorderAndDivider,

            )
    },
    tabs: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor
    ) {
        // Both keys feed MBScrollableTabData, so a new scroll state or scope gives a fresh
        // instance instead of one bound to stale objects.
        val coroutineScope = rememberCoroutineScope()
        val scrollableTabData = remember(state, coroutineScope) {
            MBScrollableTabData(
                scrollState = state,
                coroutineScope = coroutineScope
            )
        }
        val scrableModifier = Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart)
            .horizontalScroll(state)
            .selectableGroup()
            // Clip the edges, so we don't draw in the padding area.
            .clipToBounds()

        // Each key is captured by the measure lambda, so a change to any of them rebuilds the
        // policy. A caller that passes a new tabs, divider or indicator lambda on every
        // recomposition therefore gets a new policy each time.
        val measurePolicy = remember<SubcomposeMeasureScope.(Constraints) -> MeasureResult>(
            edgePadding,
            tabs,
            divider,
            indicator,
            scrollableTabData,
            selectedTabIndex
        ) {
            measure@{ constraints ->
                val minTabWidth = ScrollableTabRowMinimumTabWidth.roundToPx()
                val padding = edgePadding.roundToPx()

                val tabMeasurables = subcompose(MBTabSlots.Tabs, tabs)
                // The row height is the tallest tab's intrinsic height at unbounded width, and
                // every tab is later forced to at least that height. For example, tabs of 40 px
                // and 48 px give 48 px. With no tabs the height is 0.
                val layoutHeight = tabMeasurables.fold(initial = 0) { max, curr ->
                    max(max, curr.maxIntrinsicHeight(Constraints.Infinity))
                }
                // Only the minimums are changed, so the incoming max width is kept. Under
                // horizontalScroll that max width is unbounded, so each tab takes its preferred
                // width, but no less than minTabWidth.
                val tabConstraints =
                    constraints.copy(minWidth = minTabWidth, minHeight = layoutHeight)

                val tabPlaceables = tabMeasurables.map { it.measure(tabConstraints) }
                // Padding is counted on both ends. With a padding of 16 px and tabs 80 px and 100
                // px wide, the row is 16 + 80 + 100 + 16 = 212 px wide.
                val layoutWidth = padding * 2 + tabPlaceables.sumOf { it.width }

                layout(layoutWidth, layoutHeight) {
                    // Tabs sit flush with no gaps, each starting where the previous one ended. In
                    // the example above they start at 16 px and 96 px, and those offsets are
                    // stored in dp alongside the widths.
                    var left = padding
                    val tabPositions = mutableListOf<MBInlineTabPosition>()

                    tabPlaceables.forEach {
                        it.placeRelative(left, 0)
                        tabPositions.add(MBInlineTabPosition(left.toDp(), it.width.toDp()))
                        left += it.width
                    }

                    val dividerPlaceables = subcompose(MBTabSlots.Divider, divider)
                    // The divider is measured with its own height, and width equal to the total width
                    // of the tab row, and then placed at the bottom of the tab row.
                    dividerPlaceables.forEach {
                        val placeable = it.measure(
                            constraints.copy(
                                minWidth = layoutWidth,
                                maxWidth = layoutWidth,
                                minHeight = 0
                            )
                        )
                        // The divider is aligned to the bottom inside the existing row height
                        // rather than added below it, so it overlaps the bottom of the tabs. For
                        // example, a 1 px divider in a 48 px row sits at y = 47.
                        placeable.placeRelative(x = 0, y = layoutHeight - placeable.height)
                    }

                    // The tab indicator is measured to the exact size of the whole tab row
                    // and placed over it.
                    subcompose(MBTabSlots.Indicator) {
                        // The indicator is subcomposed inside the placement block because
                        // tabPositions is only complete after the tab loop above has run.
                        indicator(tabPositions)
                    }.forEach {
                        // The indicator is given the full row size, so only its own modifier, such
                        // as tabIndicatorOffset in the default, decides where inside the row it is
                        // drawn.
                        it.measure(constraints = Constraints.fixed(width = layoutWidth, height = layoutHeight))
                            .placeRelative(x = 0, y = 0)
                    }

                    // This runs on every placement pass, after all tabs are placed. It receives
                    // the measure scope as density so the dp positions can be converted, and the
                    // edge padding in pixels.
                    scrollableTabData.onLaidOut(
                        density = this@measure,
                        edgeOffset = padding,
                        tabPositions = tabPositions,
                        selectedTab = selectedTabIndex
                    )
                }
            }
        }

        SubcomposeLayout(
            modifier = scrableModifier,
            measurePolicy = measurePolicy
        )
    }
}

@Composable
fun MBIconTab(
    selected: Boolean,
    onClick: () -> Unit,
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    badge: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selectedColor: Color = LocalContentColor.current,
    unselectedColor: Color = selectedColor,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The ripple always uses selectedColor, even while the tab is unselected.
    val indication = ripple(
        bounded = true,
        color = selectedColor
    )

    MBTabTransition(
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        selected = selected
    ) {
        // selectable is applied before the horizontal padding, so the touch target and ripple
        // cover the padding too. The fixed height makes every MBIconTab the same height whatever
        // its content.
        Row(
            modifier = modifier
                .applyOpacity(enabled = enabled)
                .height(SmallTabHeight)
                .selectable(
                    selected = selected,
                    interactionSource = interactionSource,
                    indication = indication,
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = onClick
                )
                .padding(horizontal = MBThemeProvider.shape.inlineTabPadding)
                .wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = MBThemeProvider.shape.inlineTabTitleContentPadding,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The slot order depends on the theme. A non-default theme shows icon, text, then
            // badge. The default theme shows text, then icon, and never composes the badge.
            if (!MBUIDesignKit.isDefaultTheme()){
                icon()
            }

            ProvideTextStyle(
                value = MBThemeProvider.typography.mbBodyText.copy(
                    textAlign = TextAlign.Center
                ),
                content = text
            )

            if (MBUIDesignKit.isDefaultTheme()) {
                icon()
            } else {
                badge()
            }
        }
    }
}

// Animates the content color between the selected and unselected colors.
@Composable
private fun MBTabTransition(
    selectedColor: Color,
    unselectedColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit
) {
    // The transition targets the selected flag, so every change of selection animates the color
    // from its current value.
    val transition = updateTransition(targetState = selected, label = "")

    val color by transition.animateColor(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(
                    durationMillis = TabFadeInAnimationDuration,
                    delayMillis = TabFadeInAnimationDelay,
                    easing = LinearEasing
                )
            } else {
                tween(
                    durationMillis = TabFadeOutAnimationDuration,
                    delayMillis = 0,
                    easing = LinearEasing
                )
            }
        }, label = ""
    ) { if (it) selectedColor else unselectedColor }

    // Children that read LocalContentColor, such as the text and icon slots, pick up the animated
    // color without taking it as a parameter.
    CompositionLocalProvider(LocalContentColor provides color) { content() }
}
