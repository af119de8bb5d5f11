/*
 * Checks that MBUIDesignKit.configure swaps the theme that composed screens read. On each
 * composition the composable stores the color scheme it sees and shows the current theme's name.
 * After configure and an idle, both the stored scheme and the shown text therefore reflect the new
 * theme.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.ui.graphics.toArgb
import com.branovex.mbuidesignkit.KitScreen
import com.branovex.mbuidesignkit.KitActivityRule
import com.branovex.mbuidesignkit.kitRule
import org.junit.Rule
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBAmgLightColor
import com.branovex.mbuidesignkit.mbdesigntheme.color.MBDefaultLightColor
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MBUIDesignKitTest {

    @get:Rule(order = 0)
    val activity = KitActivityRule()

    @get:Rule(order = 1)
    val rule = kitRule()

    /**
     * configure holds global state that every test shares; resetting it after each test lets the
     * next one start on the default theme.
     */
    @After
    fun reset() = MBUIDesignKit.configure()

    @Test
    fun configureSwitchesTheThemeThatTheScreensRead() {
        var scheme: MBColorScheme? = null
        val screen = KitScreen(rule) {
            scheme = MBThemeProvider.colorScheme
            MBText(text = MBUIDesignKit.currentTheme.theme.name, style = MBTextStyle.BODY)
        }
        assertTrue(MBUIDesignKit.isDefaultTheme())
        assertEquals(MBDefaultLightColor, scheme)

        // The screen picks up the new theme only when it recomposes, which screen.idle lets happen
        // before the checks.
        MBUIDesignKit.configure(MBTheme.AMG)
        screen.idle()
        assertFalse(MBUIDesignKit.isDefaultTheme())
        assertEquals(MBAmgLightColor, scheme)
        assertEquals(listOf("AMG"), screen.texts())
        // the brand's scheme carries its own accent, not the default one
        assertTrue(MBAmgLightColor.accentPrimary.toArgb() != MBDefaultLightColor.accentPrimary.toArgb())
    }
}
