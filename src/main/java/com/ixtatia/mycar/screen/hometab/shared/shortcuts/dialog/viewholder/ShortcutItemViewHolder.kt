/*
 * Describes one shortcut tile as a recycler item: it names the item_shortcut layout, and bind
 * fills that layout with the caption, icon and fixed colours. As a data class, two items are equal
 * when type, caption and iconResId all match.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.viewholder

import android.view.View
import android.view.ViewGroup

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemShortcutBinding
import com.ixtatia.mycar.screen.hometab.header.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.setColor
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

data class ShortcutItemViewHolder(

    val type: ShortcutType,

    private val caption: String,

    val iconResId: Int

) : BaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_shortcut
    override fun bind(view: View) {

        // The binding comes from the base class helper, with ItemShortcutBinding.bind as the
        // factory it uses when it must create one.
        val binding = getOrCreateViewBinding(view) { itemView: View -> ItemShortcutBinding.bind(itemView) }
        if (view is ViewGroup) {
            // The root's first child takes an id derived from the shortcut type, so each tile view
            // can be told apart by type; a root that is not a ViewGroup keeps its ids.
            view.getChildAt(0).id = type.getId()
        }
        binding.txtCaption.text = caption
        binding.txtCaption.setColor(R.color.text_primary)
        binding.icIcon.setSrcImageDrawable(iconResId)
        binding.icIcon.setTintColor(R.color.contrast_color)
    }
}
