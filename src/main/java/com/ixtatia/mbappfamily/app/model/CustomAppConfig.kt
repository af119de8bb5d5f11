package com.ixtatia.mbappfamily.app.model

import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback as SelectionCallback

/**
 * The options an app sets on the family through MBAppFamilyConfig.Builder.useCustomAppConfig; an
 * option that is not in the set is off.
 */
sealed class CustomAppConfig {
    /** Transactions become selectable; a selected one is handed to the callback. */
    class TransactionSelectionCallback(val callback: SelectionCallback) : CustomAppConfig()

    /** The required privacy agreements are shown at start; the callback is told when they are accepted. */
    class ShowPrivacyAgreementConsent(val callback: PrivacyAgreementsCallback? = null) : CustomAppConfig()

    object DisablePairingVehicleForMainUser : CustomAppConfig()
    object DisableInitialNotificationPrePrompt : CustomAppConfig()
    object DisableInitialAnalyticsPrompt : CustomAppConfig()
    object ShowExplicitConsentCheckboxOnLogin : CustomAppConfig()
}

fun interface PrivacyAgreementsCallback {
    fun onPrivacyAgreementConsentGiven()
}
