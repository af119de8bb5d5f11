package com.ixtatia.mycar.identity

import android.content.Context
import com.ixtatia.mbappfamily.identityprovider.api.navigation.MBIdentityProviderCoordinator
import com.ixtatia.mbidentityproviderkit.kit.IdentityProviderCoordinator

/** The identity kit's navigation to the legal pages and the dealer search, done by the app family's coordinator. */
class JumioIdentityProviderCoordinator(
    private val coordinator: MBIdentityProviderCoordinator
) : IdentityProviderCoordinator {

    override fun navigateToLegal(context: Context) = coordinator.navigateToLegal(context)

    override fun navigateToSearchMerchant(context: Context) = coordinator.navigateToSearchMerchant(context)
}
