package com.ixtatia.mycar.identity

import com.ixtatia.mbappfamily.identityprovider.api.consent.MBIdentityConsentProvider
import com.ixtatia.mbappfamily.identityprovider.api.consent.TaggedLink
import com.ixtatia.mbidentityproviderkit.consent.IdentityConsentProvider

/**
 * The identity kit's consent texts in the app family's form: the checkbox title as the description, with the
 * privacy policy's title as its clickable tag (its page resolved by the family). Whether the user accepted is kept
 * for the app's run, across the providers made for each call.
 */
class JumioIdentityConsentProvider(
    private val consentProvider: IdentityConsentProvider
) : MBIdentityConsentProvider {

    override fun isAccepted(): Boolean = accepted

    override fun setAccepted(accepted: Boolean) {
        Companion.accepted = accepted
    }

    override fun getDescription(): String = consentProvider.getConsentCheckboxTitle()

    override fun getDescriptionClickableTags(): List<TaggedLink> =
        listOf(TaggedLink(tag = consentProvider.getPrivacyPolicyTitle(), link = null))

    private companion object {
        @Volatile
        var accepted = false
    }
}
