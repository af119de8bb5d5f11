package com.ixtatia.mbappfamily

import android.os.Looper
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.app.model.CustomAppConfig
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbappfamily.pin.UserPinActivity
import com.ixtatia.mbappfamily.splash.MBSplashActivity
import com.ixtatia.mbappfamily.splash.consent.RequiredAgreementsActivity
import mercedesbenz.feature.legal.tou.HtmlUserAgreementActivity
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mbappfamily.transactions.TransactionSelectionCallback
import com.ixtatia.mbappfamily.utils.extensions.valueFlow
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.user.pin.PinCategory
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.PointF
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.branovex.mbuidesignkit.interoperability.widgets.AbstractComposeViewListeners
import com.ixtatia.mbappfamily.transactions.TransactionsActivity
import com.ixtatia.mbappfamily.vehicleassignment.AssignVehicleActivity
import com.ixtatia.mbappfamily.vehicleassignment.MBAssignVehicleActivity
import com.ixtatia.mbappfamily.vehicleassignment.vac.CodeValidationFragment
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinFragment
import java.time.YearMonth
import mercedesbenz.feature.digitalextras.serviceactivation.preservice.PreServiceActivationFragment
import com.ixtatia.mbappfamily.vehicleassignment.interactor.QRAssignmentInteractorImpl
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.misc.MBFeatureMisc
import mercedesbenz.feature.misc.qrcode.MBQrCodeReaderFragment
import mercedesbenz.feature.misc.summary.SummaryScreenFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

/**
 * MBAppFamily.init as the app's GlobalAppFamilyInitializer calls it, and the family's screens as the app starts them on
 * it: the splash sending an app below the backend's minimum version to the update and asking for the required
 * agreements, the menu activity (the app's MainActivity extends it) opening on the signed-in user, the transactions list
 * and the vehicle assignment by VIN and by QR code, against the local backends.
 */
@RunWith(RobolectricTestRunner::class)
class AppFamilyInitTest {

    private val backend = LocalBackend()
    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val selection = object : TransactionSelectionCallback {}
    private lateinit var user: String
    private var consentGiven = false

    // The screens' spinners animate without end: the test's clock moves their frames only when it waits.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        compose.mainClock.autoAdvance = false
        backend.start()
        user = backend.signIn.addAccount(USER, PASSWORD)
        MBAppFamily.init(
            MBAppFamilyConfig.Builder(app, false, "mycar-store-ece", "2004", "2004_115")
                .defaultRegionAndStage(Region.ECE, Stage.PROD)
                .withPushTokenProvider(object : PushTokenProvider {
                    override fun fetchCurrentToken(context: Context, callback: PushNotificationCallback) =
                        callback.tokenUpdated("token-1")
                }, false)
                .useInitialActivity(StartedApp::class.java)
                .useCustomAppConfig(setOf(
                    CustomAppConfig.TransactionSelectionCallback(selection),
                    CustomAppConfig.ShowPrivacyAgreementConsent { consentGiven = true }
                ))
                .build()
        )
        // The family set the SDK up for the configured endpoint; the tests point it at the local backends.
        MBMobileSDKTest.setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun initSetsUpTheFamilyFromTheAppsConfigAndFollowsNewPushTokens() = runBlocking {
        assertTrue(MBAppFamily.isMBAppFamilyInitialized().value)
        assertSame(selection, MBAppFamily.customAppConfigProvider().transactionSelectionCallback())
        assertEquals("token-1", MBAppFamily.pushToken())

        // The push registration follows the stored token through its value flow: the current one, then a new one.
        val tokens = async(Dispatchers.IO) {
            withTimeout(10_000) { MBAppFamily.pushSettings().pushToken.valueFlow().take(2).toList() }
        }
        Thread.sleep(200)
        MBAppFamily.pushNotificationCallback().tokenUpdated("token-2")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("token-1", "token-2"), tokens.await())
    }

    @Test
    fun menuActivityShowsTheAppsContentAndGreetsTheSignedInUser() {
        signIn()
        val activity = Robolectric.buildActivity(TestFamilyActivity::class.java).setup().get()
        awaitMain { activity.greeted != null }
        assertSame(activity.content, activity.currentContentFragment())
    }

    @Test
    fun transactionsListShowsTheChargingsTheBackendHolds() {
        signIn()
        // this month's and the last: the month picker settles on one of them (its snapping follows Robolectric's layout)
        for (month in listOf(YearMonth.now(), YearMonth.now().minusMonths(1))) {
            backend.transactions.addCharging(user, "PUBLIC", "Station West", "$month-02T12:00:00+01:00", "$month-02T13:00:00+01:00", 30.0, 12.0, "EUR")
        }
        // as the app's leaf page navigator opens them
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        TransactionsActivity.showChargingTransactions(caller)
        val screen = Robolectric.buildActivity(TransactionsActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        awaitMain({ "${texts(screen.window.decorView)}" }) { "Station West" in texts(screen.window.decorView) }
    }

    @Test
    fun vehicleIsAssignedByItsVinAndTheFlowEndsWithIt() {
        signIn()
        backend.assignments.addVehicle(VIN, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{}}""")
        val screen = Robolectric.buildActivity(
            AssignVehicleActivity::class.java,
            MBAssignVehicleActivity.getStartIntent(app, startMode = MBAssignVehicleActivity.StartMode.VIN)
        ).setup().get()
        step<AssignmentCodeVinFragment>(screen).viewModel.run {
            vin.value = VIN
            onGenerateCodeClicked()
        }
        // the code the car shows
        step<CodeValidationFragment>(screen).viewModel.run {
            validationCode.value = backend.assignments.codeOf(VIN)
            onValidateCodeClicked()
        }
        step<PreServiceActivationFragment>(screen).viewModel.onLaterClicked()
        assertEquals(setOf(VIN), backend.assignments.assignedTo(user))
        step<SummaryScreenFragment>(screen).viewModel.onFinishClicked()
        awaitMain { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(VIN, shadowOf(screen).resultIntent.getStringExtra("ARG_FIN_OR_FIN"))
    }

    @Test
    fun vehicleIsAssignedByTheQrCodeOnItsDisplay() {
        signIn()
        backend.assignments.addVehicle(VIN, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{}}""")
        // the device's back camera (Robolectric's), which the reader's view asks for
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // MBAppFamily.init registered the reader's assignment interactor on the SDK as it set it up; start() pointed the
        // SDK at the local backends after that, so the interactor is registered again as init does
        MBFeatureMisc.registerQRAssignmentInteractor(QRAssignmentInteractorImpl(MBCarKit.assignmentRepository()))
        val screen = Robolectric.buildActivity(
            AssignVehicleActivity::class.java,
            MBAssignVehicleActivity.getStartIntent(app, startMode = MBAssignVehicleActivity.StartMode.QR)
        ).setup().get()
        // the reader hands on what the camera decodes: the link in the QR code that the car's display shows
        step<MBQrCodeReaderFragment>(screen).viewModel.qrCodeReadeListener.onQRCodeRead(backend.assignments.qrLinkOf(VIN), arrayOf(PointF()))
        awaitMain({ "assigned: ${backend.assignments.assignedTo(user)}" }) { backend.assignments.assignedTo(user) == setOf(VIN) }
        // its first user owns it: the flow goes on to the service activation
        step<PreServiceActivationFragment>(screen)
        assertEquals(VIN, shadowOf(screen).resultIntent.getStringExtra("ARG_FIN_OR_FIN"))
    }

    @Test
    fun requiredAgreementsAreShownAtStartAndAccepted() {
        backend.agreements.addDocument("LDSSO", "APP_TERMS_OF_USE", "Terms of use", "<p>Drive safely.</p>")
        // the splash as the app subclasses it
        val splash = Robolectric.buildActivity(TestSplashActivity::class.java).setup().get()
        awaitMain { shadowOf(splash).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(splash).nextStartedActivityForResult.intent
        assertEquals(RequiredAgreementsActivity::class.java.name, asked.component?.className)

        val agreements = Robolectric.buildActivity(RequiredAgreementsActivity::class.java, asked).setup().get()
        agreements.viewModel.onEulaSelected() // the terms' link in the text
        awaitMain { agreements.viewModel.showHtmlEvent.value != null }
        assertTrue("Drive safely." in String(agreements.viewModel.showHtmlEvent.value!!.peekContent().htmlContent))
        assertEquals(HtmlUserAgreementActivity::class.java.name, shadowOf(agreements).nextStartedActivity?.component?.className)
        agreements.viewModel.onConfirmClicked()
        awaitMain { agreements.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(agreements).resultCode)
        assertTrue(consentGiven)

        // handed back to the splash, which goes on to the app's initial activity
        shadowOf(splash).receiveResult(asked, Activity.RESULT_OK, shadowOf(agreements).resultIntent)
        awaitMain { splash.isFinishing }
        assertEquals(StartedApp::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun aVersionBelowTheBackendsMinimumShowsForceUpdateAtStart() {
        // the installed app's version, which the SDK sends with its requests from its setup on
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.9.1"
        MBMobileSDKTest.setUpSdk(backend)
        backend.appConfig.setMinimumVersion("2.10", STORE)
        val splash = Robolectric.buildActivity(TestSplashActivity::class.java).setup().get()
        awaitMain { splash.isFinishing }
        val shown = shadowOf(splash).nextStartedActivity
        assertEquals(ForceUpdateActivity::class.java.name, shown.component?.className)
        assertEquals(STORE, shown.getStringExtra(ForceUpdateActivity.ARG_STORE_URL))

        // at the minimum the start goes on: to the required agreements
        backend.appConfig.setMinimumVersion("2.9.1", STORE)
        val next = Robolectric.buildActivity(TestSplashActivity::class.java).setup().get()
        awaitMain { shadowOf(next).peekNextStartedActivity() != null }
        assertEquals(RequiredAgreementsActivity::class.java.name, shadowOf(next).nextStartedActivity.component?.className)
    }

    @Test
    fun pinScreenStillReportsALockedUserAfterItIsRecreated() {
        signIn()
        // granted at install, as the app's manifest asks for it
        shadowOf(app).grantPermissions(Manifest.permission.HIDE_OVERLAY_WINDOWS)
        val controller = Robolectric.buildActivity(UserPinActivity::class.java, UserPinActivity.getStartIntent(app, PinCategory.INITIAL)).setup()
        controller.recreate()
        val screen = controller.get()
        // as the restored PIN fragment posts it when the user is locked
        screen.supportFragmentManager.setFragmentResult(UserPinActivity.REQUEST_KEY_PIN_STATUS, bundleOf(UserPinActivity.KEY_PIN_STATUS_LOCKED to true))
        assertTrue(shadowOf(screen).resultIntent?.getBooleanExtra(UserPinActivity.KEY_PIN_STATUS_LOCKED, false) == true)
    }

    /** Signs in as the family's login does: the sign-in, then the signed-in user loaded. */
    private fun signIn() = runBlocking {
        MBIngressKit.login(UserCredentials(USER, PASSWORD))
        MBIngressKit.userDataRepository().fetchUserAwait()
    }

    /** The assignment step that [screen]'s navigation shows, once it shows a [T]. */
    private inline fun <reified T : Fragment> step(screen: AssignVehicleActivity): T {
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        awaitMain({ "${host.childFragmentManager.fragments}" }) { host.childFragmentManager.fragments.lastOrNull() is T }
        return host.childFragmentManager.fragments.last() as T
    }

    private fun texts(view: View): List<String> = when (view) {
        is AbstractComposeViewListeners -> listOfNotNull(view.text)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun awaitMain(state: () -> String = { "" }, condition: () -> Boolean) = compose.awaitMain(state, condition)

    /** The menu activity as the app subclasses it: its own content below the family's toolbar. */
    class TestFamilyActivity : MBAppFamilyActivity() {
        val content = Fragment()
        var greeted: String? = null
        override fun getContentFragment(): Fragment = content
        override fun onLogout(success: Boolean) = Unit
        override fun notifyUserLogin(userName: String) { greeted = userName }
    }

    class TestSplashActivity : MBSplashActivity()

    class StartedApp : Activity()

    private companion object {
        const val USER = "family@example.com"
        const val PASSWORD = "secret"
        const val VIN = "WDD2050001F000001"
        const val STORE = "https://store.example/mycar"
    }
}
