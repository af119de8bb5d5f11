/*
 * Serves the user's own charging stations: the list, per-car CDR home-charging flags and VBR
 * reimbursement flags for one station, the tariff, create, update and delete, plus a
 * tutorial-shown flag kept in SharedPreferences. Every network-style method switches to the
 * injected dispatcher and first checks mockHelper.ime(). When that returns true, the result comes
 * from mockHelper; otherwise it comes from ChargingStationService. The CDR and VBR reads take two
 * steps: fetch the user's VIN list, then fetch per-location VIN lists and mark each VIN by whether
 * the station's entry contains it. An error in the first step is passed through, while an error in
 * the second step counts as an empty location list.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import android.content.SharedPreferences
import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationService
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.HctVinList
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarCdrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarVbrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationVbrStatus
import com.ixtatia.ris.enterprise.mymap.helper.MyChargingStationDataHelper
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.coIfNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO and can be replaced through the internal constructor,
 * so all withContext blocks below run wherever the caller chooses.
 */
class MyChargingStationRepoImpl internal constructor(
    private val mockHelper: MyChargingStationDataHelper,
    private val prefs: SharedPreferences,
    private val chargingStationService: ChargingStationService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MyChargingStationRepo {

    /**
     * The mock or service result is returned unchanged, whether Success or Error.
     */
    override suspend fun getMyChargingStations(): MBResult<List<MyChargingStation>> =
            withContext(dispatcher) {
        return@withContext if (mockHelper.ime()) {
            mockHelper.chst()
        } else {
            chargingStationService.fetchMyChargingStations()
        }
    }

    /**
     * The VIN list is fetched first. An Error ends the call with that same Error, and only a
     * Success goes on to the per-station merge.
     */
    override suspend fun getMyChargingStationCdrHistory(stationId: String): MBResult<List<MyChargingStationCarCdrStatus>> =
            withContext(dispatcher) {

                val vinsResult =
                        if (mockHelper.ime()) mockHelper.cdr()
                        else chargingStationService.getListOfCdr()

                when (vinsResult) {
                    is MBResult.Success -> getCdrStationRelevantVinsAndMergeWithCdrVins(stationId, vinsResult)
                    is MBResult.Error -> vinsResult
                }
            }

    override suspend fun getMyChargingStationVbrVinList(): MBResult<List<String>> =
            withContext(dispatcher) {
                if (mockHelper.ime()) mockHelper.vbr()
                else chargingStationService.getListOfVbr()
            }

    /**
     * In mock mode the helper builds the merged list itself from the station id and VINs.
     * Otherwise a failed getCDRRelevantHCTVins call does not fail the whole request: it is merged
     * as an empty list, so every car gets homeChargingHistory = false.
     */
    private suspend fun getCdrStationRelevantVinsAndMergeWithCdrVins(stationId: String, resultVins: MBResult.Success<List<String>>): MBResult<List<MyChargingStationCarCdrStatus>> =
            if (mockHelper.ime()) {
                mockHelper.chcdr(stationId, resultVins.data)
            } else when (val cdrVinsResult = chargingStationService.getCDRRelevantHCTVins()) {
                is MBResult.Success -> {
                    createCdrRelevantList(cdrVins = cdrVinsResult.data, stationId = stationId, resultVins = resultVins.data)
                }
                is MBResult.Error -> createCdrRelevantList(cdrVins = emptyList(), stationId = stationId, resultVins = resultVins.data)
            }

    /**
     * This always returns Success, because both the found and not-found station cases end in a
     * flag list.
     */
    private fun createCdrRelevantList(cdrVins: List<HctVinList>, stationId: String, resultVins: List<String>): MBResult.Success<List<MyChargingStationCarCdrStatus>> {
        val stationSpecificVins = getMyChargingStationVins(cdrVins, stationId)
        val resultCdrCarStatusList = getCdrStatusListFromStationVins(resultVins, stationSpecificVins?.distinct())
        return MBResult.Success(resultCdrCarStatusList)
    }

    /**
     * Duplicates are dropped, keeping the first-seen order. For example, resultVins [A, B, A] with
     * station VINs [B] gives [A → false, B → true]. A null station list marks every car false.
     */
    private fun getCdrStatusListFromStationVins(resultVins: List<String>, stationSpecificVins: List<String>?): List<MyChargingStationCarCdrStatus> =
            resultVins.distinct().map {
                MyChargingStationCarCdrStatus(vin = it, homeChargingHistory = stationSpecificVins?.contains(it) ?: false)
            }

    /**
     * If several entries share the locationId, the last one wins. The result is null when
     * stationId is null or when no entry matches.
     */
    private fun getMyChargingStationVins(cdrVins: List<HctVinList>, stationId: String?): List<String>? {
        if (stationId == null) {
            return null
        }
        return cdrVins.lastOrNull { it.locationId == stationId }?.vins
    }

    /**
     * This mirrors the CDR flow, but the VIN list comes from the VBR source and the result wraps
     * the flags together with the isB2BUser flag.
     */
    override suspend fun getMyChargingStationVbrSettings(stationId: String): MBResult<MyChargingStationVbrStatus> =
            withContext(dispatcher) {

                val vinsResult = if (mockHelper.ime()) mockHelper.vbr()
                else chargingStationService.getListOfVbr()

                when (vinsResult) {
                    is MBResult.Success -> getVbrStationRelevantVinsAndMergeWithVbrVins(stationId, vinsResult)
                    is MBResult.Error -> vinsResult
                }
            }

    /**
     * In mock mode the helper builds the whole status. In the service path the Success branch does
     * the same work as createVbrRelevantList with the fetched lists.
     */
    private suspend fun getVbrStationRelevantVinsAndMergeWithVbrVins(stationId: String, resultVins: MBResult.Success<List<String>>): MBResult<MyChargingStationVbrStatus> {
        if (mockHelper.ime()) {
            return mockHelper.chvbr(stationId, resultVins.data)
        } else return when (val vbrVinsResult = chargingStationService.getVBRRelevantHCTVins()) {
            is MBResult.Success -> {
                val stationSpecificVins = getMyChargingStationVins(vbrVinsResult.data, stationId)
                val resultVbrCarStatusList = getVbrStatusListFromStationVins(resultVins.data, stationSpecificVins?.distinct())
                // The overall isB2BUser flag is true whenever any VBR VIN exists, whatever the
                // station. Only the per-car flags depend on stationId.
                MBResult.Success(MyChargingStationVbrStatus(vbrStatusList = resultVbrCarStatusList, isB2BUser = resultVins.data.isNotEmpty()))
            }
            is MBResult.Error -> createVbrRelevantList(vbrVins = emptyList(), stationId = stationId, resultVins = resultVins.data)
        }
    }

    /**
     * isB2BUser depends only on resultVins being non-empty. For example, resultVins [X] with no
     * station entry gives isB2BUser = true and [X → false].
     */
    private fun createVbrRelevantList(vbrVins: List<HctVinList>, stationId: String, resultVins: List<String>): MBResult.Success<MyChargingStationVbrStatus> {
        val stationSpecificVins = getMyChargingStationVins(vbrVins, stationId)
        val resultVbrCarStatusList = getVbrStatusListFromStationVins(resultVins, stationSpecificVins?.distinct())
        return MBResult.Success(MyChargingStationVbrStatus(vbrStatusList = resultVbrCarStatusList, isB2BUser = resultVins.isNotEmpty()))
    }

    /**
     * This works the same way as the CDR mapping: distinct VINs in first-seen order, true only
     * when the station's list contains the VIN.
     */
    private fun getVbrStatusListFromStationVins(resultVins: List<String>, stationSpecificVins: List<String>?): List<MyChargingStationCarVbrStatus> =
            resultVins.distinct().map {
                MyChargingStationCarVbrStatus(vin = it, chargingReimbursement = stationSpecificVins?.contains(it)
                        ?: false)
            }

    /**
     * A non-null id means the station already exists and is updated under that id. A null id
     * creates a new station.
     */
    override suspend fun saveOrUpdateNewChargingStation(newStation: MyChargingStation, cdrVins: List<String>, vbrVins: List<String>): MBResult<MyChargingStation> =
            withContext(dispatcher) {
                if (newStation.id != null) {
                    updateMyChargingStation(newStation, newStation.id, cdrVins, vbrVins)
                } else createMyChargingStation(newStation, cdrVins, vbrVins)
            }

    /**
     * In mock mode the helper receives station.id even when it is null.
     */
    override suspend fun getTariff(station: MyChargingStation): MBResult<FlatPricingData> =
            withContext(dispatcher) {
                if (mockHelper.ime()) {
                    mockHelper.getTarif(station.id)
                } else {
                    // Both id and emspEvseId must be present. The station id is sent as both
                    // poolId and stationId, and the provider is fixed to Ncc. When coIfNotNull
                    // yields null, the generic unknown error is returned.
                    coIfNotNull(station.id, station.emspEvseId) { chargingStationId, emspEvseId ->
                        chargingStationService.fetchSimpleTariff(evseId = emspEvseId, provider = ContentProviderType.Ncc, poolId = chargingStationId, stationId = chargingStationId)
                    }
                            ?: createUnknownError()
                }
            }

    private suspend fun createMyChargingStation(newStation: MyChargingStation, cdrVins: List<String>, vbrVins: List<String>): MBResult<MyChargingStation> =
            if (mockHelper.ime()) {
                mockHelper.createChargingStation(newStation, cdrVins, vbrVins)
            } else chargingStationService.createChargingStation(newStation, cdrVins, vbrVins)

    /**
     * The mock helper receives no stationId, only the station and the VIN lists.
     */
    private suspend fun updateMyChargingStation(newStation: MyChargingStation, stationId: String, cdrVins: List<String>, vbrVins: List<String>): MBResult<MyChargingStation> =
            if (mockHelper.ime()) {
                mockHelper.modifyChargingStation(newStation, cdrVins, vbrVins)
            } else {
                val result = chargingStationService.modifyChargingStation(newStation, stationId, cdrVins, vbrVins)
                when (result) {
                    is MBResult.Success -> MBResult.Success(newStation)
                    is MBResult.Error -> result
                }
            }

    /**
     * Without an id, neither the mock nor the service is called, and the generic unknown error is
     * returned.
     */
    override suspend fun deleteMyChargingStation(removeStation: MyChargingStation): MBResult<Unit> =
            withContext(dispatcher) {
                removeStation.id?.let { id ->
                    if (mockHelper.ime()) {
                        mockHelper.removeChargingStation(removeStation)
                    } else chargingStationService.deleteChargingStation(id)
                } ?: createUnknownError()
            }

    /**
     * This returns false when the key has never been written.
     */
    override fun wasMyChargingStationTutorialShown() = prefs.getBoolean(MY_CHARGING_STATION_TUTORIAL_SHOWN, false)

    /**
     * apply() stores the value asynchronously, but a later getBoolean on the same prefs already
     * sees true.
     */
    override fun setMyChargingStationTutorialShowed() =
            prefs.edit().putBoolean(MY_CHARGING_STATION_TUTORIAL_SHOWN, true).apply()

    /**
     * Every missing-id case shares this single error, with a fixed message.
     */
    private fun createUnknownError() =
            MBResult.Error(Exception("Unknown error. Maybe Login invalid"))

    companion object {
        // Renaming this key would make existing stored flags unreadable, so the tutorial would
        // show again.
        const val MY_CHARGING_STATION_TUTORIAL_SHOWN = "myChargingStationTutorialShown"
    }
}
