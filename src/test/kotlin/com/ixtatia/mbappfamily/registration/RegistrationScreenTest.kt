/*
 * Drives the registration screen inside a minimal login activity and checks that a new user can
 * register once the country's mandatory fields and the terms are filled in. The backend supplies
 * the profile fields, the agreement document and the consent text, and the fragment is added
 * directly to the host. The test works on the fragment's view model: it fills in the form items,
 * ticks the legal checkbox and presses register. Whatever the screen then reports to the host
 * through MBLoginCallback goes into the shared calls list.
 */
package com.ixtatia.mbappfamily.registration

import com.ixtatia.mbappfamily.awaitMain
import androidx.appcompat.app.AppCompatActivity
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem
import com.ixtatia.mbappfamily.registration.items.RegistrationLegalCheckboxItem
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import com.ixtatia.stubs.backend.LocalBackend
import java.lang.reflect.Proxy
import mercedesbenz.feature.common.login.MBLoginCallback
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.model.LoginUser
import mercedesbenz.feature.common.vehiclestage.StageConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.test.junit4.createEmptyComposeRule

/**
 * The login's registration screen (RegistrationFragment, as MBLoginActivity shows it) for a new user name, against
 * the profile fields, agreements and user backends.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationScreenTest {

    /**
     * A fresh backend for each test instance, started and stopped around every test.
     */
    private val backend = LocalBackend()

    // The screen's Compose fields and spinners animate without end: the test's clock moves their frames only when it waits.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        // Part of the rule above: with autoAdvance off, the Compose clock only moves while the
        // test waits.
        compose.mainClock.autoAdvance = false
        backend.start()
        MBMobileSDKTest.setUpSdk(backend)
        // calls lives in the companion object and so outlives a single test; clearing it here
        // stops entries from one test leaking into the next.
        calls.clear()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aNewUserRegistersOnceTheMandatoryFieldsAndTermsAreGivenAndGoesOnToTheLogin() {
        // Fields are only defined for GB, which is the country in the LoginUser below; TITLE is
        // optional and so must not appear in the form.
        backend.profileFields.setFields("GB", "FIRST_NAME" to "MANDATORY", "LAST_NAME_1" to "MANDATORY", "TITLE" to "OPTIONAL")
        backend.agreements.addDocument("TOAS", "TOAS_TERMS", "General terms", "<p>General terms</p>")
        backend.agreements.addToasText("TOAS_CONSENT", "I accept the General terms", true, "TOAS_TERMS")
        val host = Robolectric.buildActivity(LoginHost::class.java).setup().get()
        // The user's UserLocaleSettings carries the GB country that selects the field set above.
        val user = LoginUser(MAIL, true, UserLocaleSettings("GB", UserLocale("GB", "en")))
        val fragment = RegistrationFragment.getInstance(user, StageConfig.EMPTY)
        // commitNow attaches the fragment synchronously, so fragment.viewModel can be read on the
        // next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val model = fragment.viewModel
        // The form and legal items are only read once the view model reports contentAvailable.
        awaitMain { model.contentAvailable.value == true }

        // the country's mandatory fields only
        val items = model.formItems.value!!
        // Only the two mandatory fields become form items, in this order; the optional TITLE is
        // left out.
        assertEquals(listOf(ProfileField.FirstName::class.java, ProfileField.LastName::class.java), items.map { it.associatedField().javaClass })
        (items[0].item() as ProfileEditTextItem).onTextChanged("Ada")
        (items[1].item() as ProfileEditTextItem).onTextChanged("Lovelace")
        assertEquals("the terms are not accepted yet", false, model.registerAllowed.value)
        // The single checkbox among the legal items comes from the consent text added above.
        // registerAllowed changes from false to true only once it is ticked.
        model.legalItems.value.filterIsInstance<RegistrationLegalCheckboxItem>().single().onCheckedChanged(true)
        assertEquals(true, model.registerAllowed.value)

        // Registration runs asynchronously; the test waits until the host has recorded a callback.
        model.onRegisterClicked()
        awaitMain { calls.isNotEmpty() }
        assertTrue(backend.signIn.hasUserName(MAIL))
        // The screen reports exactly one call to the host: onProceedWithLogin with the same
        // LoginUser and false.
        assertEquals(listOf("onProceedWithLogin $user false"), calls)
    }

    /** The login as the registration screen reports to it. */
    class LoginHost : AppCompatActivity(), MBLoginCallback by recorder

    /**
     * Delegates to the shared awaitMain helper with this test's Compose rule.
     */
    private fun awaitMain(condition: () -> Boolean) = compose.awaitMain(condition = condition)

    private companion object {
        const val MAIL = "new.user@example.com"
        // Shared by the companion's recorder and so by every LoginHost instance, since Robolectric
        // builds the activity itself and cannot pass it a recorder.
        val calls = mutableListOf<String>()
        // A dynamic proxy implements every MBLoginCallback method. Each call is recorded as the
        // method name followed by its arguments, joined by spaces, and returns null.
        val recorder = Proxy.newProxyInstance(MBLoginCallback::class.java.classLoader, arrayOf(MBLoginCallback::class.java)) { _, method, args ->
            calls += listOf(method.name, *args.orEmpty()).joinToString(" ")
            null
        } as MBLoginCallback
    }
}
