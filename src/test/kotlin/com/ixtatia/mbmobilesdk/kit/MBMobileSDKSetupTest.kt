/*
 * Sets the SDK up with a configuration built from a real non-production ECE Endpoint and no local
 * backend, as an app builds it. After setup the test expects: the SDK reports itself initialised,
 * nobody is logged in, and the stored vehicle list is empty.
 */
package com.ixtatia.mbmobilesdk.kit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.ixtatia.mbmobilesdk.configuration.MBMobileSDKConfiguration
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import com.ixtatia.mbmobilesdk.service.notifications.domain.model.PushDistributionProfile
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.CiamAuthentication
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MBMobileSDKSetupTest {

    @Test
    fun setupWithTheAppConfigurationBuildsTheKits() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built the way MBAppFamily builds it before calling MBMobileSDK.setup.
        val endpoint = Endpoint(Region.ECE, Stage.NON_PROD)
        // The auth strategy is fixed to PRIVATE_NATIVE here rather than determined by the SDK.
        val config = MBMobileSDKConfiguration(
            appIdentifier = "mycar",
            clientId = CiamAuthentication.clientIds(endpoint.stage, endpoint.region),
            authStrategy = InternalAuthStrategy.PRIVATE_NATIVE,
            urlProvider = endpoint,
            userLoginIdChangedListener = {},
            pushDistributionProfile = PushDistributionProfile.DEV,
            oAuthClientId = null,
            oAuthIssueUri = endpoint.authUrl(),
            oAuthRedirectUri = null,
            customScopes = null,
            enableWebRegistration = null,
        )

        MBMobileSDK.setup(app, config)

        // The flag is read right after setup returns, so setup has already marked the SDK
        // initialised.
        assertTrue(MBMobileSDK.isMBMobileSDKInitialized().value)
        assertFalse(MBIngressKit.isLoggedIn())
        // Nothing is stored yet, so loading vehicles gives an empty list.
        assertEquals(emptyList<Any>(), runBlocking { MBCarKit.loadVehiclesAwait() })
    }
}
