/*
 * Shows an empty slot in the remote control grid. Bind chooses its background from the home-card
 * flag. While a control hovers over the slot, setControlHoverTint drops the whole view's alpha to
 * 0.3, and it restores 1 otherwise.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items

import android.view.View
import android.widget.ImageView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

class RemoteControlPlaceholderItem(private val isHomeCard: Boolean = false) : BaseRecyclerItem() {

    override fun bind(itemView: View) {
        // If the layout has no ic_icon view, the safe call means binding does nothing.
        itemView.findViewById<ImageView>(R.id.ic_icon)?.setBackgroundResource(
                if (isHomeCard)
                    R.drawable.bg_default_card_remote_home
                else
                    R.drawable.bg_default_card_dash
        )
    }

    fun setControlHoverTint(itemView: View, isRemoteControlOver: Boolean) {
        itemView.alpha = if (isRemoteControlOver) ALPHA_TO else ALPHA_FROM
    }

    override fun getLayoutRes(): Int = R.layout.item_remote_control_placeholder

    companion object {

        private const val ALPHA_FROM = 1f
        private const val ALPHA_TO = 0.3f
    }
}
