/*
 * Decides which parts of the home charging card to show by combining remote feature flags, the
 * charging service state, whether the selected car is owned and a stored dismissal flag. Each
 * public visibility method ANDs private checks, so every condition must hold. These checks read
 * their sources on every call and cache nothing. Charging status calls go straight to the injected
 * ChargingStatusManager through delegation. dismissActivation writes the preference that later
 * hides both activation prompts.
 */
package com.ixtatia.mycar.screen.hometab.items.charging

import com.ixtatia.mycar.core.contract.vehicle.charging.ChargingStatusManager
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences

class ChargingDashboardHelper(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val serviceActivationChecker: ServiceIdChecker,
    private val myCarProvider: MyCarProvider,
    private val appPreferences: AppPreferences,
    private val chargingStatusManager: ChargingStatusManager
) : ChargingStatusManager by chargingStatusManager {

    fun isContractVisible(): Boolean {
        // Contract management needs the feature flag, an active service and ownership, so a
        // non-owner never sees it, even with the service active.
        return isContractFeatureActive() && isMercedesMeChargingServiceActive() && isCarOwner()
    }

    /**
     * Unlike the contract, transactions skip the ownership check, so non-owners with the service
     * active still see them.
     */
    fun isTransactionsVisible(): Boolean = isTransactionsFeatureActive() && isMercedesMeChargingServiceActive()

    private fun isTransactionsFeatureActive() = featureVisibilityChecker.isFeatureVisible(
        FEATURE_KEY_CHARGING_TRANSACTIONS
    )

    private fun isContractFeatureActive() = featureVisibilityChecker.isFeatureVisible(
        FEATURE_KEY_CHARGING_CONTRACT
    )

    /**
     * With no selected car this yields false, which hides every ownership-gated entry.
     */
    private fun isCarOwner(): Boolean = myCarProvider.selectedCar?.isOwner ?: false

    // Checks whether the user has the charging service 683.
    private fun isMercedesMeChargingServiceActive(): Boolean =
        featureVisibilityChecker.isFeatureWithServiceVisible(MERCEDESME_CHARGING_SERVICE_CODE)

    /**
     * Pending state comes from the activation checker rather than the feature flag checker, so it
     * can be true while the service is not yet reported active.
     */
    private fun isMercedesMeChargingServiceActivePending(): Boolean =
        serviceActivationChecker.isServiceActivating(MERCEDESME_CHARGING_SERVICE_CODE)

    /**
     * Offered only while the service is not active: with the flag on, the service inactive, an
     * owner and no dismissal, this returns true.
     */
    fun isActivationVisible(): Boolean =
        isActivationFeatureActive() && !isMercedesMeChargingServiceActive() && isCarOwner() &&
            !isMercedesMeChargingDismissed()

    // Service activation is only showed for owner.
    fun isActivationPendingVisible(): Boolean =
        isActivationFeatureActive() && isMercedesMeChargingServiceActivePending() &&
        isCarOwner() && !isMercedesMeChargingDismissed()

    fun isMoreDetailsFeatureActive() = featureVisibilityChecker.isFeatureVisible(
        FEATURE_KEY_CHARGING_DETAILS
    )

    /**
     * The flag is inverted: when the hide flag is off, the stop button shows.
     */
    fun isStopChargingButtonVisible() =
        !featureVisibilityChecker.isFeatureVisible(FEATURE_KEY_INVISIBLE_STOP_BUTTON)

    private fun isActivationFeatureActive() = featureVisibilityChecker.isFeatureVisible(
        FEATURE_KEY_CHARGING_ACTIVATE
    )

    private fun isMercedesMeChargingDismissed() = appPreferences.isMercedesMeChargingDismissed()

    /**
     * Both activation checks read this preference, and nothing in this class resets it to false.
     */
    fun dismissActivation() {
        appPreferences.setMercedesMeChargingDismissed(true)
    }

    companion object {
        private const val FEATURE_KEY_CHARGING_TRANSACTIONS = "ris-mystar-home-screen-charging-card-transaction"
        private const val FEATURE_KEY_CHARGING_ACTIVATE = "ris-mystar-home-screen-charging-card-activte-service"
        private const val FEATURE_KEY_CHARGING_CONTRACT = "ris-mystar-home-screen-charging-card-manage-service"
        private const val FEATURE_KEY_CHARGING_DETAILS = "ris-mystar-home-screen-charging-card-more-details"
        private const val FEATURE_KEY_INVISIBLE_STOP_BUTTON = "ris-mystar-hide-stop-charging-button"
        private const val MERCEDESME_CHARGING_SERVICE_CODE = 683
    }
}
