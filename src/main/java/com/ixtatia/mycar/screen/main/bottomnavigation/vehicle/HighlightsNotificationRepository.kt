/*
 * Decides whether the highlights entry has an unconsumed notification by walking feature highlight
 * ids and what-is-new feature keys. It stores a consumed time per feature through the notification
 * topic tracker. processNotification returns true if any feature is neither marked seen nor has a
 * stored consumed time. While highlights are on screen, such features are stamped as consumed
 * instead. Both paths build the storage key the same way.
 */
package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import java.util.Calendar

internal class HighlightsNotificationRepository(
    private val notificationTopicTracker: NotificationTopicRepository,
    private val whatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility,
    private val whatIsNewRepository: WhatIsNewRepository,
    private val featureHighlightsRepository: FeatureHighlightsRepository,
    private val highlightDisplayTracker: HighlightDisplayTracker
) : NotificationRepository {

    override suspend fun processNotification(): Boolean {
        // Stays false when both sources are empty.
        var hasNotification = false
        for (feature in getFeatureHighlightsList()) {
            val isAlreadySeen = whatIsNewSeenVisibility.isWhatIsNewFeatureSeen(feature)
            // The consumed timestamp is only looked up for features that were not seen yet
            if (!isAlreadySeen &&
                notificationTopicTracker.getLastTimeDisplayed(
                    getLastConsumedPrefName(feature)
                ) == null
            ) {
                // Features already shown on screen count as consumed, so no dot is raised for
                // them.
                if (highlightDisplayTracker.getAreHighlightsBeingDisplayed()) {
                    MyStarLogger.d(
                        "Marking notification as already consumed as highlights are displayed on the screen. feature id :" + feature,
                        TAG
                    )
                    val existingHighlightsSeenAt = Calendar.getInstance()
                    markAsConsumedAt(feature, existingHighlightsSeenAt)
                    // Skips setting the flag for this feature, since it was just stamped.
                    continue
                }

                MyStarLogger.v(
                    "Highlights has notification. At least one feature highlight notification was not consumed yet. feature id :" + feature,
                    TAG
                )
                hasNotification = true
            }
        }
        MyStarLogger.v("Notification for highlights evaluated as $hasNotification", TAG)
        return hasNotification
    }

    private fun getFeatureHighlightsList(): List<String> {
        // A null flow value gives an empty list. Ids found in both sources are kept twice.
        val featureHighlights = featureHighlightsRepository.featureHighlightFlow.value.orEmpty().map { it.id }
        val whatIsNewFeatures =
            whatIsNewRepository.createWhatIsNewFeatureConfigs().map { it.feature.key }
        return featureHighlights + whatIsNewFeatures
    }

    private fun getLastConsumedPrefName(feature: String): String {
        // For example, feature "abc" gives the key "feature_highlight_abc_consumed_at".
        return HIGHLIGHTS_PREFIX + feature + CONSUMED_AT_SUFFIX
    }

    /**
     * Every feature from both sources gets the same timestamp.
     */
    override fun markAsConsumedAt(calendar: Calendar) {
        val featureList = getFeatureHighlightsList()
        for (feature in featureList) {
            markAsConsumedAt(feature, calendar)
        }
    }

    private fun markAsConsumedAt(feature: String, displayedDate: Calendar) {
        MyStarLogger.v(
            "$feature markAsConsumedAt ${displayedDate.time} ",
            TAG
        )
        notificationTopicTracker.markAsConsumedAt(
            displayedDate,
            getLastConsumedPrefName(feature)
        )
    }

    companion object {

        private const val TAG: String = "HighlightsNotificationRepository"
        private const val HIGHLIGHTS_PREFIX: String = "feature_highlight_"
        private const val CONSUMED_AT_SUFFIX: String = "_consumed_at"
    }
}
