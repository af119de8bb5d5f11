package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.remotecontrol.RemoteControlsExpireSoonCallback

class RemoteControlsExpiringSoonViewHolder(itemView: View): BaseRemoteControlsViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup) = RemoteControlsExpiringSoonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_remote_controls_expiring_soon, parent, false)
        )
    }

    /**
     * Every bind replaces the earlier listener, so only the latest callback gets clicks. The
     * listener goes on itemView itself.
     */
    fun bind(remoteControlsExpireSoonCallback: RemoteControlsExpireSoonCallback) {
        itemView.setOnClickListener { remoteControlsExpireSoonCallback.onExpireSoonClicked() }
    }
}
