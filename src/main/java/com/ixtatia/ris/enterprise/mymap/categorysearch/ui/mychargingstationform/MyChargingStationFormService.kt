package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Loads what the station form shows besides the station: the vehicles' charge history and reimbursement settings and
 * the tariff, side by side. A new station (null) has no history or settings yet; failed loads give empty lists.
 */
internal class MyChargingStationFormService(val myStationsRepo: MyChargingStationRepo) {

    suspend fun load(station: MyChargingStation?): List<AsyncResult> = coroutineScope {
        val stationId = station?.id
        val cdr = async {
            val history = stationId?.let { myStationsRepo.getMyChargingStationCdrHistory(it) }
            AsyncResult.Cdr((history as? MBResult.Success)?.data.orEmpty())
        }
        val vbr = async {
            val settings = stationId?.let { myStationsRepo.getMyChargingStationVbrSettings(it) } as? MBResult.Success
            AsyncResult.Vbr(settings?.data?.vbrStatusList.orEmpty(), settings?.data?.isB2BUser ?: false)
        }
        val tariff = async { getSimpleChargingTariffAsync(station) }
        listOf(cdr.await(), vbr.await(), tariff.await())
    }
}
