/*
 * Checks the menu provider's selection and visibility rules, and how the base menu view model
 * sorts the provider's items by category. The provider is an anonymous subclass over three fixed
 * items, two in TOP and one in FOOTER. MenuManager.listener is a shared static hook, so tearDown
 * clears it after each test to keep a listener from leaking into the next one. An observer added
 * to the provider records each item list it is told about, which lets the first test count
 * notifications.
 */
package com.ixtatia.mbuikit.menu

import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.viewmodels.MBBaseMenuViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuProviderTest {

    /**
     * Every Item has the same icon, a zero text resource and the same id, so the tests tell items
     * apart by identity only.
     */
    private class Item(category: Category = Category.TOP) : MBMenuItem(R.drawable.ic_error, 0, R.id.menu_item, category)

    private val home = Item()
    private val settings = Item()
    private val logout = Item(MBMenuItem.Category.FOOTER)

    /**
     * JUnit creates a new test-class instance for each test, so each test gets fresh items and a
     * fresh provider.
     */
    private val provider = object : MenuProvider() {
        override fun getItems(): List<MBMenuItem> = listOf(home, settings, logout)
    }

    @After
    fun tearDown() {
        MenuManager.listener = null
    }

    @Test
    fun selectsOneItemAtATimeAndHidesItemsWithTheirSelectionAndClicks() {
        val clicked = mutableListOf<MBMenuItem>()
        MenuManager.listener = object : MBMenuItemListener {
            override fun onMenuItemClicked(item: MBMenuItem) {
                clicked += item
            }
        }
        val changes = mutableListOf<List<MBMenuItem>>()
        provider.addMenuItemObserver(object : MenuItemObserver {
            override fun onMenuItemsChanged(items: List<MBMenuItem>) {
                changes += items
            }
        })

        // Selecting settings deselects home and moves it to latestSelectedItem, so only one item
        // is selected at a time.
        provider.selectItem(home)
        provider.selectItem(settings)
        assertFalse(home.isSelected.get())
        assertTrue(settings.isSelected.get())
        assertSame(settings, provider.currentSelectedItem)
        assertSame(home, provider.latestSelectedItem)

        // Taps of the provider's items reach the menu's screen through the MenuManager.
        settings.onItemClicked()
        assertEquals(listOf<MBMenuItem>(settings), clicked)

        // The call is made twice with the same value, and only one change reaches the observer, so
        // repeating a visibility does not notify again. Hiding also clears the item's selection
        // and currentSelectedItem, and a hidden item's onItemClicked no longer reaches the
        // listener.
        provider.setItemVisibility(settings, false)
        provider.setItemVisibility(settings, false)
        assertFalse(settings.visible)
        assertFalse(settings.isSelected.get())
        assertNull(provider.currentSelectedItem)
        assertEquals(1, changes.size)
        settings.onItemClicked()
        assertEquals(1, clicked.size)
    }

    @Test
    fun menuViewModelSortsVisibleItemsByCategoryAndRefusesDuplicates() {
        val viewModel = MBBaseMenuViewModel()
        // The hidden settings item is left out of what fillMenu publishes below.
        provider.setItemVisibility(settings, false)

        viewModel.fillMenu(provider.menuItems)
        assertEquals(listOf<MBMenuItem>(home), viewModel.menuItems.value)
        assertEquals(listOf<MBMenuItem>(logout), viewModel.footerMenuItems.value)
        assertEquals(emptyList<MBMenuItem>(), viewModel.customMenuItems.value)

        // logout appears twice, so fillMenu throws IllegalArgumentException. menuItems still holds
        // the earlier list, so the duplicate check runs before any LiveData is written.
        val refused = runCatching { viewModel.fillMenu(listOf(logout, home, logout)) }.exceptionOrNull()
        assertTrue(refused is IllegalArgumentException)
        assertEquals(listOf<MBMenuItem>(home), viewModel.menuItems.value)
    }
}
