/*
 * Runs the garage feature's view models and interactors end to end against an in-process local
 * backend. Before each test the backend holds one signed-in account, one assigned vehicle, three
 * dealers and a three-vehicle fleet. Each test builds its object through the factory or
 * constructor its screen uses and triggers an action. It then polls with awaitUntil until the
 * asynchronous state settles, and asserts on the view model's state or on what the backend
 * recorded. Tests whose work runs on the main thread advance Robolectric's paused main looper
 * themselves, because nothing posted there runs otherwise.
 */
package mercedesbenz.feature.garage

import android.Manifest
import android.os.Looper
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.awaitUntil
import com.ixtatia.mbmobilesdk.MBMobileSDKTest.Companion.setUpSdk
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerGeoCoordinates
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadius
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchRadiusUnit
import com.ixtatia.mbmobilesdk.service.login.domain.login.UserCredentials
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.MerchantActivity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.stubs.backend.LocalBackend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.garage.dealerlocator.presentation.data.EmptyPageState
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorViewModel
import mercedesbenz.feature.garage.dealerlocator.presentation.ui.DealerLocatorViewModelFactory
import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionDialogViewModel
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.digitalextras.presentation.ui.DigitalExtrasViewModel
import mercedesbenz.feature.garage.digitalextras.presentation.ui.DigitalExtrasViewModelFactory
import mercedesbenz.feature.common.setUpFeatureCommon
import mercedesbenz.feature.common.unused
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdate
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreementUpdates
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.garage.dealer.SearchMerchantFragment
import mercedesbenz.feature.garage.dealer.item.MerchantChooserDealerDistanceItem
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.vehicleassignment.merchant.SearchMerchantCoordinator
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import mercedesbenz.feature.garage.dealer.dealeraction.DealerActionViewModelFactory
import mercedesbenz.feature.garage.interactor.DealerLocatorInteractorImpl
import mercedesbenz.feature.garage.interactor.FleetSearchInteractorImpl
import mercedesbenz.feature.garage.presentation.data.FleetDetailsNavArgs
import mercedesbenz.feature.garage.presentation.data.FleetSearchCardItemContentData
import mercedesbenz.feature.garage.presentation.ui.maincontent.b2b.FleetSearchScreenViewModel
import mercedesbenz.data.common.configuration.Endpoint
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import mercedesbenz.feature.common.featuretoggling.config.FeatureToggleConfig
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.garage.presentation.data.VehicleDetailNavArgs
import mercedesbenz.feature.garage.presentation.ui.GarageViewModel
import mercedesbenz.feature.garage.presentation.ui.GarageViewModelFactory
import mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle.VehicleDetailScreenViewModel
import mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle.VehicleDetailScreenViewModelFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The garage's jobs against the local backends, through the mobile SDK as the garage's interactors and view models use it. */
@RunWith(RobolectricTestRunner::class)
class GarageTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own backend and seeded
     * data never carries over; stop() shuts it down.
     */
    private val backend = LocalBackend()

    @Before
    fun start() {
        // The backend must be running before any data is seeded and before setUpSdk points the SDK
        // at it.
        backend.start()
        // The returned id ties the vehicle assignment below to this account, so the garage of the
        // signed-in user holds exactly one vehicle.
        val ciamId = backend.signIn.addAccount(USER, PASSWORD)
        // fin and vin are both VIN, so every later comparison of finOrVin against VIN holds
        // whichever of the two the code picks.
        backend.vehicles.assignVehicle(ciamId, """{"fin":"$VIN","vin":"$VIN","salesRelatedInformation":{"baumuster":{"baumuster":"2060421"}}}""")
        // D1 offers service and sales, D2 only service and D3 only sales. The location test
        // depends on these coordinates: D2 is about 0.7 km from the device position, D1 about 10
        // km away, and D3 in München lies far outside 50 km.
        dealer("D1", "Autohaus Stuttgart", "Stuttgart", 48.78, 9.18, "SERVICE", "SALES")
        dealer("D2", "Service Esslingen", "Esslingen", 48.74, 9.31, "SERVICE")
        dealer("D3", "Autohaus München", "München", 48.14, 11.58, "SALES")
        // Of the three plates below, "S-AB 101" and "S-AB 303" contain "s-ab" ignoring case and
        // "S-CD 202" does not. The fleet search test expects exactly those two.
        backend.fleets.addFleet(COMPANY, FLEET, "Pool cars")
        listOf("WDD000001" to "S-AB 101", "WDD000002" to "S-CD 202", "WDD000003" to "S-AB 303").forEach { (fin, plate) ->
            backend.fleets.addVehicle(COMPANY, FLEET, """{"fin":"$fin","modelName":"C 300","licensePlate":"$plate"}""")
        }
        // The SDK is configured against this backend, and the login is then awaited with
        // runBlocking, so every test body starts signed in.
        setUpSdk(backend)
        runBlocking { MBIngressKit.login(UserCredentials(USER, PASSWORD)) }
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theGarageListsTheUsersVehiclesAndOpensOnesDetail() = runBlocking {
        // Fills the SDK's vehicle cache from the backend before the view model is created, so the
        // one assigned vehicle is there to be listed.
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        val garage = GarageViewModelFactory(RuntimeEnvironment.getApplication()).create(GarageViewModel::class.java)
        // The garage may either select the vehicle or only list it, so the wait accepts both. The
        // selected vehicle plus the unselected ones must then be exactly [VIN].
        awaitUntil { garage.state.value.vins.isNotEmpty() || garage.state.value.selectedVehicle != null }
        val listed = listOfNotNull(garage.state.value.selectedVehicle) + garage.state.value.unselectedVehicles
        assertEquals(listOf(VIN), listed.map { it.finOrVin })

        // Feature toggling is initialized with remote toggles off and stage selection off, against
        // the ECE non-production endpoint, before the detail view model is built.
        MBFeatureToggling.initFeatureToggleService(
            application = RuntimeEnvironment.getApplication(),
            featureToggleConfig = FeatureToggleConfig(false),
            enableStageSelection = false,
            endpoint = Endpoint(Region.ECE, Stage.NON_PROD),
            version = "3.24.3",
        )
        // single() fails the test if the garage listed more than one vehicle.
        val detail = VehicleDetailScreenViewModelFactory(VehicleDetailNavArgs(listed.single().finOrVin))
            .create(VehicleDetailScreenViewModel::class.java)
        // vehicleInfo stays null until initItems has loaded it, which is what the wait below polls
        // for.
        detail.initItems(RuntimeEnvironment.getApplication())
        awaitUntil { detail.state.value.vehicleInfo != null }
        assertEquals(VIN, detail.state.value.vehicleInfo!!.finOrVin)
    }

    @Test
    fun theDealerLocatorFindsDealersByTextAndShowsTheEmptyStateWithoutHits() = runBlocking {
        // Same setup as the named-argument call in the garage test, in positional form.
        initFeatureToggling()
        // the dealer locator's view model as its screen makes it (DealerLocatorViewModelFactory)
        val locator = DealerLocatorViewModelFactory(RuntimeEnvironment.getApplication(), null, null, lastIsSystemInDarkTheme = false)
            .create(DealerLocatorViewModel::class.java)
        // The padded, lower-case query must still yield only D1, the one dealer whose name and
        // city contain Stuttgart.
        locator.searchDealersByString(" stuttgart ")
        // Each poll runs the main-looper tasks due in the next 100 ms. Without this the view
        // model's work posted to the main thread would never run and the wait would time out.
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); locator.state.value.dealers.isNotEmpty() }
        assertEquals(listOf("D1"), locator.state.value.dealers.map { it.details.id })
        assertEquals(null, locator.state.value.emptyPageState)

        // A query no dealer matches must clear the list and set NO_RESULTS. Loading must also be
        // finished at that point.
        locator.searchDealersByString("atlantis")
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); locator.state.value.emptyPageState == EmptyPageState.NO_RESULTS }
        assertTrue(locator.state.value.dealers.isEmpty())
        assertFalse(locator.state.value.isLoadingBySearchQuery)
    }

    @Test
    fun theDealerLocatorFindsDealersByLocation() = runBlocking {
        // The interactor is built straight on the SDK's repository, with no view model in between.
        val dealers = DealerLocatorInteractorImpl(MBCarKit.dealerLocatorRepository())
        // The position is 0.01° of longitude west of D2 at latitude 48.74, about 0.7 km, and about
        // 10 km from D1. D3 falls outside the 50 km radius, so the expected order D2, D1 is by
        // distance. first() takes the first emission, and the cast fails the test unless it is a
        // Success.
        val nearEsslingen = dealers.fetchDealersAwait(
            devicePosition = DealerGeoCoordinates(48.74f, 9.30f),
            searchRadius = DealerSearchRadius(50, DealerSearchRadiusUnit.KM),
        ).first() as DataResult.Success
        assertEquals(listOf("D2", "D1"), nearEsslingen.data.map { it.id })
        assertTrue(nearEsslingen.data.first().airDistance!!.valueAsDouble < 1.0)
    }

    @Test
    fun fleetSearchFindsAFleetVehicle() = runBlocking {
        // Built locally with the same company and fleet ids that start() seeded, so the search
        // hits the seeded fleet.
        val fleet = Fleet(fleetId = FLEET, fleetName = "Pool cars", companyId = COMPANY, companyRoles = listOf(CompanyRole.COMPANY_ADMIN))
        val viewModel = FleetSearchScreenViewModel(FleetDetailsNavArgs(fleet), FleetSearchInteractorImpl(MBCarKit.fleetRepository()))
        // Padded, lower-case query that should match the two S-AB plates but not S-CD 202.
        viewModel.searchFleet(" s-ab ")
        // Lets 600 ms of main-looper time pass so the search's delayed work has run before the
        // first page is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        val found = firstPage(viewModel)
        assertEquals(listOf("WDD000001", "WDD000003"), found.map { it.finOrVin })
        // filterCount counts the hits (2) and fleetSize the whole fleet (3).
        assertEquals(2, viewModel.state.value.filterCount)
        assertEquals(3, viewModel.state.value.fleetSize)
        assertFalse(viewModel.state.value.isLoading)
    }

    @Test
    fun theWizardsDealerSearchFindsADealerAndSendsThePickedOneAsServicePartner() = runBlocking {
        // Records each coordinator callback as a string in call order.
        val reported = mutableListOf<String>()
        // The coordinator is registered before the fragment exists, so the wizard step reports to
        // it.
        MBGarage.registerServiceActivationWizardCoordinator(object : SearchMerchantCoordinator {
            override fun onMerchantSelected(merchant: Merchant?) { reported += "selected ${merchant?.id}" }
            override fun onMerchantSearchCompleted() { reported += "completed" }
            override fun onMerchantNotSelected() { reported += "not selected" }
        })
        // the wizard's step, as its navigator shows it; not on screen, where the design kit's spinner would never idle
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // A bare FragmentActivity, created and started but not resumed, is enough to host the
        // fragment.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).create().start().get()
        val search = SearchMerchantFragment.newInstance(false, VIN, DealerRole.SERVICE, false, LocaleOption.PROFILE, isWizard = true)
        // commitNow attaches the fragment synchronously, so its binding and view model exist on
        // the next line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        // Applies pending data-binding updates now, so the views match the view model before text
        // is typed.
        search.binding.executePendingBindings()

        // "esslingen" should match only D2. The single() call and the cast below fail the test if
        // another item or type appears.
        search.binding.editMerchantSearch.setText("esslingen")
        awaitUntil { search.viewModel.items.value.isNotEmpty() }
        val found = search.viewModel.items.value.single() as MerchantChooserDealerDistanceItem
        assertEquals("Service Esslingen", found.name)
        // Selecting the item comes first; onNextClicked then sends the selection as the vehicle's
        // service partner.
        found.onItemClicked()
        assertTrue(found.isSelected.get())
        search.onNextClicked()
        // Waits until the backend has stored D2 under SERVICE_DEALER in the vehicle's
        // prerequisites.
        awaitUntil { backend.vehicles.prerequisitesOf(VIN)?.optString("SERVICE_DEALER") == "D2" }
        // Reports of a null selection are dropped. What remains must be the D2 selection followed
        // by completion, in that order.
        assertEquals(listOf("selected D2", "completed"), reported.filter { it != "selected null" })
    }

    @Test
    fun theVehiclesDigitalExtrasTileActivatesAllFreeServices() = runBlocking {
        // Two inactive services, ids 7 and 8, each allowing SET_DESIRED_ACTIVE and carrying the
        // ACTIVATE right.
        backend.vehicles.setServices(VIN, """[{"group":"Comfort","services":[
            {"id":7,"name":"Remote door lock","activationStatus":"INACTIVE","allowedActions":["SET_DESIRED_ACTIVE"],"rights":["READ","ACTIVATE","DEACTIVATE"]},
            {"id":8,"name":"Parking","activationStatus":"INACTIVE","allowedActions":["SET_DESIRED_ACTIVE"],"rights":["READ","ACTIVATE","DEACTIVATE"]}]}]""")
        // the user's national terms are accepted, so the activation goes on
        backend.agreements.addDocument("NATCON", "natcon-de", "Terms of Germany", "<p>Terms</p>", general = true)
        // Records the user's acceptance of natcon-de, version "1", for de-DE.
        MBLegalKit.natconAgreementsRepository().updateNatconAgreements(
            UserAgreementUpdates(listOf(UserAgreementUpdate("natcon-de", "1", "de-DE", true))), "de-DE")
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        MBIngressKit.userDataRepository().fetchUserAwait() // the service list is asked for in the user's locale
        // setUpFeatureCommon runs before the tile's view model is created.
        setUpFeatureCommon()
        val tile = DigitalExtrasViewModelFactory(VehicleInfo(vin = VIN, fin = VIN)).create(DigitalExtrasViewModel::class.java)
        tile.init(unused())
        // Waits until the ids that can be activated are exactly 7 and 8, in that order.
        awaitUntil { tile.state.value.serviceIdsThatCanBeActivated == listOf(7, 8) }

        tile.activateAllDigitalExtras()
        // Polls the backend until both services report ACTIVE; ids are Long there, hence 7L and
        // 8L.
        awaitUntil { listOf(7L, 8L).all { backend.vehicles.serviceStatus(VIN, it) == "ACTIVE" } }
    }

    @Test
    fun aPickedDealerIsStoredAsTheVehiclesServiceDealer() = runBlocking {
        // The dialog's save works on the SDK's cached vehicle, so the cache is filled first.
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        val merchant = Merchant(id = "D2", name = "Service Esslingen", activities = listOf(MerchantActivity.SERVICE))
        // Both booleans are true here. The sub-user test passes false as the first one and sees
        // both buttons hidden.
        val viewModel = DealerActionViewModelFactory(RuntimeEnvironment.getApplication(), merchant, VIN, DealerRole.SERVICE, true, true)
            .create(DealerActionDialogViewModel::class.java)
        val saved = mutableListOf<String>()
        val errors = mutableListOf<String>()
        // getContentIfNotHandled hands out each event's content only once, so each event adds at
        // most one entry.
        viewModel.onSavedEvent.observeForever { event -> event.getContentIfNotHandled()?.let(saved::add) }
        viewModel.onErrorEvent.observeForever { event -> event.getContentIfNotHandled()?.let(errors::add) }

        viewModel.onBottomButtonClicked()
        // Waits for either outcome, so an error ends the wait at once instead of timing out; the
        // errors list must then be empty.
        awaitUntil { saved.isNotEmpty() || errors.isNotEmpty() }
        assertEquals(emptyList<String>(), errors)
        assertEquals(listOf(VIN), saved)

        // Reloads the cache so the dealer just stored on the backend shows up in the SDK.
        MBCarKit.vehicleInfoInteractor().refreshVehiclesCache()
        // single() checks that exactly one dealer is assigned. The merchant name comes back from
        // the backend's D2 record.
        val dealer = MBCarKit.loadVehicleByVinAwait(VIN)!!.dealers.single()
        assertEquals("D2" to DealerRole.SERVICE, dealer.dealerId to dealer.role)
        assertEquals("Service Esslingen", dealer.merchant?.name)
    }

    @Test
    fun aSubUserCannotSaveADealer() {
        // D1 offers both sales and service, so hidden buttons here come from the false flag passed
        // to the factory, not from the merchant.
        val merchant = Merchant(id = "D1", activities = listOf(MerchantActivity.SALES, MerchantActivity.SERVICE))
        val viewModel = DealerActionViewModelFactory(RuntimeEnvironment.getApplication(), merchant, VIN, DealerRole.SALES, false, true)
            .create(DealerActionDialogViewModel::class.java)
        assertFalse(viewModel.bottomButtonVisible)
        assertFalse(viewModel.topButtonVisible)
    }

    @Test
    fun aDealerWithoutSalesOrServiceOffersNoSaveInTheNewGarageFlow() {
        // No activities at all, plus a third true flag, so neither the sales nor the service role
        // applies.
        val merchant = Merchant(id = "D4", activities = emptyList())
        val viewModel = DealerActionViewModelFactory(RuntimeEnvironment.getApplication(), merchant, VIN, DealerRole.SERVICE, true, true, true)
            .create(DealerActionDialogViewModel::class.java)
        assertFalse(viewModel.bottomButtonVisible)
    }

    /** The first page of the view model's search, loaded as the fleet search list loads it. */
    private suspend fun firstPage(viewModel: FleetSearchScreenViewModel): List<FleetSearchCardItemContentData> {
        // Presents into nothing; only the presenter's loaded items and snapshot are read.
        val presenter = object : PagingDataPresenter<FleetSearchCardItemContentData>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<FleetSearchCardItemContentData>) = Unit
        }
        // Collection runs on the main dispatcher, which the test thread drives through the looper.
        // The scope is canceled once the first page is in.
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest hands each new PagingData to the presenter and drops the previous one.
        scope.launch { viewModel.state.value.searchVehiclesInFleet.collectLatest { presenter.collectFrom(it) } }
        // Waits until at least one item is loaded and the view model reports no loading.
        awaitUntil { presenter.size > 0 && !viewModel.state.value.isLoading }
        scope.cancel()
        return presenter.snapshot().items
    }

    /**
     * Positional form of the call in the garage test: remote toggles off, no stage selection, ECE
     * non-production.
     */
    private fun initFeatureToggling() = MBFeatureToggling.initFeatureToggleService(
        RuntimeEnvironment.getApplication(), FeatureToggleConfig(false), false, Endpoint(Region.ECE, Stage.NON_PROD), "3.24.3"
    )

    /**
     * Builds one dealer record with a fixed street, zip code and phone number. Activities are
     * quoted and joined with ", ", so ("SERVICE", "SALES") becomes ["SERVICE", "SALES"]. Name and
     * city are inserted unescaped, so they must not contain quotes.
     */
    private fun dealer(id: String, name: String, city: String, latitude: Double, longitude: Double, vararg activities: String) =
        backend.dealers.addDealer(
            """{"id":"$id","name":"$name","address":{"street":"Hauptstraße 1","zipCode":"70000","city":"$city","countryIsoCode":"DE"},
               "geoCoordinates":{"latitude":$latitude,"longitude":$longitude},"contact":{"phone":"+49 711 000"},
               "activities":[${activities.joinToString { "\"$it\"" }}]}"""
        )

    private companion object {
        const val USER = "fleet.driver@example.com"
        const val PASSWORD = "secret"
        const val VIN = "W1K2060421A000002"
        const val COMPANY = "C-100"
        // Numeric fleet id, passed to addFleet and to the Fleet built in the fleet search test.
        const val FLEET = 7
    }
}
