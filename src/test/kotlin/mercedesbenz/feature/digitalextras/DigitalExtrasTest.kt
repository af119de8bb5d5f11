/*
 * Robolectric tests that drive the digital-extras feature against a LocalBackend. Before every
 * test, an account with one vehicle and one inactive service is seeded, the SDK is set up, the
 * user signs in, and the feature is initialised in that order. Some tests walk the real screens:
 * groups, overview, detail, prerequisites and the wizard. Others build a single unit by hand: a
 * service row, the wizard view model, the deep-link interactor or the prerequisites view model,
 * fed with recorded or delegating collaborators. Asynchronous results are awaited by polling
 * awaitUntil with loaded, which advances the main looper before each check.
 */
package mercedesbenz.feature.digitalextras

import android.app.Activity
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.ixtatia.mbappfamily.serviceactivation.wizard.navigator.ServiceActivationWizardNavigatorImpl
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.PASSWORD
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.USER
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.VIN
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.connectSocket
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.stubs.backend.LocalBackend
import com.branovex.mbuidesignkit.interoperability.components.activities.MBToolbarActivity.ButtonType
import com.ixtatia.mbmobilesdk.service.shared.getData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.common.unused
import mercedesbenz.feature.common.utils.extensions.toServiceDetails
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.data.ActivationStatus
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModel
import mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui.ChargingContractManagementViewModelFactory
import mercedesbenz.feature.digitalextras.serviceactivation.ServiceActivationActivity
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.ImmersiveVideoPlayerActivity
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.model.PlaybackInformation
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailFragment
import mercedesbenz.feature.digitalextras.serviceactivation.groups.ServiceGroupsFragment
import mercedesbenz.feature.digitalextras.serviceactivation.overview.ServiceOverviewFragment
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteFragment
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.ServicePrerequisiteViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractor
import mercedesbenz.feature.digitalextras.serviceactivation.prerequisites.interactor.ServicePrerequisitesInteractorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.success.ServiceActivationSuccessFragment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardActivity
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.communicationpreferences.CommunicationPreferencesFragment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.videotutorial.VideoTutorialFragment
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemInputValidatorImpl
import mercedesbenz.feature.profile.fieldpreparation.ProfileItemRendererImpl
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.MissingDataType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceRight
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.redirects.ChargingContractRedirectUriParser
import mercedesbenz.feature.common.redirects.VodafoneContractRedirectUriParser
import mercedesbenz.feature.common.redirects.model.DeepLinkParsingResult
import mercedesbenz.feature.digitalextras.serviceactivation.items.BaseServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.overview.item.ServiceItem
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.ServiceActivationWizardViewModel
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinator
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.coordinator.ServiceActivationWizardCoordinatorImpl
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.screens.tanverification.LightTanVerificationFragment
import mercedesbenz.feature.digitalextras.serviceactivation.wizard.deeplink.DeepLinkParsingInteractorImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Digital extras as the app family starts it (MBDigitalExtras.init), against the local backends; then the wizard's and a service row's rules. */
@RunWith(RobolectricTestRunner::class)
class DigitalExtrasTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own backend, started
     * in start and stopped in stop.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        // Started before anything is seeded into it or handed to setUpSdk.
        backend.start()
        // The returned id ties the vehicle below to this account.
        val ciamId = backend.signIn.addAccount(USER, PASSWORD)
        // Vin and fin are both VIN, matching the VehicleInfo built for the screens further down.
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // One group, Comfort, holding service 7 as INACTIVE with the ACTIVATE and DEACTIVATE
        // rights; the first test lists, switches on and switches off exactly this service.
        backend.vehicles.setServices(VIN, """[{"group":"Comfort","services":[
            {"id":7,"name":"Remote door lock","description":"Locks the doors","activationStatus":"INACTIVE","allowedActions":["SET_DESIRED_ACTIVE"],"rights":["READ","ACTIVATE","DEACTIVATE"]}]}]""")
        // Called only after seeding, so the SDK is set up against a backend that already holds the
        // account and vehicle.
        setUpSdk(backend)
        // Blocks until login, the vehicle cache refresh and the user fetch finish, so every screen
        // built later starts with a signed-in user and a cached vehicle.
        runBlocking {
            MBIngressKit.login(UserCredentials(USER, PASSWORD))
            MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
            MBIngressKit.userDataRepository().fetchUserAwait() // the service list is asked for in the user's locale
        }
        // Feature toggling and MBDigitalExtras.init come after the SDK work, once the user and
        // vehicle are in place.
        setUpFeatureCommon()
        MBFeatureToggling.initFeatureToggleService(RuntimeEnvironment.getApplication(), FeatureToggleConfig(false), false, Endpoint(Region.ECE, Stage.NON_PROD), "3.24.3")
        // as MBAppFamily calls it
        MBDigitalExtras.init(
            mbPurchasingProvider = null,
            familyAppsRepository = unused(),
            serviceActivationWizardNavigatorProvider = { navHostFragment, stringProvider -> ServiceActivationWizardNavigatorImpl(navHostFragment, stringProvider) },
            mbPaymentProvider = null,
            profileItemInputValidator = ProfileItemInputValidatorImpl(false),
            profileItemConfigurationCreator = unused(),
            profileItemRenderer = ProfileItemRendererImpl()
        )
    }

    /**
     * Shuts this test's backend down so the next test starts from an empty one.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Only vin and fin are set; every screen intent and view model in these tests gets this value.
     */
    private val vehicle = VehicleInfo(vin = VIN, fin = VIN)

    /** The service screens show their services a while after loading them: lets that time pass on the main looper. */
    private fun loaded(condition: () -> Boolean): Boolean {
        // Each call moves the main looper forward by one simulated second. Inside awaitUntil,
        // every poll runs posted and delayed work for that long before the condition is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        return condition()
    }
    /**
     * Adds a German national-terms document and accepts its version 1 for de-DE. The tests that
     * switch a service on call this first.
     */
    private suspend fun acceptNationalTerms() {
        // Marked general for country DE, which is the document the update below accepts.
        backend.agreements.addDocument("NATCON", "natcon-de", "Terms of Germany", "<p>Terms</p>", country = "DE", general = true)
        MBLegalKit.natconAgreementsRepository().updateNatconAgreements(
            UserAgreementUpdates(listOf(UserAgreementUpdate("natcon-de", "1", "de-DE", true))), "de-DE")
    }

    /**
     * Mirrors seeded service 7 but carries only the ACTIVATE right; it is what the overview,
     * detail and row tests open.
     */
    private val service = Service(id = 7, name = "Remote door lock", activationStatus = ServiceStatus.INACTIVE, rights = listOf(ServiceRight.ACTIVATE))

    @Test
    fun `the service screen lists the vehicle's services by group, switches one on and off, opens a service's detail and shows a missing prerequisite`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // the vehicle's services are in the SDK, as the screens that lead to them have loaded them: the screen lists what the SDK has at its start
        val vehicleServices = MBCarKit.vehicleServiceInteractor()
        // Waits for a non-empty group list for VIN, so the groups screen has data when it starts.
        awaitUntil { vehicleServices.getServiceGroups(VIN).first().getData().orEmpty().isNotEmpty() }
        // Driving the activity through create, start and resume attaches its fragments, so the
        // lookup below finds them.
        val groupsScreen = Robolectric.buildActivity(ServiceActivationActivity::class.java, ServiceActivationActivity.startGroupsIntent(app, vehicle, ButtonType.BACK)).create().start().resume().get()
        // single() fails the test if there is no groups fragment or more than one.
        val groups = groupsScreen.supportFragmentManager.fragments.filterIsInstance<ServiceGroupsFragment>().single()
        awaitUntil { loaded { groups.viewModel.items.value.isNotEmpty() } }
        // The one seeded group, by name.
        assertEquals(listOf("Comfort"), groups.viewModel.items.value.map { it.name.value })

        // a group's overview, as its row opens it; the user's national terms are accepted, so switching on goes through
        acceptNationalTerms()
        // Robolectric only records this start, so the next line builds the overview from the
        // recorded intent.
        ServiceActivationActivity.startOverview(groupsScreen, vehicle, ServiceGroup(group = "Comfort", services = listOf(service)), ButtonType.BACK)
        val overviewScreen = Robolectric.buildActivity(ServiceActivationActivity::class.java, shadowOf(groupsScreen).nextStartedActivity).create().start().resume().get()
        val overview = overviewScreen.supportFragmentManager.fragments.filterIsInstance<ServiceOverviewFragment>().single()
        awaitUntil { loaded { overview.viewModel.serviceItems.value.isNotEmpty() } }
        (overview.viewModel.serviceItems.value.single() as ServiceItem).onSelectionToggled(true)
        awaitUntil { loaded { backend.vehicles.serviceStatus(VIN, 7) == "ACTIVE" } }
        // and off again, once the screen shows it on (as it reloads the services on its return)
        val row = { overview.viewModel.serviceItems.value.single() as ServiceItem }
        overview.viewModel.refreshServices()
        // Waits for a checked row with no progress shown, because a row ignores toggles while its
        // progress is visible (see the row test below).
        awaitUntil { loaded { row().checked.get() && !row().progressVisible.get() } }
        row().onSelectionToggled(false)
        awaitUntil { loaded { backend.vehicles.serviceStatus(VIN, 7) == "INACTIVE" } }

        // Built straight from an intent holding the service's details for VIN, rather than from a
        // row tap.
        val detailScreen = Robolectric.buildActivity(ServiceActivationActivity::class.java,
            ServiceActivationActivity.startDetailsIntent(app, vehicle, service.toServiceDetails(VIN))).create().start().resume().get()
        val detail = detailScreen.supportFragmentManager.fragments.filterIsInstance<ServiceDetailFragment>().single()
        // The detail title is the service's name.
        assertEquals("Remote door lock", detail.viewModel.title)

        // a service whose prerequisite is missing shows it on its row and can't be switched on
        backend.vehicles.setServices(VIN, """[{"group":"Comfort","services":[{"id":8,"name":"Charging","description":"Charges",
            "activationStatus":"INACTIVE","allowedActions":["SET_DESIRED_ACTIVE"],"rights":["READ","ACTIVATE"],"prerequisites":["EMAIL"]}]}]""")
        // Mirrors service 8, including its missing EMAIL prerequisite, for the overview's
        // ServiceGroup.
        val blocked = Service(id = 8, name = "Charging", activationStatus = ServiceStatus.INACTIVE, rights = listOf(ServiceRight.ACTIVATE),
            prerequisites = listOf(Prerequisite(MissingDataType.EMAIL)))
        // Started from the detail screen, so that screen's shadow holds the intent used next.
        ServiceActivationActivity.startOverview(detailScreen, vehicle, ServiceGroup(group = "Comfort", services = listOf(blocked)), ButtonType.BACK)
        val blockedScreen = Robolectric.buildActivity(ServiceActivationActivity::class.java, shadowOf(detailScreen).nextStartedActivity).create().start().resume().get()
        val blockedOverview = blockedScreen.supportFragmentManager.fragments.filterIsInstance<ServiceOverviewFragment>().single()
        awaitUntil { loaded { blockedOverview.viewModel.serviceItems.value.isNotEmpty() } }
        val blockedRow = blockedOverview.viewModel.serviceItems.value.filterIsInstance<ServiceItem>().single()
        // The row shows the missing-data hint, reports prerequisites, and is not changeable.
        assertEquals(blockedScreen.getString(R.string.services_status_missing_data), blockedRow.hint.get())
        assertTrue(blockedRow.prerequisitesAvailable.get())
        assertFalse(blockedRow.changeable.get())
    }

    @Test
    fun `completing a service's prerequisites runs the wizard's steps and ends on the success screen with the service active`() = runBlocking {
        // The second argument defines the two prerequisites by type: a contact channel with one
        // EMAIL option, and a video served by this backend with a legal text to confirm.
        backend.vehicles.setServices(VIN, """[{"group":"Assist","services":[{"id":9,"name":"Lane assist","description":"Keeps the lane",
            "activationStatus":"INACTIVE","allowedActions":["SET_DESIRED_ACTIVE"],"rights":["READ","ACTIVATE"],"prerequisites":["COMMUNICATION_PREFERENCE","ADAS_VIDEO"]}]}]""",
            """[{"type":"COMMUNICATION_PREFERENCE","title":"Contact","options":[{"name":"EMAIL"}]},
            {"type":"ADAS_VIDEO","title":"Lane assist tutorial","legalText":"I have watched it","videoUrl":"${backend.url("/media/tutorial.mp4")}"}]""")
        acceptNationalTerms()
        connectSocket() // the backend tells of fulfilled prerequisites over it
        val service = Service(id = 9, name = "Lane assist", activationStatus = ServiceStatus.INACTIVE, rights = listOf(ServiceRight.ACTIVATE),
            prerequisites = listOf(Prerequisite(MissingDataType.COMMUNICATION_PREFERENCE), Prerequisite(MissingDataType.ADAS_VIDEO)))
        val app = RuntimeEnvironment.getApplication()
        // the vehicle's services and their missing data are in the SDK, as the screens that lead to a service have loaded them
        val vehicleServices = MBCarKit.vehicleServiceInteractor()
        // Waits until the SDK has both the groups and exactly the two seeded prerequisites.
        awaitUntil { vehicleServices.getServiceGroups(VIN).first().getData().orEmpty().isNotEmpty() && vehicleServices.getServicePrerequisites(VIN).first().getData().orEmpty().size == 2 }
        val screen = Robolectric.buildActivity(ServiceActivationActivity::class.java,
            ServiceActivationActivity.startDetailsIntent(app, vehicle, service.toServiceDetails(VIN))).create().start().resume().get()
        screen.supportFragmentManager.fragments.filterIsInstance<ServiceDetailFragment>().single().viewModel.onBottomActionButtonClicked() // "complete"
        // The prerequisites fragment replaces the detail in content_container.
        awaitUntil { loaded { screen.supportFragmentManager.findFragmentById(R.id.content_container) is ServicePrerequisiteFragment } }
        val prerequisites = screen.supportFragmentManager.findFragmentById(R.id.content_container) as ServicePrerequisiteFragment
        // Titles come from the seeded definitions, in seeded order.
        awaitUntil { loaded { prerequisites.viewModel.livePrerequisiteItems.value.map { it.title } == listOf("Contact", "Lane assist tutorial") } }

        // Completing starts the wizard activity. peekNextStartedActivity leaves the intent in
        // place so that nextStartedActivity can take it on the next line.
        prerequisites.viewModel.onCompletionClicked()
        awaitUntil { loaded { shadowOf(screen).peekNextStartedActivity() != null } }
        val wizard = Robolectric.buildActivity(ServiceActivationWizardActivity::class.java, shadowOf(screen).nextStartedActivity).create().start().resume().get()
        val navHost = wizard.supportFragmentManager.findFragmentById(R.id.service_activation_wizard_nav_host_fragment) as NavHostFragment
        // Re-reads the primary navigation fragment on each call, since the nav host swaps it as
        // steps change.
        val step = { navHost.childFragmentManager.primaryNavigationFragment }
        // step 1 of 2: the user picks e-mail as the channel
        awaitUntil { loaded { step() is CommunicationPreferencesFragment } }
        // The step count is 1 of 2, one step for each prerequisite.
        assertEquals(app.getString(R.string.missing_data_wizard_title_step_count, 1, 2), wizard.viewModel.currentStepIndexUpdatedEvent.value)
        (step() as CommunicationPreferencesFragment).viewModel.items.value.single().onCheckedChanged(true)
        awaitUntil { loaded { wizard.viewModel.isInformationProvided.get() } } // "next" is enabled
        wizard.viewModel.onNext()
        // step 2 of 2: the tutorial, watched to its end and confirmed
        awaitUntil { loaded { step() is VideoTutorialFragment } }
        // By the time the second step shows, the backend has stored EMAIL as the communication
        // preference, so onNext submitted the first step.
        assertEquals("""["EMAIL"]""", backend.vehicles.prerequisitesOf(VIN)!!.getJSONArray("COMMUNICATION_PREFERENCE").toString())
        (step() as VideoTutorialFragment).viewModel.run { onVideoFinished(); onLegalCheckboxChecked(true) }
        wizard.viewModel.onNext()
        // After the last step the wizard finishes with RESULT_OK.
        awaitUntil { loaded { wizard.isFinishing } }
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)

        // no prerequisite is left: the prerequisites screen shows the success screen, and the service is active
        awaitUntil { loaded { prerequisites.childFragmentManager.findFragmentById(R.id.additional_content_container) is ServiceActivationSuccessFragment } }
        // Service 9 is active on the backend.
        assertEquals("ACTIVE", backend.vehicles.serviceStatus(VIN, 9))
    }

    @Test
    fun `the wizard's TAN step refuses a wrong TAN and shows why, and goes on with the TAN sent to the new address`() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val newMail = "new.driver@example.com"
        // a service that needs a communication preference and then a verified e-mail address, as the prerequisites screen starts the wizard
        val wizard = Robolectric.buildActivity(ServiceActivationWizardActivity::class.java, ServiceActivationWizardActivity.newIntent(app, vehicle, User(),
            arrayListOf(Prerequisite(MissingDataType.COMMUNICATION_PREFERENCE), Prerequisite(MissingDataType.EMAIL)))).create().start().resume().get()
        val navHost = wizard.supportFragmentManager.findFragmentById(R.id.service_activation_wizard_nav_host_fragment) as NavHostFragment
        val step = { navHost.childFragmentManager.primaryNavigationFragment }
        awaitUntil { loaded { step() is CommunicationPreferencesFragment } }
        // the e-mail step's first screen (the app family's profile editing) hands the new address to the wizard's coordinator
        ServiceActivationWizardCoordinatorImpl.getInstance(app).onEmailEntered(newMail)
        awaitUntil { loaded { step() is LightTanVerificationFragment } }
        val tanStep = (step() as LightTanVerificationFragment).viewModel
        tanStep.onRetryClicked() // "send again": the backend sends a TAN to the new address
        // Polls the backend until it has issued a TAN for the new address.
        awaitUntil { loaded { backend.users.tanOf(newMail) != null } }
        val tan = backend.users.tanOf(newMail)!!

        // A wrong TAN that still has six digits. Adding one modulo 1_000_000 always changes the
        // value, for example 012345 becomes 012346 and 999999 becomes 000000.
        tanStep.onTanInputChanged("%06d".format((tan.toInt() + 1) % 1_000_000))
        tanStep.onContinueClicked()
        // The wrong TAN shows an error dialog with this tag, sets the wrong-TAN login error, and
        // keeps the wizard open.
        awaitUntil { loaded { wizard.supportFragmentManager.findFragmentByTag("dialog.tag.error") != null } }
        assertEquals(app.getString(R.string.login_error_wrong_tan), wizard.viewModel.loginError)
        assertFalse(wizard.isFinishing)

        // The TAN the backend issued.
        tanStep.onTanInputChanged(tan)
        tanStep.onContinueClicked()
        awaitUntil { loaded { wizard.isFinishing } } // the e-mail was the last step
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        // A forced refresh reads the user from the backend, which now holds the new address.
        assertEquals(newMail, MBIngressKit.userDataRepository().fetchUserAwait(forceRefresh = true).getOrNull()?.email)
    }

    @Test
    fun `the prerequisites screen lists each prerequisite once when the service's details come again while its list is read`() {
        val app = RuntimeEnvironment.getApplication()
        val strings = CpdStringProvider(app)
        // The real interactor for VIN and service 9; the wrapper below changes only two of its
        // calls.
        val rules = ServicePrerequisitesInteractorImpl(VIN, 9, MBCarKit.vehicleServiceInteractor(), strings)
        val contact = Prerequisite(MissingDataType.COMMUNICATION_PREFERENCE, title = "Contact")
        // Details built for a single Contact prerequisite.
        val details = rules.createServiceDetailsForActivateAll(listOf(contact))
        // the SDK hands the service's details twice in a row (a repeated fetch), and reading its missing-data list takes a while
        val interactor = object : ServicePrerequisitesInteractor by rules {
            // Emits the same details twice.
            override fun serviceDetailsFlow(forAllServices: Boolean) = flowOf(details, details)
            // The 50 ms delay keeps the list read in flight while the second emission arrives.
            override suspend fun getServicePrerequisites(): List<Prerequisite> = listOf(contact).also { delay(50) }
        }
        val model = ServicePrerequisiteViewModel(vehicle, false, false, interactor, unused(), null, strings, MBIngressKit.userDataInteractor())
        // One simulated second covers both emissions and the delays.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // One Contact item despite two emissions.
        assertEquals(listOf("Contact"), model.livePrerequisiteItems.value.map { it.title })
    }

    @Test
    fun `the charging contract screen shows the contract and links an RFID card to it`() = runBlocking {
        // An active contract with no RFID cards, so the card section is expected to need
        // activation.
        backend.chargingContracts.addContract(VIN, """{"status":"ACTIVE","reason":"NO_REASON","contractId":"C-1","rfidCards":[],
            "contractPackages":[{"name":"Flat","description":"43 ct/kWh"}]}""")
        // Built through its factory for VIN.
        val model = ChargingContractManagementViewModelFactory(RuntimeEnvironment.getApplication(), VIN)
            .create(ChargingContractManagementViewModel::class.java)
        // Polls until the model reports it has loaded.
        awaitUntil { model.state.value.initialized }
        assertEquals("C-1", model.state.value.contractData?.contractId)
        assertEquals(ActivationStatus.ACTIVATION_REQUIRED, model.state.value.chargingCardData?.activationStatus)

        // Entering a card number is what enables activation.
        model.onRfidCardNumberUserInputChanged("DE-MBC-1234")
        assertTrue(model.state.value.canActivateRfidCard)
        model.activateRfidCard()
        // Waits until the card reads OK, then checks that the backend stored the number on the
        // contract.
        awaitUntil { model.state.value.chargingCardData?.activationStatus == ActivationStatus.OK }
        assertTrue(backend.chargingContracts.contractOf(VIN)!!.contains(""""cardNumber":"DE-MBC-1234""""))
    }

    @Test
    fun `the video tutorial opens full screen and hands the playback back when minimized`() {
        val app = RuntimeEnvironment.getApplication()
        val url = backend.url("/media/tutorial.mp4")
        // Opened with a player URL served by this backend.
        val controller = Robolectric.buildActivity(ImmersiveVideoPlayerActivity::class.java,
            ImmersiveVideoPlayerActivity.getStartIntent(app, PlaybackInformation(url, false, 0, 1500L))).create().start().resume()
        val screen = controller.get()
        // The player loaded exactly this URL.
        assertEquals(url, screen.binding.playerView.player?.currentMediaItem?.localConfiguration?.uri.toString())

        screen.viewModel.minimize()
        // Runs the work minimize posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        // The screen finishes with the fullscreen-closed code and returns playback information
        // carrying the same URL.
        assertEquals(ImmersiveVideoPlayerActivity.RESULT_CODE_FULLSCREEN_CLOSED, shadowOf(screen).resultCode)
        assertEquals(url, shadowOf(screen).resultIntent.getParcelableExtra<PlaybackInformation>(ImmersiveVideoPlayerActivity.INTENT_EXTRA_PLAYBACK_INFORMATION)?.url)
    }

    @Test
    fun `the wizard tells a charging or Vodafone sign-up redirect from any other link`() {
        val app = RuntimeEnvironment.getApplication()
        // as the wizard's view model factory builds it
        val charging = ChargingContractRedirectUriParser(app, "/wizard/charging-contract")
        val vodafone = VodafoneContractRedirectUriParser(app, "/wizard/vodafone")
        val interactor = DeepLinkParsingInteractorImpl(charging, vodafone)

        // The charging redirect with a query appended still parses as a charging success.
        assertEquals(DeepLinkParsingResult.CHARGING_SUCCESS, interactor.parseDeeplink(charging.getRedirectUri() + "?state=done"))
        assertEquals(DeepLinkParsingResult.VODAFONE_SUCCESS, interactor.parseDeeplink(vodafone.getRedirectUri()))
        // A link with the charging path but a different host is UNKNOWN, so the path alone does
        // not match.
        assertEquals(DeepLinkParsingResult.UNKNOWN, interactor.parseDeeplink("https://example.org/wizard/charging-contract"))
    }

    @Test
    fun `a service row reports a switched service once and not while a change is sent`() {
        // Records each reported toggle as the service id and its new state.
        val toggled = mutableListOf<Pair<Int, Boolean>>()
        val events = object : BaseServiceItem.Events {
            override fun onServiceToggled(service: Service, isChecked: Boolean) { toggled += service.id to isChecked }
            override fun onServiceSelected(service: Service) = Unit
            override fun onPurchaseService(service: Service) = Unit
        }
        val service = Service(id = 7, activationStatus = ServiceStatus.INACTIVE, rights = listOf(ServiceRight.ACTIVATE))
        // A selectable row for an inactive service, with no hint.
        val item = ServiceItem(service, 0, hint = null, isLast = false, isSelectable = true, events = events)

        assertFalse(item.checked.get())
        item.onSelectionToggled(false) // the switch echoing its own state
        item.onSelectionToggled(true)
        item.onSelectionToggled(true) // and again, once the switch shows it
        // Out of the three toggles, only the first switch-on is reported.
        assertEquals(listOf(7 to true), toggled)
        assertTrue(item.checked.get())

        // While progress shows, a toggle is not reported, so the count stays at one.
        item.setProgress(true)
        item.onSelectionToggled(false)
        assertEquals(1, toggled.size)

        // a failed activation flips the switch back
        item.toggle()
        // toggle() flips the row from checked back to unchecked.
        assertFalse(item.checked.get())
    }

    @Test
    fun `the wizard counts its steps, offers complete on the last one and hands a sign-up redirect to the coordinator`() {
        val app = RuntimeEnvironment.getApplication()
        val calls = mutableListOf<Pair<String, List<Any?>>>()
        // every step of the wizard reports to one coordinator; this one records what it is told
        val coordinator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ServiceActivationWizardCoordinator::class.java)) { _, method, args ->
            calls += method.name to args.orEmpty().toList(); null
        } as ServiceActivationWizardCoordinator
        val charging = ChargingContractRedirectUriParser(app, "/wizard/charging-contract")
        // Two prerequisites, so the wizard has two steps, EMAIL first and CHARGING_CONTRACT last.
        val wizard = ServiceActivationWizardViewModel(
            totalPrerequisites = listOf(Prerequisite(MissingDataType.EMAIL), Prerequisite(MissingDataType.CHARGING_CONTRACT)),
            vehicle = VehicleInfo(vin = "WDD2052461F000001"),
            isRegistration = false,
            user = User(),
            cpdStringProvider = CpdStringProvider(app),
            deepLinkParsingInteractor = DeepLinkParsingInteractorImpl(charging, VodafoneContractRedirectUriParser(app, "/wizard/vodafone")),
            coordinator = coordinator
        )
        val next = app.getString(R.string.missing_data_wizard_button_next)
        val complete = app.getString(R.string.missing_data_wizard_button_complete)

        // On EMAIL, the step count reads 1 of 2 and the button reads next.
        wizard.updateCurrentMissingDataType(MissingDataType.EMAIL, false)
        shadowOf(Looper.getMainLooper()).idle() // the step count is posted
        assertEquals(app.getString(R.string.missing_data_wizard_title_step_count, 1, 2), wizard.currentStepIndexUpdatedEvent.value)
        assertEquals(next, wizard.nextButtonText.value)
        // On the last step the button reads complete.
        wizard.updateCurrentMissingDataType(MissingDataType.CHARGING_CONTRACT, false)
        assertEquals(complete, wizard.nextButtonText.value)
        // the first of several screens of a step always goes on with "next"
        wizard.updateCurrentMissingDataType(MissingDataType.CHARGING_CONTRACT, true)
        assertEquals(next, wizard.nextButtonText.value)

        // A charging redirect reaches the coordinator as a charging success, together with this
        // view model's vin.
        wizard.handleUriDeepLink(charging.getRedirectUri())
        assertEquals("onContractAssignmentRedirectReceived" to listOf(DeepLinkParsingResult.CHARGING_SUCCESS, "WDD2052461F000001"), calls.last())
    }
}
