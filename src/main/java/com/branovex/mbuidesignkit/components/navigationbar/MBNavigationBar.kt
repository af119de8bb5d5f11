/*
 * Draws a Material 3 bottom navigation bar of three to five tabs from navBarItems. The selected
 * tab index and current route live in remembered state, so they survive recomposition. A click
 * updates both, navigates through navController and then calls onTabClick with the tab's route.
 * Invisible or too-short lists draw nothing.
 */
package com.branovex.mbuidesignkit.components.navigationbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.navigation.NavController

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.ShowIcon

/**
 * Items past the fifth are dropped, so a list of seven shows only indices 0 to 4.
 */
private const val MAX_TAB_COUNT = 5
/**
 * With fewer than three items the bar is not drawn at all.
 */
private const val MIN_TAB_COUNT = 3

@Composable
fun MBNavigationBar(
    modifier: Modifier = Modifier,
    navBarItems: List<MBNavBarItem>,
    navController: NavController,
    visible: Boolean = true,
    onTabClick: (route: String) -> Unit
) {
    // Returning before any remember call means no state is created while hidden.
    if (!visible) return
    var listOfNavBarItems = navBarItems.toMutableList()
    if (listOfNavBarItems.size < MIN_TAB_COUNT) {
        return
    }
    if (listOfNavBarItems.size > MAX_TAB_COUNT) {
        // subList is a view over the mutable copy, so navBarItems itself is never changed.
        listOfNavBarItems = listOfNavBarItems.subList(0, MAX_TAB_COUNT)
    }
    // These hold no keys, so a new navBarItems list keeps the old index and route.
    val selectedItem = remember { mutableIntStateOf(0) }
    // The first tab is selected on first composition because its route seeds currentRoute.
    val currentRoute = remember { mutableStateOf(listOfNavBarItems[0].route) }
    // The index is re-derived from the route on every recomposition. With routes [home, search,
    // profile] and currentRoute "search", index becomes 1. If no route matches, the previous index
    // stays.
    listOfNavBarItems.forEachIndexed { index, item ->
        if (item.route == currentRoute.value) {
            selectedItem.intValue = index
        }
    }
    NavigationBar(
        modifier = modifier
            .shadow(elevation = MBUnit_x6)
            .height(MBThemeProvider.shape.navigationBarHeight),
        containerColor = MBThemeProvider.colorScheme.navigationBarContainer
    ) {
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(
                    start = MBUnit_x4,
                    top = MBUnit_x2,
                    end = MBUnit_x4
                ),
            horizontalArrangement = Arrangement.spacedBy(MBUnit_x3),
            verticalAlignment = Alignment.Top
        ) {
            listOfNavBarItems.forEachIndexed { index, item ->

                NavigationBarItem(
                    selected = selectedItem.intValue == index,
                    onClick = {
                        selectedItem.intValue = index
                        currentRoute.value = item.route
                        navController.navigate(item.route) {
                            // Popping to the start destination keeps tab switches from piling up
                            // on the back stack. saveState keeps the popped screens' state.
                            navController.graph.startDestinationRoute?.let { startRoute ->
                                popUpTo(startRoute) {
                                    saveState = true
                                }
                            }
                            // Re-tapping the current tab does not push a second copy. restoreState
                            // brings back state saved by an earlier pop.
                            launchSingleTop = true
                            restoreState = true
                        }
                        onTabClick(item.route)
                    },
                    icon = {
                        BadgedBox(
                            badge = {
                                if (item.showBadge) {
                                    NavBarIconBadge(item.badgeStatusType)
                                }
                            }
                        ) {
                            // Both icon size and item height are chosen from item.label.
                            ShowIcon(item.icon, Modifier.requiredSize(getNavBarIconSize(item.label)))
                        }
                    },
                    enabled = item.enabled,
                    label = item.label?.let { label -> { NavBarLabel(label) } },
                    alwaysShowLabel = true,
                    colors = getNavBarContentColors(),
                    modifier = Modifier.height(getNavBarItemHeight(item.label))
                )
            }
        }
    }
}
