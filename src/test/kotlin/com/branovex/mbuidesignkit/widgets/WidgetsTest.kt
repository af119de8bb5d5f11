/*
 * Checks the kit's Compose widgets under Robolectric. Each test composes a widget through
 * KitScreen, then reads the visible texts, clicks by text or content description, types, or finds
 * a node by its test tag. Values that a widget reports back are kept in mutableStateOf, so each
 * write recomposes the widget. The checks then read both that state and the screen.
 */
package com.branovex.mbuidesignkit.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.kitRule
import org.junit.Rule
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBTertiaryButton
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.formelements.IconType
import com.branovex.mbuidesignkit.widgets.formelements.MBTextField
import com.branovex.mbuidesignkit.widgets.formelements.MBTextFieldDefaults
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.slider.MBRange
import com.branovex.mbuidesignkit.widgets.slider.StepLabel
import com.branovex.mbuidesignkit.widgets.slidingToggles.MBSlidingToggle
import com.branovex.mbuidesignkit.widgets.slidingToggles.ToggleButton
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.buildMBTagAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * Order 0: applied outside the Compose rule made by kitRule.
     */
    @get:Rule(order = 0)
    val activity = KitActivityRule()

    @get:Rule(order = 1)
    val rule = kitRule()

    @Test
    fun buttonsShowTheirTextAndOnlyAnEnabledOneClicks() {
        var clicks = 0
        val screen = KitScreen(rule) {
            MBPrimaryButton(text = "Save") { clicks++ }
            // Adds 10 if it is ever clicked, so a count of exactly 1 tells the two buttons apart.
            MBSecondaryButton(text = "Later", enabled = false) { clicks += 10 }
        }
        assertTrue(screen.texts().containsAll(listOf("Save", "Later")))
        screen.click("Save")
        assertEquals(1, clicks)
        assertFalse(screen.isEnabled("Later"))
    }

    @Test
    fun fullWidthTertiaryButtonTakesTheWidthOfItsParent() {
        KitScreen(rule) {
            // The 300 dp parent sets the width that a full-width button must take; the test tag
            // finds the button's node.
            Box(Modifier.width(300.dp)) {
                MBTertiaryButton(modifier = Modifier.testTag("more"), text = "More", isFullWidth = true) {}
            }
        }
        rule.onNodeWithTag("more").assertWidthIsEqualTo(300.dp)
    }

    @Test
    fun textFieldTakesInputAndItsClearIconEmptiesIt() {
        // Backed by state, so each write from onValueChange recomposes the field with the new
        // text.
        var value by mutableStateOf("")
        val screen = KitScreen(rule) {
            MBTextField(
                text = value,
                onValueChange = { value = it },
                properties = MBTextFieldDefaults.textProperties(labelText = "Name"),
                iconProperties = MBTextFieldDefaults.iconProperties(trailingIconType = IconType.CLEAR),
            )
        }
        // Typing reaches the state through onValueChange, and the recomposed field shows the typed
        // text.
        screen.type("Ada")
        assertEquals("Ada", value)
        assertTrue(screen.texts().contains("Ada"))
        // The clear icon is found by its content description and must set the state back to empty.
        screen.clickDescribed("Clear text")
        assertEquals("", value)
    }

    @Test
    fun checkBoxReportsTheToggleAndShowsItsErrorWhileUnchecked() {
        // isError is computed from this state on each composition, so the error text follows the
        // checkbox.
        var checked by mutableStateOf(false)
        val screen = KitScreen(rule) {
            MBCheckBox(
                label = "Accept",
                checked = checked,
                onCheckedChange = { checked = it },
                isError = !checked,
                errorKey = "Required",
            )
        }
        // At first the box is unchecked, so isError is true and the error text shows; after the
        // click, checked is true and the text is gone.
        assertTrue(screen.texts().contains("Required"))
        screen.click("Accept")
        assertTrue(checked)
        assertFalse(screen.texts().contains("Required"))
    }

    @Test
    fun textFieldShowsItsRequestedTrailingIconAndReportsItsClick() {
        var opened = 0
        val screen = KitScreen(rule) {
            // A CUSTOM trailing icon takes its drawable, content description and click handler
            // from the icon properties, and showTrailingIcon is set to true.
            MBTextField(
                text = "",
                onValueChange = {},
                showTrailingIcon = true,
                iconProperties = MBTextFieldDefaults.iconProperties(
                    trailingIconType = IconType.CUSTOM,
                    trailingIcon = MBIconDefaults.iconResource(R.drawable.ic_arrow_drop_down, contentDescription = "Open list"),
                    trailingIconClick = { opened++ },
                ),
            )
        }
        screen.clickDescribed("Open list")
        assertEquals(1, opened)
    }

    @Test
    fun rangeOverASmallSpanShowsItsPartitions() {
        val screen = KitScreen(rule) {
            // A range from 0 to 1 with four steps; the test checks only that both labels of the
            // StepLabel are shown.
            MBRange(progress = 0.5f, onProgressChange = {}, range = 0f..1f, stepCount = 4, label = StepLabel("Off", "Full"))
        }
        assertTrue(screen.texts().containsAll(listOf("Off", "Full")))
    }

    @Test
    fun rangeWithShowLabelsOffHidesItsStepLabels() {
        val screen = KitScreen(rule) {
            // No range is given, so the widget's default applies. With showLabels false, the start
            // label must not appear.
            MBRange(progress = 50f, onProgressChange = {}, stepCount = 4, label = StepLabel("Off", "Full"), showLabels = false)
        }
        assertFalse(screen.texts().contains("Off"))
    }

    @Test
    fun tagLinkCoversTheTaggedWordAndNotAnEarlierOne() {
        var built: AnnotatedString? = null
        KitScreen(rule) {
            built = buildMBTagAnnotatedString("Read the terms: [a]terms[/a]", mapOf("a" to {}), MBTextStyle.BODY)
        }
        val text = built!!
        // The tags are removed from the text. "Read the terms: " is 16 characters long, so the
        // tagged word runs from 16 to 21 (end exclusive). The same word also sits at 9 to 14,
        // where there must be no annotation.
        assertEquals("Read the terms: terms", text.text)
        assertEquals(listOf(16 to 21), text.getStringAnnotations(0, text.length).map { it.start to it.end })
    }

    @Test
    fun twoOptionSlidingToggleShowsTheSecondOptionOnItsKnob() {
        val screen = KitScreen(rule) {
            // Index 1 of the two options is Night, the label counted below.
            MBSlidingToggle(optionsList = listOf(ToggleButton("Day"), ToggleButton("Night")), selectedIndex = 1, onOptionSelected = {})
        }
        // The track shows both options; the knob repeats the selected one.
        assertEquals(2, screen.texts().count { it == "Night" })
    }
}
