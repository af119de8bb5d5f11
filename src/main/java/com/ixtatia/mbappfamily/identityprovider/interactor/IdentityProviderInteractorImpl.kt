package com.ixtatia.mbappfamily.identityprovider.interactor

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider

/**
 * Asks the family's identity providers in their order (the app's first, the dealer search last).
 */
class IdentityProviderInteractorImpl : IdentityProviderInteractor {

    override suspend fun getFirstAvailableIdentityProvider(): MBIdentityProvider? =
        MBAppFamily.identityProviders().firstOrNull { it.isAvailable() }
}
