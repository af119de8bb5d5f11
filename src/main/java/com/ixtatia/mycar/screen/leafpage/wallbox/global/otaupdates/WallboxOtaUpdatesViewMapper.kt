/*
 * Resolves the user-facing texts of the wallbox over-the-air updates screen from Android string
 * resources. Each method looks up one resource through the held Context at call time, so the text
 * follows that Context's current locale; two methods also insert a version string as a format
 * argument.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.otaupdates

import android.content.Context
import com.ixtatia.mycar.R

/**
 * The Context is used only for string lookups and no other state is kept, so the methods can be
 * called in any order.
 */
class WallboxOtaUpdatesViewMapper(private val context: Context) {

    fun getAutoUpdateControlTitle(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdatetoggle_title
        )

    fun getAutoUpdateControlInfoTitle(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdateinfo_title
        )

    fun getAutoUpdateControlInfoContent(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdateinfo_content
        )

    /**
     * Uses a separate resource from getAutoUpdateControlInfoContent, the one whose key marks it as
     * the variant without manual content.
     */
    fun getAutoUpdateControlInfoContentWithoutManual(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdateinfo_without_manual_content
        )

    fun getUpdatingAutoUpdateToggleFailedInfoTitle(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdatetoggle_save_failed_title
        )

    fun getUpdatingAutoUpdateToggleFailedInfoContent(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_autoupdatetoggle_save_failed_content
        )

    fun getManualUpdateQueuedInfoTitle(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_manualupdate_queued_title
        )

    /**
     * The version is passed to getString as a format argument and filled into the resource's
     * placeholder.
     */
    fun getManualUpdateQueuedInfoContent(version: String): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_manualupdate_queued_content,
            version
        )

    fun getManualUpdateFailedInfoTitle(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_manualupdate_failed_title
        )

    fun getManualUpdateFailedInfoContent(): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_manualupdate_failed_content
        )

    fun getCloseButtonText(): String =
        context.getString(
            R.string.mystar_generic_close
        )

    fun getVersionText(version: String): String =
        context.getString(
            R.string.mystar_leafpage_global_wallbox_over_the_air_updates_update_cell_version_text,
            version
        )
}
