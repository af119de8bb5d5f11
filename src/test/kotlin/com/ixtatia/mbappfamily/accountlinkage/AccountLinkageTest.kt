/*
 * Tests the family's account linkage classes against a local backend. Before each test the backend
 * is started, a user account is added, the SDK is pointed at the backend and the user is logged
 * in, and the steps must run in that order. The first two tests seed linked accounts in the
 * backend, then list, unlink and pause them through the loader and interactors built on the car
 * kit's repository. The last two start MBAccountLinkageActivity for the charging service, with and
 * without prerequisites, and wait on the main looper until the consent fragment is shown.
 */
package com.ixtatia.mbappfamily.accountlinkage

import android.os.Looper
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.accountlinkage.consent.AccountLinkageConsentFragment
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import mercedesbenz.feature.common.utils.extensions.ServiceId
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import com.ixtatia.mbappfamily.accountlinkage.interactor.AccountLinkageLoaderImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.DeleteAccountInteractorImpl
import com.ixtatia.mbappfamily.accountlinkage.interactor.FirstGroupAccountLinkagesInteractor
import com.ixtatia.mbappfamily.accountlinkage.interactor.GroupAccountLinkagesInteractorImpl
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObservable
import com.ixtatia.mbappfamily.accountlinkage.observer.AccountLinkageObserver
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountConnectionState
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A vehicle's linked accounts through the family's loader and delete interactor, as the account linkage builds them. */
@RunWith(RobolectricTestRunner::class)
class AccountLinkageTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own backend
     * with no accounts carried over.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        backend.signIn.addAccount(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(MBMobileSDKTest.USER, MBMobileSDKTest.PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aLinkedAccountIsListedAndUnlinked() = runBlocking {
        backend.accountLinkages.addAccount(VIN, "tunes", "Tunes", "MUSIC")
        val loader = AccountLinkageLoaderImpl(MBCarKit.accountLinkageRepository(), VIN, null, null)
        // single() fails the test unless the one seeded account yields exactly one group.
        val group = (loader.loadGroups() as AsyncResult.Success).value.single()
        assertEquals(AccountType.MUSIC, group.accountType)
        val linkage = group.accounts.single()
        assertEquals(AccountConnectionState.CONNECTED, linkage.connectionState)

        // Unlinking returns the linkage as DISCONNECTED, and the backend's stored state and a
        // fresh read by name through the same loader must agree with it.
        val deleted = DeleteAccountInteractorImpl(VIN, MBCarKit.accountLinkageRepository()).deleteAccount(linkage)
        assertEquals(AccountConnectionState.DISCONNECTED, (deleted as AsyncResult.Success).value.connectionState)
        assertEquals("DISCONNECTED", backend.accountLinkages.stateOf(VIN, "tunes"))
        assertEquals(AccountConnectionState.DISCONNECTED, loader.refreshAccountByName("tunes")?.connectionState)

        // The same linkage with a null account type comes back as an Error instead of a
        // disconnected account.
        val untyped = DeleteAccountInteractorImpl(VIN, MBCarKit.accountLinkageRepository()).deleteAccount(linkage.copy(accountType = null))
        assertTrue("an account without a type is not sent", untyped is AsyncResult.Error)
    }

    @Test
    fun theProviderOverviewLoadsTheGroupOfItsTypeAndPausesIt() = runBlocking {
        backend.accountLinkages.addAccount(VIN, "tunes", "Tunes", "MUSIC")
        backend.accountLinkages.addAccount(VIN, "lights", "Lights", "SMART_HOME")
        val loader = AccountLinkageLoaderImpl(MBCarKit.accountLinkageRepository(), VIN, null, null)
        val smartHome = GroupAccountLinkagesInteractorImpl(loader, AccountType.SMART_HOME, NO_OBSERVERS)
        assertEquals("lights", (smartHome.loadGroup() as AsyncResult.Success).value.accounts.single().vendorId)
        // No account of the IN_CAR_OFFICE type was seeded, so loading that group is an Error.
        assertTrue(GroupAccountLinkagesInteractorImpl(loader, AccountType.IN_CAR_OFFICE, NO_OBSERVERS).loadGroup() is AsyncResult.Error)
        // MUSIC was added before SMART_HOME, and the first-group interactor returns the MUSIC
        // group.
        assertEquals(AccountType.MUSIC, (FirstGroupAccountLinkagesInteractor(loader, NO_OBSERVERS).loadGroup() as AsyncResult.Success).value.accountType)

        // Pausing is checked by reloading the group, which must then report isPaused.
        assertTrue(smartHome.pauseAccount(true, AccountType.SMART_HOME) is AsyncResult.Success)
        assertEquals(true, (smartHome.loadGroup() as AsyncResult.Success).value.isPaused)
    }

    @Test
    fun theChargingConsentIsShownAndConfirmingOpensItsContractPageWithTheAppsRedirect() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val consent = Prerequisite(
            legalText = "Your charging account is linked to the vehicle.",
            linkoutUrl = "https://charging.example/contract?redirect=REDIRECT_PLACEHOLDER_CHARGING"
        )
        val intent = MBAccountLinkageActivity.getStartIntent(app, VIN, null, ServiceId.CHARGING.id, null, listOf(consent), true)
        // no frames: the loading spinner's endless animation would never let the main looper idle
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MBAccountLinkageActivity::class.java, intent).setup()
        val screen = awaitScreen<AccountLinkageConsentFragment>(controller.get())
        assertEquals(consent.legalText, screen.viewModel.consentText.value)

        screen.viewModel.onConfirmClicked()
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(controller.get()).nextStartedActivity.data.toString()
        assertEquals("https://charging.example/contract?redirect=com.ixtatia.mycar://redirects/accountlinkage", page)
    }

    @Test
    fun aConsentStartWithoutPrerequisitesShowsTheConsentScreen() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // With null prerequisites the consent screen is still shown, but its consent text stays
        // null.
        val intent = MBAccountLinkageActivity.getStartIntent(app, VIN, null, ServiceId.CHARGING.id, null, null, true)
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MBAccountLinkageActivity::class.java, intent).setup()
        val screen = awaitScreen<AccountLinkageConsentFragment>(controller.get())
        assertEquals(null, screen.viewModel.consentText.value)
    }

    /**
     * Waits until the content container holds a fragment of type F and returns it. On timeout the
     * failure message names the fragment that is shown instead and the intent's data string.
     */
    private inline fun <reified F> awaitScreen(activity: MBAccountLinkageActivity): F {
        val shown = { activity.supportFragmentManager.findFragmentById(R.id.content_container) }
        awaitMain({ "${F::class.java.simpleName} not shown: ${shown()?.javaClass?.simpleName}, ${activity.intent.dataString}" }) {
            shown() is F
        }
        return shown() as F
    }

    /**
     * Idles the main looper and sleeps 50 ms between checks for up to 10 s. The condition is
     * asserted once more after the loop, so a timeout fails with the given message.
     */
    private fun awaitMain(message: () -> String = { "condition not met in time" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition() || System.currentTimeMillis() > end) break
            Thread.sleep(50)
        }
        assertTrue(message(), condition())
    }

    private companion object {
        /**
         * Ignores observer registration, so the group interactors run without any observer
         * callbacks.
         */
        val NO_OBSERVERS = object : AccountLinkageObservable {
            override fun addObserver(observer: AccountLinkageObserver) = Unit
            override fun removeObserver(observer: AccountLinkageObserver) = Unit
        }

        const val VIN = "WDD2130001A000001"
    }
}
