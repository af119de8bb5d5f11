/*
 * Wraps one picture URL as a gallery carousel row. When the carousel reports this row as snapped,
 * it hands itself to onSnap so the owner can find the row in its own list.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class PictureGalleryItem(pictureUrl: String, private val onSnap: (PictureGalleryItem) -> Unit) : MultipleRecyclerItem(), HorizontalCarouselRecyclerView.OnItemSnappedListener {

    val pictureUrl = NonNullableLiveData(pictureUrl)

    /**
     * Passes this instance rather than its URL, so the receiver can look up its position with
     * indexOf.
     */
    override fun onItemSnapped() = onSnap.invoke(this)

    override val layoutRes: Int
        get() = R.layout.item_picture_gallery
    override val modelId: Int
        get() = BR.item
}
