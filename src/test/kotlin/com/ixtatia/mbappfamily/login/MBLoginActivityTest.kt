package com.ixtatia.mbappfamily.login

import android.Manifest
import android.content.Context
import android.provider.Settings
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.MBAppFamilyConfig
import com.ixtatia.mbappfamily.push.controller.PushNotificationCallback
import com.ixtatia.mbappfamily.push.controller.PushTokenProvider
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.login.tan.TanVerificationFragment
import mercedesbenz.feature.common.registration.model.LoginUser
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The family's login screen as the app subclasses it, after MBAppFamily.init as the app calls it, against the sign-in
 * stand-in: the user's e-mail address on the credentials screen leads to the TAN step; a wrong TAN is refused with the
 * login's error dialog, the right one signs the user in and the screen hands over to the app.
 */
@RunWith(RobolectricTestRunner::class)
class MBLoginActivityTest {

    /** The login as the app's own login activity extends it. */
    class TestLoginActivity : MBLoginActivity() {
        var authenticated = false
        override fun onUserAuthenticated() { authenticated = true }
    }

    private val backend = LocalBackend()
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(USER, TAN)
        MBAppFamily.init(
            MBAppFamilyConfig.Builder(app, false, "mycar-store-ece", "2004", "2004_115")
                .defaultRegionAndStage(Region.ECE, Stage.PROD)
                .withPushTokenProvider(object : PushTokenProvider {
                    override fun fetchCurrentToken(context: Context, callback: PushNotificationCallback) =
                        callback.tokenUpdated("token-1")
                }, false)
                .build()
        )
        MBMobileSDKTest.setUpSdk(backend)
        // The user lets the app send notifications when the login asks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Animations off, as on a test device: the screen's spinner would otherwise ask for frames without end.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theLoginScreenRefusesAWrongTanAndSignsInWithTheRightOne() = runBlocking {
        val activity = Robolectric.buildActivity(TestLoginActivity::class.java).setup().get()
        // The credentials screen for a known user name, as the login shows it for a user it names.
        activity.onShowLogin(LoginUser(USER), null)
        var shown: CredentialsFragment? = null
        awaitUntil {
            shown = activity.supportFragmentManager.findFragmentById(R.id.login_content_container) as? CredentialsFragment
            shown?.viewModel?.currentUser?.value == USER && shown!!.binding.btnNext.isEnabled
        }
        val credentials = shown!!
        credentials.binding.btnNext.clickListener?.invoke()

        var tan: TanVerificationFragment? = null
        awaitUntil { tan = activity.supportFragmentManager.findFragmentById(R.id.login_content_container) as? TanVerificationFragment; tan?.isResumed == true }
        tan!!.viewModel.onTanInputChanged("000000")
        awaitUntil { tan!!.binding.btnContinue.isEnabled }
        tan!!.binding.btnContinue.clickListener?.invoke()
        awaitUntil { activity.supportFragmentManager.findFragmentByTag("dialog.login.failed") is MBDialogFragment }
        assertFalse(MBIngressKit.isLoggedIn())
        assertFalse(activity.authenticated)

        (activity.supportFragmentManager.findFragmentByTag("dialog.login.failed") as MBDialogFragment).dismiss()
        tan!!.viewModel.onTanInputChanged(TAN)
        awaitUntil { tan!!.binding.btnContinue.isEnabled }
        tan!!.binding.btnContinue.clickListener?.invoke()
        awaitUntil { activity.authenticated }
        assertTrue(MBIngressKit.isLoggedIn())
    }

    private companion object {
        const val USER = "login.user@example.com"
        const val TAN = "482913"
    }
}
