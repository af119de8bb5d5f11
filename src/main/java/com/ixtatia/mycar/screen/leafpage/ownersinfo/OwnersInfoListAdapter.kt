/*
 * Displays owner info entries as a clickable list. Each row shows a title and an icon chosen by
 * the entry's subtype. Rows are inflated from a view binding and filled in on bind. Each holder
 * registers its click listener once, when it is created, and looks up its item only when tapped,
 * passing that item to the supplied onClick callback.
 */
package com.ixtatia.mycar.screen.leafpage.ownersinfo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemOwnersInformationListBinding

class OwnersInfoListAdapter(
    val list: List<OwnersInfoItemType>,
    val onClick: (OwnersInfoItemType) -> Unit,
) : RecyclerView.Adapter<OwnersInfoListAdapter.OwnersInfoListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnersInfoListViewHolder {
        val viewBinding = ItemOwnersInformationListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OwnersInfoListViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: OwnersInfoListViewHolder, position: Int) {
        val context = holder.itemView.context
        // Title and icon are worked out on each bind from the item's subtype, and the row's
        // context is used to look up the string.
        val (title, icon) = mapItemTypeToItemViewState(context, list[holder.bindingAdapterPosition])
        holder.viewBinding.apply {
            tvOwnerInfoTitle.text = title
            ivOwnerInfoIcon.setImageResource(icon)
        }
    }

    override fun getItemCount() = list.size

    inner class OwnersInfoListViewHolder(val viewBinding: ItemOwnersInformationListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Set once per holder. The position is read at tap time, so a recycled holder reports
            // the item it currently shows.
            viewBinding.root.setOnClickListener {
                onClick(list[bindingAdapterPosition])
            }
        }
    }

    private fun mapItemTypeToItemViewState(context: Context, type: OwnersInfoItemType): Pair<String, Int> =
        when (type) {
            is OwnersInfoItemType.OwnersManual -> context.getString(
                R.string.mystar_leafpage_owners_information_owners_manual_title,
            ) to R.drawable.ic_owners_info_owners_manual

            is OwnersInfoItemType.HowToVideos -> context.getString(
                R.string.mystar_leafpage_owners_information_how_to_video_title,
            ) to R.drawable.ic_owners_info_how_to_videos
        }
}
