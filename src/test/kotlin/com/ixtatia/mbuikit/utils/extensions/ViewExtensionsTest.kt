/*
 * Checks three helpers: a click listener that drops taps within a delay of the last handled one,
 * the MB error state of a TextInputLayout with its end-icon click binding, and EditTextConnector's
 * validation and appending. Time comes from Robolectric's paused main looper, and idleFor advances
 * the clock the throttle reads. The Material text field is built on a Material-themed wrapper.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.utils.bindings.bindOnEndIconClickListener
import com.ixtatia.mbuikit.utils.connectors.EditTextConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewExtensionsTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun throttledListenerIgnoresClicksWithinTheDelayOfTheLastHandledOne() {
        val view = View(context)
        var handled = 0
        // The clock is moved 10 s ahead before the listener is set, so the first click lies well
        // past any delay counted from clock zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        view.setThrottledOnClickListener { handled++ }

        // Trace: the click at t is handled (1); the one at t+1000 ms is handled too (2); the one
        // at t+1001 ms comes 1 ms after the last handled click and is dropped, so handled ends at
        // 2.
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()

        assertEquals(2, handled)
    }

    @Test
    fun errorStateShowsTheErrorIconThatToastsTheMessageAndIsClearedAgain() {
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val layout = TextInputLayout(themed)

        // Turning the error on sets a custom end icon and the error hint colour; tapping that icon
        // shows the message as a toast.
        layout.showMBError(true, "Enter a valid name", isFocused = false)
        assertEquals(TextInputLayout.END_ICON_CUSTOM, layout.endIconMode)
        assertEquals(context.getColor(R.color.mb_edittext_error_text_color), layout.defaultHintTextColor!!.defaultColor)
        layout.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals("Enter a valid name", ShadowToast.getTextOfLatestToast())

        // Turning the error off with a null message removes the end icon and restores the normal
        // hint colour.
        layout.showMBError(false, null, isFocused = false)
        assertEquals(TextInputLayout.END_ICON_NONE, layout.endIconMode)
        assertEquals(context.getColor(R.color.mb_edittext_hint_text_color), layout.defaultHintTextColor!!.defaultColor)

        var clicks = 0
        // Custom mode is set by hand here because the previous call left END_ICON_NONE.
        layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        bindOnEndIconClickListener(layout) { clicks++ }
        layout.requireViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun editTextConnectorValidatesAndAppendsToItsValue() {
        // The validator needs more than two characters, so "ab" fails and, after append, "abc"
        // passes.
        val connector = EditTextConnector("ab", isMandatory = true) { it != null && it.length > 2 }
        assertFalse(connector.isValid())
        connector.append("c")
        assertTrue(connector.isValid())
        assertTrue(connector.equalValues(EditTextConnector("abc")))
        // After set(null) the connector is blank, and append turns the null value into the text
        // "null" before adding "x".
        connector.set(null)
        assertTrue(connector.isBlank())
        connector.append("x")
        assertEquals("nullx", connector.value)
    }
}
