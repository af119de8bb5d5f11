/*
 * Wraps one point-of-interest image URL as a clickable row. A click hands the item itself to
 * clickedCallback, which the owner uses to open the gallery at this item's position.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.PoiDetailImageUrl
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class PictureItem(image: PoiDetailImageUrl, private val clickedCallback: (PictureItem) -> Unit) : MultipleRecyclerItem() {

    val pictureUrl = NonNullableLiveData(image.urlString)

    fun onClick() = clickedCallback.invoke(this)

    override val layoutRes: Int
        get() = R.layout.item_picture
    override val modelId: Int
        get() = BR.item
}
