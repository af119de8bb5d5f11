/*
 * Checks that an MBSegment acts like a radio button: a tap checks it, further taps do not uncheck
 * it, listeners hear only real changes, and the checked state reaches the drawable state.
 */
package com.ixtatia.mbuikit.widgets.radiobuttons

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MBSegmentTest {

    @Test
    fun aTapChecksTheSegmentOnceAndTellsItsListeners() {
        val segment = MBSegment(ApplicationProvider.getApplicationContext())
        val changes = mutableListOf<Boolean>()
        // The listener records each isChecked value it receives, in order.
        segment.addOnCheckChangeListener(object : OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: View, isChecked: Boolean) {
                changes += isChecked
            }
        })

        segment.performClick()
        segment.performClick()

        // Like a radio button: the second tap leaves it checked and tells nobody.
        assertTrue(segment.isChecked)
        assertEquals(listOf(true), changes)
        assertTrue(segment.drawableState.contains(android.R.attr.state_checked))

        // Unchecking in code does notify the listener and removes state_checked from the drawable
        // state.
        segment.isChecked = false
        assertEquals(listOf(true, false), changes)
        assertTrue(!segment.drawableState.contains(android.R.attr.state_checked))
    }
}
