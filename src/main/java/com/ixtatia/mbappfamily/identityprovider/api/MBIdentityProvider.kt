package com.ixtatia.mbappfamily.identityprovider.api

import android.content.Context
import android.content.Intent
import com.ixtatia.mbappfamily.identityprovider.api.consent.MBIdentityConsentProvider

/** An identity check the app offers (MBAppFamilyConfig.Builder.addIdentityProvider): its screen, its consent, whether it can run. */
interface MBIdentityProvider {
    fun getIdentityCheckIntent(context: Context): Intent
    suspend fun getIdentityConsentProvider(context: Context): MBIdentityConsentProvider
    suspend fun isAvailable(): Boolean
}
