/*
 * Tracks which of the user's vehicles can receive single points and routes, and hands points or
 * routes to a vehicle through SendToCarRepo or a share-dialog activity. Observing either live
 * value calls loadCapabilities. When the cached result is older than ten minutes, or a refresh is
 * forced, it launches one request in the observer's scope. That request fetches the vehicles,
 * loads each vehicle's capabilities in parallel and posts the combined result to both live values.
 * When mapDataHelper.umvc() is true, capabilities come from mapDataHelper.mstcc() and mstcp()
 * instead of the SDK, and two volatile fields (the fetch time and a loading flag) are shared
 * between the synchronized trigger and the launched coroutine.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarError
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.SendToCarException
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.SendToCarShareDialogActivity
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.SendToCarRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.RouteType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarCapability
import com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model.SendToCarWaypoint
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarRoute as SDKSendToCarRoute
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint as SDKSendToCarWaypoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * The context is used only to start the share dialog, and prefs holds only the disclaimer flag.
 */
class SendToCarRepositoryImpl constructor(
    private val context: Context,
    internal val mapDataHelper: MapDataHelper,
    private val prefs: SharedPreferences,
    internal val vehicleInfoManager: VehicleInfoManager
) : SendToCarRepository {

    /**
     * Wall-clock time in milliseconds of the last successful capability evaluation; it starts at
     * 0, so the first expiry check always finds the data stale and triggers a load.
     */
    @Volatile
    private var lastFetchTimeStamp = 0L

    /**
     * Raised before a request is launched and cleared when it ends, so overlapping observer
     * registrations do not start a second request while one is running.
     */
    @Volatile
    private var isCapabilitiesLoading = false

    companion object {
        private const val SEND_TO_CAR_PREFIX = "SEND_TO_CAR_"

        private const val ROUTE_CAN_DIFFER_DISCLAIMER_SHOWN = "ROUTE_CAN_DIFFER_DISCLAIMER_SHOWN"
        /**
         * 1000 * 60 * 10 = 600000 milliseconds, compared against the age of the last fetch in
         * needRefreshSendToCarCapability.
         */
        private const val SEND_TO_CAR_CAPABILITY_EXPIRE_TIME = 1000 * 60 * 10 // 10 minutes
    }

    /**
     * Starts as false and is recomputed only when an observer registers, not on a timer, so a
     * screen sees fresh data only after subscribing again past the expiry window.
     */
    override val sendToCarEnableEvent: NonNullableLiveData<Boolean> = object : NonNullableLiveData<Boolean>(false) {
        override fun observe(owner: LifecycleOwner, observer: Observer<in Boolean>) {
            super.observe(owner, observer)

            // In this mode the value comes straight from mstcc() and no request is made: an entry
            // (SINGLE_POI_BACKEND, [1]) gives true, while (SINGLE_POI_BACKEND, []) alone gives
            // false.
            if (mapDataHelper.umvc()) {
                val isSendToCarEnable = mapDataHelper.mstcc().orEmpty().any { capabilities ->
                    capabilities.first in listOf(
                        SendToCarCapability.SINGLE_POI_BLUETOOTH,
                        SendToCarCapability.SINGLE_POI_BACKEND
                    ) && capabilities.second.isNotEmpty()
                }
                postValue(isSendToCarEnable)
            } else {
                // Running in the owner's lifecycle scope means the request is cancelled if the
                // owner is destroyed before it finishes.
                loadCapabilities(scope = owner.lifecycle.coroutineScope)
            }
        }

        // Forever observers have no lifecycle, so the request goes to GlobalScope, and here the
        // load starts before the observer is added, the reverse of observe.
        override fun observeForever(observer: Observer<in Boolean>) {
            loadCapabilities(scope = GlobalScope)
            super.observeForever(observer)
        }

    }

    /**
     * Maps each vehicle's finOrVin to whether it supports STATIC_ROUTE_BACKEND; unlike
     * sendToCarEnableEvent, every registration goes through loadCapabilities whatever umvc()
     * returns.
     */
    override val canReceiveRoutes: NonNullableLiveData<Map<String, Boolean>> =
        object : NonNullableLiveData<Map<String, Boolean>>(emptyMap()) {
            override fun observe(owner: LifecycleOwner, observer: Observer<in Map<String, Boolean>>) {
                super.observe(owner, observer)
                loadCapabilities(scope = owner.lifecycle.coroutineScope)
            }

            override fun observeForever(observer: Observer<in Map<String, Boolean>>) {
                loadCapabilities(scope = GlobalScope)
                super.observeForever(observer)
            }
        }

    /**
     * Synchronized so the flag check, the expiry check and the launch happen as one step per
     * caller; with force true a request is launched even when one is running or the data is fresh.
     */
    @Synchronized
    override fun loadCapabilities(force: Boolean, scope: CoroutineScope) {
        if (force || (!isCapabilitiesLoading && needRefreshSendToCarCapability())) {
            isCapabilitiesLoading = false
            executeCapabilitiesRequest(scope)
        }
    }

    /**
     * The vehicle fetch comes first and the login check runs only when it succeeds, so a failed
     * fetch is reported as NETWORK even for a logged-out user, while an empty vehicle list yields
     * NO_VEHICLES.
     */
    override suspend fun getCarsWithCapabilities(): Result<List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>> {
        val vehicles = vehicleInfoManager.fetchVehicles()
        return when (vehicles) {
            is MBResult.Success -> {
                when {
                    !IngressRepository.isLoggedIn() -> OnError(SendToCarException(SendToCarError.SESSION))
                    vehicles.data.allVehicles().isEmpty() -> OnError(SendToCarException(SendToCarError.NO_VEHICLES))
                    else -> {
                        buildVehicleCapabilitiesList(vehicles.data.allVehicles())
                    }
                }
            }
            is MBResult.Error -> {
                OnError(SendToCarException(SendToCarError.NETWORK))
            }
        }
    }

    /**
     * Loads all vehicles concurrently and waits for all of them; awaitAll keeps the input order,
     * which the index-based lookup below relies on. A single vehicle's failure stays as its own
     * OnError entry inside the OnSuccess list.
     */
    private suspend fun buildVehicleCapabilitiesList(vehicles: List<VehicleInfo>): OnSuccess<List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>> {
        return coroutineScope {
            val loadedCapabilities = vehicles.map { vehicle ->
                async { loadVehicleCapabilities(vehicle) }
            }.awaitAll()

            val vehicleCapabilities = if (mapDataHelper.umvc()) {
                loadedCapabilities.mapIndexed { index, vehicleWithCapabilities ->

                    if (vehicleWithCapabilities.second is OnSuccess) {
                        // The second list of each mstcc() entry holds 1-based vehicle positions,
                        // hence index + 1; with two vehicles and entries (SINGLE_POI_BACKEND, [1,
                        // 2]) and (STATIC_ROUTE_BACKEND, [2]), the first vehicle gets
                        // [SINGLE_POI_BACKEND] and the second gets both.
                        val sendToCarCapabilities =
                            mapDataHelper.mstcc().orEmpty().filter { capabilities ->
                                capabilities.second.contains(index + 1)
                            }.map {
                                it.first
                            }

                        // Preconditions from mstcp() are filtered by the same 1-based position
                        // rule as the capabilities.
                        val sendToCarPreconditions = mapDataHelper.mstcp().orEmpty().filter {
                            it.second.contains(index + 1)
                        }.map {
                            it.first
                        }

                        // Replaces the zero-or-one-item lists built by loadVehicleCapabilities
                        // with the position-filtered ones, while copy keeps the vehicle's
                        // identifier, model and licence plate.
                        val sendToCarVehicleWithCapabilities =
                            (vehicleWithCapabilities.second as OnSuccess<VehicleWithCapabilities>).get().copy(
                               capabilities = sendToCarCapabilities,
                               preconditions = sendToCarPreconditions
                            )

                        Pair(vehicleWithCapabilities.first, OnSuccess(sendToCarVehicleWithCapabilities))
                    } else {
                        // Entries that failed to load pass through unchanged.
                        vehicleWithCapabilities
                    }
                }
            } else {
                loadedCapabilities
            }

            OnSuccess(vehicleCapabilities)
        }
    }

    /**
     * In umvc() mode only the first entry of mstcc() and mstcp() is used, giving lists of zero or
     * one item, which buildVehicleCapabilitiesList later replaces. Otherwise each call makes one
     * SDK request, and an SDK error becomes an OnError naming the finOrVin rather than a thrown
     * exception.
     */
    override suspend fun loadVehicleCapabilities(vehicleInfo: VehicleInfo): Pair<VehicleInfo, Result<VehicleWithCapabilities>> {
        if (mapDataHelper.umvc()) {
            // UMVC
            return Pair(
                vehicleInfo,
                OnSuccess(
                    VehicleWithCapabilities(
                        vehicleInfo.finOrVin,
                        vehicleInfo.model,
                        vehicleInfo.licensePlate,
                        listOfNotNull(mapDataHelper.mstcc().orEmpty().firstOrNull()?.first),
                        listOfNotNull(mapDataHelper.mstcp().orEmpty().firstOrNull()?.first)
                    )
                )
            )
        } else {
            // SDK call
            return when (val vehicleCapabilities = SendToCarRepo.fetchCapabilities(vehicleInfo.finOrVin)) {
                is MBResult.Success -> {
                    Pair(
                        vehicleInfo,
                        OnSuccess(
                            VehicleWithCapabilities(
                                vehicleInfo.finOrVin,
                                vehicleInfo.model,
                                vehicleInfo.licensePlate,
                                vehicleCapabilities.data.capabilities,
                                vehicleCapabilities.data.preconditions
                            )
                        )
                    )
                }
                is MBResult.Error -> Pair(vehicleInfo, OnError(Throwable("Can not load VehicleCapabilities for ${vehicleInfo.finOrVin}")))

            }
        }
    }

    /**
     * The flag is raised synchronously, before the coroutine starts, so a following
     * loadCapabilities call under the lock already sees a load in progress.
     */
    private fun executeCapabilitiesRequest(scope: CoroutineScope) {
        isCapabilitiesLoading = true
        scope.launch {
            try {
                val vehiclesList = getCarsWithCapabilities()

                // On failure both live values are reset to false and an empty map, and
                // lastFetchTimeStamp is left unchanged, so the next observer registration retries.
                if (vehiclesList is OnSuccess) evaluateCapabilities(vehiclesList.get()) else {
                    isCapabilitiesLoading = false
                    sendToCarEnableEvent.postValue(false)
                    canReceiveRoutes.postValue(emptyMap())
                }
            } finally {
                // Clears the flag even when the coroutine is cancelled or getCarsWithCapabilities
                // throws, so later loads are not blocked.
                isCapabilitiesLoading = false
            }
        }
    }

    private fun evaluateCapabilities(vehiclesCapabilities: List<Pair<VehicleInfo, Result<VehicleWithCapabilities>>>) {
        // Recording the time here starts the ten-minute window checked by
        // needRefreshSendToCarCapability.
        lastFetchTimeStamp = System.currentTimeMillis()
        isCapabilitiesLoading = false
        // True when at least one successfully loaded vehicle has SINGLE_POI_BLUETOOTH or
        // SINGLE_POI_BACKEND; failed entries count as false.
        val isSendToCarEnable = vehiclesCapabilities.any {
            (it.second as? OnSuccess<VehicleWithCapabilities>)?.get()?.capabilities?.any { capability ->
                capability == SendToCarCapability.SINGLE_POI_BLUETOOTH || capability == SendToCarCapability.SINGLE_POI_BACKEND
            } ?: false
        }
        sendToCarEnableEvent.postValue(isSendToCarEnable)

        // Failed vehicles map to false, and if two entries share a finOrVin, toMap keeps the later
        // one.
        val canReceiveRoutesVehicles = vehiclesCapabilities.map {
            val isCanReceiveRoutes = (it.second as? OnSuccess<VehicleWithCapabilities>)?.get()?.capabilities?.contains(SendToCarCapability.STATIC_ROUTE_BACKEND) ?: false
            it.first.finOrVin to isCanReceiveRoutes
        }.toMap()

        canReceiveRoutes.postValue(canReceiveRoutesVehicles)
    }

    override suspend fun sendRoute(
        finOrVin: String,
        waypoints: List<SendToCarWaypoint>,
        routeType: RouteType,
        title: String
    ): Result<Unit> {
        // Each waypoint is converted to the SDK type field by field; any SDK error is reported as
        // NETWORK with no further detail.
        val route = SDKSendToCarRoute(type = routeType.mapRouteType(), waypoints = waypoints.map { it.toSdkWaypoint() }, title = title)
        return when (SendToCarRepo.sendRoute(finOrVin, route)) {
            is MBResult.Success -> OnSuccess(Unit)
            is MBResult.Error -> OnError(SendToCarException(SendToCarError.NETWORK))
        }
    }

    private fun SendToCarWaypoint.toSdkWaypoint() = SDKSendToCarWaypoint(
        latitude = latitude, longitude = longitude, title = title, country = country, countryIsoCode = countryIsoCode,
        state = state, city = city, district = district, postalCode = postalCode, street = street,
        houseNumber = houseNumber, subdivision = subdivision, phoneNumber = phoneNumber
    )

    override fun openSendToCarShareSheetForSinglePoi(shareableSendToCarWaypoint: ShareableSendToCarWaypoint, feature: String?) {
        context.openSendToCarShareSheetForSinglePoi(shareableSendToCarWaypoint)
    }

    override fun openSendToCarShareSheetForRoute(shareableSendToCarWaypoints: List<ShareableSendToCarWaypoint>, routeType: RouteType, routeTitle: String, feature: String) {
        context.openSendToCarShareSheetForRoute(shareableSendToCarWaypoints, routeType, routeTitle)
    }

    /**
     * Fields are passed by position. With a null address only the coordinates and title are set
     * and every address field is null, and three positions are always null.
     */
    override fun createSendToCarWaypoint(title: String, coordinate: GeoCoordinate, address: Address?): ShareableSendToCarWaypoint {
        return ShareableSendToCarWaypoint(
            coordinate.latitude,
            coordinate.longitude,
            title,
            address?.addressText,
            address?.countryName,
            null,
            address?.city,
            address?.district,
            address?.postalCode,
            address?.street,
            address?.houseNumber,
            null,
            null,
            address?.countryCode
        )
    }

    /**
     * The key is SEND_TO_CAR_ROUTE_CAN_DIFFER_DISCLAIMER_SHOWN, and the value reads false until
     * setRouteCanDifferDoNotShowAgainRequested stores true.
     */
    override fun wasRouteCanDifferDoNotShowAgainRequested(): Boolean {
        return prefs.getBoolean(SEND_TO_CAR_PREFIX + ROUTE_CAN_DIFFER_DISCLAIMER_SHOWN, false)
    }

    override fun setRouteCanDifferDoNotShowAgainRequested() {
        // apply writes to disk asynchronously, but the in-memory value is visible to the next
        // getBoolean at once.
        prefs.edit().putBoolean(SEND_TO_CAR_PREFIX + ROUTE_CAN_DIFFER_DISCLAIMER_SHOWN, true).apply()
    }

    private fun Context.openSendToCarShareSheetForSinglePoi(shareableSendToCarWaypoint: ShareableSendToCarWaypoint) {
        val intent = Intent(this, SendToCarShareDialogActivity::class.java)
        intent.putExtra("arg.destination", shareableSendToCarWaypoint)
        // The context is not known to be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
        // to start an activity from outside one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun Context.openSendToCarShareSheetForRoute(shareableSendToCarWaypoints: List<ShareableSendToCarWaypoint>, routeType: RouteType, routeTitle: String) {
        val intent = Intent(this, SendToCarShareDialogActivity::class.java)
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type.
        intent.putParcelableArrayListExtra("arg.routeWaypoints", ArrayList(shareableSendToCarWaypoints))
        // The route type travels as its ordinal, so the receiving activity must map it back by the
        // same enum order; reordering RouteType changes which type arrives.
        intent.putExtra("arg.routeType", routeType.ordinal)
        intent.putExtra("arg.routeTitle", routeTitle)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * The comparison is strictly greater: after a fetch at time T, a check at T + 600000 still
     * counts as fresh and one at T + 600001 refreshes.
     */
    private fun needRefreshSendToCarCapability() = System.currentTimeMillis() - lastFetchTimeStamp > SEND_TO_CAR_CAPABILITY_EXPIRE_TIME
}
