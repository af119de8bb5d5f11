package com.ixtatia.mbidentityproviderkit.kit

import java.util.Locale

/**
 * The user's data that the kit reads from the app.
 */
interface IdentityDataProvider {
    /** The signed-in user's access token, null when there is none. */
    suspend fun accessToken(): String?

    suspend fun ciamId(): String

    suspend fun userLocale(): Locale

    /** The app family's region name, e.g. "ECE". */
    fun selectedRegionName(): String

    /** The app family's stage name, e.g. "PROD". */
    fun selectedStageName(): String
}
