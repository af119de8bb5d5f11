package com.ixtatia.mbsupportkit.provider

import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling

/**
 * LaunchDarklyFeatureToggleProvider class helps to get the feature toggle values from LaunchDarkly
 */
class LaunchDarklyFeatureToggleProvider : FeatureToggleProvider {

    /*-------------------------------------------Methods-----------------------------------------------*/

    /**
     * A method to check whether additional data may be transferred with a support call, from launch darkly FF
     *
     * @return true if the additional call data is enabled, else false
     */
    override fun isAdditionalCallDataEnabled(): Boolean {
        // Keys must match the LaunchDarkly flag keys exactly, including case, as with the
        // mixed-case keys below.
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-transfer-data-with-support-call")
    }

    /**
     * A method to check whether is showCallOnly enabled in launc darkly
     *
     * @return true if the static value call is enabled, else false
     */
    override fun shouldShowCall(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-Show-Only-Call-Support")
    }

    /**
     * A method to check whether is msgOnly enabled in launchdarkly
     *
     * @return true if the static value msgOnly is enabled, else false
     */
    override fun shouldShowMessages(): Boolean {
        // This key has a "ris-usa-" prefix unlike the others, so the keys cannot be built from one
        // shared prefix.
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-usa-sdk-support-Show-Only-Message-Support")
    }

    /**
     * A method to check whether is showFaq is enabled in launch darkly
     *
     * @return true if the static value showFaq is enabled, else false
     */
    override fun shouldShowFaq(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-toggle-faq-page")
    }

    /**
     * A method to show the pop-up for request hints
     *
     * @return true if the static value PopupUrgentRequest is enabled, else false
     */
    override fun isUrgentRequestHintEnabled(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-PopupUrgentRequest")
    }

    /**
     * A method to check whether is activate-production logs enabled in launch darkly
     *
     * @return true if the static value activate-production-logs is enabled, else false
     */
    override fun isProductionLoggingEnabled(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-activate-production-logs")
    }

    /**
     * Method to check whether Mercedes MVA is enabled in launch darkly
     *
     * @return true if the static value mva is enabled, else false
     */
    override fun showMVA(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-mva")
    }

    /**
     * A method to check whether micBeServiceEnabled is true or false from launch darkly
     *
     * @return true if the static value backend-service-v2 is enabled, else false
     */
    override fun isMicBackendServiceEnabled(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-backend-service-v2")
    }

    /**
     * A method to check disconnectTheCar URL from launch darkly
     *
     * @return the flag value as String, "null" if the flag is missing
     */
    override fun fetchDisconnectRemoteAccessUrl(): String {
        // Reads the raw value from the full flag map instead of isToggleEnabled, because this flag
        // carries a URL rather than an on/off state.
        return MBFeatureToggling.featureToggleService().getAllFlags()["ris-sdk-support-disconnect-remote-access-url"].toString()
    }

    override fun isTestUser(): Boolean {
        // Distinct from "ris-sdk-support-activate-production-logs"; the two flags are read
        // independently.
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-activate-production-log-test-user")
    }

    override fun showStrapiFaq(): Boolean {
        // The two Strapi toggles are separate flags and can be on or off independently of each
        // other.
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-strapi-faq")
    }

    override fun showStrapiCategory(): Boolean {
        return MBFeatureToggling.featureToggleService().isToggleEnabled("ris-sdk-support-strapi-category")
    }
}
