/*
 * Checks that the inline tab view keeps its TabLayout and ViewPager in step. Tabs are created from
 * an InlineTabLayoutModel, selecting a tab moves the pager and recolours the titles, and tabs are
 * inserted or removed by index. The view is set as content of a resumed AppCompatActivity because
 * its pages are Fragments. titles() reads each tab's custom view, so every tab must carry a custom
 * view with a tabTitle.
 */
package com.ixtatia.mbuikit.menu.inlinebars

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixtatia.mbuikit.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MBInlineTabTest {

    @Test
    fun tabsAndPagesFollowEachOtherAndTabsCanBeAddedAndRemoved() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inlineTab = MBInlineTab(activity).also { activity.setContentView(it) }
        val tabLayout = inlineTab.requireViewById<TabLayout>(R.id.tabLayout)
        val pager = inlineTab.requireViewById<ViewPager>(R.id.myViewPager)
        fun titles() = (0 until tabLayout.tabCount).map {
            tabLayout.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tabTitle).text.toString()
        }

        inlineTab.setupTabLayout(InlineTabLayoutModel(listOf(InlineTab("Cars", Fragment()), InlineTab("Bikes", Fragment()))))
        // Drains posted work so the tab setup has finished before the titles are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cars", "Bikes"), titles())
        assertEquals(2, pager.adapter!!.count)

        tabLayout.getTabAt(1)!!.select()
        assertEquals(1, pager.currentItem)
        // The selected tab's title takes the accent colour and the others the secondary colour;
        // index 1 was just selected, so the expected list is secondary, then accent.
        val accent = activity.getColor(R.color.ris_text_accent_primary)
        val secondary = activity.getColor(R.color.ris_text_secondary)
        assertEquals(listOf(secondary, accent), (0..1).map {
            tabLayout.getTabAt(it)!!.customView!!.requireViewById<TextView>(R.id.tabTitle).currentTextColor
        })

        // Inserting at position 1 places Vans between Cars and Bikes.
        inlineTab.appendTab(InlineTab("Vans", Fragment()), 1)
        assertEquals(listOf("Cars", "Vans", "Bikes"), titles())
        inlineTab.deleteTab(0)
        assertEquals(listOf("Vans", "Bikes"), titles())
        // Without an index, deleteTab removes the last tab here: Bikes goes and Vans stays.
        inlineTab.deleteTab()
        assertEquals(listOf("Vans"), titles())

        // Disabling dims the whole view to alpha 0.3.
        inlineTab.setEnableTab(false)
        assertEquals(0.3f, inlineTab.alpha)
    }
}
