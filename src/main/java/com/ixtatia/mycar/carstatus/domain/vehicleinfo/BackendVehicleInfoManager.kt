/*
 * Mirrors the SDK's vehicle info and vehicle list into three state flows and turns one-shot SDK
 * calls into MBResult values. On construction it starts collectors for the selected vehicle's info
 * and for the vehicle list, seeds the list from the local cache, then fetches the list once. Every
 * vehicle-list result, whether streamed or fetched, goes through getVehiclesAndUpdateFlow, which
 * updates the vehicles flow and the cache; the streaming path also derives the fleets flow. When
 * the SDK dependencies are recycled, all work in coroutineScope is cancelled, the cache is cleared
 * and both collectors restart. Consumption and software update fetches read the selected vehicle
 * from vehicleInfoFlow.
 */
package com.ixtatia.mycar.carstatus.domain.vehicleinfo

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.ixtatia.mbmobilesdk.interactor.damagedetection.DamageDetectionInteractor
import com.ixtatia.mbmobilesdk.interactor.theftwarning.TheftWarningInteractor
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.PinDataError
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Vehicles as SdkVehicles
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.consumption.Consumption as SdkConsumption
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleSoftwareUpdateInformation as SdkVehicleSoftwareUpdateInfo
import com.ixtatia.mycar.carstatus.domain.SdkDependencyRecycler
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.PictureTransmissionMetadata
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.parkdamagewrapper.map
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.VehicleRepo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.VehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.model.mapToVehicleSoftwareUpdateInformation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Fleet
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.Vehicles
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.Consumption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.consumption.mapConsumption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapFleet
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapVehicles
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.networking.NetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The flows, scopes and cache default to fresh instances but can be passed in. vehicleInfoCache is
 * given coroutineScope, so cancelling that scope's children on recycle also reaches any work the
 * cache launches there.
 */
class BackendVehicleInfoManager(
    context: Context,
    private val myStarCarKitManager: MyStarCarKitManager,
    private val damageDetectionInteractorFactory: () -> DamageDetectionInteractor,
    private val theftWarningInteractorFactory: () -> TheftWarningInteractor,
    private val sdkLifecycleManager: SdkDependencyRecycler,
    private val mutableVehicleInfoFlow: MutableStateFlow<VehicleInfo?> = MutableStateFlow(null),
    private val mutableFleetsFlow: MutableStateFlow<List<Fleet>?> = MutableStateFlow(null),

    @VisibleForTesting
    internal val mutableVehiclesFlow: MutableStateFlow<Vehicles?> = MutableStateFlow(null),
    @VisibleForTesting
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob()),
    @VisibleForTesting
    internal val vehicleInfoCache: VehicleInfoCache = VehicleInfoCache(context, coroutineScope),
    @VisibleForTesting
    private val recycleDependencyScope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) : VehicleInfoManager {

    /**
     * Read-only views of the backing flows, so only this class can emit into them; with the
     * default arguments each starts as null.
     */
    override val vehicleInfoFlow: StateFlow<VehicleInfo?> = mutableVehicleInfoFlow
    override val vehiclesFlow: StateFlow<Vehicles?> = mutableVehiclesFlow
    override val fleetsFlow: StateFlow<List<Fleet>?> = mutableFleetsFlow

    companion object {
        private const val TAG = "VehicleInfoManager"
        /**
         * updateNacsToCcsAdapter puts these codes into NetworkError or ResponseException. None of
         * -1, 0 and -2 is a valid HTTP status, so none can be mistaken for the 404 used for
         * NOT_FOUND.
         */
        const val UNKNOWN_HTTP_ERROR = -1
        const val NETWORK_NO_CONNECTION_ERROR = 0
        const val NETWORK_ERROR = -2
    }

    init {
        // All startup steps run in one coroutine on coroutineScope, so a recycle that cancels that
        // scope's children also stops a startup that is still loading the cache or fetching.
        coroutineScope.launch {
            // collectVehicleInfo and collectVehicles only launch their collection and return at
            // once, so both streams are running before the cache is read.
            collectVehicleInfo()
            collectVehicles()
            // The recycle listener runs on recycleDependencyScope, so the cancelChildren it
            // performs on coroutineScope does not cancel the listener itself.
            collectSDKDependencyRecycle()

            // Cached vehicles are pushed into vehiclesFlow before the one-shot fetchVehicles below
            // runs, which then replaces them through getVehiclesAndUpdateFlow.
            vehicleInfoCache.loadCachedVehicles { cachedVehicles ->
                mutableVehiclesFlow.emit(cachedVehicles)
            }

            /*
             * In addition to collecting updates from [myStarCarKitManager.getVehicleInfoInteractor().vehicles]
             * manually fetch and update the cached vehicles list.
             */
            fetchVehicles()
        }
    }

    private fun collectSDKDependencyRecycle() {
        recycleDependencyScope.launch {
            // Runs once for every recycle signal, for as long as recycleDependencyScope is alive.
            sdkLifecycleManager.dependenciesRecycledFlow.collect {
                MyStarLogger.d("Restarting collection of VehicleInfo and Vehicles", TAG)
                // Cancels the collectors and every other child of coroutineScope but leaves its
                // SupervisorJob active, so the launches right after this still start.
                coroutineScope.coroutineContext.cancelChildren()
                // Cached vehicles from before the recycle are discarded. The state flows keep
                // their last values until the restarted collectors emit.
                vehicleInfoCache.deleteCachedVehicles()

                // loadCachedVehicles and fetchVehicles from startup are not repeated here; only
                // the two streams restart.
                collectVehicleInfo()
                collectVehicles()
            }
        }
    }

    @VisibleForTesting
    internal fun collectVehicleInfo() {
        coroutineScope.launch {
            // The interactor is requested again on each call, so a restart after a recycle
            // collects from whatever instance myStarCarKitManager returns at that moment.
            myStarCarKitManager.getVehicleInfoInteractor()
                .getVehicleInfoForSelectedVehicle()
                .collect(VehicleInfoCollector(this@BackendVehicleInfoManager))
        }
    }

    /**
     * Although it is suspend, it does not wait on the stream: launchIn starts collection in
     * coroutineScope and returns immediately.
     */
    internal suspend fun collectVehicles() {
        myStarCarKitManager.getVehicleInfoInteractor().getVehicles().onEach { result ->
            getVehiclesAndUpdateFlow(result)
            // Each result first updates vehicles through getVehiclesAndUpdateFlow, then this when
            // derives fleets from the same result, so vehiclesFlow and fleetsFlow change together
            // on every emission.
            when (result) {
                is DataResult.Success -> {
                    val fleets = result.data.fleets
                    mutableFleetsFlow.emit(fleets.map { fleet -> fleet.mapFleet() })
                }
                is DataResult.Initial -> {
                    // Initial may carry no data, in which case fleetsFlow becomes null.
                    val fleets = result.data
                    mutableFleetsFlow.emit(fleets?.fleets?.map { fleet -> fleet.mapFleet() })
                }
                is DataResult.Error -> {
                    MyStarLogger.e(
                        "An error : ${result.errorCode} occurred inside SDK while processing Vehicles, " +
                                "emitting last value with ${result.lastCachedValue}",
                        TAG
                    )
                    // On error, the fleets fall back to the SDK's last cached value, or to null
                    // when there is none, matching what getVehiclesAndUpdateFlow does for
                    // vehiclesFlow.
                    mutableFleetsFlow.emit(result.lastCachedValue?.fleets?.map { fleet -> fleet.mapFleet() })
                }
            }
            MyStarLogger.v("New Fleets info ${mutableFleetsFlow.value}", TAG)
        }.launchIn(coroutineScope)
    }

    /**
     * Delegates to the generic helper below, supplying mapConsumption to turn the SDK consumption
     * model into the app model.
     */
    override suspend fun fetchConsumption(): MBResult<Consumption> {
        return fetchConsumption { it.mapConsumption() }
    }

    override suspend fun fetchSoftwareUpdates(): MBResult<VehicleSoftwareUpdateInformation> {
        // Until vehicleInfoFlow holds a VehicleInfo with a non-null finOrVin, the call fails
        // without contacting the SDK.
        val finOrVin = vehicleInfoFlow.value?.finOrVin ?: return MBResult.Error(
            Exception("No selected vehicle")
        )

        return when (val result = myStarCarKitManager.getVehicleInfoInteractor()
            .getSoftwareUpdates(finOrVin)) {
            is DataResult.Success<SdkVehicleSoftwareUpdateInfo, *> -> {
                val softwareUpdateInfo = result.data.mapToVehicleSoftwareUpdateInformation()

                MyStarLogger.v("New Software Update value available " +
                        "$softwareUpdateInfo", TAG)
                MBResult.Success(softwareUpdateInfo)
            }
            is DataResult.Initial -> {
                // An Initial result is treated as a failure with no message.
                MBResult.Error(Exception())
            }
            is DataResult.Error -> {
                MBResult.Error(Exception(result.errorMessage))
            }
        }
    }

    override suspend fun fetchVehicles(): MBResult<Vehicles> {
        // Takes only the first emission of getVehicles. firstOrNull yields null if the flow
        // completes without emitting, and getVehiclesAndUpdateFlow turns that null into an error.
        return VehicleRepo.doInBackground {
            val res = myStarCarKitManager.getVehicleInfoInteractor().getVehicles().firstOrNull()
            return@doInBackground getVehiclesAndUpdateFlow(res)
        }
    }

    /**
     * Shared by the stream collector and fetchVehicles. Success updates both the flow and the
     * cache. Initial returns its data without touching either. Error falls back to the SDK's last
     * cached value, emitting it without caching it, and only emits null and fails when no cached
     * value exists. For example, an Error whose lastCachedValue holds two vehicles emits those two
     * and still returns Success.
     */
    private suspend fun getVehiclesAndUpdateFlow(
        res: DataResult<SdkVehicles,
                DataError>?
    ): MBResult<Vehicles> {
        return when (res) {
            is DataResult.Success -> {
                res.data.mapVehicles().also {
                    mutableVehiclesFlow.emit(it)
                    vehicleInfoCache.cacheVehicles(it)
                }.run {
                    MBResult.Success(this)
                }
            }
            is DataResult.Initial -> {
                res.data?.mapVehicles(true)?.run {
                    MBResult.Success(this)
                } ?: MBResult.Error(Exception())
            }
            is DataResult.Error -> {
                res.lastCachedValue?.mapVehicles()?.also {
                    mutableVehiclesFlow.emit(it)
                }?.run {
                    MBResult.Success(this)
                } ?: run {
                    // Emitting null replaces whatever list observers held, whether it came from
                    // the cache or from an earlier emission.
                    mutableVehiclesFlow.emit(null)
                    MBResult.Error(Exception(res.errorMessage))
                }
            }
            null -> {
                MBResult.Error(Exception())
            }
        }
    }

    override suspend fun resetDamageDetection(finOrVin: String): MBResult<Unit> {
        return VehicleRepo.doInBackground {
            // The interactor is taken from the factory on every call rather than held by the
            // manager.
            when (val result = damageDetectionInteractorFactory().resetDamageDetection(finOrVin)) {
                is DataResult.Success -> {
                    MBResult.Success(Unit)
                }
                is DataResult.Initial -> {
                    MBResult.Error(Exception())
                }
                is DataResult.Error -> {
                    // The cast requires the SDK error code to be a PinDataError; any other type
                    // throws ClassCastException here instead of returning an MBResult.
                    MBResult.Error(
                        VehicleRepo.ResetDamageDetectionError(
                            result.errorCode as PinDataError,
                            result.errorMessage
                        )
                    )
                }
            }
        }
    }

    override suspend fun resetTheftWarning(finOrVin: String): MBResult<Unit> {
        return VehicleRepo.doInBackground {
            when (val result = theftWarningInteractorFactory().resetTheftWarning(finOrVin)) {
                is DataResult.Success -> {
                    MBResult.Success(Unit)
                }
                is DataResult.Initial -> {
                    MBResult.Error(Exception())
                }
                is DataResult.Error -> {
                    // Same error mapping as resetDamageDetection, including the PinDataError cast.
                    MBResult.Error(
                        VehicleRepo.ResetTheftWarningError(
                            result.errorCode as PinDataError,
                            result.errorMessage
                        )
                    )
                }
            }

        }
    }

    /**
     * Unlike the reset and update calls, this one is not wrapped in VehicleRepo.doInBackground and
     * runs directly in the caller's coroutine.
     */
    override suspend fun fetchDamagePicturesMetadata(finOrVin: String): MBResult<PictureTransmissionMetadata> =
        when (val result = damageDetectionInteractorFactory()
            .getPictureTransmissionMetadata(finOrVin)) {
            is DataResult.Success -> MBResult.Success(result.data.map())
            is DataResult.Error -> MBResult.Error(
                ResponseException(
                    when (result.errorCode) {
                        // NOT_FOUND becomes status 404, and every other SDK error becomes -1.
                        DataError.NOT_FOUND -> 404
                        else -> -1
                    },
                    result.errorMessage
                )
            )
            is DataResult.Initial -> MBResult.Error(Throwable("Failed to fetch MetaData"))
        }

    override suspend fun updateLicensePlate(
        countryCode: String,
        finOrVin: String,
        licensePlate: String
    ): MBResult<Unit> {
        return VehicleRepo.doInBackground {
            when (val result = myStarCarKitManager.getVehicleInfoInteractor()
                .updateLicensePlate(countryCode, finOrVin, licensePlate)) {
                is DataResult.Success -> {
                    result.data
                    // The SDK payload is not passed on; success is reduced to Unit.
                    MBResult.Success(Unit)
                }
                is DataResult.Initial -> {
                    MBResult.Error(Exception())
                }
                is DataResult.Error -> {
                    MBResult.Error(Exception(result.errorMessage))
                }
            }
        }
    }

    override suspend fun updateNacsToCcsAdapter(
        finOrVin: String,
        hasAdapter: Boolean
    ): MBResult<Unit> {
        return VehicleRepo.doInBackground {
            when (val result = myStarCarKitManager.getVehicleInfoInteractor()
                .updateNacsToCcsAdapter(finOrVin, hasAdapter)) {
                is DataResult.Success -> {
                    result.data
                    MBResult.Success(Unit)
                }
                is DataResult.Initial -> {
                    MBResult.Error(Exception())
                }
                is DataResult.Error -> {
                    // SDK errors become numeric codes. NOT_FOUND gives NetworkError(404, message),
                    // NO_CONNECTION gives NetworkError(0, message), and NETWORK_ERROR gives
                    // NetworkError(-2, message). Any other code gives ResponseException(-1,
                    // message).
                    MBResult.Error(
                        when (result.errorCode) {
                            DataError.NOT_FOUND -> NetworkError(404, result.errorMessage)
                            DataError.NO_CONNECTION -> NetworkError(
                                NETWORK_NO_CONNECTION_ERROR,
                                result.errorMessage
                            )
                            DataError.NETWORK_ERROR -> NetworkError(
                                NETWORK_ERROR,
                                result.errorMessage
                            )
                            else -> ResponseException(
                                UNKNOWN_HTTP_ERROR,
                                result.errorMessage
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Generic over the result type so the caller supplies the mapping. It has the same
     * selected-vehicle precondition as fetchSoftwareUpdates.
     */
    private suspend fun <T : Any> fetchConsumption(mapper: (SdkConsumption) -> T): MBResult<T> {
        val finOrVin = vehicleInfoFlow.value?.finOrVin ?: return MBResult.Error(
            Exception("No selected vehicle")
        )

        return when (val result = myStarCarKitManager.getVehicleInfoInteractor()
            .getConsumption(finOrVin)) {
            is DataResult.Success -> {
                val consumption = mapper(result.data)
                MyStarLogger.v("New Consumption value available $consumption", TAG)
                MBResult.Success(consumption)
            }
            is DataResult.Initial -> {
                MBResult.Error(Exception())
            }
            is DataResult.Error -> {
                // Unlike fetchSoftwareUpdates, this logs the whole failed result before wrapping
                // its message.
                MyStarLogger.e("Failed fetch consumption data result=$result", TAG)
                MBResult.Error(Exception(result.errorMessage))
            }
        }
    }

    /**
     * The only entity that knows about this is [VehicleInfoCollector] since it is the one that collects [DataResult]
     * from [myStarCarKitManager.getVehicleInfoInteractor().getVehicleInfoForSelectedVehicle()].
     */
    internal suspend fun emit(value: VehicleInfo?) {
        // On a StateFlow, emit never suspends and a value equal to the current one is dropped, so
        // repeating the same VehicleInfo notifies no collector.
        mutableVehicleInfoFlow.emit(value)
    }
}
