package com.ixtatia.mycar.screen.vehicle.widget.factory.highlights

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.repository.WhatIsNewRepository
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * This class contains the business logic for the display and navigation
 * of the [com.ixtatia.mycar.screen.vehicle.widget.BannerWidget] with the configuration "What is new".
 * The configuration "Feature Highlights" contains a similar logic. The "Feature Highlights" usage
 * is controlled over the remote feature flag "ris-mystar-backend-highlights-entry-point", see
 * [isBackendFeatureHighlights].
 */
class FeatureHighlightWidgetService(
    private val whatIsNewRepository: WhatIsNewRepository,
    private val featureHighlightsRepository: FeatureHighlightsRepository,
    private val whatIsNewSeenVisibility: OverviewWhatIsNewSeenVisibility,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
) {

    companion object {
        private const val TAG = "FeatureHighlightsWidgetService"
    }

    /**
     * The flag is read on every call, so isVisible, hasBadge and getNavigationCommand each pick
     * their branch independently and follow a flag change on the next call.
     */
    fun isVisible(): Boolean =
        if (isBackendFeatureHighlights()) {
            MyStarLogger.d(
                "Storage of feature highlights over backend ${featureHighlightsRepository.featureHighlightFlow.value.orEmpty().map { it.highlightKey }}",
                TAG,
            )
            // In the backend branch the widget is visible only while the current highlight list
            // holds at least one entry.
            featureHighlightsRepository.featureHighlightFlow.value.orEmpty().isNotEmpty()
        } else {
            whatIsNewRepository.shouldShowWhatIsWidget()
        }

    /**
     * Shows a new badge on the widget in case of not seen feature highlights or what is new items.
     */
    fun hasBadge(): Boolean =
        if (isBackendFeatureHighlights()) {
            // Both branches query the same seen store but pass different keys: highlight ids here,
            // the feature keys of the What is new configs below.
            whatIsNewSeenVisibility.isWhatIsNewFeaturesNotSeen(
                featureHighlightsRepository.featureHighlightFlow.value.orEmpty().map { it.id },
            )
        } else {
            whatIsNewSeenVisibility.isWhatIsNewFeaturesNotSeen(
                whatIsNewRepository.createWhatIsNewFeatureConfigs().map { it.feature.key },
            )
        }

    /**
     * Returns the destination depending if the configuration "What is new" or the configuration
     * "Feature Highlights" should be used.
     */
    fun getNavigationCommand(): Command.Navigation =
        if (isBackendFeatureHighlights()) {
            getFeatureHighlightsNavigation()
        } else {
            Command.Navigation.LeafPage.WhatIsNew(
                whatIsNewFeatureConfigs = whatIsNewRepository.createWhatIsNewFeatureConfigs(),
            )
        }

    /**
     * Returns the destination based on the number of feature highlights.
     * In case more than one feature highlight exists, the user will be navigated to the overview.
     * Otherwise, the user will be navigated to the detail page.
     */
    private fun getFeatureHighlightsNavigation(): Command.Navigation =
        if (featureHighlightsRepository.featureHighlightFlow.value.orEmpty().count() > 1) {
            // Two or more highlights open the overview; exactly one opens its detail page
            // directly.
            Command.Navigation.LeafPage.FeatureHighlights()
        } else {
            // first() throws on an empty list; isVisible() shows the widget only when the list is
            // non-empty.
            Command.Navigation.LeafPage.FeatureHighlightsDetail(
                featureHighlightId = featureHighlightsRepository.featureHighlightFlow.value.orEmpty().first().highlightKey,
            )
        }

    private fun isBackendFeatureHighlights() =
        activeFeatureFlagsManager.isFeatureActive("ris-mystar-backend-highlights-entry-point")
}
