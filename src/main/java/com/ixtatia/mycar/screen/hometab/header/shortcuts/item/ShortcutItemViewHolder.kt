/*
 * Binds one shortcut entry into a RecyclerView row. `create` inflates the row layout, and `bind`
 * fills it from a `SingleShortcutItem`: an id on the row's first child, the caption with a fixed
 * drop shadow and optional color, the icon with optional tint, and a row click that calls the
 * shortcut's own `onClick`.
 */
package com.ixtatia.mycar.screen.hometab.header.shortcuts.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemShortcutBinding
import com.ixtatia.mycar.screen.hometab.header.shortcuts.SingleShortcutItem
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

class ShortcutItemViewHolder(private val itemViewBinding: ItemShortcutBinding) : RecyclerView.ViewHolder(itemViewBinding.root) {

    companion object {
        const val SHADOW_RADIUS = 0.1f
        const val SHADOW_MARGIN_X = 2.0f
        const val SHADOW_MARGIN_Y = 3.0f

        fun create(parent: ViewGroup): ShortcutItemViewHolder {
            // `attachToRoot` is false because RecyclerView adds the row view itself; passing
            // `parent` still lets the layout params resolve against it.
            val viewBinding = ItemShortcutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ShortcutItemViewHolder(viewBinding)
        }
    }

    fun bind(shortcut: SingleShortcutItem) {
        //set item id
        shortcut.type?.let { type ->
            (itemView as? ViewGroup)?.getChildAt(0)?.id = type.getId()
        }


        with(itemViewBinding.txtCaption) {
            text = shortcut.caption;
            // The shadow radius and the 2 right, 3 down offset are in pixels, so the shadow does
            // not scale with screen density.
            // The design kit's text view takes the shadow layer as its four properties.
            shadowRadius = SHADOW_RADIUS
            shadowDx = SHADOW_MARGIN_X
            shadowDy = SHADOW_MARGIN_Y
            shadowColor = ContextCompat.getColor(itemView.context, R.color.home_shortcut_drop_shadow_color)
        }

        // `captionColor` is a color resource id resolved against the row's context; when it is
        // null the text color is not touched here.
        shortcut.captionColor?.let {
            itemViewBinding.txtCaption.setTextColor(ContextCompat.getColor(itemView.context, it))
        }

        with(itemViewBinding.icIcon) {
            setSrcImageDrawable(shortcut.icon);
            shortcut.iconTintColor?.let { setTintColor(it) }
        }

        // The listener covers the whole row and is replaced on every bind, so a recycled holder
        // calls only the latest shortcut's `onClick`.
        itemView.setOnClickListener {
            shortcut.onClick()
        }
    }

}
