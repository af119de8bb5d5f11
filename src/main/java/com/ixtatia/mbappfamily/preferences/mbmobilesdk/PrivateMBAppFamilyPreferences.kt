/*
 * Stores the endpoint preference in an app-private SharedPreferences file.
 */
package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences
import mercedesbenz.data.common.configuration.Endpoint

class PrivateMBAppFamilyPreferences(
    context: Context,
    endpoint: Endpoint,
): BaseMBAppFamilyPreferences(endpoint) {

    /**
     * The base constructor runs first, but its lazy endpoint reads this only after it has been
     * assigned.
     */
    override val prefs: SharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)

    private companion object {
        const val SETTINGS_NAME = "mb.app.family.settings.private"
    }
}
