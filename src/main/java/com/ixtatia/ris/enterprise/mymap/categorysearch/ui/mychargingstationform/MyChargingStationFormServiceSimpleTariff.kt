package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.SimpleChargingTariff
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Get a simple tariff from the station's flat pricing data, or an empty tariff result if none is available.
 */
internal suspend fun MyChargingStationFormService.getSimpleChargingTariffAsync(
    station: MyChargingStation?
): AsyncResult.Tariff {
    // A null station or any result other than Success gives Tariff(null), never an exception.
    station?.let { nonNullStation ->
        return when (val tariffResult = myStationsRepo.getTariff(nonNullStation)) {
            is MBResult.Success -> AsyncResult.Tariff(
                SimpleChargingTariff(
                    tariffResult.data.currency,
                    tariffResult.data.pricingUnit.price,
                )
            )
            else -> AsyncResult.Tariff(null)
        }
    } ?: return AsyncResult.Tariff(null)
}
