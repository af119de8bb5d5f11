/*
 * Holds the eleven car components checked before a remote engine start and reduces them to one
 * status. getComponentList gathers them in a fixed order, and getStatus reads that list, skipping
 * invalid components, to choose a result. The list is rebuilt on every call, so nothing is cached
 * between calls.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineSunroofComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.RemoteEngineVehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.StarterBatteryComponent
import com.ixtatia.mycar.screen.leafpage.engine.components.TankComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallDoorsComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.OverallWindowsComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.AlarmComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent

/**
 * Each field wraps a specific component type in CarComponent, so the status checks can treat them
 * alike.
 */
data class RemoteEngineChecksState(
    val vehicleLockComponent: CarComponent<RemoteEngineVehicleLockComponent>,
    val remoteEngineSunroofComponent: CarComponent<RemoteEngineSunroofComponent>,
    val rooftopComponent: CarComponent<RooftopComponent>,
    val overallWindowsComponent: CarComponent<OverallWindowsComponent>,
    val overallDoorsComponent: CarComponent<OverallDoorsComponent>,
    val hoodComponent: CarComponent<HoodComponent>,
    val trunksComponent: CarComponent<TrunksComponent>,
    val tankComponent: CarComponent<TankComponent>,
    val starterBatteryComponent: CarComponent<StarterBatteryComponent>,
    val ignitionComponent: CarComponent<IgnitionComponent>,
    val alarmComponent: CarComponent<AlarmComponent>
) {

    enum class Status {
        START_ENGINE, BLOCKED, NO_VALUE
    }

    /**
     * A new field must also be added here, or getStatus will never check it; out Any lets the
     * differently typed components share one list.
     */
    fun getComponentList(): List<CarComponent<out Any>> {
        return listOf(
            vehicleLockComponent,
            remoteEngineSunroofComponent,
            rooftopComponent,
            overallWindowsComponent,
            overallDoorsComponent,
            hoodComponent,
            trunksComponent,
            tankComponent,
            starterBatteryComponent,
            ignitionComponent,
            alarmComponent
        )
    }

    // Invalid components are ignored; missing values take precedence over warnings.
    fun getStatus(): Status {
        // Example: if the hood is a warning and the tank has no value, this check returns NO_VALUE
        // before the warning is seen. If every component is invalid, the filtered list is empty,
        // any is false and the method falls through.
        if (getComponentList().filterNot { it.isInvalid() }.any { it.isNoValue() }) {
            return Status.NO_VALUE
        }

        if (getComponentList().filterNot { it.isInvalid() }.any { it.isWarning() }) {
            return Status.BLOCKED
        }

        if (getComponentList().filterNot { it.isInvalid() }.any { it.isWarning() }) {
            return Status.NO_VALUE
        }

        // Reached when no valid component lacks a value or has a warning, including when every
        // component is invalid.
        return Status.START_ENGINE
    }
}
