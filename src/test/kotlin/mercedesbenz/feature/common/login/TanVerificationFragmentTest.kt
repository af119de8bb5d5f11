/*
 * Tests the TAN sign-in step, hosted in TanHost as the login activity hosts it. The backend
 * account's password is the TAN, so the SDK signs in only with that value. The tests feed input
 * through the fragment's view model and idle the main looper so that bindings update. They invoke
 * the continue button's click lambda and wait until the host gets onError or onSuccess. A second
 * test advances the looper clock to check when the retry button becomes enabled.
 */
package mercedesbenz.feature.common.login

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.stubs.backend.LocalBackend
import mercedesbenz.feature.common.login.tan.TanVerificationFragment
import mercedesbenz.feature.common.registration.model.LoginUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The TAN step of the sign-in, hosted as the login activity hosts it: the TAN signs the user in through the SDK. */
@RunWith(RobolectricTestRunner::class)
class TanVerificationFragmentTest {

    /** A host of the TAN step, as the login and verification activities are. */
    class TanHost : FragmentActivity(), MBTanCallback {
        /**
         * Every onSuccess call as a user with its registration flag, in call order.
         */
        val verified = mutableListOf<Pair<LoginUser, Boolean>>()
        val errors = mutableListOf<String>()
        override fun onSuccess(user: LoginUser, isRegistration: Boolean) { verified += user to isRegistration }
        override fun onError(error: String) { errors += error }
    }

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        // The TAN doubles as the account's password, so the sign-in accepts exactly that TAN.
        backend.signIn.addAccount(USER, TAN)
        setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theTanStepRefusesAWrongTanAndSignsInWithTheRightOne() = runBlocking {
        val host = Robolectric.buildActivity(TanHost::class.java).setup().get()
        // The second argument, false, comes back as isRegistration in onSuccess.
        val fragment = TanVerificationFragment.getLoginInstance(LoginUser(USER, true), false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Five digits keep the continue button disabled.
        fragment.viewModel.onTanInputChanged("12345")
        // Idling runs the main-thread work that moves the view model's state into the binding.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(fragment.binding.btnContinue.isEnabled)

        fragment.viewModel.onTanInputChanged("000000")
        shadowOf(Looper.getMainLooper()).idle()
        // Six digits enable the button. The click lambda is called directly, as the button
        // composable would call it, and the wrong TAN is refused.
        fragment.binding.btnContinue.clickListener?.invoke()
        awaitUntil { host.errors.isNotEmpty() }
        // The sign-in service's refusal reaches the host as one error; nobody is signed in.
        assertEquals(1, host.errors.size)
        assertTrue(host.verified.isEmpty())
        assertFalse(MBIngressKit.isLoggedIn())

        fragment.viewModel.onTanInputChanged(TAN)
        shadowOf(Looper.getMainLooper()).idle()
        fragment.binding.btnContinue.clickListener?.invoke()
        awaitUntil { host.verified.isNotEmpty() }
        // The success carries the same user and the false registration flag given to
        // getLoginInstance.
        assertEquals(listOf(LoginUser(USER, true) to false), host.verified)
        assertTrue(MBIngressKit.isLoggedIn())
    }

    @Test
    fun anotherTanCanBeAskedForOnlyAfterTheMinuteOfTheCountdown() {
        val host = Robolectric.buildActivity(TanHost::class.java).setup().get()
        val fragment = TanVerificationFragment.getLoginInstance(LoginUser(USER, true), false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(fragment.binding.btnRetry.isEnabled)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(fragment.binding.btnRetry.isEnabled)
    }

    private companion object {
        const val USER = "tan.user@example.com"
        const val TAN = "482913"
    }
}
