package com.ixtatia.mbidentityproviderkit.featuretoggling.internal

import com.ixtatia.mbidentityproviderkit.featuretoggling.IdentityFeatureFlagResolver
import com.ixtatia.mbidentityproviderkit.kit.IdentityDataProvider

object FeatureToggleStrategy {
    /** The check is available when its flag is on for the user's country. */
    suspend fun checkAvailability(resolver: IdentityFeatureFlagResolver, dataProvider: IdentityDataProvider): Boolean =
        resolver.isIdentityCheckEnabled(dataProvider.userLocale().isO3Country.uppercase())
}
