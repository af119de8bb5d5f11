/*
 * Wraps one MyWallBox as a carousel list item, copying its fields into observable values for the
 * view binder. Snapping the item in the horizontal carousel reports it through onSelected.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.MyWallBoxesViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.MyWallBox
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class MyWallBoxItem(
    val myWallBox: MyWallBox,
    val onSelected: (MyWallBoxItem) -> Unit,
    private val viewMapper: MyWallBoxesViewMapper
) : DynamicRecyclerItem(), HorizontalCarouselRecyclerView.OnItemSnappedListener {

    override fun getLayoutRes() = R.layout.item_wallbox_my_wallbox

    override fun createViewBinder() = MyWallBoxViewBinder(viewMapper)

    /**
     * Recycler identity is the hash of the wallbox identity code, so two items with equal codes
     * count as the same item.
     */
    override fun getIdentifier(): Int {
        return id.value.hashCode()
    }

    val name = NonNullableLiveData(myWallBox.name)
    val id = NonNullableLiveData(myWallBox.identityCode)
    val status = NonNullableLiveData(myWallBox.status)
    /**
     * Both session values start as null when the wallbox has no session.
     */
    val chargeDuration = MutableLiveData(myWallBox.session?.chargeDuration)
    val energyCharged = MutableLiveData(myWallBox.session?.energyCharged)
    /**
     * Starts unselected; nothing in this class sets it to true.
     */
    val selected = NonNullableLiveData(false)
    val imageType = MutableLiveData(myWallBox.imageType)
    val currentSession = myWallBox.session

    override fun onItemSnapped() {
        onSelected(this)
    }
}
