/*
 * Turns the routines screen's resource ids into localized strings through the supplied Context, so
 * callers such as the leaf content get text without reading resources themselves.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import android.content.Context
import com.ixtatia.mycar.usfeature.R

class RoutinesViewMapper(private val context: Context) {

    fun getScreenTitle(): String = context.getString(R.string.mystar_leafpage_routines_title)

    fun getLoadingSubtitle(): String = context.getString(R.string.mystar_leafpage_beta_program_getting_enrollment_subtitle)

    fun noAIRoutines(): String = context.getString(R.string.mystar_leafpage_routines_no_ai_routines_available)

    fun noUserRoutines(): String = context.getString(R.string.mystar_leafpage_routines_no_user_routines_available)

    /**
     * These three pass skillName as a format argument, so the name appears only where the
     * resource's placeholder puts it.
     */
    fun skillCreated(skillName: String): String = context.getString(R.string.mystar_leafpage_routines_added, skillName)
    fun skillUpdated(skillName: String): String = context.getString(R.string.mystar_leafpage_routines_updated, skillName)
    fun skillDeleted(skillName: String): String = context.getString(R.string.mystar_leafpage_routines_deleted, skillName)

    /**
     * Reuses the vehicle software update "no updates available" subtitle resource rather than a
     * routines-specific string.
     */
    fun upToDateString(): String {
        return context.getString(R.string.mystar_leafpage_vehicle_software_update_subtitle_no_updates_available)
    }
}
