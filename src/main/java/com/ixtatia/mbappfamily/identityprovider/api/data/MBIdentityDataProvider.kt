package com.ixtatia.mbappfamily.identityprovider.api.data

import java.util.Locale

/**
 * The signed-in user's data that an identity check reads from the app family
 * (MBAppFamily.identityDataProvider(), handed to the identity kit by the app).
 */
interface MBIdentityDataProvider {
    /** The user's access token, null when nobody is signed in. */
    suspend fun accessToken(): String?

    suspend fun ciamId(): String

    suspend fun userLocale(): Locale

    /** The selected region's name, e.g. "ECE". */
    fun selectedRegionName(): String

    /** The selected stage's name, e.g. "PROD". */
    fun selectedStageName(): String
}
