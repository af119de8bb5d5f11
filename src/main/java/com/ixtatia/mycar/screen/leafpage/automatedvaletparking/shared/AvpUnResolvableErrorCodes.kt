/*
 * Lists error codes the user cannot resolve, each paired with the string resource of its info
 * popup. None of these codes appear in AvpResolvableErrorCodes. Text resources are not unique
 * here, so a reverse lookup from resource to code may find several entries.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Error codes that cannot be resolved by the user, each with the text resource of its info popup.
 * Resolvable error codes are listed in [AvpResolvableErrorCodes].
 */
enum class AvpUnResolvableErrorCodes(val errorCode : String, @StringRes val titleRes : Int){

    SEVERE_TECHNICAL_ERROR("2002", R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text),
    RESERVATION_ALREADY_USED("2005", R.string.mystar_leafpage_avp_infopopup_reservation_already_used_error_text),
    DETECTION_OF_TRAILER("2015", R.string.mystar_leafpage_avp_infopopup_detection_of_trailor_error_text),
    DETECTION_OF_SNOW_CHAINS("2020", R.string.mystar_leafpage_avp_infopopup_detection_of_snow_chains_error_text),
    LOW_TIRE_PRESSURE("2022", R.string.mystar_leafpage_avp_infopopup_low_tire_pressure_error_text),
    /**
     * "2026" and "3055" both use this same tank-level text.
     */
    TANK_LEVEL_TOO_LOW("2026", R.string.mystar_leafpage_avp_infopopup_tank_level_too_low_error_text),
    SERVICE_CURRENTLY_NOT_AVAILABLE("3004", R.string.mystar_leafpage_avp_infopopup_service_currently_not_available_error_text),
    /**
     * "3051" and "4001" share this text, and "3052" and "4002" share the brake fluid text below.
     */
    SOMEONE_DETECTED_INSIDE_VEHICLE_DURING_VEHICLE("3051", R.string.mystar_leafpage_avp_infopopup_someone_detected_inside_vehicle_during_drive_error_text),
    BRAKE_FLUID_LAMP_DURING_DRIVE("3052",R.string.mystar_leafpage_avp_infopopup_brake_fluid_lamp_on_during_drive_error_text),
    KEY_BUTTON_PRESSED_DURING_DRIVE("3053",R.string.mystar_leafpage_avp_infopopup_key_button_pressed_during_drive_error_text),
    UNLOCKING_VEHICLE_USING_MOBILE("3054",R.string.mystar_leafpage_avp_infopopup_unlocking_vehicle_using_mobile_error_text),
    TOO_LOW_TANK_LEVEL_DURING_DRIVE("3055", R.string.mystar_leafpage_avp_infopopup_tank_level_too_low_error_text),
    SOMEONE_DETECTED_INSIDE_VEHICLE( "4001",  R.string.mystar_leafpage_avp_infopopup_someone_detected_inside_vehicle_during_drive_error_text),
    BRAKE_FLUID_LAMP_ON_DURING_DRIVE( "4002",R.string.mystar_leafpage_avp_infopopup_brake_fluid_lamp_on_during_drive_error_text),
    LOW_TANK_LEVEL_DURING_DRIVE( "4005",R.string.mystar_leafpage_avp_infopopup_too_low_tank_level_during_drive_error_text)

}
