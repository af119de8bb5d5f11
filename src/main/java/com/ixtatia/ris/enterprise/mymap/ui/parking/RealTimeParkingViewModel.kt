/*
 * Backs the real-time parking detail sheet by extending ParkingDetailViewModel. When a point is
 * shown, updateParkingSummary runs the parent's update first, then sets the real-time title,
 * re-shows the non-selected map markers and fills parkingSlotText from the point's parking size.
 * Back presses go to the navigator before the selected markers are reset.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState

class RealTimeParkingViewModel(
    sendToCarRepository: SendToCarRepository,
    routeRepository: RouteRepository,
    screenStateHandler: MapScreenStateHandler,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    vehicleDataProvider: VehicleDataProvider,
    private val realTimeViewMapper: ParkingDetailsViewMapper,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) : ParkingDetailViewModel(
    realTimeViewMapper, sendToCarRepository, routeRepository, navigator,
    parkingMapManager, screenStateHandler, vehicleDataProvider, featureVisibilityCheckerAbstraction
) {

    val parkingSlotText = MutableLiveData<String>()
    override val screenTag: String
        get() = SCREEN_TAG
    /**
     * Starts as COLLAPSED. No code in this class reads or changes it.
     */
    var currentScreenState: BottomSheetState = BottomSheetState.COLLAPSED

    override fun updateParkingSummary(parkingPoint: ParkingPoint) {
        super.updateParkingSummary(parkingPoint)
        // This runs after the parent's update, so if the parent also writes title, this real-time
        // title is the one that remains.
        title.value = realTimeViewMapper.getRealTimeParkingTitle()

        parkingMapManager.showAllNonSelectedMarkers()

        // When realTimeParkingPoint or parkingSize is null, parkingSlotText is cleared so the
        // previous point's text is not kept.
        parkingSlotText.value = parkingPoint.realTimeParkingPoint?.parkingSize?.let {
            realTimeViewMapper.getRealTimeSlotText(it)
        } ?: ""
    }

    fun onBackPress() {
        navigator.handleBackPressed()
        // This reset runs only after the navigator has handled back, and it passes false, unlike
        // resetSelectedMarkers below, which uses the default argument.
        parkingMapManager.resetSelectedMarkers(false)
    }

    fun resetSelectedMarkers() {
        parkingMapManager.resetSelectedMarkers()
    }

    companion object {
        /**
         * The tag is the fragment class's simple name, so screenTag returns that fragment's name.
         */
        val SCREEN_TAG: String = RealTimeParkingDetailFragment::class.java.simpleName
    }
}
