/*
 * Builds the row of image thumbnails for a point of interest, one PictureItem per image. A click
 * on any thumbnail opens the picture gallery on that picture through the navigator.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryLeafPage
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class PicturesItem(images: List<PoiDetailImageUrl>, private val navigator: MapNavigator) : MultipleRecyclerItem() {

    val pictures: MutableLiveArrayList<PictureItem> = MutableLiveArrayList<PictureItem>().apply {
        value.clear()
        // The click lambda reads pictures only when invoked, after construction has finished, so
        // it sees the full list. The clicked item's index becomes the gallery's starting index, so
        // the third thumbnail opens the gallery at index 2.
        addAllAndDispatch(images.map { PictureItem(it) { clickedItem ->
            navigator.showLeafPage(PictureGalleryLeafPage.newInstance(pictures.value, pictures.value.indexOf(clickedItem)))
        } })
    }

    override val layoutRes: Int
        get() = R.layout.item_pictures

    override val modelId: Int
        get() = BR.item
}
