/*
 * Wraps one wall box as a recycler row. The constructor copies the wall box's name, price info,
 * identity code, image type and model URL into observable holders, and the paired view binder
 * observes those holders. Calling update pushes a newer wall box into the same holders, so the row
 * refreshes without being rebuilt.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBoxPriceInfo
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.WallBoxImageType
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class WallBoxEditItem(
    wallbox: MyWallBox,
    val onClick: () -> Unit
) :
    DynamicRecyclerItem() {
    val name = NonNullableLiveData(wallbox.name)
    val price = MutableLiveData(wallbox.priceInfo)
    val id = NonNullableLiveData(wallbox.identityCode)
    val imageType = NonNullableLiveData(wallbox.imageType)
    /**
     * A null model URL is stored as an empty string, and the view binder checks for that at bind
     * time to choose the bundled image instead of a downloaded one.
     */
    val imageUrl = NonNullableLiveData(wallbox.modelUrl ?: "")

    override fun getLayoutRes(): Int {
        return R.layout.item_wallbox_edit_card
    }

    /**
     * Values are sent through postValue, so observers receive them on a later main-thread pass
     * rather than during this call. If the new model URL is null, the previous URL stays in place.
     */
    fun update(wallbox: MyWallBox) {
        name.postValue(wallbox.name)
        price.postValue(wallbox.priceInfo)
        id.postValue(wallbox.identityCode)
        imageType.postValue(wallbox.imageType)
        wallbox.modelUrl?.run { imageUrl.postValue(this) }
    }

    override fun createViewBinder() = WallBoxEditViewBinder()
}
