package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Takes the results of a category search (places, a dropped pin, the area searched) into the list and the map.
 */
interface CategorySearchListCallback {

    /** The area searched; the proxy records it for the auto search, a list needs nothing more. */
    fun requestedBoundingBoxReady(boundingBox: BoundingBox) {}

    fun dropPin(poiDetail: PoiDetail, zoomTo: Boolean)

    fun showNoResultItem(message: Int)

    fun clearPlacesList(showLoading: Boolean = false)

    fun addAllToPlacesList(list: List<MultipleRecyclerItem>)

    fun dispatchPlacesList()

    fun updateFilterBoundingBox(boundingBox: BoundingBox?)

    fun executePendingRequest(boundingBox: BoundingBox, finOrVin: String)

    fun getCurrentCategoryTag(): String

    fun onPaymentsAreNotAvailableForFuelAndPay()

    fun dispatchFuelingStationForDirectAccess(fuelingStation: FuelingStation?)

    fun showFuelNPayAdditionalTutorial(showTutorial: Boolean)

    /** A place picked in a category's own location search, with the area around it to search. */
    fun onLocationSelected(category: Categories, poiDetail: PoiDetail, boundingBox: BoundingBox)
}
