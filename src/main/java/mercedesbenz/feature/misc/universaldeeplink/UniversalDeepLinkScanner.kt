package mercedesbenz.feature.misc.universaldeeplink

import android.content.Intent

/**
 * UniversalDeepLinkInteractorImpl implements this over the same stored URL it reads back as
 * pending.
 */
interface UniversalDeepLinkScanner {

    /**
     * Scans an incoming [intent] for any [UniversalDeepLink]s and persists any such links.
     *
     * @return `true` if any new [UniversalDeepLink] was detected.
     */
    fun scanIntentForUniversalDeepLink(intent: Intent): Boolean
}
