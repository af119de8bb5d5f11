package com.ixtatia.mbappfamily.identityprovider.api.navigation

import android.content.Context

/**
 * Where an identity check leaves the app family's screens: the legal pages and the dealer search
 * (MBAppFamily.identityProviderCoordinator(), handed to the identity kit by the app).
 */
interface MBIdentityProviderCoordinator {
    fun navigateToLegal(context: Context)

    fun navigateToSearchMerchant(context: Context)
}
