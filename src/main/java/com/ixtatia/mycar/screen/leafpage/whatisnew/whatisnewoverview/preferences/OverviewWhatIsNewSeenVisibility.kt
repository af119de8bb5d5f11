package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences

/**
 * Seen state is tracked separately for each feature key.
 */
interface OverviewWhatIsNewSeenVisibility {
    fun isWhatIsNewFeatureSeen(key: String): Boolean
    fun setWhatIsNewFeatureSeen(seen: Boolean, key: String)

    /**
     * Returns true if not all features are seen yet.
     */
    fun isWhatIsNewFeaturesNotSeen(keys: List<String>): Boolean
}
