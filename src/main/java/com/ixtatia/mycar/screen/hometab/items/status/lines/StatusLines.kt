/*
 * Maps each kind of vehicle status line to what the home tab needs to show and act on it: a title
 * and value string resource, an icon drawable, a lowercase hyphenated key and the leaf-page
 * navigation command opened for it. Each method is an exhaustive when expression over the enum, so
 * a new constant will not compile until every method gives it a case. Some constants share all
 * their display data and differ only in navigation, so the constant itself, not its title, icon or
 * key, is what tells two lines apart.
 */
package com.ixtatia.mycar.screen.hometab.items.status.lines

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.command.Command

/**
 * TIRE_PRESSURE and TIRE_FLATRUNNER return the same title, value, icon and key, and differ only in
 * the page chosen by getLeafPageNavigationCommand; STARTER_BATTERY and STARTER_BATTERY_HEALTH
 * share a title and icon but differ in value, key and page.
 */
enum class StatusLines {
    COOLANT,
    BRAKE_FLUID,
    BRAKE_LINING_WEAR,
    DOORS,
    EV_CHARGING,
    LOCK,
    MULTIPLE_WARNINGS,
    PARKING_BRAKE,
    PARKING_DAMAGE,
    RANGE,
    ROOFTOP,
    STARTER_BATTERY,
    STARTER_BATTERY_HEALTH,
    SUNROOF,
    TIRE_PRESSURE,
    TIRE_FLATRUNNER,
    TRUNK,
    THERMAL_PROPAGATION,
    WINDOW,
    ENGINE_HOOD,
    WIPER_FLUID,
    CAR_ALARM,
    REMOTE_KEY_DEACTIVATION,
    CHARGING_FLAP,
    FUEL_FLAP,
    ENGINE_SHUT_OFF,
    SERVICE_OVERDUE,
    LEGAL_INSPECTION,
    NEXT_SERVICE,
    MOBILO,
    WARRANTY;

    /**
     * Returns the title string resource for the line. isVehicleVClass changes only TRUNK:
     * TRUNK.getLineTitle(true) gives the tailgate title, while the default false gives the trunk
     * title; every other constant ignores the flag.
     */
    @StringRes
    fun getLineTitle(isVehicleVClass: Boolean = false): Int {
        return when (this) {
            COOLANT -> R.string.mystar_home_status_coolant_title
            BRAKE_FLUID -> R.string.mystar_home_status_brake_fluid_title
            BRAKE_LINING_WEAR -> R.string.mystar_home_status_brake_lining_wear_title
            DOORS -> R.string.mystar_home_status_doors_title
            EV_CHARGING -> R.string.mystar_home_status_ev_charging_title
            LOCK -> R.string.mystar_home_status_lock_title
            MULTIPLE_WARNINGS -> R.string.mycar_home_warnings_multiple_warnings
            PARKING_BRAKE -> R.string.mystar_home_status_parking_brake_disengaged_title
            PARKING_DAMAGE -> R.string.mystar_home_status_parking_damage_title
            RANGE -> R.string.mycar_home_widget_range_title
            ROOFTOP -> R.string.mystar_home_status_rooftop_title
            // Both battery constants share one title; getLineValue is where they diverge.
            STARTER_BATTERY,
            STARTER_BATTERY_HEALTH -> R.string.mycar_leafpage_vehicleservice_starterbattery_label
            SUNROOF -> R.string.mystar_home_status_sunroof_title
            // Both tire constants share the title here, just as they share value, icon and key
            // below.
            TIRE_PRESSURE, TIRE_FLATRUNNER -> R.string.mystar_home_status_tire_pressure_title
            TRUNK -> {
                if (isVehicleVClass) {
                    R.string.mystar_home_status_tailgate_title
                } else {
                    R.string.mystar_home_status_trunk_title
                }
            }
            THERMAL_PROPAGATION -> R.string.mystar_home_status_thermal_title
            WINDOW -> R.string.mystar_home_status_window_title
            ENGINE_HOOD -> R.string.mystar_home_status_engine_hood_title
            ENGINE_SHUT_OFF -> R.string.mystar_home_widget_engine_shut_off_title
            WIPER_FLUID -> R.string.mystar_home_status_wiper_fluid_title
            SERVICE_OVERDUE -> R.string.mycar_home_widget_vehicleservice_title
            CAR_ALARM -> R.string.mystar_home_status_car_alarm_title
            LEGAL_INSPECTION -> R.string.mystar_home_alerts_legal_inspection_title
            NEXT_SERVICE -> R.string.mystar_home_alerts_maintenance_service_title
            MOBILO -> R.string.mystar_home_alerts_mobilo_title
            WARRANTY -> R.string.mystar_home_alerts_warranty_title
            REMOTE_KEY_DEACTIVATION -> R.string.mystar_home_status_remote_key_deactivated_title
            CHARGING_FLAP -> R.string.mystar_home_status_charge_flap_opened_title
            FUEL_FLAP -> R.string.mystar_home_status_fuel_flap_opened_title
        }
    }

    /**
     * Returns the value string resource for the line. RANGE, ENGINE_SHUT_OFF, LEGAL_INSPECTION and
     * NEXT_SERVICE return 0, which is never a valid Android resource ID, so a caller must check
     * for 0 before resolving the result, since Resources.getString(0) throws.
     */
    @StringRes
    fun getLineValue(): Int {
        return when (this) {
            COOLANT -> R.string.mystar_home_status_coolant_low_value
            BRAKE_FLUID -> R.string.mystar_home_status_brake_fluid_low_value
            BRAKE_LINING_WEAR -> R.string.mystar_home_status_brake_lining_wear_warning_value
            DOORS -> R.string.mystar_home_status_doors_open_value
            EV_CHARGING -> R.string.mystar_home_status_ev_charging_value
            LOCK -> R.string.mystar_home_status_lock_unlocked_value
            MULTIPLE_WARNINGS -> R.string.mycar_home_warnings_more
            PARKING_BRAKE -> R.string.mystar_home_status_parking_brake_disengaged_value
            PARKING_DAMAGE -> R.string.mystar_home_status_parking_damage_detected_value
            // 0 here means the line has no fixed value string.
            RANGE -> 0
            ROOFTOP -> R.string.mystar_home_status_rooftop_open_value
            // Unlike the shared title, the two battery constants get different values here: the
            // discharged state for STARTER_BATTERY and the critical status label for
            // STARTER_BATTERY_HEALTH.
            STARTER_BATTERY -> R.string.mystar_leafpage_starterbattery_state_discharged
            STARTER_BATTERY_HEALTH -> R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label
            SERVICE_OVERDUE -> R.string.mycar_home_widget_vehicleservice_overdue_label
            SUNROOF -> R.string.mystar_home_status_sunroof_open_value
            TIRE_PRESSURE, TIRE_FLATRUNNER -> R.string.mystar_home_status_tire_pressure_low_value
            TRUNK -> R.string.mystar_home_status_trunk_open_value
            THERMAL_PROPAGATION -> R.string.mystar_home_status_thermal_warning
            WINDOW -> R.string.mystar_home_status_window_open_value
            ENGINE_HOOD -> R.string.mystar_home_status_engine_hood_open_value
            // Same 0 sentinel as RANGE; the two aftersales constants below use it too.
            ENGINE_SHUT_OFF -> 0
            WIPER_FLUID -> R.string.mystar_home_status_wiper_fluid_low_value
            CAR_ALARM -> R.string.mystar_home_status_car_alarm_value
            REMOTE_KEY_DEACTIVATION -> R.string.mystar_home_status_remote_key_deactivated_subtitle
            LEGAL_INSPECTION -> 0
            NEXT_SERVICE -> 0
            MOBILO -> R.string.mystar_home_alerts_mobilo_deactivates_soon_status
            WARRANTY -> R.string.mystar_home_alerts_warranty_expires_soon_status
            CHARGING_FLAP -> R.string.mystar_home_status_charge_flap_opened_value
            FUEL_FLAP -> R.string.mystar_home_status_fuel_flap_opened_value
        }
    }

    /**
     * Returns the icon drawable resource. Unlike getLineValue, every constant maps to a real
     * drawable; SERVICE_OVERDUE and NEXT_SERVICE share one, as do each battery pair and each tire
     * pair.
     */
    @DrawableRes
    fun getIcon(): Int {
        return when (this) {
            COOLANT -> R.drawable.ic_coolant_status
            DOORS -> R.drawable.ic_vehicle_lock_small
            EV_CHARGING -> R.drawable.ic_charging_battery_status
            LOCK -> R.drawable.ic_door_status_unlocked
            MULTIPLE_WARNINGS -> R.drawable.ic_warning_status
            PARKING_BRAKE -> R.drawable.ic_parking_brake
            PARKING_DAMAGE -> R.drawable.ic_parking_damage_detection
            RANGE -> R.drawable.ic_range
            ROOFTOP -> R.drawable.ic_rooftop_open
            STARTER_BATTERY,
            STARTER_BATTERY_HEALTH -> R.drawable.ic_starter_battery
            SERVICE_OVERDUE -> R.drawable.ic_shortcut_vehicle_service
            SUNROOF -> R.drawable.ic_sunroof_status
            TIRE_PRESSURE, TIRE_FLATRUNNER -> R.drawable.ic_tire_pressure_status
            TRUNK -> R.drawable.ic_trunk_unlocked
            THERMAL_PROPAGATION -> R.drawable.ic_thermal_propagation_battery
            WINDOW -> R.drawable.ic_window_status_opened
            ENGINE_HOOD -> R.drawable.ic_engine_hood_open
            ENGINE_SHUT_OFF -> R.drawable.icon_remote_start
            WIPER_FLUID -> R.drawable.ic_wiper_fluid
            BRAKE_FLUID -> R.drawable.ic_brake_fluid
            BRAKE_LINING_WEAR -> R.drawable.ic_brake_lining_wear
            CAR_ALARM -> R.drawable.ic_car_alarm_status
            REMOTE_KEY_DEACTIVATION -> R.drawable.ic_remotekey_status
            LEGAL_INSPECTION -> R.drawable.ic_in_car_office_calendar
            NEXT_SERVICE -> R.drawable.ic_shortcut_vehicle_service
            MOBILO -> R.drawable.ic_mobilo
            WARRANTY -> R.drawable.ic_warranty
            CHARGING_FLAP -> R.drawable.ic_charge_flap
            FUEL_FLAP -> R.drawable.ic_fuel_flap
        }
    }

    /**
     * Returns a fixed lowercase, hyphenated key for the constant. All keys differ except that
     * TIRE_PRESSURE and TIRE_FLATRUNNER both give "tire-pressure-low", so the key alone cannot
     * tell those two apart.
     */
    fun getLinkName(): String {
        return when (this) {
            COOLANT -> "coolant-low"
            BRAKE_FLUID -> "brake-fluid-low"
            BRAKE_LINING_WEAR -> "brake-lining-low"
            DOORS -> "doors-open"
            EV_CHARGING -> "charging-error"
            LOCK -> "vehicle-unlocked"
            MULTIPLE_WARNINGS -> "warnings"
            PARKING_BRAKE -> "parking-brake-released"
            PARKING_DAMAGE -> "collision-detected"
            RANGE -> "range"
            ROOFTOP -> "rooftop-open"
            STARTER_BATTERY -> "starter-battery-low"
            SERVICE_OVERDUE -> "service-overdue"
            STARTER_BATTERY_HEALTH -> "starter-battery-health-critical"
            SUNROOF -> "sunroof-open"
            TIRE_PRESSURE, TIRE_FLATRUNNER -> "tire-pressure-low"
            TRUNK -> "trunk-open"
            THERMAL_PROPAGATION -> "thermal-propagation"
            WINDOW -> "windows-open"
            ENGINE_HOOD -> "hood-open"
            WIPER_FLUID -> "washer-fluid-low"
            CAR_ALARM -> "alarm-active"
            REMOTE_KEY_DEACTIVATION -> "key-inactive"
            LEGAL_INSPECTION -> "legal-inspection-status"
            NEXT_SERVICE -> "next-service-status"
            MOBILO -> "mobilo"
            WARRANTY -> "warranty"
            CHARGING_FLAP -> "charge-flap-open"
            FUEL_FLAP -> "fuel-flap-open"
            ENGINE_SHUT_OFF -> "engine-shut-off"
        }
    }

    /**
     * Builds the leaf-page command opened when the line is chosen. openedFromMultipleWarningsLp is
     * forwarded to every destination except the Warnings page built for MULTIPLE_WARNINGS, and
     * sunRoofServiceEnabled affects SUNROOF alone; there is no default for it, so callers must
     * always pass it.
     */
    fun getLeafPageNavigationCommand(
        sunRoofServiceEnabled: Boolean,
        openedFromMultipleWarningsLp: Boolean = false
    ): Command.Navigation.LeafPage {
        return when (this) {
            // Fluid, lining wear, starter battery charge, flat-runner tire and overdue service
            // lines all open the vehicle service page.
            COOLANT, BRAKE_FLUID, BRAKE_LINING_WEAR,
            STARTER_BATTERY, TIRE_FLATRUNNER, WIPER_FLUID, SERVICE_OVERDUE -> {
                Command.Navigation.LeafPage.VehicleService(openedFromMultipleWarningsLp)
            }
            // STARTER_BATTERY goes to vehicle service above, while its health variant opens the
            // battery health and charging page.
            STARTER_BATTERY_HEALTH -> {
                Command.Navigation.LeafPage.BatteryHealthAndCharging(openedFromMultipleWarningsLp)
            }
            // Open doors, roof, trunk, hood and flaps, thermal propagation, parking brake and
            // engine shut-off all lead to the vehicle access page.
            DOORS, PARKING_BRAKE, ROOFTOP, TRUNK,
            THERMAL_PROPAGATION, ENGINE_HOOD, CHARGING_FLAP, FUEL_FLAP, ENGINE_SHUT_OFF -> {
                Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
            }
            EV_CHARGING -> {
                Command.Navigation.LeafPage.VehicleBattery(openedFromMultipleWarningsLp)
            }
            LOCK -> {
                Command.Navigation.LeafPage.VehicleLock(openedFromMultipleWarningsLp)
            }
            // Built with no arguments, so openedFromMultipleWarningsLp has no effect for this
            // constant.
            MULTIPLE_WARNINGS -> {
                Command.Navigation.LeafPage.Warnings()
            }
            PARKING_DAMAGE -> {
                Command.Navigation.LeafPage.ParkDamage(openedFromMultipleWarningsLp)
            }
            RANGE -> {
                Command.Navigation.LeafPage.TripData(openedFromMultipleWarningsLp)
            }
            // Example: SUNROOF with sunRoofServiceEnabled false gives VehicleAccess, the same page
            // as DOORS; with true it gives the Sunroof page.
            SUNROOF -> {
                if (sunRoofServiceEnabled) {
                    Command.Navigation.LeafPage.Sunroof(openedFromMultipleWarningsLp)
                } else {
                    Command.Navigation.LeafPage.VehicleAccess(openedFromMultipleWarningsLp)
                }
            }
            // Only TIRE_PRESSURE reaches the tire pressure page; TIRE_FLATRUNNER, identical in
            // every display method, goes to VehicleService instead.
            TIRE_PRESSURE -> {
                Command.Navigation.LeafPage.TirePressure(openedFromMultipleWarningsLp)
            }
            WINDOW -> {
                Command.Navigation.LeafPage.Windows(openedFromMultipleWarningsLp)
            }
            CAR_ALARM -> {
                Command.Navigation.LeafPage.CarAlarm(openedFromMultipleWarningsLp)
            }
            REMOTE_KEY_DEACTIVATION -> {
                Command.Navigation.LeafPage.RemoteKeyDeactivation(openedFromMultipleWarningsLp)
            }
            // Each of the four aftersales constants opens its own aftersales page and, unlike
            // LEGAL_INSPECTION and NEXT_SERVICE in getLineValue, needs no special handling here.
            LEGAL_INSPECTION -> {
                Command.Navigation.LeafPage.AftersalesLegalInspection(openedFromMultipleWarningsLp)
            }
            NEXT_SERVICE -> {
                Command.Navigation.LeafPage.AftersalesNextService(openedFromMultipleWarningsLp)
            }
            MOBILO -> {
                Command.Navigation.LeafPage.AftersalesMobilo(openedFromMultipleWarningsLp)
            }
            WARRANTY -> {
                Command.Navigation.LeafPage.AftersalesWarranty(openedFromMultipleWarningsLp)
            }
        }
    }
}
