/*
 * Shows the given leaf pages as a RecyclerView list of titled rows and reports a tapped row's
 * LeafPage through onClick. Each view holder sets its click listener once, at creation, and looks
 * up the page by its adapter position only when clicked, so recycled holders report the page they
 * currently show. The list is fixed for the adapter's lifetime, and the dialog creates a new
 * adapter for every update.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.ris.enterprise.rcp.R
import com.ixtatia.ris.enterprise.rcp.databinding.ItemRcpGroupedListBinding
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage

internal class GroupedRcpListAdapter(
    val list: List<LeafPage>,
    val onClick: (LeafPage) -> Unit,
) : RecyclerView.Adapter<GroupedRcpListAdapter.GroupedRcpListViewHolder>() {

    inner class GroupedRcpListViewHolder(val viewBinding: ItemRcpGroupedListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            viewBinding.root.setOnClickListener {
                // The position is read at click time rather than bind time, so it matches the
                // row's current place in list.
                onClick(list[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedRcpListViewHolder {
        return GroupedRcpListViewHolder(
            ItemRcpGroupedListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GroupedRcpListViewHolder, position: Int) {
        with(holder) {
            // Uses the item view's context to resolve the string resource for the page at this
            // row.
            viewBinding.tvLeafpageTitle.text =
                mapLeafPageToTitle(context = itemView.context, list[bindingAdapterPosition])
        }
    }

    private fun mapLeafPageToTitle(context: Context, leafPage: LeafPage): String = context.getString(
        when(leafPage){
            LeafPage.STYLE_AND_DISPLAY -> R.string.mystar_leafpage_styles_and_display_title
            LeafPage.AMBIENT_LIGHT -> R.string.mystar_leafpage_ambient_lighting_title
            LeafPage.TIME_AND_DATE -> R.string.mystar_leafpage_time_and_date_title
            LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> R.string.mystar_leafpage_interior_exterior_lights_title
            LeafPage.DIGITAL_LIGHTS -> R.string.mystar_leafpage_digital_lights_title
            LeafPage.PERSONAL_BACKGROUND_IMAGES -> R.string.mystar_leafpage_personal_backgrounds_title
            else -> {0}
        }
    )
}
