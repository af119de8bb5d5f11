/*
 * Exercises the misc feature after the app's start sequence. That sequence sets up the SDK on the
 * local backend and feature common, initialises feature toggling with toggling off, then runs
 * MBFeatureMisc.initConfigData with an endpoint provider fixed to ECE production. Universal links
 * resolve through the global UniversalLinkRegistry, whose handlers are cleared before each test.
 * The legal route ends in an external legal navigator that the test installs on MBFeatureCommon.
 * The QR code reader is started from its provider's intent and handed a decoded value directly.
 */
package mercedesbenz.feature.misc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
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
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivity
import mercedesbenz.feature.misc.qrcode.MBQrCodeReaderActivityProvider
import mercedesbenz.feature.misc.qrcode.MBQrCodeReaderFragment
import mercedesbenz.feature.misc.qrcode.StartMode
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
import org.robolectric.shadows.ShadowCamera

/** The misc feature's jobs as the app family joins it (MBFeatureMisc.initConfigData and its registrations). */
@RunWith(RobolectricTestRunner::class)
class MBFeatureMiscTest {

    private val backend = LocalBackend()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The account is created but not logged in here; the link tests log in themselves and the
        // scanner tests do not.
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        setUpFeatureCommon() // the app family sets feature common up before the misc feature
        // The registry is global state, so handlers left from an earlier test are dropped before
        // the feature is initialised.
        UniversalLinkRegistry.clearUniversalLinkHandlers()
        MBFeatureToggling.initFeatureToggleService(app, FeatureToggleConfig(enableFeatureToggling = false), true, ENDPOINT, "3.24.3")
        MBFeatureMisc.initConfigData(app, endpointSelectionEnabled = true)
        // The links in these tests are checked against this endpoint.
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
        // Records the agreement type the navigator is asked for.
        registerLegalNavigator { opened = it }

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The handler starts the navigator's intent from host, which shadowOf(host) then reads.
        val result = UniversalLinkRegistry.invokeMatchingHandlerForUniversalLink(TERMS_LINK, host)

        // Success carries the name of the matched link.
        assertEquals(UniversalLinkResult.Success("CONNECT_TERM_SOF_USE"), result)
        assertEquals(AgreementActivityType.CODO, opened)
        // The started activity is identified by the action of the navigator's intent.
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
        // A valid link is decoded and kept as pending in the interactor.
        assertTrue(scanner.scanIntentForUniversalDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse(TERMS_LINK))))
        assertTrue(pending.pending is UniversalDeepLink.ConnectTermsOfUse)
        // An undecodable link returns false and clears the earlier pending link.
        assertFalse(scanner.scanIntentForUniversalDeepLink(Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/terms"))))
        assertFalse(pending.isAnyPending)
    }

    @Test
    fun aScannedQrCodeReachesItsCallerAndOneOfTheWrongKindIsRefused() {
        // the device's back camera (Robolectric's), which the reader's view asks for
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Camera 0 is registered as back-facing in Robolectric's camera shadow.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val link = TERMS_LINK
        val caller = scan(link)
        // A valid link finishes the reader with RESULT_OK and puts the raw value in the result
        // extra, in line with RETURN_RAW_VALUE.
        assertEquals(Activity.RESULT_OK, shadowOf(caller).resultCode)
        assertEquals(link, shadowOf(caller).resultIntent.getStringExtra(MBQrCodeReaderActivityProvider.RESULT_EXTRA_UNIVERSAL_LINK))

        val refused = scan("https://example.com/terms")
        // A refused code keeps the reader open and shows an error dialog in the fragment's child
        // fragment manager.
        assertFalse(refused.isFinishing)
        assertTrue(refused.supportFragmentManager.fragments.filterIsInstance<MBQrCodeReaderFragment>().single()
            .childFragmentManager.findFragmentByTag("dialog.tag.error") != null)
    }

    /** Starts the reader as a caller does (its provider's intent) and hands it a decoded [code] the way its scanner calls back. */
    private fun scan(code: String): MBQrCodeReaderActivity {
        // The reader is created, started and resumed, but not made visible.
        val reader = Robolectric.buildActivity(
            MBQrCodeReaderActivity::class.java, MBQrCodeReaderActivityProvider.startIntent(app, StartMode.RETURN_RAW_VALUE)
        ).create().start().resume().get() // not made visible: drawing the screen keeps the looper busy
        // Runs pending main-thread work so that the single reader fragment is in place before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = reader.supportFragmentManager.fragments.filterIsInstance<MBQrCodeReaderFragment>().single()
        // Calls the listener the scanner calls after a decode, with one corner point at the
        // origin.
        fragment.viewModel.qrCodeReadeListener.onQRCodeRead(code, arrayOf(PointF(0f, 0f)))
        // Lets the main looper handle the result before the caller's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        return reader
    }

    /** The app's legal navigator, as the app family registers it with MBFeatureCommon.registerExternalNavigators. */
    private fun registerLegalNavigator(onOpen: (AgreementActivityType) -> Unit) {
        // Set directly on MBFeatureCommon, replacing any navigator set earlier.
        MBFeatureCommon.externalLegalNavigator = object : ExternalLegalNavigator {
            override fun getAgreementsActivity(context: Context, type: AgreementActivityType, toolbarButtonClose: Boolean): Intent {
                onOpen(type)
                // The TERMS_LINK_TARGET action marks this intent, so the test can recognise it
                // among the started activities.
                return Intent(TERMS_LINK_TARGET)
            }

            // Does nothing in these tests.
            override fun startLegalActivity(context: Context, fixedUserLocale: UserLocale?) = Unit
        }
    }

    companion object {
        const val TERMS_LINK = "https://link.prod.mobilesdk.automaker.example/terms"
        const val TERMS_LINK_TARGET = "test.AGREEMENTS"
        /**
         * The same endpoint serves feature toggling and the current endpoint provider.
         */
        val ENDPOINT = Endpoint(Region.ECE, Stage.PROD)
    }
}
