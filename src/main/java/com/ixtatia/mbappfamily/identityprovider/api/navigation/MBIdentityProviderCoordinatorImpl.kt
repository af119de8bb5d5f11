package com.ixtatia.mbappfamily.identityprovider.api.navigation

import android.content.Context
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity
import mercedesbenz.feature.legal.legal.LegalActivity

/**
 * Opens the legal feature's legal pages and the garage's dealer search (outside a registration).
 */
class MBIdentityProviderCoordinatorImpl : MBIdentityProviderCoordinator {

    override fun navigateToLegal(context: Context) = LegalActivity.start(context)

    override fun navigateToSearchMerchant(context: Context) {
        context.startActivity(MBSearchMerchantActivity.getStartIntent(context, isRegistration = false))
    }
}
