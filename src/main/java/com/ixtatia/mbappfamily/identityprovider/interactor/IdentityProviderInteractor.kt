package com.ixtatia.mbappfamily.identityprovider.interactor

import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider

/** The identity check that the app family offers the user. */
interface IdentityProviderInteractor {
    /** The first of the family's identity providers that can run now, null when none can. */
    suspend fun getFirstAvailableIdentityProvider(): MBIdentityProvider?
}
