/*
 * Fetches aftersales vehicle information (inspection, tyre season, service, vehicle data, Mobilo,
 * warranty) through a cache-first flow with feature-flag gating. Every public getter passes
 * lambdas into one generic getData, which checks a flag, then the shared AftersalesCache, and only
 * then the network. Successful network values are mapped to domain objects and written to the
 * cache. Failures are also written to the cache, as Error or Unavailable statuses, before the
 * error is returned. clearCache empties that shared cache so the next calls reach the backend
 * again.
 */
package com.ixtatia.mycar.aftersales.data.domain

import com.ixtatia.mycar.aftersales.data.domain.cache.AftersalesCache
import com.ixtatia.mycar.aftersales.data.domain.cache.model.AftersalesServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.mapper.toDomainObject
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChange
import com.ixtatia.mycar.aftersales.data.domain.model.tyrechange.TyreChangeSeason
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.VehicleData
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspectionStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.common.ServiceStatus
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.common.ServiceContractStatus
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesApi
import com.ixtatia.mycar.aftersales.data.network.models.vehicle.servicecontracts.WarrantyBody
import com.ixtatia.mycar.aftersales.data.utils.AftersalesBackendFeatureDisableError
import com.ixtatia.mycar.aftersales.data.utils.AftersalesGenericError
import com.ixtatia.mycar.aftersales.data.utils.getError
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesLegalInspectionBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesMaintenanceBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesMobiloBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.isAftersalesWarrantyBackendEnabled
import com.ixtatia.mycar.aftersales.data.utils.safeApiCall
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Holds no state of its own beyond the injected cache, so repeated calls for different vehicleId
 * values read the same cached entries until clearCache runs.
 */
class AftersalesRemoteRepository(
    private val aftersalesApi: AftersalesApi,
    private val aftersalesCache: AftersalesCache,
    private val featureChecker: FeatureVisibilityCheckerAbstraction
) : AftersalesRepository {

    /**
     * Needs both the general aftersales flag and the legal-inspection flag. The disabledStatus
     * value is cached only when the backend answers 401, 403 or 404.
     */
    override suspend fun getNextGeneralInspection(vehicleId: String): MBResult<NextGeneralInspection> =
        getData(
            isFeatureEnabled = {
                featureChecker.isAftersalesBackendEnabled() && featureChecker.isAftersalesLegalInspectionBackendEnabled()
            },
            getCachedData = { getNextGeneralInspection() },
            getDataFromNetwork = { it.getNextGeneralInspection(vehicleId = vehicleId) },
            updateCache = { cache, value -> cache.updateNextGeneralInspection(value) },
            map = { it.toDomainObject() },
            disabledStatus = {
                NextGeneralInspection(
                    status = NextGeneralInspectionStatus(value = ServiceStatus.DISABLED)
                )
            },
            callerName = ::getNextGeneralInspection.name
        )

    /**
     * The flag check always passes, so this call can only be stopped by a cache hit or a network
     * failure, never by a feature flag.
     */
    override suspend fun getTyreChangeSeason(vehicleId: String): MBResult<TyreChange> =
        getData(
            isFeatureEnabled = { true },
            getCachedData = { getTyreChange() },
            getDataFromNetwork = { it.getTyreChangeSeason(vehicleId = vehicleId) },
            updateCache = { cache, value -> cache.updateTyreChange(value) },
            map = { it.toDomainObject() },
            disabledStatus = { TyreChange(season = TyreChangeSeason.NONE) },
            callerName = ::getTyreChangeSeason.name
        )

    override suspend fun getNextService(vehicleId: String): MBResult<NextService> =
        getData(
            isFeatureEnabled = {
                featureChecker.isAftersalesBackendEnabled() && featureChecker.isAftersalesMaintenanceBackendEnabled()
            },
            getCachedData = { getNextService() },
            getDataFromNetwork = { it.getNextService(vehicleId = vehicleId) },
            updateCache = { cache, value -> cache.updateNextService(value) },
            map = { it.toDomainObject() },
            disabledStatus = {
                NextService(
                    status = NextServiceStatus(value = ServiceStatus.DISABLED)
                )
            },
            callerName = ::getNextService.name
        )

    /**
     * Uses the default flag check and passes no disabledStatus, so a 401, 403 or 404 is cached as
     * an Error status rather than an Unavailable one.
     */
    override suspend fun getVehicleData(vehicleId: String): MBResult<VehicleData> =
        getData(
            getCachedData = { getVehicleData() },
            getDataFromNetwork = { it.getVehicleData(vehicleId = vehicleId) },
            updateCache = { cache, value -> cache.updateVehicleData(value) },
            map = { it.toDomainObject() },
            callerName = ::getVehicleData.name
        )

    override suspend fun getMobilo(vehicleId: String): MBResult<Mobilo> =
        getData(
            isFeatureEnabled = {
                featureChecker.isAftersalesBackendEnabled() && featureChecker.isAftersalesMobiloBackendEnabled()
            },
            getCachedData = { getMobilo() },
            getDataFromNetwork = { it.getMobilo(vehicleId = vehicleId) },
            updateCache = { cache, value -> cache.updateMobilo(value) },
            map = { it.toDomainObject() },
            disabledStatus = {
                Mobilo(
                    status = ServiceContractStatus.DISABLED
                )
            },
            callerName = ::getMobilo.name
        )

    /**
     * Unlike the other calls, the vehicle id is sent inside a WarrantyBody request object instead
     * of as a plain argument.
     */
    override suspend fun getWarranty(vehicleId: String): MBResult<Warranty> =
        getData(
            isFeatureEnabled = {
                featureChecker.isAftersalesBackendEnabled() && featureChecker.isAftersalesWarrantyBackendEnabled()
            },
            getCachedData = { getWarranty() },
            getDataFromNetwork = { it.getWarranty(warrantyBody = WarrantyBody(vehicleId = vehicleId)) },
            updateCache = { cache, value -> cache.updateWarranty(value) },
            map = { it.toDomainObject() },
            disabledStatus = {
                Warranty(
                    status = ServiceContractStatus.DISABLED
                )
            },
            callerName = ::getWarranty.name
        )

    /**
     * After this, any getter whose feature is enabled goes to the network again.
     */
    override fun clearCache() {
        aftersalesCache.clear()
    }

    /**
     * Order matters: the flag is checked before the cache, so a disabled feature returns an error
     * even when cached data exists. Input is the raw network type and Output the domain type.
     * Output must be non-null because a null from the cache or from map means that step yields
     * nothing.
     */
    private suspend fun <Input, Output : Any> getData(
        isFeatureEnabled: () -> Boolean = { featureChecker.isAftersalesBackendEnabled() },
        getCachedData: AftersalesCache.() -> Output?,
        getDataFromNetwork: suspend (AftersalesApi) -> Response<Input>,
        updateCache: (AftersalesCache, AftersalesServiceStatus<Output>) -> Unit,
        map: (Input) -> Output?,
        disabledStatus: (() -> Output)? = null,
        callerName: String
    ): MBResult<Output> {
        // check if the feature is enabled or not
        if (!isFeatureEnabled()) {
            // Neither the cache nor the network is touched here, and disabledStatus is not used on
            // this path.
            return MBResult.Error(AftersalesBackendFeatureDisableError())
        }

        // check if some data is present in the "aftersalesCache" else make a call to the actual backend
        aftersalesCache.getCachedData()?.let { data ->
            MyStarLogger.d("AftersalesFeatures::$callerName():: return cached value", "AftersalesFeatures")
            // Any non-null cached value short-circuits the network call entirely. The vehicleId
            // passed by the caller plays no part in this lookup.
            return MBResult.Success(data)
        }

        // safeApiCall turns the Retrofit Response into a result object whose failure branch is
        // read through getError below.
        return safeApiCall { getDataFromNetwork(aftersalesApi) }.let { result ->
            if (result.isSuccess) {
                // A missing body or a map that returns null both fall through to
                // getNullOrEmptyResponse. In that case the cache is left unchanged, so the next
                // call retries the network.
                result.getOrNull()?.let(map)?.let { mapData ->
                    MyStarLogger.d(
                        "AftersalesFeatures::$callerName():: return API value",
                        "AftersalesFeatures"
                    )
                    // The cache is written before the value is returned, so a following call for
                    // the same data is served from the cache.
                    updateCache(aftersalesCache, AftersalesServiceStatus.Success(data = mapData))
                    MBResult.Success(mapData)
                } ?: getNullOrEmptyResponse()
            } else {
                val error = result.getError()
                // Only an AftersalesGenericError with code 401, 403 or 404 counts as handled. Any
                // other error type or code takes the else branch.
                if (error is AftersalesGenericError && error.errorCode.isErrorCodeHandled()) {
                    disabledStatus?.let {
                        // Caches an Unavailable status carrying the disabled value, for example a
                        // DISABLED Mobilo. The caller still receives MBResult.Error from this
                        // call.
                        updateCache(aftersalesCache, AftersalesServiceStatus.Unavailable(data = it()))
                    } ?: run {
                        updateCache(aftersalesCache, AftersalesServiceStatus.Error(error = error))
                    }
                } else {
                    updateCache(aftersalesCache, AftersalesServiceStatus.Error(error = error))
                }
                // Every failure branch returns the original error, whatever status was cached.
                MBResult.Error(error)
            }
        }
    }

    /**
     * Example: 404 gives true and 500 gives false, because only the three listed HTTP codes match.
     */
    private fun Int.isErrorCodeHandled(): Boolean {
        return this in listOf(
            HttpURLConnection.HTTP_NOT_FOUND, HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_UNAUTHORIZED
        )
    }

    /**
     * This error is returned but never written to the cache.
     */
    private fun getNullOrEmptyResponse() = MBResult.Error(
        AftersalesGenericError(errorMessage = "Failed to generate code, the aftersales response is null or empty")
    )
}
