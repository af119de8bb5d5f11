package com.ixtatia.mycar.identity

import com.ixtatia.mbidentityproviderkit.featuretoggling.IdentityFeatureFlagResolver
import mercedesbenz.feature.common.featuretoggling.domain.FeatureService

/** The identity check's feature flag: one toggle per user country (ISO3 code), off while it is not loaded. */
class JumioIdentityFeatureFlagResolver(
    private val featureService: FeatureService
) : IdentityFeatureFlagResolver {

    override suspend fun isIdentityCheckEnabled(iso3Country: String): Boolean =
        featureService.isToggleEnabled("$IDENTITY_CHECK_KEY_PREFIX${iso3Country.lowercase()}", false)

    private companion object {
        const val IDENTITY_CHECK_KEY_PREFIX = "ris-sdk-identity-check-"
    }
}
