package com.ixtatia.mbuikit.menu

/**
 * This class provides a collection of [MBMenuItem]s to the MenuManager.
 *
 * @property menuItems List of the provided menu Items
 * @property currentSelectedItem Currently selected menu Item
 * @property latestSelectedItem Most recently deselected menu Item
 */
abstract class MenuProvider {

    /**
     * Built on first use of menuItems or of any selection call. getItems runs only once, and every
     * item gets its listener at that point.
     */
    private val menuItemsReference by lazy {
        prepareMenuItems()
    }

    private val observers = mutableListOf<MenuItemObserver>()

    val menuItems: List<MBMenuItem>
        get() = menuItemsReference

    var currentSelectedItem: MBMenuItem? = null
        private set

    var latestSelectedItem: MBMenuItem? = null
        private set

    fun selectItem(item: MBMenuItem) {
        item.select()
        currentSelectedItem = item
        // Runs after currentSelectedItem is set, and the new item is excluded. latestSelectedItem
        // therefore ends up as a previously selected other item.
        deselectButExclude(item)
    }

    fun deselectAll() {
        deselectButExclude(null)
        currentSelectedItem = null
    }

    fun deselectButExclude(item: MBMenuItem?) {
        val items = if (item != null) menuItemsReference.filter { it != item } else menuItemsReference
        items.forEach {
            // If several items were selected, the last one in list order is kept.
            if (it.deselect()) latestSelectedItem = it
        }
    }

    fun setItemVisibility(item: MBMenuItem, visible: Boolean) {
        // Do nothing if value stays the same
        if (item.visibleInMenu == visible)
            return

        item.visibleInMenu = visible
        // Hiding also deselects the item and clears currentSelectedItem, but latestSelectedItem is
        // left as it was.
        if (visible) attach(item) else detach(item)
        notifyObserversForChange()
    }

    internal fun addMenuItemObserver(observer: MenuItemObserver) {
        // Duplicates are ignored, so each observer is notified only once per change.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    internal fun removeMenuItemObserver(observer: MenuItemObserver) {
        observers.remove(observer)
    }

    /**
     * @property provider [MenuProvider] the menu items to be added from
     * @property append whether the menu items are to be added before (prepend) or after (append)
     * all available menu items.
     */
    protected fun addFrom(provider: MenuProvider, append: Boolean = false): List<MBMenuItem> =
        if (append) getItems().toMutableList().apply { addAll(provider.menuItems) }
        else provider.menuItems.toMutableList().apply { addAll(getItems()) }

    private fun prepareMenuItems() = getItems().toMutableList().apply {
        forEach { MenuManager.attachListenerTo(it) }
    }

    private fun notifyObserversForChange() {
        // Observers get the full list, hidden items included, and must check visible themselves.
        observers.forEach { it.onMenuItemsChanged(menuItemsReference) }
    }

    private fun detach(item: MBMenuItem) {
        MenuManager.detachListenerFrom(item)
        item.deselect()
        if (currentSelectedItem == item)
            currentSelectedItem = null
    }

    private fun attach(item: MBMenuItem) {
        MenuManager.attachListenerTo(item)
    }

    /**
     * @return A collection of the provided menu items.
     */
    protected abstract fun getItems(): List<MBMenuItem>
}
