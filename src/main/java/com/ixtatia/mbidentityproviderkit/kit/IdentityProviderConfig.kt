package com.ixtatia.mbidentityproviderkit.kit

import android.app.Application
import com.ixtatia.mbidentityproviderkit.featuretoggling.IdentityFeatureFlagResolver
import com.ixtatia.mbidentityproviderkit.tracking.IdentityTrackingProvider

/**
 * What the app hands to [MBIdentityProviderKit.init]: its application and its implementations of the kit's interfaces.
 */
data class IdentityProviderConfig(
    val application: Application,
    val identityProviderCoordinator: IdentityProviderCoordinator,
    val identityDataProvider: IdentityDataProvider,
    val trackingProvider: IdentityTrackingProvider,
    val identityFeatureFlagResolver: IdentityFeatureFlagResolver,
)
