/*
 * These tests render content, pickers, calendars and skeletons through KitScreen or the compose
 * rule, then check texts, click results, text styling and node sizes. The rule order matches the
 * other kit tests: the activity is registered first and the compose rule launches it second.
 * Clicks go through KitScreen, which finds a node by its text and invokes the click action of the
 * nearest clickable node around it, then waits for idle. That makes each callback's effect visible
 * to the next assertion.
 */
package com.branovex.mbuidesignkit.components

import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.components.banner.MBBanner
import com.branovex.mbuidesignkit.components.calendar.MBCalendar
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cells.AccordionModel
import com.branovex.mbuidesignkit.components.cells.MBAccordionCell
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.emptystate.MBEmptyState
import com.branovex.mbuidesignkit.components.pickers.MBVerticalPicker
import com.branovex.mbuidesignkit.components.skeleton.MBSkeleton
import com.branovex.mbuidesignkit.components.skeleton.SkeletonType
import com.branovex.mbuidesignkit.components.timepicker.MBTimePicker
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x21_5
import com.branovex.mbuidesignkit.kitRule
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.wear.compose.material.rememberPickerState
import com.branovex.mbuidesignkit.utils.ActionText
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ContentTest {

    @get:Rule(order = 0)
    val activity = KitActivityRule()

    @get:Rule(order = 1)
    val rule = kitRule()

    @Test
    fun cellsCardsBannersAndEmptyStatesShowTheirTextsAndHandOnClicks() {
        val clicked = mutableListOf<String>()
        val screen = KitScreen(rule) {
            // The four components are placed in the content with no wrapping layout; the test
            // needs only their semantics, not their positions.
            MBOneLineCell(text = "Notifications", onClick = { clicked.add("cell") })
            MBBasicCard(onClick = { clicked.add("card") }) { MBText(text = "Card body", style = MBTextStyle.BODY) }
            MBBanner(type = StatusType.WARNING, title = "Low fuel", description = "Refuel soon", buttonText = "Find station", onButtonClick = { clicked.add("banner") })
            MBEmptyState(title = "No trips", primaryAction = ActionText("Plan trip", { clicked.add("empty") }))
        }
        assertTrue(screen.texts().containsAll(listOf("Notifications", "Card body", "Low fuel", "Refuel soon", "No trips")))
        screen.click("Notifications")
        // The text Card body is not clickable itself; KitScreen climbs from it to the card's click
        // action.
        screen.click("Card body")
        // The banner is clicked through its button text, Find station, and not through its title.
        screen.click("Find station")
        screen.click("Plan trip")
        // The list order matches the click order above, so each click hit its own component
        // exactly once.
        assertEquals(listOf("cell", "card", "banner", "empty"), clicked)
    }

    @Test
    fun accordionDrawsItsHeadingInTheModelsHeadingColor() {
        KitScreen(rule) {
            MBAccordionCell(model = AccordionModel(heading = "Tyres", headingColor = Color.Red), isExpanded = false, onStateChanged = {})
        }
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the given list with the text's layout, and the first entry
        // holds the style the heading was drawn with.
        rule.onNodeWithText("Tyres", useUnmergedTree = true).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(Color.Red, layouts[0].layoutInput.style.color)
    }

    @Test
    fun calendarReportsTheDayThatIsTapped() {
        val selected = mutableListOf<LocalDate>()
        val screen = KitScreen(rule) {
            // The calendar opens on March 2024, so the day labelled 15 stands for 2024-03-15.
            MBCalendar(date = LocalDate.of(2024, 3, 1), onDateSelected = { selected.add(it) })
        }
        screen.click("15")
        // single() also fails if the tap reported more than one date or none at all.
        assertEquals(LocalDate.of(2024, 3, 15), selected.single())
    }

    @Test
    fun calendarWithOnlyAPastMaxDateOpensOnTheMonthOfTheMaxDate() {
        // With today in January 2025, maxDate falls in November 2024 and the header must read
        // November 2024, with the month name in the default locale.
        val maxDate = LocalDate.now().minusMonths(2)
        val screen = KitScreen(rule) {
            MBCalendar(maxDate = maxDate, onDateSelected = {})
        }
        assertTrue(screen.texts().contains(maxDate.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + maxDate.year))
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun pickersShowTheirChoicesAndReportTheOneTakenOrTheCancel() {
        val picked = mutableListOf<Any>()
        val screen = KitScreen(rule) {
            // The picker state is created with 3, the same number as the options passed.
            MBVerticalPicker(pickerState = rememberPickerState(3), options = listOf("Eco", "Comfort", "Sport"), selectedIndex = 0) { picked.add(it) }
            MBTimePicker(
                title = "Departure",
                state = rememberTimePickerState(initialHour = 7, initialMinute = 30, is24Hour = true),
                onTimeConfirmed = { hour, minute -> picked.add("%02d:%02d".format(hour, minute)) },
                onDismissAction = { picked.add("dismiss") },
            )
        }
        assertTrue(screen.texts().containsAll(listOf("Eco", "Comfort", "Sport", "Departure", "OK", "Cancel")))
        screen.click("Sport")
        // KitScreen.type writes into the first node that accepts text; the expected 18:30 shows
        // that this lands in the hour, while the minute stays at its initial 30.
        screen.type("18")
        screen.click("OK")
        // Cancel is clicked after OK, so the list also shows that OK did not remove the Cancel
        // button from the screen.
        screen.click("Cancel")
        assertEquals(listOf<Any>("Sport", "18:30", "dismiss"), picked)
    }

    @Test
    fun skeletonHoldsItsPlaceholderUntilHidden() {
        KitScreen(rule) {
            Column {
                // The tag sits on the modifier passed in, so the node found by tag is the skeleton
                // itself and its height is that of a small card.
                MBSkeleton(Modifier.testTag("card"), SkeletonType.SMALL_CARD)
                MBSkeleton(Modifier.testTag("hidden"), SkeletonType.LIST, visible = false)
            }
        }
        rule.onNodeWithTag("card").assertHeightIsEqualTo(MBUnit_x21_5)
        // A hidden skeleton must leave no node at all, not just an invisible one.
        rule.onNodeWithTag("hidden").assertDoesNotExist()
    }
}
