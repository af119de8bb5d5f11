/*
 * Each test renders one navigation or dialog component through KitScreen, reads its texts from the
 * semantics tree and clicks by visible text, then checks what the callbacks recorded. The two
 * rules are ordered: KitActivityRule (order 0) registers ComponentActivity with the package
 * manager before the compose rule (order 1) launches it. Without that order the launch finds no
 * registered activity.
 */
package com.branovex.mbuidesignkit.components

import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.kitRule
import org.junit.Rule
import com.branovex.mbuidesignkit.components.dialogs.MBDialogBuilder
import com.branovex.mbuidesignkit.components.inlinetabs.InlineTab
import com.branovex.mbuidesignkit.components.inlinetabs.MBInlineTabs
import com.branovex.mbuidesignkit.components.navigationbar.MBNavBarItem
import com.branovex.mbuidesignkit.components.navigationbar.MBNavigationBar
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {

    /**
     * Order 0 makes this rule's before() run ahead of the compose rule's activity launch.
     */
    @get:Rule(order = 0)
    val activity = KitActivityRule()

    @get:Rule(order = 1)
    val rule = kitRule()

    @Test
    fun topBarShowsItsTitleAndReportsTheNavigationClick() {
        // Counts calls to the callback, so the assertion below also catches a click that fires
        // twice.
        var back = 0
        val screen = KitScreen(rule) {
            MBTopAppBar(titleText = "Garage", navigationText = "Back", navigationType = NavButtonType.BUTTON_BACK, navigationIconClick = { back++ })
        }
        assertTrue(screen.texts().contains("Garage"))
        // KitScreen.click finds the first node whose text is Back and climbs to the nearest
        // ancestor that has a click action, then invokes that action on the UI thread.
        screen.click("Back")
        assertEquals(1, back)
    }

    @Test
    fun inlineTabsShowThePageOfTheSelectedTab() {
        val selected = mutableListOf<Int>()
        val screen = KitScreen(rule) {
            MBInlineTabs(
                inlineTabList = listOf(
                    InlineTab(title = "Fuel", content = { MBText(text = "Fuel page", style = MBTextStyle.BODY) }),
                    InlineTab(title = "Charge", content = { MBText(text = "Charge page", style = MBTextStyle.BODY) }),
                ),
                isScrollable = false,
                onTabSelected = { selected.add(it) },
            )
        }
        // Only the first tab's page is composed at the start, so Fuel page is the text to expect
        // before any click.
        assertTrue(screen.texts().contains("Fuel page"))
        screen.click("Charge")
        assertTrue(screen.texts().contains("Charge page"))
        // The callback receives the tab's position in inlineTabList, counted from 0, so Charge,
        // the second tab, reports 1.
        assertEquals(1, selected.last())
    }

    @Test
    fun navigationBarShowsTheLabelsOfItsItems() {
        val screen = KitScreen(rule) {
            MBNavigationBar(
                navBarItems = listOf("Home", "Vehicle", "Store").map {
                    // Every item gets the same icon, since this test checks labels only.
                    MBNavBarItem(label = it, icon = MBIconDefaults.iconResource(R.drawable.ic_arrow_drop_down), route = it)
                },
                navController = rememberNavController(),
                onTabClick = {},
            )
        }
        // containsAll ignores order and position, so the bar's layout can change without breaking
        // this test.
        assertTrue(screen.texts().containsAll(listOf("Home", "Vehicle", "Store")))
    }

    @Test
    fun dialogShowsItsTextsAndHandsOnTheButtonClick() {
        val clicked = mutableListOf<String>()
        val screen = KitScreen(rule) {
            // Show() is called inside the composable content, so the dialog appears as part of the
            // screen under test.
            MBDialogBuilder(onDismiss = { clicked.add("dismiss") })
                .setTitle("Remove vehicle?")
                .setMessage("The vehicle leaves your garage.")
                .setPositiveButton(text = "Remove") { clicked.add("remove") }
                .setNegativeButton(text = "Keep") { clicked.add("keep") }
                .Show()
        }
        assertTrue(screen.texts().containsAll(listOf("Remove vehicle?", "The vehicle leaves your garage.", "Remove", "Keep")))
        screen.click("Remove")
        // The list holds just remove, which shows that the positive button ran only its own action
        // and triggered neither the negative action nor onDismiss.
        assertEquals(listOf("remove"), clicked)
    }
}
