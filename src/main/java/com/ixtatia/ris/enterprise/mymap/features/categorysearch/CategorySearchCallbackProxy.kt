/*
 * Stands between the category search configs and a screen that may not be attached yet. Each
 * CategorySearchListCallback call is passed on to the optional callback and dropped when none is
 * set. Two calls also update AutoSearchHandler directly, even when no callback is set. A new
 * requested box is stored as the search area, and a "no result" outcome may clear that area.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * A Proxy class that forwards all CategorySearchListCallback requests to a CategorySearchListCallback
 * callback, it will only do the task when the callback is set, otherwise it will skip doing the job.
 */
class CategorySearchCallbackProxy : CategorySearchListCallback {

    /**
     * Can be replaced or set to null at any time, and later calls then go to the new target or are
     * dropped.
     */
    var callback: CategorySearchListCallback? = null

    override fun requestedBoundingBoxReady(boundingBox: BoundingBox) {
        callback?.requestedBoundingBoxReady(boundingBox)
        // Called even without a callback, so AutoSearchHandler still learns the searched area when
        // no screen is attached.
        AutoSearchHandler.setRequestedBoundingBox(boundingBox)
    }

    override fun dropPin(poiDetail: PoiDetail, zoomTo: Boolean) {
        callback?.dropPin(poiDetail, zoomTo)
    }

    override fun showNoResultItem(message: Int) {
        callback?.showNoResultItem(message)
        // Clears the requested box only when auto-search is off, letting the "search this area"
        // button show again.
        AutoSearchHandler.handleBoundingBoxForError()
    }

    override fun clearPlacesList(showLoading: Boolean) {
        callback?.clearPlacesList(showLoading)
    }

    override fun addAllToPlacesList(list: List<MultipleRecyclerItem>) {
        callback?.addAllToPlacesList(list)
    }

    override fun dispatchPlacesList() {
        callback?.dispatchPlacesList()
    }

    override fun updateFilterBoundingBox(boundingBox: BoundingBox?) {
        callback?.updateFilterBoundingBox(boundingBox)
    }

    override fun executePendingRequest(boundingBox: BoundingBox, finOrVin: String) {
        callback?.executePendingRequest(boundingBox, finOrVin)
    }

    /**
     * Kotlin's toString on null gives the text "null", so without a callback this returns "null"
     * rather than failing.
     */
    override fun getCurrentCategoryTag(): String = callback?.getCurrentCategoryTag().toString()

    override fun onPaymentsAreNotAvailableForFuelAndPay() {
        callback?.onPaymentsAreNotAvailableForFuelAndPay()
    }

    override fun dispatchFuelingStationForDirectAccess(fuelingStation: FuelingStation?) {
        callback?.dispatchFuelingStationForDirectAccess(fuelingStation)
    }

    override fun showFuelNPayAdditionalTutorial(showTutorial: Boolean) {
        callback?.showFuelNPayAdditionalTutorial(showTutorial)
    }

    override fun onLocationSelected(category: Categories, poiDetail: PoiDetail, boundingBox: BoundingBox) {
        callback?.onLocationSelected(category, poiDetail, boundingBox)
    }
}
