/*
 * Every call except the tutorial flag pair is suspending and wraps its outcome in MBResult, so
 * callers branch on Success or Error. A station's history and its vehicle settings are fetched by
 * its id, while tariff and delete take the whole MyChargingStation.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarCdrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationVbrStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * The user's own charging stations (wallboxes): listing, saving and deleting them, their charging records and
 * vehicle settings, their tariff, and whether their tutorial was shown.
 */
interface MyChargingStationRepo {
    suspend fun getMyChargingStations(): MBResult<List<MyChargingStation>>

    suspend fun getMyChargingStationCdrHistory(stationId: String): MBResult<List<MyChargingStationCarCdrStatus>>

    /**
     * This takes no station id, unlike the settings call below, so the list does not depend on a
     * station.
     */
    suspend fun getMyChargingStationVbrVinList(): MBResult<List<String>>

    suspend fun getMyChargingStationVbrSettings(stationId: String): MBResult<MyChargingStationVbrStatus>

    /**
     * The station is saved with two separate VIN lists, cdrVins and vbrVins; on success the result
     * carries a MyChargingStation.
     */
    suspend fun saveOrUpdateNewChargingStation(newStation: MyChargingStation, cdrVins: List<String>, vbrVins: List<String>): MBResult<MyChargingStation>

    suspend fun getTariff(station: MyChargingStation): MBResult<FlatPricingData>

    suspend fun deleteMyChargingStation(removeStation: MyChargingStation): MBResult<Unit>

    /**
     * This and the setter are not suspending, so they can be called outside a coroutine.
     */
    fun wasMyChargingStationTutorialShown(): Boolean

    fun setMyChargingStationTutorialShowed()
}
