/*
 * Keeps a second endpoint preference in its own app-private file, apart from the one in the
 * private preferences.
 */
package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import android.content.Context
import android.content.SharedPreferences
import mercedesbenz.data.common.configuration.Endpoint

/**
 * Private preferences kept apart from [PrivateMBAppFamilyPreferences] under their own settings name.
 */
class PrivateWebMBAppFamilyPreferences(
    context: Context,
    endpoint: Endpoint
) : BaseMBAppFamilyPreferences(endpoint) {

    override val prefs: SharedPreferences = context.getSharedPreferences(SETTINGS_NAME, Context.MODE_PRIVATE)

    private companion object {
        // Differs from the private file name; reusing that name would make both classes read one
        // endpoint.
        const val SETTINGS_NAME = "mb.app.family.settings.private.web"
    }
}
