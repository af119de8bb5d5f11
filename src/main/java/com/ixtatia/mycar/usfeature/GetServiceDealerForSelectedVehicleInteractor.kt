/*
 * Returns the selected car together with the first of its dealers whose role is SERVICE, or null
 * if no car is selected or the car has no such dealer.
 */
package com.ixtatia.mycar.usfeature

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DealerRole
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction

class GetServiceDealerForSelectedVehicleInteractor(
    private val myCarProvider: MyCarProviderAbstraction
) {
    operator fun invoke(): Pair<VehicleDealer, VehicleInfo>? {
        val selectedCar = myCarProvider.selectedCar ?: return null
        // find keeps list order, so if several dealers have the SERVICE role, the first one wins.
        val serviceDealer = selectedCar.dealers.find { it.role == DealerRole.SERVICE } ?: return null
        return serviceDealer to selectedCar
    }
}
