/*
 * Fetches charging tariffs, cost estimates and a flat single tariff for one charging point through
 * generated REST clients, and maps the responses into domain pricing models. Every public method
 * follows the same path. It reads the charge context for token, ciamId and VIN, gets a client for
 * that token and builds the request body. It then runs the call inside safeApiCall and converts a
 * success into domain objects, passing call errors through unchanged. No state is kept between
 * calls beyond the helper and the three client creators given at construction.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertForEstimatedCosts
import com.ixtatia.mystar.chargingstationsapi.domain.createEstimatedCosts
import com.ixtatia.mystar.chargingstationsapi.domain.convertForTariffs
import com.ixtatia.mystar.chargingstationsapi.domain.convertForTariffsv3
import com.ixtatia.mystar.chargingstationsapi.domain.convertTo
import com.ixtatia.mystar.chargingstationsapi.domain.convertTov3
import com.ixtatia.mystar.chargingstationsapi.domain.convertToWatts
import com.ixtatia.mystar.chargingstationsapi.domain.createTariffs
import com.ixtatia.mystar.chargingstationsapi.domain.createTariffsv3
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.apis.EstimatedCostsApi
import com.ixtatia.mystar.chargingstationsapi.generated.estimatedCosts.models.ApiEstimatedCostsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.apis.TariffApi
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchSimpleTariffsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsRequest
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsRequestStationsInner
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsRequestStationsInnerEvsesInner
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs.models.ApiFetchTariffsRequestStationsInnerEvsesInnerConnectorsInner
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.apis.TariffApi as TariffApiV2
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiConnector
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiPersonalTariffParsedRequestSOV3
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiStationV2
import com.ixtatia.mystar.chargingstationsapi.generated.tariffs_v2.models.ApiTariffAdapterEVSE
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.TariffDimension
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.PricingUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.BackendError
import com.ixtatia.ris.enterprise.shared.utils.Currency
import com.ixtatia.ris.enterprise.shared.utils.getLocaleCode
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import java.util.Locale

/**
 * Holds one client creator per backend API. tariffApi serves both the full and the simple tariff
 * requests, tariffApiv2 serves only the v3 parsed tariff request, and estimatedCostsApi serves the
 * cost estimate.
 */
internal class CostsApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val tariffApi: ApiCreator<TariffApi>,
    private val tariffApiv2: ApiCreator<TariffApiV2>,
    private val estimatedCostsApi: ApiCreator<EstimatedCostsApi>,
) : CostsApi {
    /**
     * Requests the tariffs of one EVSE by wrapping it in a request with one station and one EVSE.
     * Each entry of evse.types becomes one connector built from its second component only, so an
     * EVSE with no types is sent with an empty connector list. On success createTariffs turns the
     * raw response into price elements.
     */
    override suspend fun fetchTariffs(provider: ContentProviderType, evse: ChargingEvseData): MBResult<List<PriceElement>> {
        // The context is read outside safeApiCall, so anything getChargeContext throws reaches the
        // caller instead of becoming an MBResult.Error.
        val context = chargeContextHelper.getChargeContext()
        return when (val result = safeApiCall {
            val mbApi = tariffApi.getApi(context.token)
            // ciamId and vin are passed both as call arguments and again inside the body, and the
            // locale is the device default converted by getLocaleCode.
            mbApi.fetchTariffs(
                ciamId = context.ciamId,
                vin = context.vin,
                body = ApiFetchTariffsRequest(
                    ciamId = context.ciamId,
                    contentProvider = provider.convertForTariffs(),
                    stations = listOf(
                        ApiFetchTariffsRequestStationsInner(
                            stationId = evse.stationId,
                            evses = listOf(
                                ApiFetchTariffsRequestStationsInnerEvsesInner(
                                    cpoEvseId = evse.cpoEvseId,
                                    evseId = evse.id,
                                    connectors = evse.types.map { type -> ApiFetchTariffsRequestStationsInnerEvsesInnerConnectorsInner(type.second.convertTo()) },
                                ),
                            ),
                        ),
                    ),
                    locale = Locale.getDefault().getLocaleCode(),
                    vin = context.vin,
                ),
            )
        }) {
            is MBResult.Success -> MBResult.Success(result.data.createTariffs())
            is MBResult.Error -> result
        }
    }

    /**
     * Uses the v2 client's v3 parsed-tariff endpoint. Unlike fetchTariffs, each connector also
     * carries the third component of its type entry, converted by convertToWatts. The request also
     * fixes the output format to MOBILE_APP and the charging mode to AC_SLASH_DC.
     */
    override suspend fun fetchTariffsv3(provider: ContentProviderType, evse: ChargingEvseData): MBResult<List<PriceElement>> {
        val context = chargeContextHelper.getChargeContext()
        // convertForTariffsv3 may yield null; then no request is made and the method returns a
        // GenericError saying the provider is not supported.
        return provider.convertForTariffsv3()?.let {
            when (val result = safeApiCall {
                val mbApi = tariffApiv2.getApi(context.token)
                // Only the first item of the response's data list is used. If that list is null or
                // empty, or the item has no tariffData, the success becomes a GenericError
                // reporting null tariff data.
                mbApi.getParsedPersonalTariffByVinV3(
                    xMercedesRisWorkaround = context.vin,
                    body = ApiPersonalTariffParsedRequestSOV3(
                        ciamId = context.ciamId,
                        contentProvider = it,
                        stations = listOf(
                            ApiStationV2(
                                stationId = evse.stationId,
                                evses = listOf(
                                    ApiTariffAdapterEVSE(
                                        evseId = evse.id,
                                        cpoEvseId = evse.cpoEvseId,
                                        connectors = (evse.types).map { type ->
                                            ApiConnector(
                                                connectorType = type.second.convertTov3(),
                                                kwh = type.third.convertToWatts(),
                                            )
                                        },
                                    ),
                                )
                            )
                        ),
                        locale = Locale.getDefault().getLocaleCode(),
                        outputFormat = ApiPersonalTariffParsedRequestSOV3.OutputFormat.MOBILE_APP,
                        supportedChargingMode = ApiPersonalTariffParsedRequestSOV3.SupportedChargingMode.AC_SLASH_DC
                    )
                )
            }) {
                is MBResult.Success -> result.data.data?.firstOrNull()?.tariffData?.let { tariffData ->
                    MBResult.Success(tariffData.createTariffsv3())
                } ?: MBResult.Error(BackendError.GenericError("Tariffs data is null"))
                is MBResult.Error -> result
            }
        } ?: MBResult.Error(BackendError.GenericError("Provider not supported"))
    }

    /**
     * Requests cost estimates for one EVSE identified by pool, station and EVSE ids. The provider
     * type is used twice: converted for the request body, and passed unchanged with the response
     * to createEstimatedCosts to build the result list.
     */
    override suspend fun fetchEstimatedCosts(
        poolId: String,
        stationId: String,
        evseId: String,
        providerType: ContentProviderType
    ): MBResult<List<EstimatedCost>> {
        val context = chargeContextHelper.getChargeContext()
        return when (val result = safeApiCall {
            val mbApi = estimatedCostsApi.getApi(context.token)
            mbApi.fetchEstimatedCosts(
                ciamId = context.ciamId,
                vin = context.vin,
                body = ApiEstimatedCostsRequest(
                    poolId = poolId,
                    stationId = stationId,
                    ciamId = context.ciamId,
                    contentProvider = providerType.convertForEstimatedCosts(),
                    vin = context.vin,
                    evseId = evseId,
                ),
            )
        }) {
            is MBResult.Success -> MBResult.Success(createEstimatedCosts(result.data, providerType))
            is MBResult.Error -> result
        }
    }

    /**
     * Fetches a flat price summary for one EVSE, keeping only the first tariff and, from it, only
     * the first price component of its first tariff element. The caller's evseId is stored as
     * cpoEvseId in the result.
     */
    override suspend fun fetchSimpleTariff(
        evseId: String,
        poolId: String,
        stationId: String,
        provider: ContentProviderType,
    ): MBResult<FlatPricingData> {
        val context = chargeContextHelper.getChargeContext()
        return when (val result = safeApiCall {
            val mbApi = tariffApi.getApi(context.token)
            mbApi.fetchSimpleTariffs(
                ciamId = context.ciamId,
                vin = context.vin,
                body = ApiFetchSimpleTariffsRequest(
                    ciamId = context.ciamId,
                    contentProvider = provider.convertForTariffs(),
                    evseId = evseId,
                    poolId = poolId,
                    stationId = stationId,
                    vin = context.vin,
                )
            )
        }) {
            is MBResult.Success -> {
                // With a null or empty tariff list this returns straight out of the function with
                // a plain Exception, not the BackendError type the v3 method uses.
                val firstTariff = result.data.tariffs?.firstOrNull()
                    ?: return MBResult.Error(Exception("No tariff found"))
                // Any missing link in this chain leaves priceComponent null, and a result is still
                // produced with price 0 and no tariff dimension.
                val priceComponent = firstTariff.tariffElements?.firstOrNull()?.priceComponents?.firstOrNull()
                // The price prefers price, then grossPrice, then 0f. The dimension is matched by
                // comparing enum names and the response's type string in lower case, so "Energy"
                // and "ENERGY" compare equal. An unmatched or absent type gives null.
                MBResult.Success(
                    FlatPricingData(
                        cpoEvseId = evseId,
                        chargingMode = firstTariff.chargingMode.convertTo(),
                        // falls back to EUR when the tariff's currency code is unknown
                        currency = Currency.entries.firstOrNull { it.iso3code == firstTariff.currency } ?: Currency.EUR,
                        null,
                        pricingUnit = PricingUnit(
                            price = priceComponent?.price ?: priceComponent?.grossPrice ?: 0f,
                            null,
                            tariffDimension = TariffDimension.entries.firstOrNull { it.name.lowercase() == priceComponent?.tariffDimensionType?.lowercase() },
                        ),
                    )
                )
            }
            is MBResult.Error -> result
        }
    }
}
