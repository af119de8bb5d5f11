package com.ixtatia.mbidentityproviderkit.consent

/**
 * The texts of the identity check's consent, in the user's language, for the app's own consent screen.
 */
interface IdentityConsentProvider {
    fun getConsentCheckboxTitle(): String

    fun getPrivacyPolicyTitle(): String

    fun getPrivacyPolicyText(): String
}
