/*
 * Turns each quick-action shortcut type into its display label and launcher icon, resolving both
 * through the held Context. Each function uses a `when` expression over the enum with no `else`,
 * so a new type will not compile until both mappings cover it.
 */
package com.ixtatia.mycar.quickactionshortcuts

import android.content.Context
import androidx.core.graphics.drawable.IconCompat
import com.ixtatia.mycar.R

class QuickActionShortcutViewMapper(val context: Context) {
    /**
     * Picks the string resource id first, then resolves it once through getString, so the label
     * follows the current locale of the context.
     */
    fun mapToName(type: QuickActionShortcutType): String = context.getString(
            when (type) {
                // DOORS reuses the vehicle-lock control-bar title as its label.
                QuickActionShortcutType.DOORS -> R.string.mycar_home_controlbar_vehiclelock_title
                QuickActionShortcutType.VEHICLE_BATTERY -> R.string.mystar_shortcut_item_vehiclebattery_title
                QuickActionShortcutType.VEHICLE_FINDER -> R.string.mycar_shortcut_item_vehicle_finder_title
                QuickActionShortcutType.VEHICLE_ACCESS -> R.string.mystar_home_shortcut_vehicleaccess_title
                QuickActionShortcutType.TRIP_DATA -> R.string.mycar_shortcut_item_travel_calculator_title
            }
    )

    /**
     * Each branch builds a resource-backed icon. Nothing is cached, so every call creates a new
     * IconCompat.
     */
    fun mapToIcon(type: QuickActionShortcutType): IconCompat = when (type) {
        QuickActionShortcutType.DOORS -> IconCompat.createWithResource(
                context,
                R.drawable.ic_quickaction_vehicle_lock
        )

        QuickActionShortcutType.VEHICLE_BATTERY -> IconCompat.createWithResource(
                context,
                R.drawable.ic_quickaction_vehicle_battery
        )

        QuickActionShortcutType.VEHICLE_FINDER -> IconCompat.createWithResource(
                context,
                R.drawable.ic_quickaction_vehicle_finder
        )

        QuickActionShortcutType.VEHICLE_ACCESS -> IconCompat.createWithResource(
                context,
                R.drawable.ic_quickaction_vehicle_access
        )

        QuickActionShortcutType.TRIP_DATA -> IconCompat.createWithResource(
                context,
                R.drawable.ic_quickaction_journey
        )
    }
}
