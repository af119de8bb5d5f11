package com.ixtatia.mbappfamily.identityprovider.dealersearch

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider
import com.ixtatia.mbappfamily.identityprovider.api.consent.MBIdentityConsentProvider
import mercedesbenz.feature.garage.dealer.MBSearchMerchantActivity

/**
 * The identity check that every app offers last (MBAppFamily.identityProviders()): the user's
 * identity is checked at a dealer, found through the dealer search; its consent is the fallback
 * one.
 */
internal class DealerSearchIdentityProvider : MBIdentityProvider {

    override fun getIdentityCheckIntent(context: Context): Intent =
        MBSearchMerchantActivity.getStartIntent(context, isRegistration = false)

    override suspend fun getIdentityConsentProvider(context: Context): MBIdentityConsentProvider =
        FallbackConsentProvider(context)

    override suspend fun isAvailable(): Boolean = true
}
