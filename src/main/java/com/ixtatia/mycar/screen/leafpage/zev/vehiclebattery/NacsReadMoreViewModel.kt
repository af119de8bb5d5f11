/*
 * Finds the first dealer with the service role in the latest car status snapshot and pairs its
 * mapped form with the vehicle's FIN or VIN.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.lifecycle.ViewModel
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatusManager
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole

internal class NacsReadMoreViewModel(
    private val carStatusManager: CarStatusManager
) : ViewModel() {

    fun vehicleServiceDealer(): Pair<String, VehicleDealer>? {
        // The event is tracked before any lookup, so it fires even when the method then returns
        // null.
        NacsEvent.PreferredDealerSelected().trackEvent()
        val carStatus = carStatusManager.carStatusFlow.value
        val vehicleInfo = carStatus?.vehicleInfo ?: return null

        val vehicleServiceDealer = vehicleInfo.dealers.firstOrNull { it.role == DealerRole.SERVICE }
        // Returns null when car status, vehicle info or a service dealer is missing, or when
        // mapping yields null.
        return vehicleServiceDealer?.mapVehicleDealer()?.let {
            vehicleInfo.finOrVin to it
        }
    }
}
