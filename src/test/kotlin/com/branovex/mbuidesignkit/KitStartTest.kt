/*
 * A sample activity builds a screen from kit components in the kit theme, and the test runs the
 * app's start command on it. The test passes the activity's class name in the system property
 * start and the output folder in start.out. It captures standard output to check that every
 * visible text was printed, and checks that a non-empty picture file was written to the temporary
 * folder.
 */
package com.branovex.mbuidesignkit

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import com.branovex.mbuidesignkit.components.banner.MBBanner
import com.branovex.mbuidesignkit.components.cells.MBOneLineCell
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.StatusType
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mycar.start.StartApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/**
 * A screen built from the kit's components in its theme, as the app's Compose screens are.
 * `tools/start.sh com.branovex.mbuidesignkit.KitSampleActivity` starts it.
 */
class KitSampleActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the theme with its default arguments, which differs from KitScreen, where the light
        // theme is forced and accessibility is turned off.
        setContent {
            MBUiDesignTheme {
                Column {
                    MBTopAppBar(titleText = "My vehicle", navigationText = "Back", navigationType = NavButtonType.BUTTON_BACK)
                    MBBanner(type = StatusType.WARNING, title = "Low fuel", description = "Refuel within 50 km.")
                    MBOneLineCell(text = "Doors locked")
                    MBPrimaryButton(text = "Unlock") {}
                }
            }
        }
    }
}

/**
 * Native graphics mode makes views draw through Robolectric's native graphics, which the picture
 * file needs in order to hold pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KitStartTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun startCommandShowsTheKitScreenPrintsItsTextsAndSavesItsPicture() {
        val printed = ByteArrayOutputStream()
        // The real standard output is kept so that it can be put back in the finally block.
        val out = System.out
        System.setProperty("start", KitSampleActivity::class.java.name)
        System.setProperty("start.out", folder.root.path)
        try {
            // Autoflush set to true pushes everything printed into the buffer before it is read
            // below.
            System.setOut(PrintStream(printed, true))
            StartApp().start()
        } finally {
            System.setOut(out)
            System.clearProperty("start")
            System.clearProperty("start.out")
        }
        val text = printed.toString()
        // Each expected text is also the failure message, so a failed run names the text that is
        // missing.
        listOf("My vehicle", "Low fuel", "Refuel within 50 km.", "Doors locked", "Unlock").forEach { assertTrue(it, text.contains(it)) }
        // File.length returns 0 for a missing file, so this single check covers both that the
        // picture exists and that it is not empty.
        assertTrue(File(folder.root, "1-KitSampleActivity-1.png").length() > 0)
    }
}
