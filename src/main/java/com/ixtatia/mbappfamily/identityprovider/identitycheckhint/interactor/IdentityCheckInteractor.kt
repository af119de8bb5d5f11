package com.ixtatia.mbappfamily.identityprovider.identitycheckhint.interactor

import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider

/**
 * The consent of an identity check that the identity check hint shows: its text, the tags in the
 * text that open a page, and whether the user accepted it.
 */
interface IdentityCheckInteractor {
    suspend fun getConsentDescription(identityProvider: MBIdentityProvider): String

    suspend fun getConsentTags(identityProvider: MBIdentityProvider): List<String>

    suspend fun isConsentAccepted(identityProvider: MBIdentityProvider): Boolean

    suspend fun setConsentAccepted(identityProvider: MBIdentityProvider, accepted: Boolean)
}
