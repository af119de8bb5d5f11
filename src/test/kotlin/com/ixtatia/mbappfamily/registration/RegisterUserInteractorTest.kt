/*
 * Registers a user through RegisterUserInteractorImpl against the local backend and records which
 * callback methods fire, in order. Each test starts the backend and sets up the SDK on it before
 * running, and stops the backend after. The register helper turns one interactor call into a list
 * of callback names, and the tests compare that list exactly.
 */
package com.ixtatia.mbappfamily.registration

import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractor
import com.ixtatia.mbappfamily.registration.interactor.RegisterUserInteractorImpl
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserInputError
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.registration.model.LoginUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The registration of the app family's login against the user backend: a new user is registered, the same user again
 * is told it is registered already, and without the required consent no request is made.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterUserInteractorTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own backend,
     * started in start and stopped in stop.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        backend.start()
        // The SDK is set up only once the backend is running, and it is handed that started
        // backend.
        MBMobileSDKTest.setUpSdk(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewUserIsRegisteredAndTheSameUserAgainIsRefused() {
        // With consentRequired = true, consent is a precondition of sending anything.
        val interactor = RegisterUserInteractorImpl(MBIngressKit.userDataRepository(), consentRequired = true)
        // An empty UserAgreementUpdates is still a consent object, unlike the null passed in the
        // test below, so the request is sent.
        val first = register(interactor, UserAgreementUpdates(emptyList()))
        assertEquals(listOf("success $MAIL", "always"), first)
        // The success callback alone proves nothing about the backend, so the backend is asked
        // whether it now holds the user name.
        assertTrue(backend.signIn.hasUserName(MAIL))

        // The same interactor and the same mail again: the backend refuses, and onAlways still
        // follows the refusal.
        val again = register(interactor, UserAgreementUpdates(emptyList()))
        assertEquals("already registered", again.first())
        assertTrue("always" in again)
        assertEquals("the refusal is reported once, then always", listOf("already registered", "always"), again)
    }

    @Test
    fun withoutTheRequiredConsentNothingIsSent() {
        val interactor = RegisterUserInteractorImpl(MBIngressKit.userDataRepository(), consentRequired = true)
        // A null consent while consent is required yields onConsentNotGiven and nothing else, so
        // onAlways is not called on this path and no request is made.
        assertEquals(listOf("consent not given"), register(interactor, consent = null))
        assertTrue(!backend.signIn.hasUserName(MAIL))
    }

    private fun register(interactor: RegisterUserInteractor, consent: UserAgreementUpdates?): List<String> {
        val calls = mutableListOf<String>()
        // Every callback method records an entry, and the ones not expected include their
        // arguments, so any unexpected outcome shows its errors in the failed assertion.
        val callback = object : RegisterUserInteractor.Callback {
            override fun onRegistrationSuccess(userName: String?) { calls += "success $userName" }
            override fun onAlreadyRegistered() { calls += "already registered" }
            override fun onRegistrationCurrentlyNotPossible() { calls += "not possible" }
            override fun onConsentNotGiven() { calls += "consent not given" }
            override fun onUserInputErrors(errors: List<UserInputError>) { calls += "input errors $errors" }
            override fun onUnknownError(error: ResponseError<out RequestError>?) { calls += "unknown $error" }
            override fun onAlways() { calls += "always" }
        }
        val user = User(firstName = "Ada", lastName = "Lovelace", email = MAIL, countryCode = "DE", languageCode = "de-DE")
        // register is a suspend function; runBlocking waits for it, so calls holds every entry
        // once this returns.
        runBlocking { interactor.register(user, LoginUser(MAIL, true), consent, callback) }
        return calls
    }

    private companion object {
        const val MAIL = "new.user@example.com"
    }
}
