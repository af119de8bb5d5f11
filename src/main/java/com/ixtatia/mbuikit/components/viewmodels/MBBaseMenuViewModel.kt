/*
 * Sorts menu items into three observable lists by category for a menu UI to observe. fillMenu
 * first rejects duplicates, then keeps only visible items, then publishes the top, custom and
 * footer groups in input order.
 */
package com.ixtatia.mbuikit.components.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.menu.MBMenuItem

open class MBBaseMenuViewModel : ViewModel() {

    val menuItems = MutableLiveData<List<MBMenuItem>>()
    val customMenuItems = MutableLiveData<List<MBMenuItem>>()
    val footerMenuItems = MutableLiveData<List<MBMenuItem>>()
    val footerText = MutableLiveData<String>()


    /**
     * Must run on the main thread, since it sets LiveData values directly; each call replaces all
     * three lists.
     */
    fun <T: MBMenuItem> fillMenu(items: List<T>) {

        val visibleItems = getVisibleMenuItems(items)

        val topItems = mutableListOf<MBMenuItem>()
        visibleItems.filter { it.category == MBMenuItem.Category.TOP }.forEach { topItems.add(it) }
        menuItems.value = ArrayList(topItems)

        val customItems = mutableListOf<MBMenuItem>()
        visibleItems.filter { it.category == MBMenuItem.Category.CUSTOM }.forEach { customItems.add(it) }
        customMenuItems.value = ArrayList(customItems)

        val footerItems = mutableListOf<MBMenuItem>()
        visibleItems.filter { it.category == MBMenuItem.Category.FOOTER}.forEach { footerItems.add(it) }
        footerMenuItems.value = ArrayList(footerItems)
    }

    private fun getVisibleMenuItems(items: List<MBMenuItem>) : List<MBMenuItem> {
        checkMenuItems(items)
        val result = mutableListOf<MBMenuItem>()
        items.forEach { if (it.visible) result.add(it) }
        return result
    }

    private fun <T: MBMenuItem> checkMenuItems(items: List<T>) {
        // Items are grouped by equals and hashCode, so distinct items that compare equal also
        // count; for [a, b, a] the key set is {a}, and the call throws before any list is
        // published.
        val duplicates = items.groupingBy { it }.eachCount().filter { it.value > 1 }.keys
        if (duplicates.isNotEmpty()) {
            throw IllegalArgumentException("MenuItems must be unique, duplicates: ${duplicates.joinToString()}")
        }
    }
}
