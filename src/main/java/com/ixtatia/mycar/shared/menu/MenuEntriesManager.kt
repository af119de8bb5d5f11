/*
 * Connects a menu entry provider to the profile menu delegate. Construction hands the provider's
 * entries to the delegate. collectEntries then forwards each list emitted by the provider's flow
 * to the delegate, which updates visibility. The MenuProvider item list itself stays empty, and
 * clicks do nothing.
 */
package com.ixtatia.mycar.shared.menu

import com.ixtatia.mbuikit.menu.MBMenuItem
import com.ixtatia.mbuikit.menu.MenuProvider
import com.ixtatia.mycar.shared.menu.entry.MenuEntryProvider
import com.ixtatia.mycar.shared.menu.entry.MyStarMenuEntry
import com.ixtatia.mycar.shared.menu.profilemenu.ProfileMenuEntryDelegate

class MenuEntriesManager(
    private val menuEntryProvider: MenuEntryProvider,
    private val profileMenuEntryDelegate: ProfileMenuEntryDelegate
) : MenuProvider() {

    override fun getItems(): List<MBMenuItem> = emptyList()

    init {
        profileMenuEntryDelegate.addEntries(menuEntryProvider.entries)
    }

    /**
     * Suspends for as long as the provider's flow keeps emitting, so it must be called from a
     * coroutine scope.
     */
    suspend fun collectEntries() {
        menuEntryProvider.collectEntries().collect { updateItemListVisibility(it) }
    }

    private fun updateItemListVisibility(menuEntries: List<MyStarMenuEntry>) {
        profileMenuEntryDelegate.updateItemListVisibility(menuEntries)
    }

    fun onClick(item: MBMenuItem) {}
}
