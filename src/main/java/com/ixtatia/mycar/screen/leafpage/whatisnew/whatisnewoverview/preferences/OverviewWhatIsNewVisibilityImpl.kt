/*
 * Stores one seen flag per feature in SharedPreferences under the prefix plus the feature key. A
 * key that was never written reads as false. Each write is logged, saved, and then reported to a
 * FeatureHighlightStatusListener fetched through Koin.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.whatisnew.flow.FeatureHighlightStatusListener
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OverviewWhatIsNewVisibilityImpl(private val prefs: SharedPreferences) : OverviewWhatIsNewSeenVisibility, KoinComponent {

    override fun isWhatIsNewFeatureSeen(key: String): Boolean =
        prefs.getBoolean(WHAT_IS_NEW_FEATURE_SEEN + key, false)

    override fun setWhatIsNewFeatureSeen(seen: Boolean, key: String) {
        MyStarLogger.v("Setting what is new feature $key to seen: $seen", TAG)
        // apply() saves in the background, but getBoolean sees the new value at once.
        prefs.edit().putBoolean(WHAT_IS_NEW_FEATURE_SEEN + key, seen).apply()
        get<FeatureHighlightStatusListener>().onFeatureInformationStatusChange(key, seen)
    }

    /**
     * An empty list returns false.
     */
    override fun isWhatIsNewFeaturesNotSeen(keys: List<String>): Boolean = keys.any { !isWhatIsNewFeatureSeen(it) }

    companion object {
        private const val TAG = "OverviewWhatIsNewVisibilityImpl"
        const val WHAT_IS_NEW_FEATURE_SEEN = "WHAT_IS_NEW_FEATURE_SEEN_"
    }
}
