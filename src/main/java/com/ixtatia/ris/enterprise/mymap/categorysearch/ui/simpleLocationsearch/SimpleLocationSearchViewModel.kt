/*
 * Drives a location search for a category. The user picks a place from suggestions or from
 * vehicle, device or history entries. When a category is set, a bounding box is built around that
 * place, and the category, place and box are reported to CategorySearchCallbackProxy. Without a
 * category, nothing is reported; suggestion picks and location items whose caller asks for it are
 * only saved to history. The initial list is rebuilt on each addPlacesList call.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCallbackProxy
import com.ixtatia.ris.enterprise.mymap.features.search.BaseSearchViewModel
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.items.SearchResultItem
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.items.ShadowGabItem

import kotlinx.coroutines.launch

class SimpleLocationSearchViewModel(
    application: Application,
    addressRepository: AddressRepository,
    apiRepository: SearchApi,
    private val searchHistoryRepository: SearchHistoryRepository,
    locationProvider: LocationProvider,
    vehicleDataProvider: VehicleDataProvider,
    private val callbackProxy: CategorySearchCallbackProxy,
    private val category: Categories?,
    private val autoSuggestApi: SearchAutoSuggestApi
) : BaseSearchViewModel(
    application,
    addressRepository,
    searchHistoryRepository = searchHistoryRepository,
    apiRepository,
    locationProvider = locationProvider,
    vehicleDataProvider = vehicleDataProvider
) {

    /**
     * Holds the category's title resource id, or null without a category, for the layout.
     */
    val categoryItemName = MutableLiveData(this.category?.titleRes)

    init {
        // Marks the search input as focused from the moment the view model is created.
        hasFocus.value = true
    }

    /**
     * Starts expanded, matching the fragment, which then updates this from the navigator's sheet
     * state.
     */
    override var currentScreenState: BottomSheetState = BottomSheetState.EXPANDED

    /**
     * A suggestion pick is always saved to history first, so the fetch that follows is told not to
     * save it again. Autofill copies the suggestion's name into the search text only when that
     * name is non-null.
     */
    override fun createResultItem(result: AutoSuggestionResult): SearchResultItem {
        return SearchResultItem(
            searchAutoSuggestion = result,
            clicked = {
                val poiDetails = createAndSavePoiDetailsToHistory(result)
                category?.let {
                    fetchPoisForSelectedLocation(
                        category = it,
                        poiDetails = poiDetails,
                        saveHistory = false
                    )
                }
            },
            autoFillTextClicked = {
                result.name?.let {
                    autoFillSearchText(it)
                }
            }
        )
    }

    /**
     * Launched in viewModelScope, so the work is cancelled together with the view model. When
     * requested, history is saved before the box is computed and the callback runs.
     */
    private fun fetchPoisForSelectedLocation(category: Categories, poiDetails: PoiDetail, saveHistory: Boolean) {
        viewModelScope.launch {
            if (saveHistory) {
                searchHistoryRepository.saveData(poiDetails)
            }
            val targetBBox = calculateTargetBoundingBox(poiDetails.coordinate)
            callbackProxy.onLocationSelected(category, poiDetails, targetBBox)
        }
    }

    /** Calculate a new search area bounding box around location with default radius set in api repository. */
    internal fun calculateTargetBoundingBox(center: GeoCoordinate): BoundingBox {
        // Begins as a zero-size box with both corners at the center, so its size comes only from
        // expandByKilometers; with a fetchPoiRadius of 5, it grows by 5 km from that single point.
        val targetBBox = BoundingBox(center, center)
        targetBBox.expandByKilometers(apiRepository.fetchPoiRadius)
        return targetBBox
    }

    /**
     * Builds the PoiDetail from the suggestion's id, name, latitude and longitude, category, extra
     * info and address-fetch id. It saves that detail to history before returning it, whether or
     * not a category is set.
     */
    private fun createAndSavePoiDetailsToHistory(result: AutoSuggestionResult): PoiDetail {
        val poiDetails = PoiDetail(
            id = result.id,
            name = result.name,
            coordinate = GeoCoordinate(result.latitude, result.longitude),
            category = result.category,
            additionalInfo = result.additionalInfo,
            fetchAddressId = result.fetchAddressId
        )
        searchHistoryRepository.saveData(poiDetails)

        return poiDetails
    }

    /**
     * Clearing after super discards anything the base put into initialList. The calls below set
     * the display order: vehicle, then device, then a spacer item, then the loaded history.
     */
    override fun addPlacesList() {
        super.addPlacesList()
        initialList.clear()
        addVehicleLocation()
        addDeviceLocation()
        addItemInitial(ShadowGabItem())
        addHistoryLocations(searchHistoryRepository.loadHistory())
    }

    override fun onBackClicked() {
        super.onBackClicked()
        navigator.handleBackPressed()
    }

    fun close() {
        navigator.resetBottomSheet()
    }

    /**
     * Without a category, device and vehicle picks do nothing and are not saved to history.
     */
    override fun onDeviceItemClicked(poiDetail: PoiDetail) {
        category?.let {
            fetchPoisForSelectedLocation(category, poiDetail, saveHistory = false)
        }
    }

    override fun onVehicleItemClicked(poiDetail: PoiDetail) {
        category?.let {
            fetchPoisForSelectedLocation(category, poiDetail, saveHistory = false)
        }
    }

    /**
     * With a category, the saveHistory flag is passed on to the fetch. Without one, the location
     * is only saved, and only when saveHistory is true.
     */
    override fun onLocationItemClicked(poiDetail: PoiDetail, saveHistory: Boolean) {
        category?.let {
            fetchPoisForSelectedLocation(category, poiDetail, saveHistory = saveHistory)
        } ?: run {
            if (saveHistory)
                searchHistoryRepository.saveData(poiDetail)
        }
    }

}
