/*
 * Persists the current deep link in a private SharedPreferences file so it survives app restarts.
 */
package mercedesbenz.feature.misc.universaldeeplink.preferences

import android.content.Context

import com.ixtatia.mbmobilesdk.preferences.Preference
import com.ixtatia.mbmobilesdk.utils.extensions.stringPreference

class DeepLinkPreferences(context: Context) :
    DeepLinkSettings {

    companion object {
        private const val SETTINGS_KEY = "mb.appfamily.settings.deeplink"
        private const val KEY_DEEPLINK_SETTINGS = "deeplink.url.link"
    }

    private val preferences = context.getSharedPreferences(SETTINGS_KEY, Context.MODE_PRIVATE)

    /**
     * Built lazily on first access; it reads an empty string when nothing is stored, and clearing
     * writes that same value.
     */
    override val currentDeepLink: Preference<String> by lazy { preferences.stringPreference(KEY_DEEPLINK_SETTINGS, "") }

    override fun clearDeepLinkSettings() {
        currentDeepLink.set("")
    }
}
