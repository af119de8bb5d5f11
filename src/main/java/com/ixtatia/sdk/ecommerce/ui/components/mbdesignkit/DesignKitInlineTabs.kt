/*
 * Renders a row of inline tabs from a list of tab item states and picks one of two renderers based
 * on the active design kit theme. The state-holder overload unpacks tabItems and onTabSelect and
 * forwards them to the list overload. That overload draws nothing for an empty list. Under the
 * default theme it draws a Material3 secondary scrollable tab row, with ripples optionally
 * switched off. Otherwise it maps each item to an InlineTab and hands them to MBInlineTabs. In the
 * Material3 path the highlighted tab is only the index passed in, so the caller must supply a new
 * index after onTabSelected fires.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.store.StoreTabsUIState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults

/**
 * Takes its selected index as selectedTabIndex but forwards it as the other overload's
 * initialSelection.
 */
@Composable
fun DesignKitInlineTabs(
    modifier: Modifier = Modifier,
    designKitInlineTabsUIState: DesignKitInlineTabsUIState,
    values: PaddingValues = PaddingValues(),
    selectedTabIndex: Int = 0,
    isEnabled: Boolean = true,
    isScrollable: Boolean = false,
    disableRipple: Boolean = true
) {
    // Arguments are positional, so their order must match the list overload: modifier, values,
    // tabItems, initialSelection, onTabSelected, isEnabled, isScrollable, disableRipple.
    DesignKitInlineTabs(
        modifier,
        values,
        designKitInlineTabsUIState.tabItems,
        selectedTabIndex,
        designKitInlineTabsUIState.onTabSelect,
        isEnabled,
        isScrollable,
        disableRipple
    )
}

@Composable
fun DesignKitInlineTabs(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    tabItems: ArrayList<DesignKitTabItemUIState>,
    initialSelection: Int = 0,
    onTabSelected: (index: Int) -> Unit = { _: Int -> },
    isEnabled: Boolean = true,
    isScrollable: Boolean = false,
    disableRipple: Boolean = true
) {
    // An empty list produces no composable at all, so neither renderer is ever given zero tabs.
    if (tabItems.isEmpty())
        return
    // The default theme renders the tabs with a Material3 tab row instead of MBInlineTabs
    if (MBUIDesignKit.isDefaultTheme()) {
        // Providing null for LocalRippleConfiguration turns off the ripple for every clickable
        // inside the tab row, not just the tabs themselves.
        if (disableRipple) {
            CompositionLocalProvider(LocalRippleConfiguration provides null) {
                MBInlineTabsWorkaround(modifier, tabItems, onTabSelected, initialSelection)
            }
        } else {
            // On this path values, isEnabled and isScrollable are not passed on. The row is always
            // a scrollable one, and per-tab enabling comes only from each item's enabled flag.
            MBInlineTabsWorkaround(modifier, tabItems, onTabSelected, initialSelection)
        }
    } else {
        // Fills in defaults for missing item data: a null content becomes an empty lambda and a
        // null badgeCount becomes 0. An icon is built, using item.iconTint, only when item.icon is
        // set.
        val inlineTabs = tabItems.map { item ->
            InlineTab(
                title = item.title,
                content = item.content ?: {},
                defaultIcon = item.icon?.let { MBIconDefaults.iconResource(it, tint = item.iconTint) },
                badgeCount = item.badgeCount ?: 0,
            )
        }
        MBInlineTabs(
            modifier,
            values,
            inlineTabs,
            initialSelection,
            onTabSelected,
            isEnabled,
            isScrollable,
            disableRipple
        )
    }
}


/**
 * Reports a click through onTabSelected(index) without changing selectedTabIndex itself. That
 * index drives both the indicator position and the text colour, so both move only when the caller
 * recomposes with a new index.
 */
@Composable
fun MBInlineTabsWorkaround(
    modifier: Modifier = Modifier,
    tabs: ArrayList<DesignKitTabItemUIState>,
    onTabSelected: (index: Int) -> Unit,
    selectedTabIndex: Int = 0,
) {
    // This check is repeated here so that callers using this function directly with an empty list
    // also get nothing.
    if (tabs.isEmpty()) return

    // The indicator matches the selected tab's content width, and the divider lambda is empty, so
    // no line is drawn under the row.
    SecondaryScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier.fillMaxWidth().focusGroup(),
        containerColor = EcomThemeProvider.colorScheme.fixTransparent,
        contentColor = EcomThemeProvider.colorScheme.fixTransparent,
        edgePadding = 16.dp,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(selectedTabIndex, matchContentSize = true),
                color = EcomThemeProvider.colorScheme.accentPrimary
            )
        },
        divider = {}
    ) {
        // For example, with three tabs and selectedTabIndex 1, only the second tab gets
        // textAccentPrimary and selected = true. The other two use grey2_Alpha. A disabled item is
        // drawn at 0.3 alpha and is also passed enabled = false.
        tabs.forEachIndexed { index, tabItem ->
            TrailingIconTab(
                selected = selectedTabIndex == index,
                onClick = { onTabSelected(index) },
                text = {
                    Text(
                        text = tabItem.title,
                        color = if (selectedTabIndex == index) EcomThemeProvider.colorScheme.textAccentPrimary else EcomThemeProvider.colorScheme.grey2_Alpha,
                        style = EcomThemeProvider.typography.mbSubtitle2Text
                    )
                },
                icon = {
                    tabItem.icon?.let {
                        // Color.Unspecified keeps the drawable's own colours instead of tinting it
                        // with the content colour.
                        Icon(
                            painter = painterResource(id = it),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                    }
                },
                modifier = Modifier.alpha(
                    if (tabItem.enabled)
                        1f
                    else
                        0.3f
                ).fillMaxWidth(),
                enabled = tabItem.enabled

            )
        }
    }
}

/**
 * Shows three tabs with the second one disabled, plus a box below them whose colour follows
 * selectedIndex.
 */
@Composable
@Preview
fun DesignKitInlineTabsPreview() {
    val tabItems = arrayListOf(
        DesignKitTabItemUIState("First", R.drawable.basic_sdk_iconset_checkmark_filled, enabled = true),
        DesignKitTabItemUIState("Second", R.drawable.basic_sdk_iconset_clock, enabled = false),
        DesignKitTabItemUIState("Third", R.drawable.basic_sdk_iconset_cancel_filled_4, enabled = true)
    )
    val selectedIndex = remember {
        mutableIntStateOf(0)
    }
    val colors = remember {
        // The colour is recomputed only when selectedIndex.intValue changes: 0 gives red, 1 blue,
        // 2 green, and any other value black.
        derivedStateOf {
            when (selectedIndex.intValue) {
                0 -> Color.Red
                1 -> Color.Blue
                2 -> Color.Green
                else -> Color.Black
            }
        }
    }
    val onTabSelect: (index: Int) -> Unit = {
        selectedIndex.intValue = it
    }

    // Passed below as designKitInlineTabsUIState, so StoreTabsUIState must be a
    // DesignKitInlineTabsUIState.
    val tabUiState = StoreTabsUIState(true, tabItems, onTabSelect)

    EcomPreview(theme = MBTheme.CLASSIC) {
        Box(modifier = Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // No selectedTabIndex is passed here, so the row receives the default of 0.
                DesignKitInlineTabs(designKitInlineTabsUIState = tabUiState)
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(128.dp)
                        .padding(top = 8.dp)
                        .background(colors.value)
                )
            }
        }
    }
}
