/*
 * Presents one damage picture as a recycler item: binding finds the card's image view, if the
 * layout has one, and loads the picture's URI into it through Glide.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.ViewTarget
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

class DamagePictureItem(
    val name: String,
    val uri: Uri
) : BaseRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_damage_picture_card

    override fun bind(itemView: View) {
        itemView.findViewById<ImageView>(R.id.iv_picture)?.let { loadIntoView(it) }
    }

    /**
     * SIZE_ORIGINAL on both axes keeps Glide from downscaling to the view size, and the vehicle
     * drawable is shown if loading fails.
     */
    fun loadIntoView(imageView: ImageView): ViewTarget<ImageView, Drawable> =
        Glide.with(imageView).load(uri).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).error(R.drawable.ic_vehicle).into(imageView)
}
