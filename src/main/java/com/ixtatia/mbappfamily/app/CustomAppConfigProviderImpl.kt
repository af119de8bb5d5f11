/*
 * Answers each CustomAppConfigProvider question by searching the set of options the app passed in.
 * A callback option is found by its class and a flag option by membership. The set is read on
 * every call, so nothing is cached.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbappfamily.app.model.CustomAppConfig
import com.ixtatia.mbappfamily.app.model.PrivacyAgreementsCallback
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback

class CustomAppConfigProviderImpl(private val config: Set<CustomAppConfig>) : CustomAppConfigProvider {

    /**
     * With several TransactionSelectionCallback entries, the first in the set's iteration order
     * wins; with none, the result is null.
     */
    override fun transactionSelectionCallback(): TransactionSelectionCallback? =
        config.filterIsInstance<CustomAppConfig.TransactionSelectionCallback>().firstOrNull()?.callback

    /**
     * Consent counts as requested whenever the option is present, even when its callback is null.
     * So this can be true while getPrivacyAgreementsCallback returns null.
     */
    override fun showPrivacyAgreementConsent(): Boolean =
        config.any { it is CustomAppConfig.ShowPrivacyAgreementConsent }

    override fun getPrivacyAgreementsCallback(): PrivacyAgreementsCallback? =
        config.filterIsInstance<CustomAppConfig.ShowPrivacyAgreementConsent>().firstOrNull()?.callback

    /**
     * The flag options are single objects, so `in` matches that one instance; an absent option
     * gives false.
     */
    override fun disablePairingVehicleForMainUser(): Boolean =
        CustomAppConfig.DisablePairingVehicleForMainUser in config

    override fun disableInitialNotificationPrePrompt(): Boolean =
        CustomAppConfig.DisableInitialNotificationPrePrompt in config

    override fun disableInitialAnalyticsPrompt(): Boolean =
        CustomAppConfig.DisableInitialAnalyticsPrompt in config

    override fun showExplicitConsentCheckboxOnLogin(): Boolean =
        CustomAppConfig.ShowExplicitConsentCheckboxOnLogin in config
}
