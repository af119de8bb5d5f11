/*
 * Builds an Intent that opens a URI. It is either a Custom Tabs intent or a plain ACTION_VIEW
 * intent, and it can optionally grant read URI permission.
 */
package mercedesbenz.feature.common.utils

import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

class LinkOut(private val uri: String, private val method: Method = Method.CUSTOM_TAB, private val grantUriPermission: Boolean = false) {

    /**
     * Built on first access and cached, so later reads return the same Intent instance.
     */
    val intent by lazy { createIntent() }

    private fun createIntent(): Intent {
        val intent = toIntent(method)
        intent.data = Uri.parse(uri)
        if (grantUriPermission) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return intent
    }

    private fun toIntent(method: Method) = when (method) {
        // Uses the default builder settings. The URI is set on the resulting intent afterwards in
        // createIntent.
        Method.CUSTOM_TAB -> CustomTabsIntent.Builder().build().intent
        Method.EXTERNAL -> Intent(Intent.ACTION_VIEW)
    }

    enum class Method {
        CUSTOM_TAB,
        EXTERNAL,
    }
}
