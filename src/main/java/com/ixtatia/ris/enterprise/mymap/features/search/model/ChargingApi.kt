/*
 * Declares every charging operation the map uses: finding stations in a map area, loading their
 * details, tariffs, estimated costs and credit, running charging sessions and handling
 * reservations. Results come back in three ways: through a single MBResult callback, through
 * separate success and error callbacks that carry a Throwable, or as a returned MBResult for the
 * version-two tariff and for creating a reservation. The reservation is also exposed as a
 * StateFlow that can be observed. Every call suspends, so callers must be in a coroutine.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.model

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ChargingPoiClusterModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ChargingPointDetailsModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.CreditInformation
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingStationFilter
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.StationPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.flow.StateFlow

/**
 * The charging stations of the map: their places and details, tariffs, estimated costs and credit, charging sessions and reservations.
 */
interface ChargingApi {

    /**
     * A StateFlow always holds a value, so a new collector gets the latest reservation at once.
     * The type matches the one createReservation returns and fetchReservation delivers.
     */
    val reservationStationState: StateFlow<ChargingStationReservation>

    /**
     * The credit is delivered through the callback instead of being returned. The provider type
     * may be null here.
     */
    suspend fun fetchStationCreditInformation(
        providerType: ContentProviderType?,
        result: (MBResult<CreditInformation>) -> Unit
    )

    /**
     * Returns the stations of one map area as a cluster model, limited by the given filter set.
     */
    suspend fun fetchChargingPois(
        boundingBox: BoundingBox,
        poiFilters: Set<ChargingStationFilter>,
        result: (MBResult<ChargingPoiClusterModel>) -> Unit
    )

    /**
     * Looks up details by pool id and an optional provider type. The overload below starts from an
     * existing ChargingPoint instead; both deliver a ChargingPoint.
     */
    suspend fun fetchChargingPoiDetails(
        providerType: ContentProviderType?,
        poolId: String,
        result: (MBResult<ChargingPoint>) -> Unit
    )

    suspend fun fetchChargingPoiDetails(
        chargingPoint: ChargingPoint,
        result: (MBResult<ChargingPoint>) -> Unit
    )

    /**
     * Keyed by the operator's EVSE id. Unlike the details calls, it yields the networking detail
     * model, not a ChargingPoint.
     */
    suspend fun fetchChargingPoi(cpoEvseId: String, result: (MBResult<ChargingPointDetailsModel>) -> Unit)

    suspend fun fetchChargingSession(
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    )

    /**
     * Every identifier is nullable, so the signature does not say which ones must be present.
     */
    suspend fun startChargingSession(
        poolId: String?,
        stationId: String?,
        cpoEvseId: String?,
        evseId: String?,
        providerType: ContentProviderType?,
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    )

    /**
     * Takes the session that is being stopped and hands a session back on success.
     */
    suspend fun stopChargingSession(
        chargingSession: ChargingSession,
        onSuccess: (session: ChargingSession) -> Unit,
        onError: (throwable: Throwable) -> Unit
    )

    /**
     * Prices several EVSEs of one station in a single call and delivers them together as
     * StationPricingData.
     */
    suspend fun fetchChargingTariff(
        poolId: String,
        stationId: String,
        providerType: ContentProviderType?,
        evses: List<ChargingEvseData>,
        onSuccess: (stations: StationPricingData) -> Unit,
        onError: (throwable: Throwable) -> Unit
    )

    /**
     * Handles one EVSE, needs no pool id and returns its MBResult directly instead of using
     * callbacks.
     */
    suspend fun fetchChargingTariffV2(
        stationId: String,
        providerType: ContentProviderType?,
        evse: ChargingEvseData
    ): MBResult<List<PriceElement>>

    suspend fun fetchEstimatedCost(
        poolId: String,
        stationId: String,
        evseId: String,
        soc: Int,
        providerType: ContentProviderType?,
        onSuccess: (List<EstimatedCost>) -> Unit,
        onError: (throwable: Throwable) -> Unit
    )

    /**
     * The provider type is non-null here, unlike most calls above, and the result is returned
     * instead of called back.
     */
    suspend fun createReservation(
        contentProviderType: ContentProviderType,
        locationId: String,
        stationIDs: List<String>
    ): MBResult<ChargingStationReservation>

    /**
     * The callback defaults to doing nothing, so a caller may leave it out.
     */
    suspend fun fetchReservation(
        contentProviderType: ContentProviderType,
        resultCallback: (ChargingStationReservation) -> Unit = {},
    )
}
