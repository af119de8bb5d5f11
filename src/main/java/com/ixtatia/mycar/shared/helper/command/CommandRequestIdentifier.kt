/*
 * Maps each kind of remote vehicle command request to the Android string resource used as its
 * in-progress status text. Callers pick a constant and read progressStringRes to get the resource
 * id, which they then resolve through a Context or Resources. The enum holds no other state and
 * has no methods, so the constant's name and this id are all it carries.
 */
package com.ixtatia.mycar.shared.helper.command

import com.ixtatia.mycar.R

/**
 * progressStringRes is a generated R.string id, and such ids are assigned at build time. Anything
 * that must outlive the process should store the constant's name, not this int.
 */
enum class CommandRequestIdentifier (val progressStringRes: Int){
    AUX_HEAT_CONFIG(R.string.mycar_leafpage_auxheat_statusline_updatingdeparturetime_title),
    AUX_HEAT_CONFIG_RESET(R.string.mycar_leafpage_auxheat_statusline_resettingdeparturetime_title),
    AUX_HEAT_EXTEND(R.string.mycar_leafpage_auxheat_statusline_extending_title),
    AUX_HEAT_START(R.string.mycar_leafpage_auxheat_statusline_activating_title),
    AUX_HEAT_STOP(R.string.mycar_leafpage_auxheat_statusline_deactivating_title),
    CHARGE_PROGRAM_CONFIGURE_DEFAULT(R.string.mystar_leafpage_zev_charge_program_default_statusline_inprogress_title),
    CHARGE_PROGRAM_CONFIGURE_HOME(R.string.mystar_leafpage_zev_charge_program_home_statusline_inprogress_title),
    CHARGE_PROGRAM_CONFIGURE_MAX_SOC(R.string.mycar_leafpage_maxsoc_statusline_updating_title),
    CHARGE_PROGRAM_CONFIGURE_WORK(R.string.mystar_leafpage_zev_charge_program_work_statusline_inprogress_title),
    DOORS_LOCK(R.string.mycar_leafpage_vehiclelock_statusline_locking_title),
    DOORS_UNLOCK(R.string.mycar_leafpage_vehiclelock_statusline_unlocking_title),
    ENGINE_START(R.string.mycar_leafpage_engine_statusline_starting_title),
    ENGINE_STOP(R.string.mycar_leafpage_engine_statusline_stopping_title),
    SPEED_ALERT_START(R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title),
    SPEED_ALERT_STOP(R.string.mystar_leafpage_speed_alert_statusline_inprogress_stop_title),
    SUNROOF_CLOSE(R.string.mycar_leafpage_sunroof_statusline_closing_title),
    SUNROOF_LIFT(R.string.mycar_leafpage_sunroof_statusline_lifting_title),
    SUNROOF_OPEN(R.string.mycar_leafpage_sunroof_statusline_opening_title),
    SUNROOF_MOVE(R.string.mystar_leafpage_sunroof_statusline_moving_title),
    /**
     * The plural and singular roller-blind pairs differ only in the resource they point to.
     * Choosing ROLLER_BLINDS_* or ROLLER_BLIND_* is left to the caller, because nothing here
     * counts blinds.
     */
    ROLLER_BLINDS_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_opening_title_many),
    ROLLER_BLINDS_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_closing_title_many),
    ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_opening_title_one),
    ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_closing_title_one),
    /**
     * The front and rear entries carry their own position-specific text. They stand apart from the
     * count-based pairs above them.
     */
    FRONT_ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_front_opening_title),
    FRONT_ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_front_closing_title),
    REAR_ROLLER_BLIND_OPEN(R.string.mystar_leafpage_sunroof_roller_blinds_rear_opening_title),
    REAR_ROLLER_BLIND_CLOSE(R.string.mystar_leafpage_sunroof_roller_blinds_rear_closing_title),
    TEMPERATURE_CONFIGURE(R.string.mystar_leafpage_temperature_settings_statusline_saving_zones_title),
    THEFT_ACTIVATE_VEHICLE_KEYS(R.string.mystar_leafpage_remotekey_statusline_inprogress_activate_title),
    THEFT_ALARM_CONFIRM_DAMAGE_DETECTION(R.string.mystar_leafpage_parkdamagedetection_statusline_confirming),
    THEFT_ALARM_DESELECT_DAMAGE_DETECTION(R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_deselect),
    THEFT_ALARM_DESELECT_INTERIOR(R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_deselect),
    THEFT_ALARM_DESELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_deselect),
    THEFT_ALARM_SELECT_DAMAGE_DETECTION(R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_select),
    THEFT_ALARM_SELECT_INTERIOR(R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_select),
    THEFT_ALARM_SELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_select),
    THEFT_ALARM_STOP(R.string.mycar_leafpage_car_alarm_statusline_alarm_stopping),
    THEFT_DEACTIVATE_VEHICLE_KEYS(R.string.mystar_leafpage_remotekey_statusline_inprogress_deactivate_title),
    VALET_DRIVING_MODE_ACTIVATE(R.string.mystar_leafpage_valet_driving_mode_statusline_command_activating),
    VALET_DRIVING_MODE_DEACTIVATE(R.string.mystar_leafpage_valet_driving_mode_statusline_command_deactivating),
    WEEK_PROFILE_CONFIGURE(R.string.mystar_leafpage_zev_departuretime_statusline_set_weeklyprofiles_inprogress_title),
    WINDOWS_CLOSE(R.string.mycar_leafpage_windows_statusline_closing_title),
    WINDOWS_OPEN(R.string.mycar_leafpage_windows_statusline_opening_title),
    WINDOWS_VENTILATE(R.string.mycar_leafpage_windows_statusline_ventilation_executing_title),
    /**
     * Unlike the other window entries, WINDOWS_MOVE points to a generic processing title. Its
     * status line says nothing window-specific.
     */
    WINDOWS_MOVE(R.string.mystar_leafpage_generic_command_processing_title),
    /**
     * DISABLED, SINGLE and WEEKLY share one resource, so their status text is identical. A reverse
     * lookup by id is ambiguous: searching values() for that id stops at
     * ZEV_PRECONDITIONING_CONFIGURE_DISABLED, the first match in declaration order.
     */
    ZEV_PRECONDITIONING_CONFIGURE_DISABLED(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    /**
     * The seats entry takes its text from the temperature-settings group, the same group
     * TEMPERATURE_CONFIGURE uses. It does not come from the departure-time group of its
     * neighbours.
     */
    ZEV_PRECONDITIONING_CONFIGURE_SEATS(R.string.mystar_leafpage_temperature_settings_statusline_saving_seats_title),
    ZEV_PRECONDITIONING_CONFIGURE_SINGLE(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    ZEV_PRECONDITIONING_CONFIGURE_WEEKLY(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    ZEV_PRECONDITIONING_START(R.string.mycar_leafpage_precond_statusline_starting_precond_title),
    ZEV_PRECONDITIONING_START_DEPARTURE(R.string.mystar_leafpage_zev_departuretime_statusline_activate_precond_at_departure_title),
    ZEV_PRECONDITIONING_STOP(R.string.mycar_leafpage_precond_statusline_stopping_precond_title),
    ZEV_PRECONDITIONING_STOP_DEPARTURE(R.string.mystar_leafpage_zev_departuretime_statusline_deactivate_precond_at_departure_title),
    CHARGING_BREAK_CONFIGURE(R.string.mystar_leafpage_chargingbreaks_statusline_activating_title),
    /**
     * Many entries from here on share the single R.string.empty_string resource. Any code keyed on
     * progressStringRes therefore treats them all alike and cannot distinguish them.
     */
    AUTOMATIC_VALET_PARKING_ACTIVATE(R.string.empty_string),
    BATTERY_MAX_SOC_DEPRECATED(R.string.empty_string),
    CHARGE_CONTROL_CONFIGURE(R.string.empty_string),
    CHARGE_COUPLER_UNLOCK(R.string.empty_string),
    CHARGE_FLAP_UNLOCK(R.string.empty_string),
    CHARGE_OPTIMIZATION_CONFIGURE(R.string.empty_string),
    CHARGE_OPTIMIZATION_START(R.string.empty_string),
    CHARGE_OPTIMIZATION_STOP(R.string.empty_string),
    CHARGE_PROGRAM_CONFIGURE(R.string.empty_string),
    SIGNAL_POSITION (R.string.empty_string),
    THEFT_ALARM_START(R.string.empty_string),
    /**
     * The V2 weekly-profile request has its own resource, separate from WEEK_PROFILE_CONFIGURE.
     * The two requests show different progress text.
     */
    WEEK_PROFILE_CONFIGURE_V2(R.string.mystar_leafpage_zev_departuretime_ntg7_statusline_set_weeklyprofiles_inprogress_title),
    ZEV_PRECONDITIONING_CONFIGURE(R.string.empty_string),
    /**
     * values() and ordinal follow declaration order. Inserting an entry in the middle shifts the
     * ordinals of every entry after it, whereas appending at the end keeps existing ordinals
     * stable.
     */
    TEENAGE_DRIVING_MODE_ACTIVATE(R.string.mystar_leafpage_teenage_driving_mode_statusline_command_activating),
    TEENAGE_DRIVING_MODE_DEACTIVATE(R.string.mystar_leafpage_teenage_driving_mode_statusline_command_deactivating),
}
