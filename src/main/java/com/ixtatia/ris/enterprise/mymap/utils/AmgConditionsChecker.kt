/*
 * Reports the low-capacity-battery condition only for AMG-segment cars. It combines the selected
 * car's segment from provider with the answer from capabilitiesProvider.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleSegment
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

class AmgConditionsChecker(
    private val provider: MyCarProviderAbstraction,
    private val capabilitiesProvider: VehicleCapabilitiesProvider,
) : SpecialCarConditionsChecker {

    override fun isCarWithLowCapacityBattery(): Boolean {
        // A null selectedCar gives a null segment, so isAmg is false.
        val isAmg = provider.selectedCar?.vehicleSegment == VehicleSegment.AMG
        // This is queried even for non-AMG cars because it runs before the && check.
        val carWithLowCapacityBattery = capabilitiesProvider.isCarWithLowCapacityBattery()
        return isAmg && carWithLowCapacityBattery
    }
}
