/*
 * Turns a ChargingPoint into the list shown by the detail fragment: an address item and a row of
 * action buttons. The address item also starts a route calculation. update stores the point and
 * posts the title, and the click handlers for share, send to car and routing read that state back.
 * update must therefore run before any button is clicked. Back and close first reset the selected
 * marker through ChargingMapManager, then pass control to MapNavigator.
 */
package com.ixtatia.ris.enterprise.mymap.ui.mychargingstation

import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.AddressItem
import com.ixtatia.ris.enterprise.mymap.ui.items.PoiActionButtonsItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import java.text.MessageFormat

class MyChargingStationDetailViewModel(
    application: Application,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
    private val sendToCarRepository: SendToCarRepository,
    private val chargingMapManager: ChargingMapManager,
    private val navigator: MapNavigator,
    private val vehicleDataProvider: VehicleDataProvider,
    private val routeRepository: RouteRepository
) : AndroidViewModel(application) {

    /**
     * The title is set with postValue, so its value can still be null right after update returns.
     */
    val title = MutableLiveData<String>()
    val chargingPointDetails = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * A single AddressItem is reused and refilled on every update.
     */
    val addressItem = AddressItem(getResources())
    var chargingPoint: ChargingPoint? = null

    /**
     * The flag is checked on each access, but update copies the result into a MutableLiveData. A
     * later flag change only shows after the next update.
     */
    private val isShareButtonVisible: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mystar-charging-share-button")

    private val isRoutePlanningVisible: Boolean
        get() = featureVisibilityChecker.isFeatureVisible("ris-mymap-charging-pool-route-button")

    fun update(chargePoint: ChargingPoint?) {
        // The list is cleared first, so a null point leaves it empty.
        chargingPointDetails.value.clear()
        this.chargingPoint = chargePoint
        if (chargePoint != null) {
            title.postValue(chargePoint.poolName)

            addressItem.update(chargePoint)

            // This undoes the hideAllMarkers call made when routing starts.
            chargingMapManager.showAllMarkers()

            addressItem.setupRouteToChargingPoint(
                chargePoint, vehicleDataProvider, routeRepository,
                viewModelScope, getApplication<Application>(), {
                    MBLoggerKit.d("Route had been calculated")
                })

            // The list ends with exactly two entries: the address item, then the buttons.
            chargingPointDetails.value.clear()
            chargingPointDetails.value.addAll(
                listOf(
                    addressItem,
                    PoiActionButtonsItem(
                        isShareVisible = MutableLiveData(isShareButtonVisible),
                        isSendToCarVisible = sendToCarRepository.sendToCarEnableEvent,
                        isRouteVisible = MutableLiveData(isRoutePlanningVisible),
                        sharedClicked = { shareIntent() },
                        sendToCarClicked = { onSendToCarClicked() },
                        routeClicked = { onStartRoutingToChargingStationClicked() }
                    )
                )
            )
        }
        // This runs in both branches, so observers are told about the emptied list too.
        chargingPointDetails.dispatchChange()
    }

    fun onBackPressed() {
        // The selection is cleared before navigating away, so no marker is left selected.
        chargingMapManager.currentSelectedMarker?.reset()
        navigator.handleBackPressed()
    }

    fun onCloseClicked() {
        chargingMapManager.currentSelectedMarker?.reset()
        navigator.resetBottomSheet()
        navigator.expandBottomSheet()
    }

    private fun getResources(): Resources {
        return getApplication<Application>().resources
    }

    private fun shareIntent() {
        val sharingHandler = ShareIntentHandler
        val context: Context = getApplication<Application>()
        // The first entry of link_options is used as a MessageFormat pattern.
        val string =
            getResources().getStringArray(R.array.link_options)[0]
        sharingHandler.shareAsText(context, formatLocation(string))
    }

    private fun formatLocation(format: String): String {
        // The title fills placeholder {0} and the address fills {1}. MessageFormat prints a null
        // argument as the text null.
        return MessageFormat.format(format, title.value, addressItem.address.value)
    }

    private fun onSendToCarClicked() {
        val coordinate = chargingPoint?.coordinate
        // Without a coordinate, the click does nothing.
        if (coordinate != null) {
            sendToCarRepository.openSendToCarShareSheetForSinglePoi(
                shareableSendToCarWaypoint = sendToCarRepository.createSendToCarWaypoint(
                    title = title.value ?: "",
                    coordinate = coordinate,
                    address = chargingPoint?.address
                ),
                feature = ANALYTICS_FEATURE_NAME_CHARGING
            )
        }
    }

    private fun onStartRoutingToChargingStationClicked() {
        // Markers are hidden only when a coordinate exists; otherwise nothing changes.
        chargingPoint?.coordinate?.let {
            chargingMapManager.hideAllMarkers()
            navigator.showRouteFragment(
                PoiDetail(
                    null,
                    title.value,
                    it,
                    "",
                    chargingPoint?.address?.getFormatted()
                ), MapFeatureSetup.isEQChargingStationVisible()
            )
        }
    }

    companion object {
        /**
         * This is passed as the feature name to the send-to-car share sheet.
         */
        private const val ANALYTICS_FEATURE_NAME_CHARGING = "my_charging"
    }
}
