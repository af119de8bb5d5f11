/*
 * Lists the settings a row can stand for, each entry bundling the drawable, title string and
 * description string resources that the adapter's setUpView puts into a row. Row models carry an
 * entry as their type, so the same value both fills the row and is handed back through the click
 * callbacks, which receive either the item or the type itself.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.adapter

import com.ixtatia.mycar.R

/**
 * The three ids are resolved only when a row is bound, through setImageResource and getString.
 */
enum class VehicleSettingType(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int
) {
    /**
     * Entry order does not set row order; rows follow the list handed to the adapter.
     */
    ACOUSTIC_LOCK(
        R.drawable.ic_acoustic_lock,
        R.string.mystar_leafpage_vehicle_settings_acoustic_lock_label,
        R.string.mystar_leafpage_vehicle_settings_acoustic_lock_description
    ),
    AUTO_DOOR_LOCK(
        R.drawable.ic_remote_lock,
        R.string.mystar_leafpage_vehicle_settings_auto_door_lock_label,
        R.string.mystar_leafpage_vehicle_settings_auto_door_lock_description
    ),
    BELT_ADJUSTMENT(
        R.drawable.ic_belt_adjustment,
        R.string.mystar_leafpage_vehicle_settings_belt_adjustment_label,
        R.string.mystar_leafpage_vehicle_settings_belt_adjustment_description
    ),
    AUTO_FOLD_MIRRORS(
        R.drawable.ic_fold_side_mirrors,
        R.string.mystar_leafpage_vehicle_settings_auto_fold_in_mirrors_label,
        R.string.mystar_leafpage_vehicle_settings_auto_fold_in_mirrors_description
    ),
    AUTO_REVERSE_CAMERA(
        R.drawable.ic_camera_rear,
        R.string.mystar_leafpage_vehicle_settings_auto_reversing_camera_label,
        R.string.mystar_leafpage_vehicle_settings_auto_reversing_camera_description
    ),
    BOOT_LID_OPEN_LIMITER(
        R.drawable.ic_trunk_restriction,
        R.string.mystar_leafpage_vehicle_settings_trunk_opening_restriction_label,
        R.string.mystar_leafpage_vehicle_settings_trunk_opening_restriction_description
    ),
    EASY_ENTRY_EXIT(
        R.drawable.ic_easy_entry,
        R.string.mystar_leafpage_vehicle_settings_easy_entry_exit_label,
        R.string.mystar_leafpage_vehicle_settings_easy_entry_exit_description
    ),
    PANEL_HEATING(
        R.drawable.ic_panel_heating,
        R.string.mystar_leafpage_vehicle_settings_panel_heating_label,
        R.string.mystar_leafpage_vehicle_settings_panel_heating_description
    )
}
