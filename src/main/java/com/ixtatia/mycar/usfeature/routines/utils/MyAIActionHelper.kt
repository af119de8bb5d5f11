/*
 * Maps each MyAIActionType to the drawable resource used as its icon through a private lookup
 * table, which is read through a nullable-receiver extension. EnergizingComfort and SmartAirJet
 * share the same drawable.
 */
package com.ixtatia.mycar.usfeature.routines.utils

import com.ixtatia.mycar.myai.MyAIActionType
import com.ixtatia.mycar.usfeature.R

/**
 * Map which return the resources of respective [MyAIActionType].
 */
private val actionType = mapOf(
    MyAIActionType.Selfie to R.drawable.ic_action_selfie,
    MyAIActionType.EntertainmentSource to R.drawable.ic_action_bt_audio,
    MyAIActionType.StartRouteGuidance to R.drawable.ic_action_direction_arrow,
    MyAIActionType.CancelRouteGuidance to R.drawable.ic_action_waypoint_destination_cancel,
    MyAIActionType.Sunshade to R.drawable.ic_action_sunroof_shade,
    MyAIActionType.Sunroof to R.drawable.ic_action_roof_window,
    MyAIActionType.Window to R.drawable.ic_action_semiopen_window,
    MyAIActionType.CameraAndParking to R.drawable.ic_action_park_pilot_rvc,
    MyAIActionType.SpeechInput to R.drawable.ic_action_voice_input,
    MyAIActionType.EnergizingComfort to R.drawable.ic_action_climate_style_focus,
    MyAIActionType.StationTune to R.drawable.ic_action_radio,
    MyAIActionType.DashCam to R.drawable.ic_action_dashcam,
    MyAIActionType.ClimateControl to R.drawable.ic_action_climate_menu,
    MyAIActionType.FanSpeed to R.drawable.ic_action_air_volume,
    MyAIActionType.Scent to R.drawable.ic_action_scent,
    MyAIActionType.SmartAirJet to R.drawable.ic_action_climate_style_focus,
    MyAIActionType.SeatMassage to R.drawable.ic_action_seat_massage,
    MyAIActionType.SeatHeater to R.drawable.ic_action_seat_heating,
    MyAIActionType.SeatVentilation to R.drawable.ic_action_seat_ventilation,
    MyAIActionType.AmbientLight to R.drawable.ic_action_ambient_light,
    MyAIActionType.Shortcut to R.drawable.ic_action_shortcut,
    MyAIActionType.CarWashMode to R.drawable.ic_car_wash_mode,
    MyAIActionType.DriveProgram to R.drawable.ic_action_drive_program,
)

/**
 * Looks the receiver up in the table. A null receiver, or any action type missing from the table,
 * yields null, so callers must handle the case where there is no icon. For example,
 * MyAIActionType.Scent gives R.drawable.ic_action_scent and null gives null.
 */
fun MyAIActionType?.toDrawableRes(): Int? = actionType[this]
