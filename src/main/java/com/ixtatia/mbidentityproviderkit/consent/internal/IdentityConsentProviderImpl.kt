/*
 * Supplies the consent texts by looking up three fixed string resources through the given
 * StringProvider, so the texts are whatever that provider resolves them to.
 */
package com.ixtatia.mbidentityproviderkit.consent.internal

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.consent.IdentityConsentProvider
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.StringProvider

/**
 * Holds no state of its own, and each call resolves its resource again.
 */
class IdentityConsentProviderImpl(private val stringProvider: StringProvider) : IdentityConsentProvider {
    override fun getConsentCheckboxTitle(): String = stringProvider.getString(R.string.identity_kit_jumio_terms_popup_chekbox_title)

    override fun getPrivacyPolicyTitle(): String = stringProvider.getString(R.string.sdk_jumio_privacy_policy_title)

    override fun getPrivacyPolicyText(): String = stringProvider.getString(R.string.sdk_jumio_privacy_policy_text)
}
