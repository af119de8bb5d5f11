/*
 * Holds the observable values an address row in a charging list binds to: address text, duration,
 * distance and star rating. The owner pushes charging point and feedback data through update and
 * updateFeedbackSummary. It calls setupRouteToChargingPoint to request a car route from the
 * vehicle's position to the point inside the given coroutine scope. handleRouteResponse then fills
 * duration and distance from the first route, or only the straight-line distance when no list
 * arrives. Every write uses postValue, so callers may run on any thread.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.TransportMode
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressItem(resources: Resources) : MultipleRecyclerItem() {

    /**
     * Starts as the placeholder followed by the minute unit, and keeps that text until a route
     * list with at most one usable route arrives; the fallback path never replaces it.
     */
    val duration = MutableLiveData("$VALUE_PLACEHOLDER ${resources.getString(R.string.format_minute)}")
    val distance = MutableLiveData("$VALUE_PLACEHOLDER ${resources.getString(R.string.format_kilo_meter)}")
    val address = MutableLiveData<String?>()
    val starRating = MutableLiveData(0)
    val starRatingSupported = MutableLiveData(false)

    /**
     * Posts null when the charging point has no address, which clears any text shown before.
     */
    fun update(chargingPoint: ChargingPoint) {
        address.postValue(chargingPoint.address?.shortText)
    }

    fun updateFeedbackSummary(customerFeedback: ChargingCustomerFeedback) {
        // toInt drops the fraction, so a rating of 4.7 shows as 4 stars.
        starRating.postValue(customerFeedback.rating.toInt())
    }

    fun setupRouteToChargingPoint(chargingPoint: ChargingPoint?,
                                         vehicleDataProvider: VehicleDataProvider,
                                         routeRepository: RouteRepository,
                                         viewModelScope: CoroutineScope,
                                         context: Context,
                                         routeCalculated: (durationInMin: Int?) -> Unit) {

        // The callback gets null at once when chargingPoint is null or when ifNotNull yields null;
        // otherwise it is called later from the route response.
        if (chargingPoint != null &&
            ifNotNull(
                vehicleDataProvider.positionIfValid,
                chargingPoint.coordinate
            ) { carCoordinate: GeoCoordinate, chargePointCoordinate: GeoCoordinate ->
                    viewModelScope.launch {

                        // Vehicle position comes first and the charging point second, so the route
                        // runs from car to point.
                        val waypoints = arrayOf(carCoordinate, chargePointCoordinate)
                        routeRepository.getRoutes(waypoints, TransportMode.CAR) {
                            handleRouteResponse(
                                it,
                                chargingPoint,
                                vehicleDataProvider,
                                context,
                                routeCalculated
                            )
                        }
                    }
            } == null)
                routeCalculated.invoke(null)
    }

    private fun handleRouteResponse(
            routeResult: Any?,
            chargingPoint: ChargingPoint,
            vehicleDataProvider: VehicleDataProvider,
            context: Context,
            routeCalculated: (durationInMin: Int?) -> Unit
    ) {

        if (routeResult is List<*>) {
            // Handle success
            val routeResultList = routeResult.filterIsInstance<RouteInfo>()
            // Only the first route is used; an empty list, or one with no RouteInfo, leaves
            // duration and distance unchanged and passes null to the callback.
            val oneRouteOnly = routeResultList.firstOrNull()

            updateDurationAndDistance(oneRouteOnly, context)
            // Integer division truncates, e.g. 150 seconds gives 2 minutes.
            routeCalculated.invoke(oneRouteOnly?.totalDurationInSec?.div(60))
        } else {
            // Handle failure: fall back to the direct distance from the vehicle
            val movingVehicleData = vehicleDataProvider.vehicleData.value as MovingVehicleData?
            val coordinate = movingVehicleData?.coordinate
                ?: return

            // The straight-line distance is truncated to an Int before formatting, and the
            // duration text is left as it was.
            setDistance(coordinate.distanceTo(chargingPoint.coordinate).toInt(), context)
        }
    }

    private fun updateDurationAndDistance(
        routeInfo: RouteInfo?,
        context: Context
    ) = routeInfo?.let {
        val durationInMin = it.totalDurationInSec / 60
        setDistance(it.totalDistance, context)
        duration.postValue(TimeUtils.Format.narrowedTimeString(context, durationInMin, true))
    }

    private fun setDistance(totalDistance: Int, context: Context) {
        // Formats the raw distance using the distance unit currently held by UnitProvider.
        distance.postValue(getDistanceString(context, totalDistance, UnitProvider.distanceUnit))
    }

    companion object {
        /**
         * Shown in place of a number until duration or distance is known.
         */
        const val VALUE_PLACEHOLDER = "-"
    }

    override val modelId: Int get() = BR.item

    override val layoutRes: Int get() = R.layout.item_address
}
