/*
 * Answers every charging-station query and edit with an MBResult.Error from its private
 * emptyMBResult. Listing, tariff lookup, create, modify and remove therefore all fail, and no
 * station data is returned or changed. ime() is false, and every argument, including the Context,
 * is ignored.
 */
package com.ixtatia.ris.enterprise.mymap.helper

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationCarCdrStatus
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStationVbrStatus
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

import org.koin.core.component.KoinComponent

internal class MyChargingStationDataHelper(@Suppress("UNUSED_PARAMETER") context: Context) : KoinComponent {

    /**
     * Each call makes a new Error wrapping a message-less IllegalStateException, so callers cannot
     * tell which method failed from the error alone.
     */
    private fun <T : Any> emptyMBResult(): MBResult<T> {
        return MBResult.Error(IllegalStateException())
    }

    fun ime(): Boolean = false
    fun chst(): MBResult<List<MyChargingStation>> = emptyMBResult()

    fun cdr(): MBResult<List<String>> = emptyMBResult()
    fun vbr(): MBResult<List<String>> = emptyMBResult()
    fun chcdr(stationId: String?, vins: List<String>): MBResult<List<MyChargingStationCarCdrStatus>> =
        emptyMBResult()

    fun chvbr(stationId: String?, vins: List<String>): MBResult<MyChargingStationVbrStatus> =
        emptyMBResult()

    fun getTarif(stationId: String?): MBResult<FlatPricingData> = emptyMBResult()
    /**
     * cdrList and vbrList may be null, but nothing reads them, so the outcome is the same Error
     * either way.
     */
    fun modifyChargingStation(station: MyChargingStation, cdrList: List<String>?, vbrList: List<String>?): MBResult<MyChargingStation> =
        emptyMBResult()

    fun createChargingStation(newStation: MyChargingStation, cdrList: List<String>?, vbrList: List<String>?): MBResult<MyChargingStation> =
        emptyMBResult()

    fun removeChargingStation(station: MyChargingStation): MBResult<Unit> = emptyMBResult()
}
