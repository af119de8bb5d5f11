/*
 * Supplies a fixed list of damage pictures to a RecyclerView-based pager, with one inflated item
 * layout per picture. onCreateViewHolder inflates the layout. onBindViewHolder passes the picture
 * at that position to its holder, which gets the binding for its root and lets the picture load
 * itself into the image view.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemDamagePictureBinding
import com.ixtatia.mycar.screen.leafpage.damagepictures.DamagePictureItem
import com.ixtatia.mycar.screen.shared.recyclerview.ViewBindingHolder

class DamagePicturesGalleryAdapter(
    val pictures: List<DamagePictureItem>
) :
    RecyclerView.Adapter<DamagePicturesGalleryAdapter.ViewHolder>() {


    inner class ViewHolder(private val root: View) : RecyclerView.ViewHolder(root),
        ViewBindingHolder {
        fun bind(damagePictureItem: DamagePictureItem) {
            // The binding is requested through ViewBindingHolder for this holder's root view.
            val viewBinding = getOrCreateViewBinding(root) { ItemDamagePictureBinding.bind(it) }
            damagePictureItem.loadIntoView(viewBinding.ivPicture)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DamagePicturesGalleryAdapter.ViewHolder {

        val root: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_damage_picture, parent, false)
        return ViewHolder(root)
    }

    override fun getItemCount(): Int {
        return pictures.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(pictures[position])
    }

    /**
     * Ids equal positions, which works only because the adapter offers no way to change the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
