/*
 * Builds the header rows for inline tabs that are paged by a PagerState, in a fixed-width form and
 * a horizontally scrolling form. In both, the pager's current page selects the tab and places the
 * indicator. Both turn off the ripple through NoRippleConfiguration, leave the divider slot empty
 * and hand the tab titles to AddInlineTabTitle with the same pager state. The scrollable form lays
 * fading corner gradients over any side that still has tabs off screen. A separate divider
 * composable is provided for drawing under a row.
 */
package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x16_5
import com.branovex.mbuidesignkit.utils.autoMirrored
import com.branovex.mbuidesignkit.widgets.buttons.NoRippleConfiguration
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

/**
 * A zero edge padding lets the first and last tabs sit flush against the edges of the scrollable
 * row.
 */
private val ScrollableEdgePadding = MBUnit_x0
// Inline Tab indicator/cursor height
internal val InlineTabIndicatorHeight = 3.dp
// Inline tab cursor padding on non scrollable tabs
internal val NonScrollableIndicatorPadding = MBUnit_x0
/**
 * Each corner gradient strip is drawn at this width and at the height below, centred vertically
 * within the row.
 */
private val InlineTabSideGradientWidth = MBUnit_x16_5
private val InlineTabSideGradientHeight = MBUnit_x10

@Composable
internal fun NonScrollableTabsRow(
    inlineTabs: List<InlineTab>,
    pagerState: PagerState,
    ) {
    // Both indicators index tabPositions with this value, so inlineTabs needs at least currentPage
    // + 1 entries. A pager with more pages than tabs would make that lookup go out of range.
    val currentPage = pagerState.currentPage
    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration,) {
        TabRow(
            selectedTabIndex = currentPage,
            modifier = Modifier.fillMaxWidth(),
            containerColor = MBThemeProvider.colorScheme.inlineTabBackground,
            contentColor = MBThemeProvider.colorScheme.inlineTabContent,

            divider = {},
            indicator = @androidx.compose.runtime.Composable { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // The padding comes before tabIndicatorOffset here, while the scrollable
                        // row adds padding after the offset. With a zero value the padding has no
                        // effect.
                        Modifier
                            .wrapContentWidth()
                            .padding(NonScrollableIndicatorPadding)
                            .tabIndicatorOffset(tabPositions[currentPage])
                    },
                    height = InlineTabIndicatorHeight,
                    color = MBThemeProvider.colorScheme.inlineTabSelectedIndicator
                )
            },
            tabs = {
                AddInlineTabTitle(inlineTabs, pagerState)
            }
        )
    }
}

@Composable
internal fun ScrollableTabsRow(
    inlineTabs: List<InlineTab>,
    pagerState: PagerState,
    ) {
    val currentPage = pagerState.currentPage
    // The scrollable row and the gradient checks below share this one scroll state, so the fades
    // follow the row's actual scroll position.
    val scrollState = rememberScrollState()

    /**For scrollable rows, we should give user an indication that there are more
     * items laid on a certain side by showing partial background gradients over those corners.
     * In order to trick the eye that gradient is transparent, we can reuse background color
     */
    val gradientBrushStart  = Brush.horizontalGradient(listOf(MBThemeProvider.colorScheme.surface2, Color.Transparent))
    // The start brush runs from surface2 to transparent, and the end brush runs the other way.
    // Each fade is therefore solid at the outer edge and clear toward the tabs.
    val gradientBrushEnd  = Brush.horizontalGradient(listOf(Color.Transparent, MBThemeProvider.colorScheme.surface2))

    CompositionLocalProvider(LocalRippleConfiguration provides NoRippleConfiguration,) {
        // Children of a Box draw in order, so the gradients added after the tab row paint over it.
        Box(modifier = Modifier.fillMaxWidth()) {
            ScrollableTabRow(
                selectedTabIndex = currentPage,
                state = scrollState,
                containerColor = MBThemeProvider.colorScheme.inlineTabBackground,
                contentColor = MBThemeProvider.colorScheme.inlineTabContent,
                edgePadding = ScrollableEdgePadding,
                divider = {},
                indicator = @androidx.compose.runtime.Composable { tabPositions ->
                    TabRowDefaults.SecondaryIndicator(
                        modifier = with(MBTabRowDefaults) {
                            Modifier
                                .wrapContentWidth()
                                .tabIndicatorOffset(tabPositions[currentPage])
                                .padding(horizontal = MBThemeProvider.shape.inlineTabPadding)
                        },
                        height = InlineTabIndicatorHeight,
                        color = MBThemeProvider.colorScheme.inlineTabSelectedIndicator
                    )
                },
                tabs = {
                    AddInlineTabTitle(inlineTabs, pagerState)
                }
            )
            // canScrollBackward is false at scroll offset 0, so the start fade shows only after
            // the row has moved. If all the tabs fit, neither fade appears.
            if(scrollState.canScrollBackward) CreateCornerGradient(gradientBrushStart, Alignment.CenterStart)
            // At the maximum scroll offset canScrollForward becomes false, which removes the end
            // fade and leaves only the start fade.
            if(scrollState.canScrollForward) CreateCornerGradient(gradientBrushEnd, Alignment.CenterEnd)
        }
    }
}

@Composable
private fun CreateCornerGradient(brush: Brush, alignment: Alignment){
    // The full-width Box gives the Spacer a frame to align against, so CenterStart or CenterEnd
    // can pin it to either edge.
    Box(modifier = Modifier
        .fillMaxWidth()){
        // autoMirrored is applied before background, so it wraps the gradient drawing.
        Spacer(
            modifier = Modifier
                .height(InlineTabSideGradientHeight)
                .width(InlineTabSideGradientWidth)
                .align(alignment)
                .autoMirrored()
                .background(brush))
    }
}

/**
 * Both rows pass an empty divider slot, so this full-width line in the inline-tab divider colour
 * is drawn apart from them.
 */
@Composable
internal fun InlineTabDivider(){
    MBDivider(
        modifier = Modifier.fillMaxWidth(),
        color = MBThemeProvider.colorScheme.inlineTabDivider
    )
}
