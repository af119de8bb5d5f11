/*
 * Combines the readings for lock, openings, flaps, parking brake and ignition into one immutable
 * snapshot. It reduces them to a single prioritized status, which carries long and short text
 * resources. isWarning combines the per-component warning flags, the parking-brake rule and that
 * status. isInvalid separately reports whether every listed component is invalid. Parking brake
 * and ignition are not wrapped in CarComponent and affect the result only through
 * isParkingBrakeWarning.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.IgnitionComponent
import com.ixtatia.mycar.screen.leafpage.intelligentparkpilot.offboardchecks.components.ParkingBrakeComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.CarComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.ChargeFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.DoorComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.FuelFlapComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.HoodComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.RooftopComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.SunroofComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.TrunksComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.VehicleLockComponent
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.components.WindowsComponent

data class VehicleAccessState(
    val vehicleLockComponent: CarComponent<VehicleLockComponent>,
    val sunroofComponent: CarComponent<SunroofComponent>,
    val rooftopComponent: CarComponent<RooftopComponent>,
    val windowsComponent: CarComponent<WindowsComponent>,
    val doorComponent: CarComponent<DoorComponent>,
    val hoodComponent: CarComponent<HoodComponent>,
    val trunksComponent: CarComponent<TrunksComponent>,
    val parkingBrakeComponent: ParkingBrakeComponent,
    val ignitionComponent: IgnitionComponent,
    val fuelFlapComponent: CarComponent<FuelFlapComponent>,
    val chargeFlapComponent: CarComponent<ChargeFlapComponent>
) {

    /**
     * Each status pairs two string resources: a longer status-line title and a short widget label.
     */
    enum class Status(@StringRes val longTextStringRes: Int, @StringRes val shortTextStringRes: Int) {
        LOCKED(
            R.string.mycar_leafpage_vehicleaccess_statusline_closed_and_locked_title,
            R.string.mycar_home_widget_vehicleaccess_locked_label
        ),
        UNLOCKED(
            R.string.mycar_leafpage_vehicleaccess_statusline_vehicle_unlocked_title,
            R.string.mycar_home_widget_vehicleaccess_unlocked_label
        ),
        OPEN(
            R.string.mycar_leafpage_vehicleaccess_statusline_vehicle_opened_title,
            R.string.mycar_home_widget_vehicleaccess_open_label
        ),
        PARKING_BRAKE_RELEASED(
            R.string.mycar_leafpage_vehicleaccess_statusline_parkingbrake_released_title,
            R.string.mystar_home_widget_vehicleaccess_parkingbrake_released_label
        ),
        NO_VALUE(
            R.string.mycar_leafpage_vehicleaccess_statusline_no_value,
            R.string.mystar_home_widget_vehicleaccess_unavailable_label
        )
    }

    /**
     * This is a getter, so it is recomputed on every read rather than stored.
     */
    val status : Status
        get() {
            // The checks run in a fixed priority: missing value, then any opening, then unlocked,
            // then released parking brake, then locked. For example, a door warning together with
            // an UNLOCKED lock yields OPEN, because the OPEN check runs first.
            if (listOf(
                    vehicleLockComponent, sunroofComponent, rooftopComponent,
                    windowsComponent, doorComponent, hoodComponent, trunksComponent,
                    fuelFlapComponent, chargeFlapComponent
                ).any { it.isNoValue() }
            ) {
                return Status.NO_VALUE
            } else if (listOf(
                    sunroofComponent, rooftopComponent, windowsComponent, doorComponent, hoodComponent,
                    trunksComponent, fuelFlapComponent, chargeFlapComponent).any { it.isWarning() }
            ) {
                return Status.OPEN
            } else if (vehicleLockComponent.type == VehicleLockComponent.UNLOCKED ||
                rooftopComponent.type == RooftopComponent.UNLOCKED
            ) {
                return Status.UNLOCKED
            } else {
                // This branch is reached only when nothing is open and neither the lock nor the
                // rooftop is UNLOCKED.
                if (isParkingBrakeWarning()) {
                    return Status.PARKING_BRAKE_RELEASED
                } else if (vehicleLockComponent.type == VehicleLockComponent.LOCKED) {
                    return Status.LOCKED
                }
            }
            // This is reached when the lock type is neither UNLOCKED nor LOCKED and there is no
            // parking-brake warning.
            return Status.NO_VALUE
        }

    /**
     * Unlike the OPEN check in status, this list includes the lock component. Because of the
     * short-circuit ||, status is evaluated only when no component warns and there is no
     * parking-brake warning.
     */
    fun isWarning(): Boolean {
        return listOf(
            vehicleLockComponent, sunroofComponent, rooftopComponent,
            windowsComponent, doorComponent, hoodComponent,
            trunksComponent, fuelFlapComponent, chargeFlapComponent
        ).any { it.isWarning() } ||
                isParkingBrakeWarning() ||
                status == Status.NO_VALUE
    }

    /**
     * The hood, parking brake and ignition are left out. The result is true only when each of the
     * eight listed components reports invalid.
     */
    fun isInvalid(): Boolean {
        return listOf(
            vehicleLockComponent, sunroofComponent, rooftopComponent,
            windowsComponent, doorComponent, trunksComponent,
            fuelFlapComponent, chargeFlapComponent
        ).all { it -> it.isInvalid() }
    }

    /**
     * A parking-brake warning counts only while the ignition is LOCK or OFF. With any other
     * ignition type the brake warning is ignored, both here and in status.
     */
    private fun isParkingBrakeWarning(): Boolean {
        return parkingBrakeComponent.isWarning() &&
                (ignitionComponent.type == IgnitionComponent.LOCK || ignitionComponent.type == IgnitionComponent.OFF)
    }
}
