/*
 * Checks the toolbar's row of icons, each kept under a string tag, and the switch between logo and
 * title. Icons are added with a tag and an optional index; adding under a tag already present
 * replaces that icon in place, and hiding or removing works by tag. The view is built on a
 * Theme_AppCompat wrapper around the application context.
 */
package com.ixtatia.mbuikit.menu.toolbar

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppFamilyToolbarViewTest {

    /**
     * Records its content description in the shared list on each click, so the test can see which
     * icon a tapped child forwarded to.
     */
    private class Icon(override val contentDescription: String, val clicks: MutableList<String>) : MBAppFamilyToolbarIcon {
        override fun getDrawable(): Drawable = ColorDrawable()
        override fun onClick() {
            clicks += contentDescription
        }
    }

    @Test
    fun iconsAreReplacedByTagAndLogoAndTitleTakeTurns() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val toolbar = AppFamilyToolbarView(context)
        val icons = toolbar.requireViewById<ViewGroup>(R.id.root_toolbar_icons)
        val clicks = mutableListOf<String>()

        toolbar.addToolbarIcon(Icon("inbox", clicks), "inbox")
        toolbar.addToolbarIcon(Icon("profile", clicks), "profile")
        // Reusing the tag "inbox" at index 0 replaces the old inbox icon, so the row still has two
        // children, with "new inbox" first.
        toolbar.addToolbarIcon(Icon("new inbox", clicks), "inbox", 0)
        assertEquals(listOf("new inbox", "profile"), (0 until icons.childCount).map { icons.getChildAt(it).contentDescription })
        icons.getChildAt(0).performClick()
        assertEquals(listOf("new inbox"), clicks)

        // Hiding keeps the child in the row, GONE at index 1; removing by tag then drops a child,
        // leaving one.
        toolbar.hideToolbarIcon("profile")
        assertEquals(View.GONE, icons.getChildAt(1).visibility)
        toolbar.removeToolbarIcon("inbox")
        assertEquals(1, icons.childCount)

        val logo = toolbar.requireViewById<View>(R.id.image_logo)
        val title = toolbar.requireViewById<View>(R.id.text_title)
        // Showing a title hides the logo, and showing the logo after a custom bitmap is set hides
        // the title.
        toolbar.showToolbarTitle("Garage")
        assertEquals(View.GONE, logo.visibility)
        toolbar.setCustomToolbarLogoBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        toolbar.showToolbarLogo()
        assertEquals(View.VISIBLE, logo.visibility)
        assertEquals(View.GONE, title.visibility)

        var longClicks = 0
        // With no listener set, the long click is not handled and returns false. After
        // removeLogoLongClickListener the third long click is not counted, so longClicks stays at
        // 1.
        assertFalse(logo.performLongClick())
        toolbar.setToolbarLogoClickListener { longClicks++ }
        assertTrue(logo.performLongClick())
        toolbar.removeLogoLongClickListener()
        logo.performLongClick()
        assertEquals(1, longClicks)
    }
}
