/*
 * Backs a point-of-interest detail screen on top of the AddressViewModel state it inherits.
 * updateAddress is the entry point: it sets the title, then takes one of two paths. If the POI has
 * a fetchAddressId, auto-suggest details are fetched, and the coordinate is written into the POI
 * and search history, emitted and shown. Otherwise handleAddress picks either a place-details
 * lookup on backgroundDispatcher or an address request by coordinate. Failures go to the inherited
 * handleError.
 */
package com.ixtatia.ris.enterprise.mymap.ui.poi

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PlaceDetailsRepository
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PoiDetailViewModel(
   context: Context,
   addressRepository: AddressRepository,
   sendToCarRepository: SendToCarRepository,
   featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
   navigator: MapNavigator,
   parkingNavigator: ParkingNavigator,
   shareAddressPopUp: ShareAddressPopUp,
   private val placeDetailsRepository: PlaceDetailsRepository,
   private val mapManager: MapManager,
   visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer,
   private val searchAutoSuggestApi: SearchAutoSuggestApi,
   private val searchHistoryRepository: SearchHistoryRepository,
   private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddressViewModel(
   context,
   addressRepository,
   sendToCarRepository,
   featureVisibilityCheckerAbstraction,
   navigator,
   parkingNavigator,
   shareAddressPopUp,
   visibilityEvaluatorInitializer
) {
   companion object {
      /**
       * Feature name this screen reports through the analyticsFeatureName override.
       */
      private const val ANALYTICS_FEATURE_POI_DETAILS = "poi_details"
   }

   override fun analyticsFeatureName(): String = ANALYTICS_FEATURE_POI_DETAILS

   init {
      setupPoiCategoryButtons()
   }

   /**
    * One-shot event carrying the coordinate the view should use, sent after a successful fetch or,
    * on a thrown fetch, with the POI's own non-origin coordinate.
    */
   val coordinateEvent = MutableLiveEvent<GeoCoordinate>()

   fun updateAddress(poiDetail: PoiDetail) {
      this.poiDetail.value = poiDetail
      handleTitle(poiDetail)
      // A fetch id means the coordinate and address must be resolved remotely before anything is
      // shown.
      poiDetail.fetchAddressId?.let {
         loadingAddress.value = true
         viewModelScope.launch {
            try {
               // The first element of the pair is used as the coordinate and the second as the
               // address passed to showAddress.
               searchAutoSuggestApi.fetchDetails(it)?.let { pair ->
                  poiDetail.coordinate.update(pair.first)
                  searchHistoryRepository.updateCoordinate(pair.first, it)
                  coordinateEvent.sendEvent(pair.first)
                  destinationCoordinates = pair.first
                  showAddress(pair.second)
                  // Returning here skips handleError below, so a thrown exception or a place
                  // without details falls through to the error path.
                  return@launch
               }
            } catch (e: Exception) {
               // An origin coordinate is not sent, so the map is not moved to it.
               poiDetail.coordinate.takeUnless { it.isOrigin() }?.let {
                  coordinateEvent.sendEvent(it)
               }
            }
            handleError(poiDetail.address)
         }
         // Stops handleAddress from also running while the launched fetch is still pending.
         return
      }
      handleAddress(poiDetail)
   }

   private fun handleTitle(poiDetail: PoiDetail) {
      // postValue lets this be called from any thread; a missing name yields an empty title.
      title.postValue(poiDetail.name ?: "")
   }

   private fun handleAddress(poiDetail: PoiDetail) {
      // Category decides the lookup: a non-empty category with the detail API enabled loads place
      // details, and every other case requests an address by coordinate.
      destinationCoordinates = poiDetail.coordinate
      if (!poiDetail.category.isNullOrEmpty()) {
         if (mapManager.usePoiDetailApi()) loadDetails(poiDetail)
         else requestAddress(poiDetail.coordinate)
      } else {
         requestAddress(poiDetail.coordinate)
      }
   }

   private fun loadDetails(poiDetail: PoiDetail) = viewModelScope.launch {
      // resultOf runs the load on backgroundDispatcher; a cancelled load is ignored, so no error
      // is shown.
      when (val result = resultOf(backgroundDispatcher) { poiDetail.loadDetails(placeDetailsRepository) }) {
         is OnSuccess -> showAddress(result.get())
         is OnError -> handleError()
         is OnCancelException -> Unit
      }
   }
}
