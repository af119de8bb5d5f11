package mercedesbenz.feature.misc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.bridge.legal.ExternalLegalNavigator
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.legal.tou.AgreementActivityType
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry.UniversalLinkResult
import mercedesbenz.feature.misc.universaldeeplink.provider.CurrentEndpointProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The misc feature's jobs as the app family joins it (MBFeatureMisc.initConfigData and its registrations). */
@RunWith(RobolectricTestRunner::class)
class MBFeatureMiscTest {

    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        UniversalLinkRegistry.clearUniversalLinkHandlers()
        MBFeatureToggling.initFeatureToggleService(app, FeatureToggleConfig(enableFeatureToggling = false), true, ENDPOINT, "3.24.3")
        MBFeatureMisc.initConfigData(app, endpointSelectionEnabled = true)
        MBFeatureMisc.registerCurrentEndpointProvider(object : CurrentEndpointProvider {
            override fun currentEndpoint() = ENDPOINT
        })
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aUniversalLinkIsValidatedAndRoutedToItsTarget() = runBlocking {
        MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
        var opened: AgreementActivityType? = null
        registerLegalNavigator { opened = it }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(TERMS_LINK, host)

        assertEquals(UniversalLinkResult.Success("CONNECT_TERM_SOF_USE"), result)
        assertEquals(AgreementActivityType.CODO, opened)
        assertEquals(TERMS_LINK_TARGET, shadowOf(host).nextStartedActivity.action)
    }

    @Test
    fun aLinkWithoutTargetOrForAnotherRegionTakesTheFallbacks() = runBlocking {
        MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD))
        registerLegalNavigator { }
        assertEquals(
            UniversalLinkResult.NoMatchingHandlerFound,
            UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink("https://example.com/terms", app)
        )
        assertEquals(
            UniversalLinkResult.EnvironmentalError("CONNECT_TERM_SOF_USE", true),
            UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(TERMS_LINK.replace("link.prod", "link.amap"), app)
        )
    }

    @Test
    fun aScannedLinkStaysPendingUntilAnUndecodableOneReplacesIt() {
        val scanner = MBFeatureMisc.universalDeepLinkScanner()
        val pending = MBFeatureMisc.universalDeepLinkInteractor()
        assertTrue(scanner.scanIntentForUniversalDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_LINK))))
        assertTrue(pending.pending is UniversalDeepLink.ConnectTermsOfUse)
        assertFalse(scanner.scanIntentForUniversalDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/terms"))))
        assertFalse(pending.isAnyPending)
    }

    /** The app's legal navigator, as the app family registers it with MBFeatureCommon.registerExternalNavigators. */
    private fun registerLegalNavigator(onOpen: (AgreementActivityType) -> Unit) {
        MBFeatureCommon.externalLegalNavigator = object : ExternalLegalNavigator {
            override fun getAgreementsActivity(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean): Intent {
                onOpen(type)
                return Intent(TERMS_LINK_TARGET)
            }

            override fun startLegalActivity(context: Context, fixedUserLocale: UserLocale?) = Unit
        }
    }

    companion object {
        const val TERMS_LINK = "https://link.prod.mobilesdk.automaker.example/terms"
        const val TERMS_LINK_TARGET = "test.AGREEMENTS"
        val ENDPOINT = Endpoint(Region.ECE, Stage.PROD)
    }
}
