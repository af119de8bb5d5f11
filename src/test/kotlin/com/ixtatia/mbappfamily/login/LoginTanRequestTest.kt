/*
 * Tests the login's first step with SendTanInteractorImpl, built with a fixed German locale,
 * against a local backend that is started and connected to the SDK before each test. A known
 * account's address yields Result.Login, and that user then logs in with the TAN. An unknown
 * address yields Result.Registration. Setup logs no one in, because the test's own login is what
 * it checks.
 */
package com.ixtatia.mbappfamily.login

import com.ixtatia.mbappfamily.login.interactor.SendTanInteractor
import com.ixtatia.mbappfamily.login.interactor.SendTanInteractorImpl
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.login.domain.model.LoginData
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The login's first step as the credentials screen's factory builds it, against the sign-in stand-in: a known user is
 * sent a TAN and signs in with it, an unknown one goes on to the registration.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTanRequestTest {

    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        MBMobileSDKTest.setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aKnownUserSignsInWithTheTanAndANewOneGoesToTheRegistration() {
        // The account's password is TAN, which is why logging in with TAN succeeds.
        backend.signIn.addAccount(KNOWN, TAN)
        val interactor = SendTanInteractorImpl(MBIngressKit, UserLocaleProviderFixedImpl(UserLocale("DE", "de")))

        // The cast fails the test if a known user gets any result other than Login.
        val known = runBlocking { interactor.sendUserTanRequest(LoginData(KNOWN, "DE")) }
        assertEquals(KNOWN, (known as SendTanInteractor.Result.Login).user.user)
        runBlocking { MBIngressKit.login(UserCredentials(known.user.user, TAN)) }
        assertTrue(MBIngressKit.isLoggedIn())

        // This address was never added to the backend, so the result must be Registration carrying
        // the same address.
        val unknown = runBlocking { interactor.sendUserTanRequest(LoginData("new@example.com", "DE")) }
        assertEquals("new@example.com", (unknown as SendTanInteractor.Result.Registration).user.user)
    }

    private companion object {
        const val KNOWN = "known@example.com"
        const val TAN = "123456"
    }
}
