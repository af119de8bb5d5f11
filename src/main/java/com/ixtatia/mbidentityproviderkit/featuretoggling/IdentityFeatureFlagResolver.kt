package com.ixtatia.mbidentityproviderkit.featuretoggling

/**
 * Resolves the app's feature flag of the identity check.
 */
interface IdentityFeatureFlagResolver {
    /** Whether the identity check is switched on for users of the given ISO3 country. */
    suspend fun isIdentityCheckEnabled(iso3Country: String): Boolean
}
