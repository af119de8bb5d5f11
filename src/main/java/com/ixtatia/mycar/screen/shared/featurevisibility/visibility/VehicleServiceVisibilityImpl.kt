package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.vehicleservice.VehicleServiceType
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * Each item of the vehicle service leaf page has its own feature flag (the keys the aftersales
 * car health items use for the same items).
 */
internal class VehicleServiceVisibilityImpl(
    private val launchDarklyRepository: LaunchDarklyRepository
) : VehicleServiceVisibility {

    override fun isVehicleServiceItemVisible(type: VehicleServiceType): Boolean =
        launchDarklyRepository.getVisibilityForKey(
            when (type) {
                VehicleServiceType.AD_BLUE -> LaunchDarklyKeys.LD_ADBLUE_KEY
                VehicleServiceType.BRAKE_FLUID -> LaunchDarklyKeys.LD_BRAKE_FLUID_KEY
                VehicleServiceType.BRAKE_LININGS -> LaunchDarklyKeys.LD_BRAKE_LININGS_KEY
                VehicleServiceType.COOLANT_WATER -> LaunchDarklyKeys.LD_COOLANT_FLUID_KEY
                VehicleServiceType.STARTER_BATTERY -> LaunchDarklyKeys.LD_STARTERBATTERY_KEY
                VehicleServiceType.TIRE_PRESSURE -> LaunchDarklyKeys.LD_TIRE_PRESSURE_KEY
                VehicleServiceType.WASHER_FLUID -> LaunchDarklyKeys.LD_WASHER_FLUID_KEY
            }
        )
}
