/*
 * Exposes a generated charging-stations REST client through the MyChargingStationApi interface and
 * returns MBResult values holding domain types. Every method first reads the charge context,
 * builds the client from its token, and sends the context's vin and ciamId with the request.
 * Requests run inside safeApiCall or safeApiCallWithNoBody. Successful payloads are mapped to
 * MyChargingStation or HctVinList, and errors are passed on unchanged, except that a 404 on the
 * station list becomes an empty success.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertToApi
import com.ixtatia.mystar.chargingstationsapi.domain.createMyChargingStation
import com.ixtatia.mystar.chargingstationsapi.generated.mychargingstations.apis.ChargingstationsApi
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.HctVinList
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall
import com.ixtatia.ris.enterprise.shared.utils.safeApiCallWithNoBody

class MyChargingStationApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val myChargingStationApi: ApiCreator<ChargingstationsApi>
) : MyChargingStationApi {
    override suspend fun fetchMyChargingStations(): MBResult<List<MyChargingStation>> {
        // The context is read on every call rather than stored, so each request uses whatever
        // token, vin and ciamId the helper returns at that moment.
        val context = chargeContextHelper.getChargeContext()
        val request = safeApiCall {
            myChargingStationApi.getApi(context.token).getChargingstations(
                context.vin,
                context.ciamId
            )
        }
        return when (request) {
            is MBResult.Success -> MBResult.Success(request.data.map { createMyChargingStation(it) })
            is MBResult.Error -> {
                // A 404 response is treated as an empty list of stations
                if ((request.exception as? ResponseException)?.responseCode == 404) {
                    MBResult.Success(emptyList())
                } else {
                    request
                }
            }
        }
    }

    override suspend fun modifyChargingStation(
        station: MyChargingStation,
        stationId: String,
        cdrVins: List<String>,
        vbrVins: List<String>
    ): MBResult<Unit> {
        val context = chargeContextHelper.getChargeContext()
        // stationId picks the station to overwrite. The two VIN lists are folded into the request
        // body by convertToApi, and only success or failure comes back, as MBResult<Unit>.
        return safeApiCallWithNoBody {
            myChargingStationApi.getApi(context.token)
                .editChargingstation(
                    context.vin,
                    context.ciamId,
                    stationId,
                    station.convertToApi(cdrVins, vbrVins)
                )
        }
    }

    override suspend fun createChargingStation(
        station: MyChargingStation,
        cdrVins: List<String>,
        vbrVins: List<String>
    ): MBResult<MyChargingStation> {
        val context = chargeContextHelper.getChargeContext()
        val request = safeApiCall {
            myChargingStationApi.getApi(context.token)
                .postChargingstation(
                    context.vin,
                    context.ciamId,
                    station.convertToApi(cdrVins, vbrVins)
                )
        }
        // On success, the returned station is built from the response body, not from the station
        // argument.
        return when (request) {
            is MBResult.Success -> MBResult.Success(request.data.createMyChargingStation())
            is MBResult.Error -> request
        }
    }

    override suspend fun deleteChargingStation(stationId: String): MBResult<Unit> {
        val context = chargeContextHelper.getChargeContext()
        // Deletion is addressed by stationId alone, and only success or failure is reported.
        return safeApiCallWithNoBody {
            myChargingStationApi.getApi(context.token)
                .deleteChargingstation(
                    context.vin,
                    context.ciamId,
                    stationId
                )
        }
    }

    override suspend fun getListOfCdr(): MBResult<List<String>> {
        val context = chargeContextHelper.getChargeContext()
        // The VIN strings are returned as the endpoint delivers them, with no mapping.
        return safeApiCall { myChargingStationApi.getApi(context.token).cdrVinsRequest(context.vin, context.ciamId) }
    }

    override suspend fun getListOfVbr(): MBResult<List<String>> {
        val context = chargeContextHelper.getChargeContext()
        return safeApiCall { myChargingStationApi.getApi(context.token).vbrVinsRequest(context.vin, context.ciamId) }
    }

    override suspend fun getCDRRelevantHCTVins(): MBResult<List<HctVinList>> {
        val context = chargeContextHelper.getChargeContext()
        val request = safeApiCall { myChargingStationApi.getApi(context.token).v3cdrHctVinsRequest(context.vin, context.ciamId) }
        // Each API entry is copied field by field into an HctVinList, keeping order, so an empty
        // response gives Success(emptyList()). Unlike fetchMyChargingStations, a 404 here stays an
        // Error.
        return when (request) {
            is MBResult.Success -> MBResult.Success(request.data.map { apiHCTVinList ->  HctVinList(vins = apiHCTVinList.vins, locationId = apiHCTVinList.locationId) })
            is MBResult.Error -> request
        }
    }

    override suspend fun getVBRRelevantHCTVins(): MBResult<List<HctVinList>> {
        val context = chargeContextHelper.getChargeContext()
        // Mirrors getCDRRelevantHCTVins and differs only in calling the vbr endpoint.
        val request = safeApiCall { myChargingStationApi.getApi(context.token).v3vbrHctVinsRequest(context.vin, context.ciamId) }
        return when (request) {
            is MBResult.Success -> MBResult.Success(request.data.map { apiHCTVinList ->  HctVinList(vins = apiHCTVinList.vins, locationId = apiHCTVinList.locationId) })
            is MBResult.Error -> request
        }
    }
}
