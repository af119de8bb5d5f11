/*
 * Drives the family's view models, screens and kits under Robolectric against an in-process
 * LocalBackend, and checks both what they show and what the backend then stores. start() seeds the
 * backend and then sets up the SDK, logs in and initializes the deep link kit and feature
 * toggling, in that order, so every test begins with a logged-in user. Asynchronous work is pulled
 * onto the test thread by awaitMain, which pumps the main looper until a condition holds.
 * awaitEvent builds on it to take one value out of a MutableLiveEvent. pinModel and
 * installActivityFor assemble the PIN screen's model and register resolvable intents for the tests
 * that need them.
 */
package com.ixtatia.mbappfamily

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.branovex.mbuidesignkit.interoperability.widgets.AbstractComposeViewListeners
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbappfamily.app.forceupdate.ForceUpdateActivity
import com.ixtatia.mbappfamily.familyapps.FamilyAppsViewModel
import com.ixtatia.mbappfamily.vehicleassignment.legacy.AssignLegacyActivity
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractorImpl
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbappfamily.pin.UserPinCoordinator
import com.ixtatia.mbappfamily.registration.locale.JsonLocaleService
import com.ixtatia.mbappfamily.registration.locale.UserLocaleService
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbappfamily.pin.UserPinViewModel
import com.ixtatia.mbappfamily.pin.interactor.UpdatingUserPinActionInteractor
import com.ixtatia.mbappfamily.pin.interactor.UserPinBiometricsInteractorImpl
import com.ixtatia.mbappfamily.preferences.PreferencesProxy
import com.ixtatia.mbmobilesdk.configuration.interactor.InternalAuthStrategy
import mercedesbenz.feature.settings.BiometricsSettingsHandler
import com.ixtatia.mbappfamily.pin.interactor.UserPinFeatureInteractorImpl
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbmobilesdk.MBMobileSDKTest
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.DeepLinkOpenResult
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FallbackTarget
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.FamilyAppsBackend
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.logic.UserLocaleProviderImpl
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractorImpl
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.utils.PngBitmapConverter
import mercedesbenz.feature.common.vehicleselection.LayoutDirection
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModel
import com.ixtatia.mbappfamily.vehicleprofilelist.VehicleUserManagementViewModelFactory
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModel
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModelFactory
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem
import com.ixtatia.stubs.backend.VehicleUsersBackend
import com.ixtatia.mbappfamily.devicelogin.DeviceLoginCallback
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationFragment
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModel
import com.ixtatia.mbappfamily.devicelogin.authorization.DeviceLoginAuthorizationViewModelFactory
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.devicelogin.success.DeviceLoginSuccessFragment
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation
import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.vac.AssignmentCodeVacViewModel
import com.ixtatia.mbappfamily.vehicleassignment.vac.CodeValidationCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.vac.model.VacAssignmentEvent
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinCoordinator
import com.ixtatia.mbappfamily.vehicleassignment.vin.AssignmentCodeVinViewModel
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app family's jobs as the family joins them (the family apps and deep links through MBDeepLinkKit, as
 * MBAppFamily initializes it; the PIN screen's model as its factory builds it), against the local backends.
 */
@RunWith(RobolectricTestRunner::class)
class AppFamilyTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets a new, empty backend that
     * start() seeds.
     */
    private val backend = LocalBackend()
    /**
     * Resolved on first use, which is inside start() or a test, once the runner has its
     * application in place.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() }
    /**
     * One instance per test: pinModel hands it to the biometrics handler and interactor, and the
     * PIN test reads preferences.pin back from it to see what was kept.
     */
    private val preferences by lazy {
        PreferencesProxy(app, InternalAuthStrategy.PRIVATE_NATIVE, "com.ixtatia", Endpoint(Region.ECE, Stage.NON_PROD))
    }

    /**
     * The order matters: the backend must hold the account before login, and the deep link kit is
     * given the user data interactor only after login.
     */
    @Before
    fun start() {
        backend.start()
        // The account that MBIngressKit.login below signs in with; ciamId() resolves the same user
        // from the resulting access token.
        backend.signIn.addAccount(USER, PASSWORD)
        // The only app with a store link and a link. Its "charging" link is limited to VIN, which
        // the deep link tests rely on.
        backend.familyApps.addApp(
            "mystar", "My Star", "mystar", storeLink = "https://store.example/mystar",
            links = listOf(FamilyAppsBackend.Link("charging", "Charging", "charging", listOf(VIN)))
        )
        // An app with no links, listed after My Star in the family apps test.
        backend.familyApps.addApp("service", "Service", "mbservice")
        // Points the SDK at this backend; every kit call below goes to it.
        MBMobileSDKTest.setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
        MBDeepLinkKit.init(UserLocaleProviderImpl(MBIngressKit.userDataInteractor()))
        // UserPinFeatureInteractorImpl in pinModel reads featureToggleService(), so this must run
        // before any PIN model is built.
        MBFeatureToggling.initFeatureToggleService(
            app, FeatureToggleConfig(false, null, null), false, Endpoint(Region.ECE, Stage.PROD), "3.24.3"
        )
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun familyAppsListsTheAppsOfTheFamily() {
        // Loads the user into the repository before the model is built; the interactor reads the
        // user's locale through userDataInteractor.
        runBlocking { MBIngressKit.userDataRepository().fetchUserAwait() }
        val stringProvider = AndroidStringProvider(app.resources)
        val model = FamilyAppsViewModel(
            null,
            DefaultErrorMessageProvider(stringProvider),
            FamilyAppsInteractorImpl(MBDeepLinkKit.familyAppsRepository(), UserLocaleProviderImpl(MBIngressKit.userDataInteractor())),
            stringProvider,
            VehicleImageInteractorImpl(PngBitmapConverter()) { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) },
            LayoutDirection.LTR
        )
        // On a timeout, the failure message shows the items and the empty-screen value loaded so
        // far.
        awaitMain({ "apps: ${model.items.value.map { it.name }}, error: ${model.emptyScreenValue.value}" }) { model.progressVisible.value == false }
        // The apps appear in the order the backend was seeded.
        assertEquals(listOf("My Star", "Service"), model.items.value.map { it.name })
    }

    @Test
    fun deepLinkOpensInItsAppOnlyForItsVehicles() = runBlocking {
        val deepLink = Intent(Intent.ACTION_VIEW, Uri.parse("mystar://charging"))
        // Without this, the package manager finds no activity for the link, which is the
        // NO_TARGET_FOUND case in the next test.
        installActivityFor(deepLink)

        assertEquals(DeepLinkOpenResult.SUCCESS, MBDeepLinkKit.openDeepLink(app, "charging", VIN, FallbackTarget.NONE))
        // nextStartedActivity removes the intent it returns, so the null check below sees only
        // starts made after this line.
        assertEquals(Uri.parse("mystar://charging"), shadowOf(app).nextStartedActivity.data)

        // A VIN outside the link's vehicle list and a link name the app does not have both give
        // NOT_AVAILABLE, and neither starts anything.
        assertEquals(DeepLinkOpenResult.NOT_AVAILABLE, MBDeepLinkKit.openDeepLink(app, "charging", "OTHERVIN000000000", FallbackTarget.NONE))
        assertEquals(DeepLinkOpenResult.NOT_AVAILABLE, MBDeepLinkKit.openDeepLink(app, "unknown", VIN, FallbackTarget.NONE))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun deepLinkWithoutItsAppFallsBackToTheStoreWhenAsked() = runBlocking {
        // Nothing resolves yet, so even STORE finds no target: the store URL is not resolvable
        // either.
        assertEquals(DeepLinkOpenResult.NO_TARGET_FOUND, MBDeepLinkKit.openDeepLink(app, "charging", VIN, FallbackTarget.NONE))
        assertEquals(DeepLinkOpenResult.NO_TARGET_FOUND, MBDeepLinkKit.openDeepLink(app, "charging", VIN, FallbackTarget.STORE))

        // Once the store link resolves, STORE opens it in place of the app link.
        installActivityFor(Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/mystar")))
        assertEquals(DeepLinkOpenResult.FALLBACK_OPENED, MBDeepLinkKit.openDeepLink(app, "charging", VIN, FallbackTarget.STORE))
        assertEquals(Uri.parse("https://store.example/mystar"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun userPinIsSetThenCheckedAndAWrongPinIsRefused() {
        // INITIAL sets a first PIN; the backend had none for this user.
        val setModel = pinModel(PinCategory.INITIAL)
        setModel.newPin.value = "1234"
        setModel.confirmPin.value = "1234"
        setModel.onSaveClicked()
        assertEquals("1234", awaitEvent(setModel.pinSetEvent))
        assertEquals("1234", backend.userPins.pinOf(ciamId()))
        // Biometrics has not been enabled, so storing keeps no PIN in preferences.
        setModel.storePinForBiometrics("1234")
        // Runs pending main-looper work before preferences are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("biometrics off: the PIN is not kept", "", preferences.pin)

        // CHANGE needs the old PIN. A wrong one is refused with the wrong-PIN message, and the
        // backend keeps 1234.
        val changeModel = pinModel(PinCategory.CHANGE)
        changeModel.oldPin.value = "9999"
        changeModel.newPin.value = "5678"
        changeModel.onSaveClicked()
        // errorEvent carries a pair whose second element is the shown message.
        assertShows(R.string.pin_popup_wrong_pin_msg, awaitEvent(changeModel.errorEvent).second)
        assertEquals("1234", backend.userPins.pinOf(ciamId()))

        // The same model is retried with the correct old PIN; newPin is still 5678.
        changeModel.oldPin.value = "1234"
        changeModel.onSaveClicked()
        assertEquals("5678", awaitEvent(changeModel.pinChangedEvent))
        assertEquals("5678", backend.userPins.pinOf(ciamId()))
        // Biometrics is enabled with the PIN current at that point. Storing the changed PIN then
        // replaces the kept one.
        changeModel.enableBiometrics("1234")
        changeModel.storePinForBiometrics("5678")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("biometrics on: the changed PIN replaces the kept one", "5678", preferences.pin)
    }

    @Test
    fun pinFormRefusesMismatchesAndMalformedPinsBeforeSending() {
        val model = pinModel(PinCategory.INITIAL)
        // The observer keeps the derived LiveData active, so its value follows newPin and
        // confirmPin as they are set.
        val enabled = model.saveButtonEnabled.also { it.observeForever { } }
        // Three digits keep save disabled; four enable it.
        model.newPin.value = "123"
        model.confirmPin.value = "123"
        assertEquals(false, enabled.value)
        model.newPin.value = "1234"
        model.confirmPin.value = "1234"
        assertEquals(true, enabled.value)

        // The button stays enabled, but onSaveClicked refuses a mismatch with the matching error.
        model.confirmPin.value = "4321"
        model.onSaveClicked()
        assertShows(R.string.custom_pin_matching_error, awaitEvent(model.errorEvent).second)

        // Four characters with a non-digit are refused with the not-filled message.
        model.newPin.value = "12a4"
        model.confirmPin.value = "12a4"
        model.onSaveClicked()
        assertShows(R.string.custom_pin_not_filled, awaitEvent(model.errorEvent).second)
        // Neither refused form reached the backend.
        assertNull(backend.userPins.pinOf(ciamId()))
    }

    @Test
    fun forceUpdateScreenExplainsAndOpensTheStore() {
        val store = "https://store.example/mycar"
        // Makes the store URL resolvable, so the update button has an activity to start.
        installActivityFor(Intent(Intent.ACTION_VIEW, Uri.parse(store)))
        val screen = Robolectric.buildActivity(ForceUpdateActivity::class.java, ForceUpdateActivity.getStartIntent(app, store)).setup().get()
        val description = screen.findViewById<TextView>(R.id.tv_description).text.toString()
        // The description must be filled in, with no unformatted %s placeholder left.
        assertTrue(description, description.isNotBlank() && !description.contains("%s"))
        (screen.findViewById<View>(com.ixtatia.mycar.R.id.btn_update) as AbstractComposeViewListeners).clickListener!!.invoke()
        // The click's work runs on the main looper, so it is drained before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse(store), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun legacyAssignmentShowsItsSuccessScreenAndCloses() {
        // The activity is started through its own getStartIntent, with the flag and VIN as given.
        val screen = Robolectric.buildActivity(
            AssignLegacyActivity::class.java, AssignLegacyActivity.getStartIntent(app, true, VIN)
        ).setup().get()
        // Lets the screen settle before its finish button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        (screen.findViewById<View>(com.ixtatia.mycar.R.id.btn_finish) as AbstractComposeViewListeners).clickListener!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The finish button closes the activity.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun countriesComeFromTheAppWhenTheUserServiceHasNone() = runBlocking {
        // built as MBAppFamily builds its locale service
        val service = UserLocaleService(MBIngressKit.userDataRepository(), JsonLocaleService(app))
        // A failed load becomes an empty list, which then fails the "DE" check rather than
        // throwing here.
        val countries = service.loadCountries(Region.ECE).getOrNull().orEmpty()
        // The countries come sorted by name.
        assertEquals(countries.map { it.name }.sorted(), countries.map { it.name })
        assertTrue(countries.any { it.code == "DE" })
        // DE offers exactly these two languages, in this order.
        assertEquals(listOf("de-DE", "en-DE"), service.loadLanguagesForCountry("DE").map { it.code })
        assertTrue(service.isNatconCountry("JP"))
    }

    @Test
    fun vehicleUsersAreListedBySectionRemovedAndUpgraded() {
        // The vehicle's owner is not a row in the list; the model shows it through
        // masterUserProfileName.
        backend.vehicleUsers.addVehicle(VIN, VehicleUsersBackend.User("owner", "Olga", "Owner"))
        // A temporary user, listed under its own section.
        backend.vehicleUsers.addUser(VIN, VehicleUsersBackend.User("temp", "Tom", "Temp", status = VehicleUsersBackend.Status.TEMPORARY))
        backend.vehicleUsers.addUser(VIN, VehicleUsersBackend.User("valid", "Vera", "Valid"))
        // A local profile, listed last under the local profiles section.
        backend.vehicleUsers.addLocalProfile(VIN, "p1", "Guest")
        val model = VehicleUserManagementViewModelFactory(app, VIN).create(VehicleUserManagementViewModel::class.java)
        // Loads asynchronously; the wait below runs until the items arrive.
        model.loadUserManagement()
        // Turns each item into the text the test compares: section titles, user names and profile
        // names.
        val rows = {
            model.items.value.map {
                when (it) {
                    is VehicleSubUserCategoryItem -> it.title
                    is VehicleSubUserItem -> it.userName
                    is VehicleLocalProfileItem -> it.localProfileName.get()
                    else -> it.toString()
                }
            }
        }
        awaitMain({ rows().toString() }) { model.items.value.isNotEmpty() }
        val users = app.getString(R.string.user_management_user_section)
        val temporary = app.getString(R.string.user_management_temporary_section)
        val local = app.getString(R.string.user_management_local_profiles_section)
        // Sections come in this order: users, then temporary users, then local profiles. Each
        // title is followed by its entries.
        assertEquals(listOf(users, "Vera Valid", temporary, "Tom Temp", local, "Guest"), rows())
        assertEquals("Olga Owner", model.masterUserProfileName.value)

        // Index 1 is the row after the users title, which is Vera.
        val vera = (model.items.value[1] as VehicleSubUserItem).user
        val details = UserDetailsViewModelFactory(VIN, vera).create(UserDetailsViewModel::class.java)
        details.deleteUser()
        // The delete success event's value is passed back to the list model. With Vera gone, her
        // emptied users section goes too.
        model.userDeleted(awaitEvent(details.deleteUserSuccessfulEvent))
        assertEquals(listOf(temporary, "Tom Temp", local, "Guest"), rows())
        // The backend keeps only the temporary user.
        assertEquals(listOf("temp"), backend.vehicleUsers.usersOf(VIN).map { it.authorizationId })

        // a temporary user made permanent leaves the emptied temporary section for a new users section at the end
        val tom = (model.items.value[1] as VehicleSubUserItem).user
        // After the deletion, index 1 is Tom, the first row under the temporary title.
        val tomsDetails = UserDetailsViewModelFactory(VIN, tom).create(UserDetailsViewModel::class.java)
        tomsDetails.allowPermanentAccess("failed")
        model.userUpgraded(awaitEvent(tomsDetails.allowPermanentAccessSuccessfulEvent))
        assertEquals(listOf(local, "Guest", users, "Tom Temp"), rows())
        // The one remaining user is now stored as VALID.
        assertEquals(VehicleUsersBackend.Status.VALID, backend.vehicleUsers.usersOf(VIN).single().status)
    }

    @Test
    fun deviceLoginIsAuthorizedWithItsCodeAndAnUnknownCodeIsRefused() {
        // The backend accepts this code only from the logged-in user.
        backend.deviceLogins.addCode("K7P-2QX", expectedUser = ciamId())
        // The host activity receives the fragments' DeviceLoginCallback calls and records them in
        // its flags.
        val host = Robolectric.buildActivity(DeviceLoginHost::class.java).setup().get()
        val screen = DeviceLoginAuthorizationFragment.newInstance(DeviceLoginData("K7P-2QX", UserAuthVariation.Vehicle(ciamId())))
        // commitNow attaches the fragment synchronously, so its binding can be read right after
        // the idle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("K7P-2QX", screen.binding.verificationCodeValue.text)
        screen.binding.btnAuthorize.clickListener!!.invoke()
        // Waits until the fragment reports success to the host through onSuccess.
        awaitMain({ "authorized: ${backend.deviceLogins.authorizedBy("K7P-2QX")}" }) { host.authorized }
        assertEquals(ciamId(), backend.deviceLogins.authorizedBy("K7P-2QX"))
        val success = DeviceLoginSuccessFragment.newInstance(UserAuthVariation.Vehicle(ciamId()))
        // The success screen is shown in place of the authorization screen, as the host would show
        // it.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, success).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.device_login_authorization_success_headline), success.binding.title.text)
        // The success screen's button ends the flow through onFinish.
        success.binding.btnAuthorize.clickListener!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.finished)

        // An unknown code is tried on the model alone. It gets an error event, and the backend
        // records no authorizer for it.
        val unknown = DeviceLoginAuthorizationViewModelFactory(DeviceLoginData("000-000", UserAuthVariation.Retail), app.resources)
            .create(DeviceLoginAuthorizationViewModel::class.java)
        unknown.authorize()
        awaitEvent(unknown.errorEvent)
        assertNull(backend.deviceLogins.authorizedBy("000-000"))
    }

    /** The VIN step's whole path is AppFamilyInitTest's: here the VIN form's own check and the VAC code screen. */
    @Test
    fun vehicleIsAssignedByItsVacCodeAfterAWrongOneAndAMalformedVinIsRefused() {
        // The backend knows the vehicle, so only the form's own checks and the code decide the
        // outcome.
        backend.assignments.addVehicle(VIN, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{}}""")
        val stringProvider = AndroidStringProvider(app.resources)
        val vinForm = AssignmentCodeVinViewModel(
            VinVacAssignmentInteractorImpl(MBCarKit.assignmentRepository()), stringProvider,
            DefaultErrorMessageProvider(stringProvider),
            object : AssignmentCodeVinCoordinator {
                override fun onVaCodeGenerated(finOrVin: String) = Unit
            },
            AssignmentMode.DEFAULT
        )
        // Eleven characters: the form refuses it locally with the length message formatted for 17.
        vinForm.vin.value = "WDD2050001F"
        vinForm.onGenerateCodeClicked()
        assertEquals(app.getString(R.string.assign_code_validation_length).format(17), awaitEvent(vinForm.errorEvent))
        // No code was generated, since the refusal happened before anything was sent.
        assertNull(backend.assignments.codeOf(VIN))

        // Collects every event the code screen reports as validated. An empty list means no
        // validation happened.
        val validated = mutableListOf<VacAssignmentEvent>()
        val codeForm = AssignmentCodeVacViewModel(
            VinVacAssignmentInteractorImpl(MBCarKit.assignmentRepository()), DefaultErrorMessageProvider(stringProvider), VIN,
            object : CodeValidationCoordinator {
                override fun onVacValidated(event: VacAssignmentEvent) { validated += event }
            },
            stringProvider
        )
        // the code screen's "send a new code" sends the car its VAC code
        codeForm.onGenerateCodeClicked()
        // Waits for the generate request to finish; the code then exists on the backend.
        awaitMain({ "code: ${backend.assignments.codeOf(VIN)}" }) { codeForm.generateCodeProgressVisible.value == false }
        val code = backend.assignments.codeOf(VIN)!!
        // Picks a code that surely differs from the real one, whatever the backend generated.
        codeForm.validationCode.value = if (code == "12345678") "87654321" else "12345678"
        codeForm.onValidateCodeClicked()
        awaitEvent(codeForm.errorEvent)
        // A wrong code is refused, and nothing is assigned to the user.
        assertTrue(validated.isEmpty() && backend.assignments.assignedTo(ciamId()).isEmpty())

        codeForm.validationCode.value = code
        codeForm.onValidateCodeClicked()
        // Validation completes through the coordinator, and the vehicle is then assigned to the
        // logged-in user.
        awaitMain({ "validated: $validated" }) { validated.isNotEmpty() }
        assertEquals(setOf(VIN), backend.assignments.assignedTo(ciamId()))
    }

    /**
     * Each call builds a new model on the logged-in SDK's repositories and the test's shared
     * preferences. The coordinator's callbacks do nothing, so tests read outcomes from the model's
     * events.
     */
    private fun pinModel(category: PinCategory): UserPinViewModel {
        val stringProvider = AndroidStringProvider(app.resources)
        return UserPinViewModel(
            category,
            UserPinFeatureInteractorImpl(MBFeatureToggling.featureToggleService()),
            UpdatingUserPinActionInteractor(MBIngressKit.userDataRepository(), MBIngressKit.userPinRepository()),
            UserPinBiometricsInteractorImpl(
                BiometricsSettingsHandler(preferences, preferences, MBIngressKit.userPinRepository()),
                preferences
            ),
            UserValuePolicyPinValidator(),
            stringProvider,
            DefaultUserInputErrorMessageProvider(DefaultErrorMessageProvider(stringProvider)),
            object : UserPinCoordinator {
                override fun onMePinSet() = Unit
                override fun onMePinChanged() = Unit
                override fun onMePinCancelled() = Unit
            },
            MBCarKit.sdkInternalTrackingService()
        )
    }

    /** The message (bidi-wrapped by the screen) shows the text of [id]. */
    private fun assertShows(id: Int, message: String) = assertTrue(message, message.contains(app.getString(id)))

    /**
     * Maps the current access token back to the backend's user id; `!!` fails the test when no
     * user is logged in.
     */
    private fun ciamId(): String = backend.signIn.userOf(MBIngressKit.getLoginState().value?.accessToken)!!

    /**
     * Registers one matching activity for exactly this intent, so the package manager resolves it
     * and starts can be recorded.
     */
    private fun installActivityFor(intent: Intent) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.target"; name = "Target" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.example.target", "com.example.target.Target"))
    }

    /** The device login screens' host as the family's device login activity is to it: it hears the authorization and the closed success screen. */
    class DeviceLoginHost : AppCompatActivity(), DeviceLoginCallback {
        /**
         * Set when the authorization screen reports success.
         */
        var authorized = false
        override fun onDecline() = Unit
        override fun onSuccess() { authorized = true }
        /**
         * Set when the success screen's button closes the flow.
         */
        var finished = false
        override fun onFinish() { finished = true }
    }

    /**
     * The condition is checked first, so a condition that already holds returns without idling.
     * Each round drains the main looper and sleeps 20 ms to let background threads progress, for
     * up to 10 s. The state lambda is only evaluated to build the timeout message.
     */
    private fun awaitMain(state: () -> String = { "" }, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out ${state()}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * LiveData hands a newly added observer its latest value, so an event fired before this call
     * is still received. getContentIfNotHandled yields each event once. An event whose content is
     * null never ends the wait.
     */
    private fun <T> awaitEvent(event: MutableLiveEvent<T>): T {
        var value: T? = null
        val observer = androidx.lifecycle.Observer<com.branovex.mbuidesignkit.lifecycle.events.LiveEvent<out T>> {
            it.getContentIfNotHandled()?.let { content -> value = content }
        }
        event.observeForever(observer)
        try {
            awaitMain { value != null }
        } finally {
            // The observer is removed even on a timeout, so a later awaitEvent on the same event
            // does not share it.
            event.removeObserver(observer)
        }
        return value!!
    }

    private companion object {
        const val USER = "family@example.com"
        const val PASSWORD = "secret"
        /**
         * Seventeen characters, the length the VIN form checks for.
         */
        const val VIN = "WDD2050001F000001"
    }
}
