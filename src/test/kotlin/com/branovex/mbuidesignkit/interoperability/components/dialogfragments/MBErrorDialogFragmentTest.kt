/*
 * The test shows the error dialog fragment from its builder, checks its texts through the
 * semantics tree and the warning icon through its view, and checks that a tap runs the button's
 * action and removes the fragment. The activity is an AppCompatActivity, registered first by
 * KitActivityRule, so that the support fragment manager is there. KitScreen gets no content, so it
 * only waits for idle.
 */
package com.branovex.mbuidesignkit.interoperability.components.dialogfragments

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.dialogs.DialogButtonStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MBErrorDialogFragmentTest {

    @get:Rule(order = 0)
    val activity = KitActivityRule(AppCompatActivity::class.java)

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<AppCompatActivity>()

    @Test
    fun showsTitleMessageWarningAndButtonsAndATapRunsItsActionAndCloses() {
        val clicks = mutableListOf<String>()
        val screen = KitScreen(rule)
        val dialog = MBErrorDialogFragment.Builder()
            .withTitle("Connection lost")
            .withMessage("Try again later.")
            .withPositiveButton("Retry") { clicks.add("retry") }
            .withNegativeButton("Cancel", style = DialogButtonStyle.PRIMARY_RED) { clicks.add("cancel") }
            .build()
        // Showing the dialog on the UI thread and then idling lets the fragment transaction commit
        // before the texts and the view are read.
        screen.onUi { dialog.show(rule.activity.supportFragmentManager, "error") }

        assertTrue(screen.texts().containsAll(listOf("Connection lost", "Try again later.", "Retry", "Cancel")))
        val icon = dialog.requireView().findViewById<View>(R.id.iv_dialog_error_icon)
        // The icon with this id has to be visible on the error dialog fragment.
        assertEquals(View.VISIBLE, icon.visibility)

        screen.click("Retry")
        assertEquals(listOf("retry"), clicks)
        // No fragment is left under the tag error, so the tap also closed the dialog.
        assertNull(rule.activity.supportFragmentManager.findFragmentByTag("error"))
    }
}
