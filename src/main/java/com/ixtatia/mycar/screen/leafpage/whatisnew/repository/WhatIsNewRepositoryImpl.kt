/*
 * Decides which "what is new" feature highlights apply to the current vehicle and records which
 * ones the user has already seen. Each readiness check combines remote feature flags from
 * featureVisibilityChecker with service states from serviceIdChecker.
 * createWhatIsNewFeatureConfigs turns the ready checks into configs, and shouldShowWhatIsWidget
 * and shouldShowWhatIsNewCard gate the entry points on the same checks. Seen features are kept in
 * SharedPreferences as one comma-joined string of alternating key and expiration timestamp.
 * setWhatIsNewAsVisualized writes that string, and shouldHighlightFeature reads it back, so a seen
 * feature stops counting toward the widget once its highlight period ends.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.shared.utils.CurrentTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils

class WhatIsNewRepositoryImpl(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceIdChecker: ServiceIdChecker,
    private val sendToCarRepository: SendToCarRepository,
    private val sharedPreferences: SharedPreferences,
    private val formatTimeUtils: FormatTimeUtils,
    private val currentTimeUtils: CurrentTimeUtils,
    private val mHelper: MHelper
) : WhatIsNewRepository {

    companion object {
        /**
         * Preference key holding the comma-joined key and timestamp pairs; it is public, so other
         * code can read or clear the same entry.
         */
        const val WHAT_IS_NEW_ALREADY_DISPLAYED_FEATURES = "WHAT_IS_NEW_ALREADY_DISPLAYED_FEATURES"
        /**
         * Neither feature keys nor timestamps may contain this character, or splitting the string
         * would shift every later pair out of alignment.
         */
        const val DELIMITER = ","
        /**
         * Matches the value indexOfFirst returns when the key is absent from the stored list.
         */
        private const val FEATURE_NOT_DISPLAYED = -1
        /**
         * Passed to dateInFutureTimestamp, so a newly seen feature stays highlightable for this
         * many days.
         */
        private const val FEATURE_HIGHLIGHT_PERIOD_IN_DAYS = 30
    }

    /**
     * Appends the key followed by an expiration timestamp only the first time it is seen. A repeat
     * call keeps the original expiration, so seeing a feature again does not extend its period.
     * For example, an empty store becomes "key,T" with T thirty days ahead.
     */
    override fun setWhatIsNewAsVisualized(whatIsNewFeature: WhatIsNewFeature) {
        val visualizedFeatures = getDisplayedFeatures()

        // Stored as pairs: feature key followed by its highlight expiration timestamp
        if (!visualizedFeatures.contains(whatIsNewFeature.key)) {
            visualizedFeatures.add(whatIsNewFeature.key)
            visualizedFeatures.add(getFeatureExpirationTime().toString())
        }

        // The string is rewritten even when nothing was added; apply updates the in-memory
        // preferences at once and persists asynchronously.
        sharedPreferences.edit()
            .putString(
                WHAT_IS_NEW_ALREADY_DISPLAYED_FEATURES,
                visualizedFeatures.joinToString(DELIMITER)
            )
            .apply()
    }

    /**
     * The order of the checks below fixes the order of the returned configs. The stored
     * seen-features list is not consulted here, so a feature stays in the list after its highlight
     * period has expired.
     */
    override fun createWhatIsNewFeatureConfigs(): List<WhatIsNewFeatureConfig> {
        val whatsNewFeatures: MutableList<WhatIsNewFeatureConfig> = mutableListOf()

        with(whatsNewFeatures) {
            if (isWashAndPayReadyToHighlight()) {
                add(WhatIsNewFeatureType.WASH_AND_PAY.createFeatureConfig())
            }

            if (isHomeScreenWidgetReadyToHighlight()) {
                add(WhatIsNewFeatureType.HOME_SCREEN_WIDGETS.createFeatureConfig())
            }

            if (isGuard360ReadyToHighlight()) {
                add(WhatIsNewFeatureType.GUARD_360.createFeatureConfig())
            }
            if (isOVNReadyToHighlight()) {
                add(WhatIsNewFeatureType.OVN_HIGHLIGHT.createFeatureConfig())
            }

            if (isDigitalKeyHandoverReadyToHighlight()) {
                add(WhatIsNewFeatureType.DIGITAL_KEY_HANDOVER.createFeatureConfig())
            }

            if (isParkingReservationReadyToHighlight()) {
                add(WhatIsNewFeatureType.PARKING_RESERVATION.createFeatureConfig())
            }

            if (isOnStreetPaymentReadyToHighlight()) {
                add(WhatIsNewFeatureType.ON_STREET_PAYMENT.createFeatureConfig())
            }

            if (isMyChargingStationReadyToHighlight()) {
                add(WhatIsNewFeatureType.MY_CHARGING_STATION.createFeatureConfig())
            }

            if (isSendToCarReadyToHighlight()) {
                add(WhatIsNewFeatureType.SEND_TO_CAR.createFeatureConfig())
            }

            if (isFuelingComparisonReadyToHighlight()) {
                add(WhatIsNewFeatureType.FUEL_PRICE_COMPARISON.createFeatureConfig())
            }

            // Adds the mocked configs when a mocked vehicle status is used
            if (mHelper.isUsedMockedVehicleStatus()) {
                // Mocked configs are appended after the real ones rather than replacing them.
                addAll(mHelper.gmwnfc())
            }
        }

        return whatsNewFeatures
    }

    /**
     * The card appears only while the new vehicle tab flag is off and the widget conditions also
     * hold.
     */
    override fun shouldShowWhatIsNewCard(): Boolean = isNewVehicleTabDisabled() && shouldShowWhatIsWidget()

    override fun shouldShowWhatIsWidget(): Boolean = isWhatIsNewEnabled() && doesVehicleHaveFeaturesToBeHighlighted()

    private fun isNewVehicleTabDisabled() =
        !featureVisibilityChecker.isFeatureVisible("ris-mystar-new-vehicle-tab")

    private fun isWhatIsNewEnabled() = featureVisibilityChecker.isFeatureVisible("ris-mystar-whatsnew-home-entry-point")

    /**
     * The list is built eagerly, so every check runs before any is evaluated. Only send to car and
     * fuel comparison are additionally filtered by their stored expiration.
     */
    private fun doesVehicleHaveFeaturesToBeHighlighted(): Boolean = listOf(
        isWashAndPayReadyToHighlight(),
        isHomeScreenWidgetReadyToHighlight(),
        isGuard360ReadyToHighlight(),
        isOVNReadyToHighlight(),
        isDigitalKeyHandoverReadyToHighlight(),
        isParkingReservationReadyToHighlight(),
        isOnStreetPaymentReadyToHighlight(),
        isMyChargingStationReadyToHighlight(),
        shouldHighlightSendToCar(),
        shouldHighlightFuelingComparison(),
        isOVNReadyToHighlight()
    ).any { it }

    private fun shouldHighlightSendToCar() =
        shouldHighlightFeature(WhatIsNewFeatureType.SEND_TO_CAR) && isSendToCarReadyToHighlight()

    private fun shouldHighlightFuelingComparison() =
        shouldHighlightFeature(WhatIsNewFeatureType.FUEL_PRICE_COMPARISON) && isFuelingComparisonReadyToHighlight()

    /**
     * A key never seen returns true. Otherwise the entry right after the key is read as its
     * expiration. For example, with "k,1000" stored, a current time of 999 gives true and 1001
     * gives false.
     */
    private fun shouldHighlightFeature(feature: WhatIsNewFeatureType): Boolean {
        val alreadyDisplayedFeatures = getDisplayedFeatures()

        val displayedFeatureIndex = alreadyDisplayedFeatures.indexOfFirst { it == feature.key }
        if (displayedFeatureIndex == FEATURE_NOT_DISPLAYED) {
            return true
        }
        val expirationTimeIndex = displayedFeatureIndex + 1

        // A missing or non-numeric timestamp falls back to a fresh date thirty days ahead, which
        // makes the comparison below true.
        val featureExpirationTime = try {
            alreadyDisplayedFeatures.getOrNull(expirationTimeIndex)?.toLong()
                ?: getFeatureExpirationTime()
        } catch (exception: NumberFormatException) {
            getFeatureExpirationTime()
        }

        // The comparison is inclusive, so the highlight still shows at the exact expiration
        // millisecond.
        return currentTimeUtils.timeInMilliseconds <= featureExpirationTime
    }

    /**
     * Service 932 counts as ready if it could be activated, can be purchased, or is already
     * active.
     */
    private fun isWashAndPayReadyToHighlight(): Boolean =
        featureVisibilityChecker.isFeatureVisible(
            "ris-mystar-highlight-wash-and-pay"
        ) && (
            serviceIdChecker.couldServiceActivate(932) ||
                serviceIdChecker.canPurchaseService(932) ||
                serviceIdChecker.isServiceActivated(932)
            )

    private fun isHomeScreenWidgetReadyToHighlight(): Boolean = featureVisibilityChecker.isFeatureVisible(
        "ris-mystar-highlight-homescreen-widgets"
    )

    /**
     * Because of the short-circuit &&, the event value is read and cast only when the flag is
     * visible.
     */
    private fun isSendToCarReadyToHighlight() = featureVisibilityChecker.isFeatureVisible(
        "ris-mystar-whats-new-s2c"
    ) && sendToCarRepository.sendToCarEnableEvent.value as Boolean

    /**
     * Ready when the flag is visible and any one of the four listed services passes the
     * three-state check.
     */
    private fun isGuard360ReadyToHighlight() = featureVisibilityChecker.isFeatureVisible(
        "ris-mystar-highlight-guard360"
    ) && isAtLeastOneServiceReady(
        748,
        793,
        554,
        723
    )
    /**
     * Returns on the first service that is active, activatable or purchasable. An empty argument
     * list returns false.
     */
    private fun isAtLeastOneServiceReady(vararg serviceIdConstants: Int): Boolean {
        serviceIdConstants.forEach { serviceId ->
            if (serviceIdChecker.isServiceActivated(serviceId) ||
                serviceIdChecker.couldServiceActivate(serviceId) ||
                serviceIdChecker.canPurchaseService(serviceId)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Needs two flags and uses isServiceAvailable instead of the three-state service check used
     * elsewhere.
     */
    private fun isOVNReadyToHighlight() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-highlight-ovn") &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-oversized-navigation-route") &&
            serviceIdChecker.isServiceAvailable(852)

    /**
     * Requires two flags, and both service ids are passed together to each call. Purchasability is
     * not checked here.
     */
    private fun isFuelingComparisonReadyToHighlight() = featureVisibilityChecker.isFeatureVisible(
        "ris-mystar-category-fuelingstations"
    ) && featureVisibilityChecker
        .isFeatureVisible("ris-mystar-whats-new-fuel-price-comparison") &&
        (
            serviceIdChecker
                .couldServiceActivate(814, 815) ||
                serviceIdChecker
                    .isServiceActivated(814, 815)
            )

    /**
     * Both ids are passed together for the activation checks, but purchasability is tested for
     * each id separately.
     */
    private fun isMyChargingStationReadyToHighlight() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-highlight-my-charging-station") &&
            (
                serviceIdChecker.couldServiceActivate(
                    683,
                    716
                ) ||
                    serviceIdChecker
                        .canPurchaseService(716) ||
                    serviceIdChecker.canPurchaseService(683) ||
                    serviceIdChecker.isServiceActivated(
                        683,
                        716
                    )
                )

    /**
     * Needs both the highlight flag and the on-street payment flag, plus service 627 in any of the
     * three states.
     */
    private fun isOnStreetPaymentReadyToHighlight() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-highlight-on-street-payment") &&
            featureVisibilityChecker
                .isFeatureVisible("ris-mystar-parking-payment-service-onstreet-payment") &&
            (
                serviceIdChecker
                    .couldServiceActivate(627) ||
                    serviceIdChecker
                        .canPurchaseService(627) ||
                    serviceIdChecker
                        .isServiceActivated(627)
                )

    /**
     * Same shape as on-street payment: two flags and service 512 in any of the three states.
     */
    private fun isParkingReservationReadyToHighlight() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-highlight-off-street-reservation") &&
            featureVisibilityChecker
                .isFeatureVisible("ris-mystar-parking-payment-service-off-street-reservation") &&
            (
                serviceIdChecker
                    .couldServiceActivate(512) ||
                    serviceIdChecker
                        .canPurchaseService(512) ||
                    serviceIdChecker
                        .isServiceActivated(512)
                )

    /**
     * Only one flag gates this feature, together with service 656 in any of the three states.
     */
    private fun isDigitalKeyHandoverReadyToHighlight() =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-highlight-digital-key-handover") &&
            (
                serviceIdChecker.couldServiceActivate(656) ||
                    serviceIdChecker
                        .canPurchaseService(656) ||
                    serviceIdChecker
                        .isServiceActivated(656)
                )

    /**
     * Returns a new mutable list on each call, so callers may add to it freely. With nothing
     * stored, it returns an empty list.
     */
    private fun getDisplayedFeatures(): MutableList<String> {
        val alreadyDisplayedFeatures = sharedPreferences.getString(
            WHAT_IS_NEW_ALREADY_DISPLAYED_FEATURES,
            null
        )

        return alreadyDisplayedFeatures?.split(DELIMITER)?.toMutableList() ?: mutableListOf()
    }

    /**
     * Computed anew on each call, so the expiration is always thirty days from the moment of the
     * call.
     */
    private fun getFeatureExpirationTime(): Long =
        formatTimeUtils.dateInFutureTimestamp(FEATURE_HIGHLIGHT_PERIOD_IN_DAYS)

}
