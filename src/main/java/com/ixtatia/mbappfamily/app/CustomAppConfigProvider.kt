/*
 * Gives the rest of the family read access to the custom options the app chose. Options that carry
 * a callback return it, or null when unset. Flag options return true only when the app set them.
 */
package com.ixtatia.mbappfamily.app

import com.ixtatia.mbappfamily.app.model.PrivacyAgreementsCallback
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback

/** Reads the app's custom options (MBAppFamilyConfig.customAppConfig). */
interface CustomAppConfigProvider {
    fun transactionSelectionCallback(): TransactionSelectionCallback?
    fun showPrivacyAgreementConsent(): Boolean
    fun getPrivacyAgreementsCallback(): PrivacyAgreementsCallback?
    fun disablePairingVehicleForMainUser(): Boolean
    fun disableInitialNotificationPrePrompt(): Boolean
    fun disableInitialAnalyticsPrompt(): Boolean
    fun showExplicitConsentCheckboxOnLogin(): Boolean
}
