package com.ixtatia.ris.enterprise.shared.appwidget.service.alert

import com.ixtatia.mycar.carstatus.domain.carstatus.CarStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.EngineHoodHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.EvChargingHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.LockHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.ParkingBrakeHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.SunroofHomeWaringStatus
import com.ixtatia.mycar.screen.hometab.items.warnings.status.TrunkHomeWaringStatus
import com.ixtatia.ris.enterprise.shared.appwidget.service.AppWidgetAlert
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** Makes one kind of widget alert from the selected vehicle's status, or null when it has none. */
interface AppWidgetAlertFactory {
    fun create(carStatus: CarStatus): AppWidgetAlert?
}

/** The vehicle is unlocked. */
class AppWidgetLockStatusAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory {
    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus, ::LockHomeWaringStatus)
}

/** The sunroof is open. */
class AppWidgetSunroofAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory {
    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus, ::SunroofHomeWaringStatus)
}

/** Charging failed. */
class AppWidgetChargingAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory {
    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus, ::EvChargingHomeWaringStatus)
}

/** The parking brake is released with the ignition off. */
class AppWidgetParkingBrakeAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory {
    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus, ::ParkingBrakeHomeWaringStatus)
}

/** The trunk is open. */
class AppWidgetTrunkAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory {
    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus, ::TrunkHomeWaringStatus)
}

/** The engine hood is open (its title names the front trunk of vehicles that have one). */
class AppWidgetEngineHoodAlertFactory(private val alertVisibilityHelper: AlertVisibilityHelper) : AppWidgetAlertFactory, KoinComponent {
    private val capabilitiesProvider: VehicleCapabilitiesProvider by inject()

    override fun create(carStatus: CarStatus) = alertVisibilityHelper.alertOf(carStatus) { status, featureVisibilityChecker ->
        EngineHoodHomeWaringStatus(status, featureVisibilityChecker, capabilitiesProvider)
    }
}
