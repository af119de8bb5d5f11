package com.ixtatia.mycar.screen.hometab.shared.shortcuts.dialog.items

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemShortcutsMoreBinding
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

class MoreShortcutsItem(val isEnabled: Boolean) : BaseRecyclerItem() {

    override fun bind(itemView: View) {
        val vb = itemView.getOrCreateViewBinding {
            ItemShortcutsMoreBinding.bind(it)
        }

        // In the disabled state clicks are cleared, and the icon and caption take the disabled
        // color; otherwise the icon's tint is cleared and the caption takes its style's color again.
        if (!isEnabled) {
            itemView.setOnClickListener(null)
            vb.icIcon.drawable?.mutate()?.setTint(
                ContextCompat.getColor(itemView.context, R.color.ris_text_disabled_alpha)
            )
            vb.txtCaption.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.ris_text_disabled_alpha)
            )
        } else {
            vb.icIcon.drawable?.mutate()?.setTintList(null)
            vb.txtCaption.textColor = null
        }
    }

    /**
     * This layout must provide icIcon and txtCaption for ItemShortcutsMoreBinding.
     */
    override fun getLayoutRes(): Int = R.layout.item_shortcuts_more
}
