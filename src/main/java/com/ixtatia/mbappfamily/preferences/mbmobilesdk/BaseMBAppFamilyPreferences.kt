package com.ixtatia.mbappfamily.preferences.mbmobilesdk

import android.content.SharedPreferences
import com.ixtatia.mbappfamily.preferences.JsonPreferencesConverter
import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.utils.extensions.custom
import mercedesbenz.data.common.configuration.Endpoint

/**
 * Base settings class that offers the basic settings to all mb app family apps.
 * All specific settings should be implemented in subclasses.
 *
 * @see PrivateMBAppFamilyPreferences
 * @see SharedMBAppFamilyPreferences
 */
abstract class BaseMBAppFamilyPreferences(
    endpoint: Endpoint
) {

    /** @see Endpoint */
    val endpoint: Preference<Endpoint> by lazy { prefs.custom(endpointConverter) }

    /**
     * Read only through the lazy endpoint preference, because subclasses assign it after this base
     * constructor runs; reading it during construction would find it unset.
     */
    protected abstract val prefs: SharedPreferences
    protected val endpointConverter = JsonPreferencesConverter(KEY_ENDPOINT, endpoint, Endpoint::class.java)

    protected companion object {
        const val KEY_ENDPOINT = "APP_ENDPOINT"
    }
}
