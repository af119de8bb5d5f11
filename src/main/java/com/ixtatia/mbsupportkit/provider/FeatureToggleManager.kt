package com.ixtatia.mbsupportkit.provider

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbloggerkit.MBLoggerKit

/**
 * Single entry point for feature toggles. Nothing is cached here: every query resolves the
 * provider again and asks it directly, so each answer reflects the provider's current value.
 */
object FeatureToggleManager {

    /**
     * Provider used instead of LaunchDarkly when set
     */
    @VisibleForTesting
    var mockFeatureToggleProvider : FeatureToggleProvider? = null

    /*-------------------------------------------Methods-----------------------------------------------*/

    /**
     * A method to check whether additional call data is enabled
     *
     * @return true if additional call data is enabled, else false
     */
    fun isAdditionalCallDataEnabled() = getFeatureToggleProvider().isAdditionalCallDataEnabled()

    /**
     * A method to check whether showCallOnly is true or false
     *
     * @return true if the static value call is enabled, else false
     */
    fun shouldShowCall() = getFeatureToggleProvider().shouldShowCall()

    /**
     * A method to check whether showFaq is true or false
     *
     * @return true if the static value showFaq is enabled, else false
     */
    fun shouldShowFaq() = getFeatureToggleProvider().shouldShowFaq()

    /**
     * A method to check whether isRequestHintEnabled is true or false
     *
     * @return true if the static value PopupUrgentRequest is enabled, else false
     */
    fun isUrgentRequestHintEnabled() = getFeatureToggleProvider().isUrgentRequestHintEnabled()


    /**
     * A method to check whether productionLoggingEnabled is true or false
     *
     * @return true if the static value activate-production-logs is enabled, else false
     */
    fun isProductionLoggingEnabled() = getFeatureToggleProvider().isProductionLoggingEnabled()

    /**
     * A method to check whether msgOnly is true or false
     *
     * @return true if the static value msgOnly is enabled, else false
     */
    fun shouldShowMessages() = getFeatureToggleProvider().shouldShowMessages()
    /**
     * Method to check whether Mercedes MVA is enabled or not
     *
     * @return true if MVA is enabled, else false
     */
    fun showMVA() = getFeatureToggleProvider().showMVA()

    /**
     * A method to check whether isMicBeServiceEnabled is true or false
     *
     * @return true if the static value micBeServiceEnabled-v2 is enabled, else false
     */
    fun isMicBackendServiceEnabled() = getFeatureToggleProvider().isMicBackendServiceEnabled()

    /**
     * A method to fetch the disconnect remote access URL from the feature toggle provider
     *
     * @return disconnectRemoteAccessUrl as delivered by the provider
     */
    fun fetchDisconnectRemoteAccessUrl() = getFeatureToggleProvider().fetchDisconnectRemoteAccessUrl()

    /**
     * Reads its own toggle, separate from the production-logs toggle; the two can differ.
     */
    fun isTestUser() = getFeatureToggleProvider().isTestUser()

    fun showStrapiFaq() = getFeatureToggleProvider().showStrapiFaq()

    fun showStrapiCategory() = getFeatureToggleProvider().showStrapiCategory()

    /**
     * A method to get the FeatureToggle provider
     *
     * @return the mock provider if one is set, else the LaunchDarkly provider
     */
    private fun getFeatureToggleProvider(): FeatureToggleProvider {
        // Resolution runs on every toggle query, so one of these debug lines is written per query
        // under the "rssm" tag.
        if (mockFeatureToggleProvider != null) {
            MBLoggerKit.d("Using mock feature flag values", tag = "rssm")
        } else {
            MBLoggerKit.d("Using Launch darkly feature flag values", tag = "rssm")
        }
        // The mock is read again on each call, so setting or clearing it takes effect on the next
        // query. Without a mock, a new LaunchDarkly provider is built each time; it has no fields,
        // so nothing carries over between calls.
        return mockFeatureToggleProvider ?: LaunchDarklyFeatureToggleProvider()
    }

}
