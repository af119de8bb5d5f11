package com.branovex.mbuidesignkit.components

import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.components.banner.MBBanner
import com.branovex.mbuidesignkit.components.calendar.MBCalendar
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.emptystate.MBEmptyState
import com.branovex.mbuidesignkit.kitRule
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
            MBOneLineCell(text = "Notifications", onClick = { clicked.add("cell") })
            MBBasicCard(onClick = { clicked.add("card") }) { MBText(text = "Card body", style = MBTextStyle.BODY) }
            MBBanner(type = StatusType.WARNING, title = "Low fuel", description = "Refuel soon", buttonText = "Find station", onButtonClick = { clicked.add("banner") })
            MBEmptyState(title = "No trips", primaryAction = ActionText("Plan trip", { clicked.add("empty") }))
        }
        assertTrue(screen.texts().containsAll(listOf("Notifications", "Card body", "Low fuel", "Refuel soon", "No trips")))
        screen.click("Notifications")
        screen.click("Card body")
        screen.click("Find station")
        screen.click("Plan trip")
        assertEquals(listOf("cell", "card", "banner", "empty"), clicked)
    }

    @Test
    fun calendarReportsTheDayThatIsTapped() {
        val selected = mutableListOf<LocalDate>()
        val screen = KitScreen(rule) {
            MBCalendar(date = LocalDate.of(2024, 3, 1), onDateSelected = { selected.add(it) })
        }
        screen.click("15")
        assertEquals(LocalDate.of(2024, 3, 15), selected.single())
    }
}
