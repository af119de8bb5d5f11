/*
 * Tests the profile edit screens under Robolectric against a local backend. Before each test the
 * Compose clock is set to manual, and the backend gets a user and German profile fields where
 * first and last name are mandatory and the nickname optional. The SDK and the feature toggles are
 * then pointed at the backend and the user is logged in. Each test starts a screen with a user
 * fetched from the backend and drives its view model, waiting through awaitMain. Each then fetches
 * the user again to confirm that the backend stored the change.
 */
package com.ixtatia.mbappfamily.profile

import com.ixtatia.mbappfamily.awaitMain
import android.app.Activity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.bodyheight.BodyHeightActivity
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditActivity
import com.ixtatia.mbappfamily.profile.edit.ProfileDynamicEditFragment
import com.ixtatia.mbappfamily.profile.edit.ProfileEditMode
import com.ixtatia.mbappfamily.profile.fields.ProfileField
import com.ixtatia.mbappfamily.profile.items.ProfileEditTextItem
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.LaunchDarklyFeatureService
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule

/**
 * The profile's edit screens for the signed-in user against the profile fields and user backends: the dynamic edit
 * screen as the login and the profile start it (ProfileDynamicEditActivity), the contact channels and the body height.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDynamicEditTest {

    private val backend = LocalBackend()
    private val app by lazy { RuntimeEnvironment.getApplication() }

    // The screen's Compose fields and spinners animate without end: the test's clock moves their frames only when it waits.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        // Set before any screen starts, so the endless animations described above cannot keep the
        // clock busy.
        compose.mainClock.autoAdvance = false
        backend.start()
        backend.signIn.addAccount(USER, PASSWORD)
        backend.profileFields.setFields(COUNTRY, "FIRST_NAME" to "MANDATORY", "LAST_NAME_1" to "MANDATORY", "NICKNAME" to "OPTIONAL")
        MBMobileSDKTest.setUpSdk(backend)
        // as MBAppFamily.init sets the feature toggles up
        LaunchDarklyFeatureService.baseUrl = backend.url("/featureflags/")
        MBFeatureToggling.initFeatureToggleService(app, FeatureToggleConfig(true), false, Endpoint(Region.ECE, Stage.NON_PROD), "1.0.0")
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aNameEditedOnTheScreenReachesTheUserBackendAndIsItsResult() {
        // The country is set to DE so that the screen loads the fields configured above, and "Ann"
        // and "Lee" are the contents it starts with.
        val user = fetchUser().copy(countryCode = COUNTRY, firstName = "Ann", lastName = "Lee")
        val controller = Robolectric.buildActivity(
            ProfileDynamicEditActivity::class.java, ProfileDynamicEditActivity.getStartIntent(app, user, ProfileEditMode.Name(), true)
        ).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.profile_edit_container) as ProfileDynamicEditFragment
        // formItems stays null until the field configuration has loaded.
        awaitMain { fragment.viewModel.formItems.value != null }
        // the country's name fields, not its nickname, which the name mode leaves out
        val items = fragment.viewModel.formItems.value!!
        assertEquals(listOf(ProfileField.FirstName::class.java, ProfileField.LastName::class.java), items.map { it.associatedField().javaClass })
        val firstName = items.first().item() as ProfileEditTextItem
        assertEquals("Ann", firstName.content.value)

        // Emptying the mandatory first name disables saving, and "Ada" makes saving possible
        // again.
        firstName.onTextChanged("")
        assertFalse("a mandatory field left empty can't be saved", fragment.viewModel.saveButtonEnabled.value!!)
        firstName.onTextChanged("Ada")
        fragment.viewModel.onSaveClicked()
        awaitMain { controller.get().isFinishing }

        // Fetched again from the backend with fetchUserAwait(true), so the assertion sees the
        // stored name and not the copy the screen was given.
        assertEquals("Ada", fetchUser().firstName)
        val result = shadowOf(controller.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The finished screen's result carries the updated User under ARG_USER_UPDATED.
        assertEquals("Ada", result.resultIntent.getParcelableExtra<User>(ProfileDynamicEditActivity.ARG_USER_UPDATED)?.firstName)
    }

    @Test
    fun contactChannelsChosenOnTheirScreenReachTheUserBackend() {
        // For this test the country's fields are the e-mail, SMS and letter channels, with letter
        // invisible.
        backend.profileFields.setFields(COUNTRY, "COMMUNICATION_EMAIL" to "OPTIONAL", "COMMUNICATION_SMS" to "OPTIONAL", "COMMUNICATION_LETTER" to "INVISIBLE")
        val user = fetchUser().copy(countryCode = COUNTRY)
        // as the vehicle assignment's contact settings start it
        val screen = Robolectric.buildActivity(ContactChannelActivity::class.java, ContactChannelActivity.getStartIntent(app, user, false)).setup().get()
        val model = screen.viewModel
        awaitMain { model.items.value.size == 2 } // the invisible letter channel has no row
        // The two visible rows come in the order mail, then SMS.
        val (mail, sms) = model.items.value

        // SMS needs a mobile number, which the user has none of: refused before anything is sent
        sms.onCheckedChanged(true)
        model.onSaveClicked()
        awaitMain { model.errorEvent.value != null }
        assertEquals(app.getString(R.string.profile_communication_preferences_no_sms_error), model.errorEvent.value!!.peekContent())

        sms.onCheckedChanged(false)
        mail.onCheckedChanged(true)
        model.onSaveClicked()
        // A valid choice is first confirmed in a dialog, and pressing its first button saves and
        // finishes the screen.
        awaitMain { screen.supportFragmentManager.findFragmentByTag("dialog.tag.confirmation") is MBDialogFragment }
        val confirmation = screen.supportFragmentManager.findFragmentByTag("dialog.tag.confirmation") as MBDialogFragment
        confirmation.viewModel.onButtonClicked(confirmation.viewModel.buttons.value.first())
        awaitMain { screen.isFinishing }

        // The backend's user must now have the mail channel enabled.
        assertEquals(true, fetchUser().communicationPreference.contactByMail)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun bodyHeightSetStepwiseOnItsScreenIsKeptInTheProfile() {
        val screen = Robolectric.buildActivity(BodyHeightActivity::class.java, BodyHeightActivity.getStartIntent(app, fetchUser())).setup().get()
        val model = screen.viewModel
        awaitMain { model.currentHeight.value != null }
        // One press of the plus button makes the height shown 161 cm and enables saving.
        screen.contentBinding.btnPlus.performClick()
        awaitMain { model.saveEnabled.value == true }
        assertEquals(app.getString(R.string.profile_bodyheight_unit_cm, "161"), screen.contentBinding.tvValue.text.toString())

        model.onSaveClicked()
        awaitMain { model.savedEvent.value != null }
        // The saved height is 161, and preAdjustment is stored as true with it.
        val stored = fetchUser().adaptionValues
        assertEquals(161, stored.bodyHeight)
        assertEquals(true, stored.preAdjustment)
    }

    /**
     * The !! fails the test if the backend returns no user.
     */
    private fun fetchUser() = runBlocking { MBIngressKit.userDataRepository().fetchUserAwait(true).getOrNull()!! }

    /**
     * Delegates to the package-level awaitMain extension on the Compose rule.
     */
    private fun awaitMain(condition: () -> Boolean) = compose.awaitMain(condition = condition)

    private companion object {
        const val USER = "edit@example.com"
        const val PASSWORD = "secret"
        const val COUNTRY = "DE"
    }
}
