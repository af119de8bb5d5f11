/*
 * Shows an extended MBSnackbar that waits for confirmation, then checks where it is placed, how it
 * is set up, and that its action dismisses it. Each setter returns the snackbar, so the calls
 * chain. The main looper is drained after show and after the tap so the posted show and dismiss
 * work finishes.
 */
package com.ixtatia.mbuikit.widgets.snackbar

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MBSnackbarTest {

    @Test
    fun showsTextAndActionInTheContentViewAndDismissesOnAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = FrameLayout(activity).also { activity.setContentView(it) }
        val anchor = View(activity).also { screen.addView(it) }
        var clicked: View? = null

        val snackbar = MBSnackbar.make(anchor, "Saved")
            .setLayoutType(MBSnackbarLayoutType.Extended)
            .setAction("Undo") { clicked = it }
            .setWaitForConfirmation(true)
        snackbar.show()
        shadowOf(Looper.getMainLooper()).idle()

        // Found from a view of the screen: the decor's content frame, not the screen's FrameLayout.
        assertSame(activity.requireViewById<View>(android.R.id.content), snackbar.view.parent)
        assertEquals(MBSnackbar.LENGTH_INDEFINITE, snackbar.duration)
        val text = snackbar.view.requireViewById<TextView>(R.id.mb_snackbar_tv)
        assertEquals("Saved", text.text.toString())
        // The extended layout allows four lines of text.
        assertEquals(4, text.maxLines)
        assertTrue(snackbar.isShown)

        val action = snackbar.view.requireViewById<Button>(R.id.mb_snackbar_action_btn)
        // The action receives the button itself as its view, and afterwards the snackbar is
        // neither shown nor queued.
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(action, clicked)
        assertFalse(snackbar.isShownOrQueued)
    }
}
