/*
 * Adapts the kit's static identity check to the MBIdentityProvider interface. The check intent and
 * the availability flag pass straight through from MBIdentityProviderKit, while the kit's consent
 * provider is wrapped in JumioIdentityConsentProvider.
 */
package com.ixtatia.mycar.identity

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.identityprovider.api.MBIdentityProvider
import com.ixtatia.mbappfamily.identityprovider.api.consent.MBIdentityConsentProvider
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit

class JumioIdentityProvider: MBIdentityProvider {
    override fun getIdentityCheckIntent(context: Context): Intent {
        return MBIdentityProviderKit.getIdentityCheckIntent(context)
    }

    override suspend fun getIdentityConsentProvider(context: Context): MBIdentityConsentProvider {
        val consentProvider = MBIdentityProviderKit.getConsentProvider(context)
        // A new wrapper is built on every call, and nothing is cached here.
        return JumioIdentityConsentProvider(consentProvider)
    }

    override suspend fun isAvailable(): Boolean {
        return MBIdentityProviderKit.isAvailable()
    }

}
