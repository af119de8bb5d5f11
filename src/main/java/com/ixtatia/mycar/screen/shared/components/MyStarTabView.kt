/*
 * Shows a row of tabs with the selected tab's content below it. MyStarTabView keeps the selected
 * index in remembered state and passes the titles and icons to MyStarTabRow. MyStarTabRow draws a
 * Material 3 TabRow with an accent indicator, no divider, and icon and title colors that follow
 * the selection. A click goes back through onTabSelected, which runs the tab's own onClick and
 * then updates the index, so the content below switches.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Subtitle2

@Composable
fun MyStarTabView(modifier: Modifier = Modifier, tabs: List<TabItem>) {
    var selectedTabIndex by remember { mutableIntStateOf(0) }
    // Clamping stops a remembered index from pointing past a shorter list: index 3 with two tabs
    // shows index 1, while the stored value stays 3 until the next click.
    val shownTabIndex = selectedTabIndex.coerceAtMost(tabs.lastIndex)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The callback runs the tab's onClick before storing the new index, so that handler sees
        // the tab that was selected before the click.
        MyStarTabRow(
            tabTitles = tabs.map { it.title },
            tabIcon = tabs.map { it.iconResId },
            selectedTabIndex = shownTabIndex,
            onTabSelected = { index ->
                tabs[index].onClick?.invoke()
                selectedTabIndex = index
            }, modifier = Modifier.fillMaxWidth()
        )
        // When the chosen tab has no content, only the row is shown.
        tabs[shownTabIndex].content?.invoke()
    }
}

@Composable
fun MyStarTabRow(
    modifier: Modifier = Modifier,
    tabTitles: List<String>, tabIcon: List<Int?>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = AppTheme.colors.surface1,
        contentColor = AppTheme.colors.textPrimary,
        indicator = { tabPositions ->

            if (selectedTabIndex < tabPositions.size) {
                // The indicator is drawn only when the selected index has a measured position, so
                // a short position list shows no indicator and does not throw.
                TabRowDefaults.SecondaryIndicator(
                    modifier = with(TabRowDefaults) {
                        // tabIndicatorOffset is only in scope inside TabRowDefaults, so with() is
                        // needed to move and size the indicator to the selected tab's bounds.
                        Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex])
                    },
                    color = AppTheme.colors.accentPrimary
                )
            }
        },
        divider = {}

    ) {
        tabTitles.forEachIndexed { index, tab ->
            val isSelected = selectedTabIndex == index
            Tab(
                selected = isSelected,
                onClick = {
                    onTabSelected(index)
                }
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // getOrNull skips the icon when the icon list is shorter than the titles or
                    // the entry is null, leaving a text-only tab.
                    tabIcon.getOrNull(index)?.let {
                        // The icon is sized with the default padding dimension.
                        Icon(painterResource(it), modifier = Modifier.size(AppTheme.dimensions.paddingDefault),
                            contentDescription = null, tint = if (isSelected) {
                                AppTheme.colors.textAccentPrimary
                            } else {
                                AppTheme.colors.textSecondary
                            }
                        )
                    }
                    Subtitle2(
                        text = tab,
                        modifier = Modifier.padding(AppTheme.dimensions.paddingMedium),
                        color = if (isSelected) {
                            AppTheme.colors.textAccentPrimary
                        } else {
                            AppTheme.colors.textSecondary
                        }
                    )
                }

            }
        }
    }
}


@Preview
@Composable
fun PreviewVehicleMyStarTabView() {

    // The preview wraps nothing in the theme, so it renders empty.
    AppTheme {
    }
}
