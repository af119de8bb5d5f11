package com.branovex.mbuidesignkit.components.inlinetabs

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.utils.MBShadowTop
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.DefaultIconSize
import com.branovex.mbuidesignkit.utils.ShowIcon
import com.branovex.mbuidesignkit.utils.isNotNullOrBlank
import com.branovex.mbuidesignkit.widgets.badge.MBBadge
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import kotlinx.coroutines.launch

internal suspend fun animateToTab(
    pagerState: PagerState,
    index: Int,
) = pagerState.animateScrollToPage(index)

@Composable
private fun TabsContentWithShadow(
    pagerState: PagerState,
    showBottomShadow: Boolean,
    inlineTabs: List<InlineTab>,
) {
    ConstraintLayout {
        val (shadow, pager) = createRefs()
        // pagerState's page count must not exceed inlineTabs.size, because each page indexes the
        // list directly and a larger count throws IndexOutOfBoundsException.
        HorizontalPager(
            state = pagerState,
            Modifier.constrainAs(pager) {
                linkTo(top = parent.top, bottom = parent.bottom)
                linkTo(start = parent.start, end = parent.end)
            },
        ) { page ->
            inlineTabs[page].content()
        }

        // The shadow is drawn over the top edge of the pager content
        if (MBUIDesignKit.isDefaultTheme() || showBottomShadow) {
            // Declared after the pager so it draws above it, and shown whenever the default theme
            // is active, whatever showBottomShadow says.
            MBShadowTop(
                modifier =
                    Modifier
                        .constrainAs(shadow) {
                            // Only the top is linked, so the shadow keeps its own height instead
                            // of stretching over the pager.
                            top.linkTo(parent.top)
                            linkTo(start = parent.start, end = parent.end)
                        },
            )
        }
    }
}

private const val MAX_TAB_COUNT = 8
private const val MIN_TAB_COUNT = 2

/**
 * A multi-tab layout that displays tab content and swipeable pages with support for
 * scrollable or non-scrollable tabs, optional bottom shadow, and theme-dependent visuals.
 * By default, the bottom shadow is visible only for the default theme.
 * 
 * @param modifier The modifier for the entire container.
 * @param inlineTabList A list of [InlineTab] data classes representing each tab.
 * @param initialPage The initial tab index to display. Defaults to the first page.
 * @param onTabSelected Callback when a tab is selected (returns the selected tab index).
 * @param isScrollable Whether the tab titles are horizontally scrollable. Defaults to true.
 * @param showBottomShadow Whether to show a shadow below the tab content. Always shown for default theme.
 * @param isVisible Whether the tab container should be visible at all.
 * @param contentPadding PaddingValues Let users pass custom padding around the whole container.
 *
 */

@Composable
fun MBInlineTabs(
    modifier : Modifier =Modifier.fillMaxSize(),
    contentPadding : PaddingValues = PaddingValues(),
    inlineTabList: List<InlineTab>,
    initialPage: Int = 0,
    onTabSelected: (Int) -> Unit = {},
    isScrollable: Boolean = true,
    showBottomShadow: Boolean = false,
    isVisible: Boolean = true
) {
    if (!isVisible || inlineTabList.isEmpty()) return
    var tabList = inlineTabList.toMutableList()
    // Fewer than two tabs render nothing at all, not a single tab.
    if (tabList.size < MIN_TAB_COUNT) return
    if(tabList.size > MAX_TAB_COUNT) {
        // Tabs beyond the eighth are dropped; the title row, pager and page count all use this
        // trimmed list.
        tabList = tabList.subList(0, MAX_TAB_COUNT)
    }
    val pagerState = rememberPagerState(
        initialPage = initialPage.coerceIn(0, tabList.size - 1),
        pageCount = { tabList.size }
    )

    // Keyed on settledPage, so onTabSelected fires once with the initial page on first
    // composition, then only after a swipe or tab jump finishes, never for pages passed mid-drag.
    LaunchedEffect(pagerState.settledPage) {
        onTabSelected(pagerState.settledPage)
    }

    Column(modifier = modifier.padding(contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (isScrollable) {
            ScrollableTabsRow(
                inlineTabs = tabList,
                pagerState = pagerState
            )
        } else {
            NonScrollableTabsRow(
                inlineTabs = tabList,
                pagerState = pagerState
            )
        }
        TabsContentWithShadow(
            list = tabList,
            state = pagerState,
            showBottomShadow=showBottomShadow
        )
    }
}

@Composable
private fun TabsContentWithShadow(list: List<InlineTab>, state: PagerState, showBottomShadow:Boolean) {
    ConstraintLayout(
        modifier = Modifier
    ) {
        // Both children have empty constraints; the shadow is composed after the pager, so it is
        // drawn over it.
        val (shadow,pager) = createRefs()
        HorizontalPager(state = state,
            modifier = Modifier.constrainAs(pager){}
            ) { page ->
            TabsPage(list, page)
        }
        // The default theme always shows the shadow, whatever showBottomShadow says.
        if (MBUIDesignKit.isDefaultTheme() || showBottomShadow) {
                MBShadowTop(Modifier.constrainAs(shadow) {})
            }
    }
}

/**
 * Composable for handling click operation inline listItem
 * @param inlineTabs List of InlineTab
 * @param pagerState :Pager State for state if item in terms of selected or not
 * */
@Composable
internal fun AddInlineTabTitle(
    inlineTabs: List<InlineTab>,
    pagerState: PagerState
) {

    val coroutineScope = rememberCoroutineScope()

    inlineTabs.forEachIndexed { index, tab ->
        val selected = pagerState.currentPage == index
        MBIconTab(selected = selected,
            onClick = { coroutineScope.launch {
                // Jumps straight to the page without animating; settledPage then changes, which
                // reports the new index through onTabSelected.
                pagerState.scrollToPage(index)
            } },
            text = {
                if (tab.title.isNotNullOrBlank()) {
                    // The title color follows the selected page the same way the icon tint does.
                    val (style, color) = getTitleFont() to
                            if (pagerState.currentPage == index) {
                                MBThemeProvider.colorScheme.inlineTabContentSelected
                            } else {
                                MBThemeProvider.colorScheme.inlineTabContent
                            }
                    MBText(
                        text = tab.title,
                        style = style,
                        color = color,
                        textAlign = TextAlign.Center
                    )
                }
            },
            icon = {
                    if (MBUIDesignKit.isDefaultTheme()) {
                        // Only the default theme animates icons; other themes show defaultIcon
                        // alone and ignore selectedIcon and isIconToggled.
                        AnimateTabIcon(tab, index, pagerState)
                    } else {
                        ShowDefaultIcon(tab, index, pagerState)
                    }
            },
            badge = {
                    if ((tab.defaultIcon != null || tab.title.isNotNullOrBlank()) && tab.badgeCount > 0) {
                        MBBadge(count = tab.badgeCount, type = tab.badgeStatusType)
                    }
            }
        )

    }
}

@Composable
private fun AnimateTabIcon(
    tab: InlineTab,
    index: Int,
    pagerState: PagerState
) {
    // Showing Default Icon if Mapping is only with default icon
    if (tab.defaultIcon != null && tab.selectedIcon == null) {
        // With no selectedIcon, toggling hides the default icon with a fade and horizontal shrink
        // instead of swapping it.
        AnimatedVisibility(
            visible = !tab.isIconToggled,
            enter = fadeIn(tween()) + expandHorizontally(tween()),
            exit = fadeOut(tween()) + shrinkHorizontally(tween())
        ) {
            val icon = tab.defaultIcon
            // A selected tab uses the default icon's own tint, falling back to the theme's
            // selected color; an unselected tab always uses the theme content color.
            ShowIcon(
                icon = icon, modifier = Modifier.requiredSize(DefaultIconSize),
                tint = if (pagerState.currentPage == index) tab.defaultIcon?.tint
                ?: MBThemeProvider.colorScheme.inlineTabContentSelected else MBThemeProvider.colorScheme.inlineTabContent
            )
        }
    }
    // Showing dynamic selected and default icon type
    if (tab.defaultIcon != null && tab.selectedIcon != null) {
        // isIconToggled picks selectedIcon when true and defaultIcon when false, with a scale in
        // and out between them.
        AnimatedContent(
            targetState = tab.isIconToggled,
            transitionSpec = {
                ContentTransform(scaleIn(animationSpec = tween()), scaleOut(animationSpec = tween()))
            },
            label = stringResource(R.string.tab_icon_switch)
        ) { targetState ->
            ShowIcon(
                icon = if (targetState) tab.selectedIcon else tab.defaultIcon,
                modifier = Modifier.requiredSize(DefaultIconSize),
                tint = if (pagerState.currentPage == index) (if (targetState) tab.selectedIcon else tab.defaultIcon)?.tint
                ?: MBThemeProvider.colorScheme.inlineTabContentSelected else MBThemeProvider.colorScheme.inlineTabContent
            )

        }
    }
}

@Composable
private fun ShowDefaultIcon(
    tab: InlineTab,
    index: Int,
    pagerState: PagerState
) {
    tab.defaultIcon?.let { icon ->
        ShowIcon(
            icon = icon, modifier = Modifier.requiredSize(DefaultIconSize),
            tint = if (pagerState.currentPage == index) icon.tint
        ?: MBThemeProvider.colorScheme.inlineTabContentSelected else MBThemeProvider.colorScheme.inlineTabContent
        )
    }
}

/**
 * Default theme titles use SUBTITLE2, every other theme SUB_HEADLINE.
 */
private fun getTitleFont(): MBTextStyle {
    return if (MBUIDesignKit.isDefaultTheme()) MBTextStyle.SUBTITLE2 else {
        MBTextStyle.SUB_HEADLINE
    }
}

/**
 * The content of the tab shown on [page].
 */
@Composable
private fun TabsPage(list: List<InlineTab>, page: Int) {
    list[page].content()
}
