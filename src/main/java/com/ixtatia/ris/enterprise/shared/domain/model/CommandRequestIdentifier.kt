/*
 * Names each remote command a vehicle can be sent and ties it to the string resource id that
 * labels that command while it is in progress. Callers read progressStringRes from whichever
 * constant they hold, and the enum itself adds no logic. Many constants share one resource, so the
 * resource id alone does not tell which command it came from.
 */
package com.ixtatia.ris.enterprise.shared.domain.model

import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.shared.R

/**
 * The StringRes annotation lets Android lint flag any constant given a non-string resource id, and
 * the val is fixed per constant, so it cannot change at run time.
 */
enum class CommandRequestIdentifier(
    @StringRes
    val progressStringRes: Int,
) {
    /**
     * The five auxiliary-heating commands each have their own resource, so config, reset, extend,
     * start and stop are told apart by progressStringRes.
     */
    AUX_HEAT_CONFIG(R.string.mycar_leafpage_auxheat_statusline_updatingdeparturetime_title),
    AUX_HEAT_CONFIG_RESET(R.string.mycar_leafpage_auxheat_statusline_resettingdeparturetime_title),
    AUX_HEAT_EXTEND(R.string.mycar_leafpage_auxheat_statusline_extending_title),
    AUX_HEAT_START(R.string.mycar_leafpage_auxheat_statusline_activating_title),
    AUX_HEAT_STOP(R.string.mycar_leafpage_auxheat_statusline_deactivating_title),
    CHARGE_PROGRAM_CONFIGURE_DEFAULT(R.string.mystar_leafpage_zev_charge_program_default_statusline_inprogress_title),
    CHARGE_PROGRAM_CONFIGURE_HOME(R.string.mystar_leafpage_zev_charge_program_home_statusline_inprogress_title),
    /**
     * CHARGE_PROGRAM_CONFIGURE_MIN_SOC and _MAX_SOC use the minsoc and maxsoc updating resources,
     * and the maxsoc one is shared with CHARGING_CONFIGURE_MAX_SOC below.
     */
    CHARGE_PROGRAM_CONFIGURE_MIN_SOC(R.string.mycar_leafpage_minsoc_statusline_updating_title),
    CHARGE_PROGRAM_CONFIGURE_MAX_SOC(R.string.mycar_leafpage_maxsoc_statusline_updating_title),
    CHARGE_PROGRAM_CONFIGURE_WORK(R.string.mystar_leafpage_zev_charge_program_work_statusline_inprogress_title),
    /**
     * CHARGING_CONFIGURE points at empty_string, like the other constants here that carry no
     * command-specific progress resource.
     */
    CHARGING_CONFIGURE(R.string.empty_string),
    CHARGING_CONFIGURE_MAX_SOC(R.string.mycar_leafpage_maxsoc_statusline_updating_title),
    /**
     * UNLOCK_CABLE_CHARGE_CONFIGURE and UNLOCK_CABLE_CHARGE_COUPLER_STOP share the unlock_cable
     * resource, so both carry the same progress id.
     */
    UNLOCK_CABLE_CHARGE_CONFIGURE(R.string.mystar_leafpage_zev_unlock_cable_statusline_inprogress_title),
    FAST_CHARGING_CHARGE_CONFIGURE(R.string.mystar_leafpage_zev_fast_charge_statusline_inprogress_title),
    UNLOCK_CABLE_CHARGE_COUPLER_STOP(R.string.mystar_leafpage_zev_unlock_cable_statusline_inprogress_title),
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
     * SUNROOF_BLIND_MOVE is the first of six constants on the generic command processing resource;
     * the others are WEEK_PROFILE_CONFIGURE, WINDOWS_MOVE, WINDOW_BLIND_MOVE, SIGNAL_POSITION and
     * WEEK_PROFILE_CONFIGURE_V2.
     */
    SUNROOF_BLIND_MOVE(R.string.mystar_leafpage_generic_command_processing_title),
    TEMPERATURE_CONFIGURE(R.string.mystar_leafpage_temperature_settings_statusline_saving_zones_title),
    THEFT_ACTIVATE_VEHICLE_KEYS(R.string.mystar_leafpage_remotekey_statusline_inprogress_activate_title),
    /**
     * Theft-alarm toggles come in select and deselect pairs for damage detection, interior and
     * tow, and each direction has its own resource, so the id tells select from deselect.
     */
    THEFT_ALARM_DESELECT_DAMAGE_DETECTION(R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_deselect),
    THEFT_ALARM_DESELECT_INTERIOR(R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_deselect),
    THEFT_ALARM_DESELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_deselect),
    THEFT_ALARM_SELECT_DAMAGE_DETECTION(R.string.mycar_leafpage_car_alarm_statusline_collision_toggle_select),
    THEFT_ALARM_SELECT_INTERIOR(R.string.mycar_leafpage_car_alarm_statusline_interior_motion_toggle_select),
    THEFT_ALARM_SELECT_TOW(R.string.mycar_leafpage_car_alarm_statusline_towing_toggle_select),
    THEFT_ALARM_STOP(R.string.mycar_leafpage_car_alarm_statusline_alarm_stopping),
    THEFT_DEACTIVATE_VEHICLE_KEYS(R.string.mystar_leafpage_remotekey_statusline_inprogress_deactivate_title),
    /**
     * Selective key deactivation and single-key activation use selectivekey resources, distinct
     * from the remotekey ones used for the all-keys commands above.
     */
    THEFT_DEACTIVATE_SELECTIVE_VEHICLE_KEYS(R.string.mystar_leafpage_selectivekey_statusline_inprogress_selective_deactivate_title),
    THEFT_SELECTIVE_ACTIVATE_ONE_KEY(R.string.mystar_leafpage_selectivekey_statusline_inprogress_selective_activate_title),
    WEEK_PROFILE_CONFIGURE(R.string.mystar_leafpage_generic_command_processing_title),
    WINDOWS_CLOSE(R.string.mycar_leafpage_windows_statusline_closing_title),
    WINDOWS_OPEN(R.string.mycar_leafpage_windows_statusline_opening_title),
    WINDOWS_VENTILATE(R.string.mycar_leafpage_windows_statusline_ventilation_executing_title),
    WINDOWS_MOVE(R.string.mystar_leafpage_generic_command_processing_title),
    WINDOW_BLIND_MOVE(R.string.mystar_leafpage_generic_command_processing_title),
    /**
     * The DISABLED, SINGLE and WEEKLY preconditioning configs share the setting_mode resource,
     * while SEATS uses the temperature-settings seats resource.
     */
    ZEV_PRECONDITIONING_CONFIGURE_DISABLED(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    ZEV_PRECONDITIONING_CONFIGURE_SEATS(R.string.mystar_leafpage_temperature_settings_statusline_saving_seats_title),
    ZEV_PRECONDITIONING_CONFIGURE_SINGLE(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    ZEV_PRECONDITIONING_CONFIGURE_WEEKLY(R.string.mystar_leafpage_zev_departuretime_statusline_setting_mode_title),
    ZEV_PRECONDITIONING_START(R.string.mycar_leafpage_precond_statusline_starting_precond_title),
    ZEV_PRECONDITIONING_START_DEPARTURE(R.string.mystar_leafpage_zev_departuretime_statusline_activate_precond_at_departure_title),
    ZEV_PRECONDITIONING_STOP(R.string.mycar_leafpage_precond_statusline_stopping_precond_title),
    ZEV_PRECONDITIONING_STOP_DEPARTURE(R.string.mystar_leafpage_zev_departuretime_statusline_deactivate_precond_at_departure_title),
    CHARGING_BREAK_CONFIGURE(R.string.mystar_leafpage_chargingbreaks_statusline_activating_title),
    /**
     * Both car-sharing commands share the digital key handover resource.
     */
    CAR_SHARING_KEY_PROVISION_AND_LOCK(R.string.mystar_leafpage_digital_key_handover_command_in_progress_statusline_title),
    CAR_SHARING_KEY_RELEASE(R.string.mystar_leafpage_digital_key_handover_command_in_progress_statusline_title),
    /**
     * From here several constants point at empty_string: BATTERY_MAX_SOC_DEPRECATED,
     * CHARGE_CONTROL_CONFIGURE, CHARGE_COUPLER_STOP, CHARGE_FLAP_UNLOCK, CHARGE_PROGRAM_CONFIGURE,
     * THEFT_ALARM_START and ZEV_PRECONDITIONING_CONFIGURE.
     */
    BATTERY_MAX_SOC_DEPRECATED(R.string.empty_string),
    /**
     * This constant takes a resource named as a vehicle-service appointment button rather than a
     * statusline title.
     */
    STARTER_BATTERY_ARRANGE_APPOINTMENT(R.string.mycar_leafpage_vehicleservice_appointment_button),
    CHARGE_CONTROL_CONFIGURE(R.string.empty_string),
    CHARGE_COUPLER_STOP(R.string.empty_string),
    CHARGE_FLAP_UNLOCK(R.string.empty_string),
    CHARGE_PROGRAM_CONFIGURE(R.string.empty_string),
    SIGNAL_POSITION(R.string.mystar_leafpage_generic_command_processing_title),
    THEFT_ALARM_START(R.string.empty_string),
    WEEK_PROFILE_CONFIGURE_V2(R.string.mystar_leafpage_generic_command_processing_title),
    ZEV_PRECONDITIONING_CONFIGURE(R.string.empty_string),
    CHILD_PRESENCE_DETECTION_DEACTIVATE_ALARM(R.string.mystar_leafpage_opd_statusline_command_deactivate_title),
    /**
     * Exterior and interior monitoring share one taking-picture resource, whereas
     * CHILD_PRESENCE_DETECTION_TAKE_PICTURE below points at empty_string.
     */
    EXTERIOR_MONITORING_TAKE_PICTURE(R.string.mystar_leafpage_urban_guard_statusline_car_monitoring_taking_picture_title),
    INTERIOR_MONITORING_TAKE_PICTURE(R.string.mystar_leafpage_urban_guard_statusline_car_monitoring_taking_picture_title),
    REMOTE_UPDATE_START(R.string.empty_string),
    THEFT_ALARM_DESELECT_PICTURE_TAKING(R.string.mystar_leafpage_car_alarm_statusline_picture_taking_deselect),
    THEFT_ALARM_SELECT_PICTURE_TAKING(R.string.mystar_leafpage_car_alarm_statusline_picture_taking_select),

    /**
     * Each constant's name is what name returns and valueOf accepts, so renaming one changes its
     * string lookup, and the declaration order sets ordinal.
     */
    CHARGING_CLOCK_TIMER_CONFIGURE(R.string.mystar_leafpage_schedulecharging_title),
    CHILD_PRESENCE_DETECTION_TAKE_PICTURE(R.string.empty_string),

    /**
     * The stage mode, HV battery conditioning and automatic valet parking commands all point at
     * empty_string.
     */
    STAGE_MODE_START(R.string.empty_string),
    STAGE_MODE_STOP(R.string.empty_string),
    HV_BATTERY_START_CONDITIONING(R.string.empty_string),
    HV_BATTERY_STOP_CONDITIONING(R.string.empty_string),
    AUTOMATIC_VALET_PARKING_ACTIVATE(R.string.empty_string),
    /**
     * Teenage and valet driving modes each have separate activating and deactivating resources.
     */
    TEENAGE_DRIVING_MODE_ACTIVATE(R.string.mystar_leafpage_teenage_driving_mode_statusline_command_activating),
    TEENAGE_DRIVING_MODE_DEACTIVATE(R.string.mystar_leafpage_teenage_driving_mode_statusline_command_deactivating),
    VALET_DRIVING_MODE_ACTIVATE(R.string.mystar_leafpage_valet_driving_mode_statusline_command_activating),
    VALET_DRIVING_MODE_DEACTIVATE(R.string.mystar_leafpage_valet_driving_mode_statusline_command_deactivating),
}
