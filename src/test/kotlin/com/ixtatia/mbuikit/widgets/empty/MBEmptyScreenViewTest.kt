/*
 * Checks that the empty-screen view shows each part (icon, title, description and button) only
 * once it has content, and that a tap on the button reaches buttonListener. The listener is set
 * before any content, so the later tap is counted.
 */
package com.ixtatia.mbuikit.widgets.empty

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MBEmptyScreenViewTest {

    @Test
    fun showsOnlyTheTextsAndButtonThatAreSet() {
        val view = MBEmptyScreenView(ApplicationProvider.getApplicationContext())
        var buttonClicks = 0
        view.buttonListener = object : MBEmptyScreenView.OnButtonClickListener {
            override fun onButtonClicked() {
                buttonClicks++
            }
        }
        val title = view.requireViewById<TextView>(R.id.tv_empty_title)
        val text = view.requireViewById<TextView>(R.id.tv_empty_text)
        val button = view.requireViewById<Button>(R.id.btn_primary)
        // Nothing set: no icon, texts or button.
        assertEquals(View.GONE, title.visibility)
        assertEquals(View.GONE, view.requireViewById<View>(R.id.iv_empty_icon).visibility)
        assertEquals(View.GONE, button.visibility)

        view.titleText = "No vehicles"
        // A description made of a single space counts as unset: the text view stays GONE below.
        view.descriptionText = " "
        view.buttonTitle = "Add vehicle"
        view.iconRes = R.drawable.ic_error
        // The tap comes after every setter has run, once the button has a title.
        button.performClick()

        assertEquals(View.VISIBLE, title.visibility)
        assertEquals("No vehicles", title.text.toString())
        assertEquals(View.GONE, text.visibility)
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.iv_empty_icon).visibility)
        // A single tap gave exactly one callback.
        assertTrue(buttonClicks == 1)
    }
}
