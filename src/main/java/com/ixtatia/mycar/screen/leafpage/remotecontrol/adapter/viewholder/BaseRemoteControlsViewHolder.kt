package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A section of the remote controls leaf page.
 */
abstract class BaseRemoteControlsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
