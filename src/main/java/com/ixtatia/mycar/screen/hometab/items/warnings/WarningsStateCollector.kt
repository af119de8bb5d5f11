/*
 * Builds the full set of home-screen warning checks for one vehicle state. collectWarnings creates
 * one status object per kind of warning, hands each only the inputs it needs, and wraps the list
 * in a WarningsStateCollection. Nothing is checked or filtered here; whether a warning shows is
 * left to each status object, based on the car status, feature visibility, aftersales data or
 * feature flags it was given. Service warnings are grouped: the aftersales next-service status and
 * the overdue-service status are built inside one ServiceWarningStatus, so together they take a
 * single slot in the list.
 */
package com.ixtatia.mycar.screen.hometab.items.warnings

import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.tirepressure.TirePressureHelper
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.screen.hometab.items.warnings.status.AftersalesLegalInspectionWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.AftersalesMobiloWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.AftersalesNextServiceWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.AftersalesWarrantyWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.BrakeFluidHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.BrakeLiningWearHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.CarAlarmHomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ChargingFlapHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.CoolantHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.DoorsHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.EngineHoodHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.EngineShutOffHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.EvChargingHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ExpireSoonWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.FuelFlapHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.HighVoltageBatteryCalibrationHomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.HomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.LockHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.OccupantPresenceDetectionWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ParkingBrakeHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ParkingDamageHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.RemoteKeyDeactivationHomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.RooftopHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ServiceOverdueHomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ServiceWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.SoftwareUpdateWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.StarterBatteryHomeWarningStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.SunroofHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ThermalPropagationHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.TirePressureHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.TrunkHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.WindowHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.WiperFluidHomeWaringStatus
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider

/**
 * The collector has no fields and keeps nothing between calls. Every call builds new status
 * objects from its arguments, so a result reflects only the inputs of that call.
 */
class WarningsStateCollector {
    /**
     * carStatus may be null and is passed on unchanged; how each status behaves without it is up
     * to that status. Some inputs reach only a few entries. vehicleCapabilitiesProvider goes only
     * to the engine hood, remote key deactivation and tire pressure statuses. tirePressureHelper
     * goes only to tire pressure, and nextServiceHelper only to the overdue-service status.
     * expiringWarningService goes only to ExpireSoonWarningStatus. That status and
     * HighVoltageBatteryCalibrationHomeWarningStatus are the only two that get
     * activeFeatureFlagsManager, and the only two that get no featureVisibilityChecker.
     */
    fun collectWarnings(
        carStatus: CarStatus?,
        featureVisibilityChecker: FeatureVisibilityChecker,
        vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
        tirePressureHelper: TirePressureHelper,
        aftersalesInfoProvider: AftersalesInfoProvider,
        nextServiceHelper: NextServiceHelper,
        activeFeatureFlagsManager: ActiveFeatureFlagsManager,
        expiringWarningService: ExpiringWarningService
    ): WarningsStateCollection {
        // The list holds 30 entries in a fixed order. It starts with 23 that read the car status,
        // followed by the service group and the three other aftersales statuses. Then come battery
        // calibration and expire-soon, with occupant presence detection last. The element type is
        // given as HomeWarningStatus so entries of different classes form one list of that type. A
        // kind of warning that is not listed here never reaches the collection, so adding one
        // means adding an instance here. The legal inspection and Mobilo statuses get no car
        // status, while warranty gets both the car status and the aftersales data.
        val allAvailableWarnings = listOf<HomeWarningStatus>(
            BrakeFluidHomeWaringStatus(
                carStatus,
                featureVisibilityChecker
            ),
            BrakeLiningWearHomeWaringStatus(
                carStatus,
                featureVisibilityChecker
            ),
            CarAlarmHomeWarningStatus(
                carStatus,
                featureVisibilityChecker
            ),
            ChargingFlapHomeWaringStatus(carStatus, featureVisibilityChecker),
            CoolantHomeWaringStatus(carStatus, featureVisibilityChecker),
            DoorsHomeWaringStatus(carStatus, featureVisibilityChecker),
            EngineHoodHomeWaringStatus(
                carStatus,
                featureVisibilityChecker,
                vehicleCapabilitiesProvider
            ),
            EngineShutOffHomeWaringStatus(carStatus, featureVisibilityChecker),
            EvChargingHomeWaringStatus(carStatus, featureVisibilityChecker),
            FuelFlapHomeWaringStatus(carStatus, featureVisibilityChecker),
            LockHomeWaringStatus(carStatus, featureVisibilityChecker),
            ParkingBrakeHomeWaringStatus(carStatus, featureVisibilityChecker),
            ParkingDamageHomeWaringStatus(carStatus, featureVisibilityChecker),
            RemoteKeyDeactivationHomeWarningStatus(
                carStatus,
                featureVisibilityChecker,
                vehicleCapabilitiesProvider
            ),
            RooftopHomeWaringStatus(carStatus, featureVisibilityChecker),
            SoftwareUpdateWarningStatus(carStatus, featureVisibilityChecker),
            StarterBatteryHomeWarningStatus(
                carStatus,
                featureVisibilityChecker
            ),
            SunroofHomeWaringStatus(carStatus, featureVisibilityChecker),
            ThermalPropagationHomeWaringStatus(carStatus, featureVisibilityChecker),
            TirePressureHomeWaringStatus(
                carStatus = carStatus,
                vehicleCapabilitiesProvider = vehicleCapabilitiesProvider,
                tirePressureHelper = tirePressureHelper,
                featureVisibilityChecker = featureVisibilityChecker
            ),
            TrunkHomeWaringStatus(carStatus, featureVisibilityChecker),
            WindowHomeWaringStatus(carStatus, featureVisibilityChecker),
            WiperFluidHomeWaringStatus(carStatus, featureVisibilityChecker),

            // serviceGroup
            ServiceWarningStatus(
                aftersalesNextServiceWarningStatus = AftersalesNextServiceWarningStatus(
                    aftersalesInfoProvider = aftersalesInfoProvider,
                    featureVisibilityChecker = featureVisibilityChecker
                ),
                serviceOverdueHomeWarningStatus = ServiceOverdueHomeWarningStatus(
                    carStatus = carStatus,
                    featureVisibilityChecker = featureVisibilityChecker,
                    nextServiceHelper = nextServiceHelper,
                ),
                aftersalesInfoProvider = aftersalesInfoProvider,
                featureVisibilityChecker = featureVisibilityChecker
            ),

            AftersalesLegalInspectionWarningStatus(
                aftersalesInfoProvider = aftersalesInfoProvider, featureVisibilityChecker = featureVisibilityChecker
            ),
            AftersalesMobiloWarningStatus(
                aftersalesInfoProvider = aftersalesInfoProvider, featureVisibilityChecker = featureVisibilityChecker
            ),
            AftersalesWarrantyWarningStatus(
                aftersalesInfoProvider = aftersalesInfoProvider,
                carStatus = carStatus, featureVisibilityChecker = featureVisibilityChecker
            ),
            HighVoltageBatteryCalibrationHomeWarningStatus(
                activeFeatureFlagsManager,
                carStatus
            ),
            ExpireSoonWarningStatus(
                activeFeatureFlagsManager,
                expiringWarningService
            ),

            OccupantPresenceDetectionWaringStatus(
                carStatus,featureVisibilityChecker
            )

        )

        // The list is handed over as built, in the order above, with nothing removed, so a null
        // car status still yields all 30 entries.
        return WarningsStateCollection(
            homeWarningStateList = allAvailableWarnings
        )
    }
}
