package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker

/**
 * The fallback of the service status card stands where that card would (the service dashboard's feature on, a
 * vehicle that isn't connected) and shows when none of its services has a valid status.
 */
class NoConnectivityServiceStatusFallbackHelper(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleInfoManager: VehicleInfoManager,
) {

    fun isServiceStatusFallbackItemAvailable(): Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-homescreen-vehicle-service-dashboard") &&
            vehicleInfoManager.isNonConnectedVehicle()

    /** One `true` for each service that the service status card would show; empty when it shows none. */
    fun verifyServiceAvailability(
        nextGeneralInspection: NextGeneralInspection?,
        nextService: NextService?,
        mobilo: Mobilo?,
        warranty: Warranty?
    ): List<Boolean> = listOf(
        nextService.isStatusValid(),
        nextGeneralInspection.isStatusValid(),
        mobilo.isStatusValid(),
        warranty.isStatusValid()
    ).filter { it }
}
