/*
 * Supplies the localized strings used by the wallbox settings list. Each value is read from the
 * context's resources on first access and then kept for the life of the mapper. A string therefore
 * does not follow configuration changes that happen after it was first read, and the context must
 * still be usable at that first access.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.settings

import android.content.Context
import com.ixtatia.mycar.R

class WallBoxSettingsViewMapper(
    private val context: Context
) {

    val locationTitle by lazy {
        context.getString(R.string.mystar_leafpage_mbcx_wallbox_location_title)
    }
    /**
     * Stands in for the location value when no location text is available for display.
     */
    val noLocationStatus by lazy {
        context.getString(R.string.mystar_leafpage_mbcx_wallbox_location_no_location)
    }
    val scheduledChargingTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_schedule_charging_cell_title)
    }

    val accessProtectionTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_settings_access_protection_title)
    }

    /**
     * Paired with accessProtectionUnlock as the two possible values for the access protection
     * entry.
     */
    val accessProtectionLock by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_settings_access_protection_locked)
    }

    val accessProtectionUnlock by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_settings_access_protection_unlocked)
    }

    val restartTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_settings_restart_title)
    }

    val deleteTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_settings_delete_title)
    }

    val sharedUserTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_shared_user_management_cell_title)
    }
    val otaTitle by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_cell_title)
    }
    /**
     * Paired with otaManual as the two states shown for the over-the-air updates entry.
     */
    val otaAutomatic by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_cell_automatic_text)
    }
    val otaManual by lazy {
        context.getString(R.string.mystar_leafpage_global_wallbox_over_the_air_updates_cell_manual_text)
    }
}
