/*
 * Calls on the user's own charging stations: list, create, modify and delete. It also fetches the
 * cdr and vbr VIN lists that create and modify take as arguments.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.HctVinList
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The calls of MyChargingStationApi that the charging station service offers; MyChargingStationApiImpl makes them.
 */
internal interface MyChargingStationApi {
    suspend fun fetchMyChargingStations(): MBResult<List<MyChargingStation>>

    /**
     * modify names the station twice, as the object and as its stationId, and returns Unit.
     */
    suspend fun modifyChargingStation(station: MyChargingStation, stationId: String, cdrVins: List<String>, vbrVins: List<String>): MBResult<Unit>

    /**
     * create returns the stored MyChargingStation, while modify and delete return Unit.
     */
    suspend fun createChargingStation(station: MyChargingStation, cdrVins: List<String>, vbrVins: List<String>): MBResult<MyChargingStation>

    suspend fun deleteChargingStation(stationId: String): MBResult<Unit>

    /**
     * getListOfCdr and getListOfVbr give plain strings, while the HCT variants below give
     * HctVinList items.
     */
    suspend fun getListOfCdr(): MBResult<List<String>>

    suspend fun getListOfVbr(): MBResult<List<String>>

    suspend fun getCDRRelevantHCTVins(): MBResult<List<HctVinList>>

    suspend fun getVBRRelevantHCTVins(): MBResult<List<HctVinList>>
}
