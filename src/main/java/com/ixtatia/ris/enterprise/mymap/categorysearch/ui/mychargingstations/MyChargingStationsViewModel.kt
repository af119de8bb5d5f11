/*
 * Loads the user's saved charging stations and presents them both as recycler items and as map
 * markers through the shared map object handler. Each load shows a loading item, fetches the
 * stations and refreshes the markers. It then replaces the list with one item per station plus a
 * trailing explanation item. A forever observer keeps itemCount equal to the number of station
 * items, and onRemove detaches it. The tutorial event fires at construction if the repository
 * reports it was never shown, and again when the explanation item is tapped.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.LoadingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.MyChargingStationItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items.ServiceExplanationItem
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class MyChargingStationsViewModel(
    private val myStationsRepo: MyChargingStationRepo,
    private val navigator: MapNavigator,
    val mapObjectHandler: MyChargingStationsMapObjectHandler,
    private val vehicleDataProvider: VehicleDataProvider,
    private val locationProvider: LocationProvider,
    private val application: Application,
    val showTutorialEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
) : ViewModel() {

    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    val maxItemCount = 3
    val itemCount = NonNullableLiveData(0)

    /**
     * True until the first load reaches the zoom step, so the camera zooms to the stations only
     * once per view model, even if that load returned an error.
     */
    var initial = true

    /**
     * Counts only MyChargingStationItem entries, leaving out the loading and explanation items:
     * two stations give three items and a count of two.
     */
    private val countUpdate = Observer<ArrayList<MultipleRecyclerItem>> { _ ->
        val count = items.value.count { it is MyChargingStationItem }
        itemCount.postValue(count)
    }

    suspend fun loadData() {
        mapObjectHandler.clear()
        // Mutating value directly and then adding with dispatch leaves the loading item as the
        // only entry observers see.
        items.value.clear()
        items.addAndDispatch(LoadingItem())
        val stations = loadMyStations()
        mapObjectHandler.updateMapMarker(stations)
        if (initial) {
            mapObjectHandler.zoomToStations(stations)
            initial = false
        }

        // Drops the loading item before the station items and the explanation item are added in
        // one dispatch.
        items.value.clear()

        val newItems = stations.map {
            MyChargingStationItem(
                it,
                application,
                vehicleDataProvider.positionIfValid,
                locationProvider.getPositionIfValid(),
                navigator
            )
        }.toMutableList<MultipleRecyclerItem>()
        newItems.add(ServiceExplanationItem {
            showTutorialEvent.sendEvent(Unit)
        })
        items.addAllAndDispatch(newItems)
    }

    init {
        items.observeForever(countUpdate)

        if (!myStationsRepo.wasMyChargingStationTutorialShown()) {
            showTutorialEvent.sendEvent(Unit)
        }
    }

    /**
     * Loads the stations each time the page starts: the fragment calls this while it is started.
     */
    suspend fun observeOnStart(@Suppress("UNUSED_PARAMETER") lifecycleOwner: LifecycleOwner) = loadData()

    fun onBackClicked(): Boolean = navigator.handleBackPressed()

    fun onCloseClicked() {
        mapObjectHandler.clear()
        navigator.resetBottomSheet()
    }

    fun onRemove() {
        mapObjectHandler.clear()
        // observeForever is not tied to a lifecycle, so without this removal the observer stays
        // registered on items.
        items.removeObserver(countUpdate)
    }

    fun setTutorialShown() {
        myStationsRepo.setMyChargingStationTutorialShowed()
    }

    /**
     * An error yields an empty list, so the page shows only the explanation item and a count of
     * zero instead of failing.
     */
    private suspend fun loadMyStations(): List<MyChargingStation> {
        return when (val response = myStationsRepo.getMyChargingStations()) {
            is MBResult.Success -> response.data
            is MBResult.Error -> emptyList()
        }
    }
}
