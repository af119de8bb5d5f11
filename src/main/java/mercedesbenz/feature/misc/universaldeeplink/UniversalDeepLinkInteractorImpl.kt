/*
 * Stores only the URL of a decodable deep link in DeepLinkSettings and decodes that string again
 * on every read of pending. Scanning an Intent replaces the stored URL on success and clears it on
 * failure.
 */
package mercedesbenz.feature.misc.universaldeeplink

import android.content.Intent
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder
import mercedesbenz.feature.misc.universaldeeplink.preferences.DeepLinkSettings
import mercedesbenz.feature.misc.universaldeeplink.tracking.UniversalDeepLinkSourceTrackingEvent

class UniversalDeepLinkInteractorImpl(
        private val deepLinkSettings: DeepLinkSettings
) : UniversalDeepLinkInteractor, UniversalDeepLinkScanner {

    /**
     * Checks only for non-blank text without decoding it, so this can be true while pending
     * returns null for text that does not decode.
     */
    override val isAnyPending: Boolean
        get() = deepLinkSettings.currentDeepLink.get().isNotBlank()

    override val pending: UniversalDeepLink?
        get() = UniversalDeepLinkDecoder.decodeUniversalDeepLink(deepLinkSettings.currentDeepLink.get())

    override fun clear() {
        deepLinkSettings.clearDeepLinkSettings()
    }

    override fun scanIntentForUniversalDeepLink(intent: Intent): Boolean {
        var hasUniversalDeepLink = false

        // The block runs only when both action and data are non-null. Otherwise the method returns
        // false and leaves the stored link untouched.
        ifNotNull(intent.action, intent.data) { _, data ->
            MBLoggerKit.d("Intent: ${intent.data}")
            hasUniversalDeepLink = UniversalDeepLinkDecoder.decodeUniversalDeepLink(data.toString()).let {
                if (it != null) {
                    deepLinkSettings.currentDeepLink.set(it.fullUrl)
                    MBLoggerKit.d("New Universal DeepLink URL detected = ${it.fullUrl}")
                    MBTrackingService.trackEvent(UniversalDeepLinkSourceTrackingEvent(it))
                    true
                } else {
                    // Clearing here means a non-decodable link also drops any link that was
                    // pending before.
                    deepLinkSettings.clearDeepLinkSettings()
                    MBLoggerKit.d("No decodable Universal DeepLink detected!")
                    false
                }
            }
        }

        return hasUniversalDeepLink
    }
}
