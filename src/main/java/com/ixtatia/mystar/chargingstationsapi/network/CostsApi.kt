/*
 * Tariff and cost calls at domain level, each returning an MBResult.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of CostsApi that the charging station service offers; CostsApiImpl makes them.
 */
internal interface CostsApi {
    /**
     * fetchTariffs and fetchTariffsv3 take the same arguments and return the same
     * List<PriceElement>, so a caller can switch between them without any other change.
     */
    suspend fun fetchTariffs(provider: ContentProviderType, evse: ChargingEvseData): MBResult<List<PriceElement>>

    suspend fun fetchTariffsv3(provider: ContentProviderType, evse: ChargingEvseData): MBResult<List<PriceElement>>

    /**
     * Estimated costs are asked for by pool, station and EVSE ids plus the provider, not by a
     * ChargingEvseData.
     */
    suspend fun fetchEstimatedCosts(poolId: String, stationId: String, evseId: String, providerType: ContentProviderType): MBResult<List<EstimatedCost>>

    /**
     * The simple tariff returns one FlatPricingData and takes the same three ids as
     * ApiFetchSimpleTariffsRequest.
     */
    suspend fun fetchSimpleTariff(evseId: String, poolId: String, stationId: String, provider: ContentProviderType): MBResult<FlatPricingData>
}
