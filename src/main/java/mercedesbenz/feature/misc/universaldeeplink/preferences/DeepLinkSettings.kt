package mercedesbenz.feature.misc.universaldeeplink.preferences

import com.ixtatia.mbmobilesdk.preferences.Preference

/**
 * DeepLinkPreferences implements this on top of shared preferences.
 */
interface DeepLinkSettings {

    /** Holds the current deep link for persistence over application restarts */
    val currentDeepLink: Preference<String>

    /** Resets the stored deep link settings*/
    fun clearDeepLinkSettings()
}
