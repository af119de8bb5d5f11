/*
 * Each call fetches the provider's consent provider anew and reads or writes one value on it.
 * Nothing is cached here, so whether an accepted state persists between calls is up to the
 * provider.
 */
package com.ixtatia.mbappfamily.identityprovider.identitycheckhint.interactor

import android.content.Context
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider

/**
 * Reads and stores the consent through the identity provider's own consent provider.
 */
class IdentityCheckInteractorImpl(private val context: Context) : IdentityCheckInteractor {

    override suspend fun getConsentDescription(identityProvider: MBIdentityProvider): String =
        identityProvider.getIdentityConsentProvider(context).getDescription()

    /**
     * Only the tag names are kept; the links of the TaggedLinks are dropped.
     */
    override suspend fun getConsentTags(identityProvider: MBIdentityProvider): List<String> =
        identityProvider.getIdentityConsentProvider(context).getDescriptionClickableTags().map { it.tag }

    override suspend fun isConsentAccepted(identityProvider: MBIdentityProvider): Boolean =
        identityProvider.getIdentityConsentProvider(context).isAccepted()

    /**
     * The flag is written to a freshly fetched consent provider, not to one read earlier.
     */
    override suspend fun setConsentAccepted(identityProvider: MBIdentityProvider, accepted: Boolean) =
        identityProvider.getIdentityConsentProvider(context).setAccepted(accepted)
}
