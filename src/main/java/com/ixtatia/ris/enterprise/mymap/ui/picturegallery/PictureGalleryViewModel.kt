/*
 * Holds the gallery state: the item list, the selected index, and a counter text derived from
 * both. Carousel snaps come back through snapCallback into selectedIndex. That value refreshes the
 * counter text and picks the picture onShare sends.
 */
package com.ixtatia.ris.enterprise.mymap.ui.picturegallery

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.extension.shareImageByUrl
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class PictureGalleryViewModel : ViewModel() {

    val selectedIndex = NonNullableLiveData(0)
    val pictureGalleryItems = MutableLiveArrayList<PictureGalleryItem>()
    /**
     * Recomputed only when selectedIndex changes, and the total is read from the item list at that
     * moment.
     */
    val getGalleryText: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(selectedIndex) {
            value = getGalleryTextValue()
        }
    }

    /**
     * indexOf yields -1 when the snapped item is not in the current list, for example one created
     * before update replaced the items.
     */
    private val snapCallback: (PictureGalleryItem) -> Unit = { snappedItem ->
        selectedIndex.value = pictureGalleryItems.value.indexOf(snappedItem)
    }

    /**
     * Replaces the existing items, so a view made anew over the same view model lists each picture once.
     */
    fun update(pictureUrls: List<String>) {
        val items: List<PictureGalleryItem> = pictureUrls.map { PictureGalleryItem(it, snapCallback) }
        // Clears without dispatching; the following add call dispatches the new items.
        pictureGalleryItems.value.clear()
        pictureGalleryItems.addAllAndDispatch(items)
    }

    /**
     * Shows the index one-based, so index 2 with 5 items gives "3 / 5", each number formatted by
     * localisedDisplayValue.
     */
    private fun getGalleryTextValue() = "${(selectedIndex.value + 1).localisedDisplayValue()} / ${pictureGalleryItems.value.size.localisedDisplayValue()}"

    fun onShare(context: Context) {
        // getOrNull turns sharing into a no-op when the index is out of range, such as -1 or any
        // index when the list is empty.
        pictureGalleryItems.value.getOrNull(selectedIndex.value)?.let { pictureItem ->
            context.shareImageByUrl(pictureItem.pictureUrl.value)
        }
    }
}
