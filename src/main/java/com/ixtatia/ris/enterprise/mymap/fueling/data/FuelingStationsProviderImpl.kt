/*
 * Turns point-of-interest lookups from PoiRepository into fueling domain models for the map. Both
 * lookups follow the same path: query the repository, sort the result into a no-connection,
 * other-error or success case, then convert each API station using the current B2B availability
 * and the locally stored favorite IDs. The area search reports its outcome through
 * FuelingApiResult, while the single-station lookup returns a nullable station.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.data

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.poi.PoiRepository
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStationResult
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.fueling.api.FuelingApiResult
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api.FuelingStationsProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.model.api.error.UnknownErrorException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuelingStationsProviderImpl(
    private val favoriteStationsPreferences: FavoriteStationsPreferences,
    private val poiRepository: PoiRepository,
    private val b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction,
) : FuelingStationsProvider {

    /**
     * Computed on every read rather than cached, so each conversion sees the checker's current
     * answer; in the area search it is evaluated once per station.
     */
    private val b2bEnabled: Boolean
        get() = b2bVisibilityChecker.isB2BFeatureAvailable()

    /**
     * Queries the area between the box's top-left and bottom-right corners, passed as four
     * coordinates in that order. The no-connection case must be matched before the general
     * ApiError case because it is a subtype and would otherwise become an unknown-error failure.
     */
    override suspend fun getFuelingStations(boundingBox: BoundingBox): FuelingApiResult<FuelingStationResult> =
        when (val result = poiRepository.retrieveStation(
            boundingBox.topLeft.latitude,
            boundingBox.topLeft.longitude,
            boundingBox.bottomRight.latitude,
            boundingBox.bottomRight.longitude,
        )) {
            is Result.ApiError.NoInternetConnection -> FuelingApiResult.NoInternetConnection
            is Result.ApiError -> FuelingApiResult.Failure(UnknownErrorException())
            is Result.Success -> {
                // Unpacks the response so the shared paymentsUnavailable flag can be attached both
                // to the overall result and to every converted station.
                val (apiStations, paymentsUnavailable) = result.data.run {
                    Pair(
                        this.stations,
                        this.paymentsUnavailable
                    )
                }
                // An empty station list yields NoStationsFound rather than a Success holding an
                // empty list.
                if (apiStations.isEmpty())
                    FuelingApiResult.NoStationsFound
                else {
                    // Favorite IDs are read once per call, then each station is marked favorite
                    // when its id is in that collection.
                    val favoriteStationIds = favoriteStationsPreferences.favoriteStationIds
                    val domainModel = apiStations.map { apiStation ->
                        apiStation.toDomainModel(
                            supportsB2BPayment = b2bEnabled,
                            isFavoriteStation = favoriteStationIds.contains(apiStation.id),
                            paymentsUnavailable = paymentsUnavailable,
                        )
                    }

                    FuelingApiResult.Success(FuelingStationResult(paymentsUnavailable, domainModel))
                }
            }
        }


    /**
     * Any error result becomes null, so only a successful lookup yields a station. The repository
     * call is moved onto the IO dispatcher.
     */
    override suspend fun getStationById(id: String): FuelingStation? =
        when (val result = withContext(Dispatchers.IO) { poiRepository.retrieveStation(id) }) {
            is Result.ApiError.NoInternetConnection -> {
                FuelingApiResult.NoInternetConnection
                null
            }

            is Result.ApiError -> {
                FuelingApiResult.Failure(UnknownErrorException())
                null
            }

            is Result.Success -> {
                val apiStation = result.data
                val favoriteStationIds = favoriteStationsPreferences.favoriteStationIds
                // Uses the same B2B and favorite checks as the area search, but passes no
                // paymentsUnavailable value.
                apiStation.toDomainModel(
                    supportsB2BPayment = b2bEnabled,
                    isFavoriteStation = favoriteStationIds.contains(apiStation.id),
                )
            }
        }
}
