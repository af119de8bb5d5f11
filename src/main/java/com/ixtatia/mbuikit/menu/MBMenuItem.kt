package com.ixtatia.mbuikit.menu

import androidx.databinding.ObservableBoolean
import com.ixtatia.mbuikit.BR
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem

/**
 * This class is used to represent menu items.
 * Every menu item has two resources (i.e. its title and its image) and a menu item id.
 *
 * @property drawableRes Drawable resource for the menu item icon
 * @property titleRes Title resource of the menu item
 * @property id Menu item id to be used for its identification
 * @property category Mark the menu item category
 * @property visibleInMenu Define if the item is shown in the menu.
 * @property isSelected Indicates whether the menu item is managed as selected
 * item in the menu manager
 */
open class MBMenuItem
/**
 * The constructor is internal, so items are only built inside this module or through subclasses.
 */
internal constructor(
    val drawableRes: Int,
    val titleRes: Int,
    val id: Int = R.id.menu_item,
    val category: Category = Category.CUSTOM,
    internal var visibleInMenu: Boolean = true
) : MBBaseRecyclerItem() {

    // Read-only view of visibleInMenu. Changes go through MenuProvider.setItemVisibility, which
    // also attaches or detaches the listener.
    val visible get() = visibleInMenu
    val isSelected = ObservableBoolean(false)

    override val layoutRes: Int
        get() = R.layout.item_mb_menu
    override val modelId: Int
        get() = BR.model

    internal var listener: MBMenuItemListener? = null

    open fun select() = isSelected.set(true)
    // Returns the state before clearing, so callers can tell which item was actually selected.
    // MenuProvider uses this to set latestSelectedItem.
    open fun deselect(): Boolean = isSelected.get().also { isSelected.set(false) }

    /**
     * Call this method when user taps on this item in the layout
     */
    fun onItemClicked() = listener?.onMenuItemClicked(this)

    enum class Category {
        TOP,
        CUSTOM,
        FOOTER
    }
}
