/*
 * Answers the service widget's visibility questions by reading feature flags from the LaunchDarkly
 * repository. Nothing is cached, so each property read or call asks the repository again. Each
 * warning type maps to exactly one key, and the when has no else branch, so a new
 * ServiceWarningType won't compile until it is given a key here.
 */
package com.ixtatia.mycar.screen.shared.featurevisibility.visibility

import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.vehicle.widget.factory.service.ServiceWarningType
import com.ixtatia.ris.enterprise.shared.features.LaunchDarklyKeys

/**
 * The service widget counts a warning only for the items that the service leaf page shows: the
 * aftersales items by the leaf page's own flags, the car health items by their feature flags.
 */
internal class ServiceWarningVisibilityImpl(
    private val launchDarklyRepository: LaunchDarklyRepository
) : ServiceWarningVisibility {

    override val isNewServiceLeafPageVisible: Boolean
        get() = launchDarklyRepository.getVisibilityForKey(LaunchDarklyKeys.LD_VEHICLE_SERVICE_NEW_LEAF_PAGE)

    /**
     * This backend flag is read separately from the key that LEGAL_INSPECTION uses below, so the
     * two are two distinct flags.
     */
    override val isLegalInspectionVisible: Boolean
        get() = launchDarklyRepository.getVisibilityForKey(LaunchDarklyKeys.LD_AFTER_SALES_LEGAL_INSPECTION_BACKEND)

    override fun isServiceWarningVisible(type: ServiceWarningType): Boolean =
        launchDarklyRepository.getVisibilityForKey(
            when (type) {
                ServiceWarningType.NEXT_SERVICE -> LaunchDarklyKeys.LD_SERVICE_LEAF_PAGE_NEXT_INSPECTION
                // Legal inspection warnings use the leaf page's general inspection key, not the
                // backend key of isLegalInspectionVisible.
                ServiceWarningType.LEGAL_INSPECTION -> LaunchDarklyKeys.LD_SERVICE_LEAF_PAGE_GENERAL_INSPECTION
                ServiceWarningType.WARRANTY -> LaunchDarklyKeys.LD_SERVICE_LEAF_PAGE_WARRANTY
                ServiceWarningType.MOBILO -> LaunchDarklyKeys.LD_SERVICE_LEAF_PAGE_MOBILO
                // From here on the keys are the car health ones, the same keys
                // VehicleServiceVisibilityImpl uses for the matching items.
                ServiceWarningType.STARTER_BATTERY -> LaunchDarklyKeys.LD_STARTERBATTERY_KEY
                ServiceWarningType.BRAKE_FLUID -> LaunchDarklyKeys.LD_BRAKE_FLUID_KEY
                ServiceWarningType.BRAKE_LININGS -> LaunchDarklyKeys.LD_BRAKE_LININGS_KEY
                ServiceWarningType.COOLANT_WATER -> LaunchDarklyKeys.LD_COOLANT_FLUID_KEY
                ServiceWarningType.WASHER_FLUID -> LaunchDarklyKeys.LD_WASHER_FLUID_KEY
                ServiceWarningType.TIRE_PRESSURE -> LaunchDarklyKeys.LD_TIRE_PRESSURE_KEY
            }
        )
}
