/*
 * Supplies the category-search feature to the host map app by building its screens and leaf pages
 * through each class's `newInstance` factory or constructor, and by publishing a Koin module that
 * wires their view models, repositories, helpers and bitmap pools. A caller gets a screen from one
 * of the `get…Fragment`/`get…LeafPage` methods and reads `dependencyInjectionModule` so the types
 * behind those screens can be resolved from Koin. Shared services are registered with `single`, so
 * one instance is shared for the life of the Koin context, while `factory` entries give a new
 * object on each request. `additionalModuleConfig` always returns one stored config object, but
 * `dependencyInjectionModule` builds a new `Module` on every read.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch

import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling.FuelingBitmapCreator
import android.app.Application

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationHelper
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationRepo
import com.ixtatia.ris.enterprise.mymap.categorysearch.navigation.FindStationByIdNavigator
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ChargeContextHelperImpl
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ChargingRepository
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.MyChargingStationRepoImpl
import com.ixtatia.ris.enterprise.mymap.categorysearch.networking.ParkingRepository
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.categorysearch.CategorySearchViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.FindStationByIdLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.GlobalQrCodeHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.QrCodeHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.EnterCodeManuallyHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.GlobalEnterCodeManuallyHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.manual.ManualInputViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.GlobalScanQrCodeFragmentProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeFragmentProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner.ScanQrCodeViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.FilterDetailsLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.fuelnpayadditionaltutorial.AdditionalTutorialViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.HomeChargingHistoryExplanationLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.HomeChargingReimbursementExplanationLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingLocationResult
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormService
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation.MyChargingStationLocationViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.GlobalMyChargingStationResProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationResProvider
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchFragment
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.simpleLocationsearch.SimpleLocationSearchViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.HomeChargingPrivacyViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.HomeChargingReimbursementPrivacyLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.HomeChargingReimbursementTermsAndConditionsLeafPage
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.HomeChargingTermsAndConditionsViewModel
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.termsconditions.filereader.LegalSourcesFileReader
import com.ixtatia.ris.enterprise.mymap.categorysearch.utils.FlashlightProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.di.CategoryFeatureModuleConfig
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCallbackProxy
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchFeature
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationsBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.ReimbursementUserAcceptenceListener
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingApi
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterManager
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.helper.ChargingDataHelper
import com.ixtatia.ris.enterprise.mymap.helper.LocaleDataHelper
import com.ixtatia.ris.enterprise.mymap.helper.MyChargingStationDataHelper
import com.ixtatia.ris.enterprise.mymap.helper.ReservationDataHelper
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import com.ixtatia.ris.enterprise.mymap.features.search.model.EmspEndpointMapper

/**
 * Acts both as the feature entry point (the `CategorySearchFeature` methods) and as the
 * `FeatureModule` that contributes config and DI definitions; it holds no state except `config`.
 */
class CategorySearchModule : FeatureModule(), CategorySearchFeature, KoinComponent {

    /**
     * Created once per module instance and handed out unchanged by `additionalModuleConfig`, so
     * every caller sees the same config object.
     */
    private val config: IModuleConfig = CategoryFeatureModuleConfig()

    /**
     * `poiDetail` may be null and is forwarded untouched; what the fragment does with a null
     * detail is decided inside `CategorySearchFragment`.
     */
    override fun getContentFragment(
        category: Categories,
        poiDetail: PoiDetail?
    ): CategorySearchFragment = CategorySearchFragment.newInstance(category, poiDetail)

    /**
     * Overload that centres the search on a coordinate with a zoom level instead of a POI; the
     * return type is inferred from `newInstance`.
     */
    override fun getContentFragment(
        category: Categories,
        aroundPoi: GeoCoordinate,
        withZoomLevel: Double
    ) = CategorySearchFragment.newInstance(category, aroundPoi, withZoomLevel)

    /**
     * Unlike the other screens, this one takes no arguments and is built with its plain
     * constructor.
     */
    override fun getMyChargingStationsFragment(): MyChargingStationsFragment =
        MyChargingStationsFragment()

    /**
     * A null `station` is passed through to `newInstance` as is.
     */
    override fun getMyChargingStationLocationFragment(
        station: MyChargingStation?
    ): MyChargingStationLocationFragment =
        MyChargingStationLocationFragment.newInstance(station)

    /**
     * Both `coordinate` and `station` are nullable and are forwarded in this order to
     * `newInstance`.
     */
    override fun getMyChargingStationFormFragment(
        coordinate: GeoCoordinate?,
        station: MyChargingStation?
    ): MyChargingStationFormFragment =
        MyChargingStationFormFragment.newInstance(coordinate, station)

    /**
     * Each call returns a fresh leaf page; nothing is cached between calls.
     */
    override fun getFilterFragment(): LeafPage = FilterDetailsLeafPage.newInstance()

    override fun getParkingFilterFragment(): LeafPage = ParkingFilterDetailLeafPage.newInstance()

    /**
     * Like the other leaf-page getters, this only delegates to the page's `newInstance`.
     */
    override fun getHomeChargingHistoryExplanationFragment(): LeafPage =
        HomeChargingHistoryExplanationLeafPage.newInstance()

    override fun getHomeChargingReimbursementExplanationFragment(): LeafPage =
        HomeChargingReimbursementExplanationLeafPage.newInstance()

    /**
     * The visibility flag and the acceptance listener are handed to the page, so the listener's
     * lifetime is tied to the page that keeps it.
     */
    override fun getHomeChargingReimbursementTermsAndConditionsFragment(
        isAcceptVisible: Boolean,
        listener: ReimbursementUserAcceptenceListener,
    ): LeafPage =
        HomeChargingReimbursementTermsAndConditionsLeafPage.newInstance(
            isAcceptVisible,
            listener
        )

    override fun getHomeChargingReimbursementPrivacyFragment(): LeafPage =
        HomeChargingReimbursementPrivacyLeafPage.newInstance()

    /**
     * The category and the POI name are passed to the fragment as they are.
     */
    override fun getSearchFragmentForCategory(
        category: Categories,
        poiName: String
    ): SimpleLocationSearchFragment =
        SimpleLocationSearchFragment.newInstance(category, poiName)

    /**
     * `asSubLeafPage` is forwarded unchanged to the page factory.
     */
    override fun getQrCodeLeafPage(asSubLeafPage: Boolean): FindStationByIdLeafPage =
        FindStationByIdLeafPage.newInstance(asSubLeafPage)

    /**
     * Returns the instance stored in `config`, never a new one.
     */
    override val additionalModuleConfig: IModuleConfig
        get() = config

    /**
     * Because this is a getter around `module { }`, each read creates a new `Module` with new
     * definitions; a caller should read it once and load that result.
     */
    override val dependencyInjectionModule: Module
        get() = module {
            // Uses injected parameters: `category` is taken from `parameters.get()`, so the
            // requester must pass it as a Koin parameter or resolution fails.
            // `VehicleStatusDelegate` is resolved and then cast, so the object bound to that type
            // must also implement `VehicleDataProvider`, otherwise the cast throws when the view
            // model is created.
            viewModel { parameters ->
                CategorySearchViewModel(
                    application = androidApplication(),
                    navigator = get(),
                    mapManager = get(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    screenStateHandler = get(),
                    chargingFilterManager = get(),
                    parkingFilterManager = get(),
                    callbackProxy = get(),
                    paymentTipPreferences = get(),
                    b2bVisibilityChecker = get(),
                    category = parameters.get(),
                    screenViewTracker = get(),
                )
            }

            // The three `get()` calls are resolved by the types of the constructor parameters, in
            // declaration order.
            viewModel {
                ScanQrCodeViewModel(get(), get(), get())
            }

            viewModel {
                // Needs no dependencies, yet is still registered so it can be obtained through the
                // Koin view-model scope.
                ManualInputViewModel()
            }

            viewModel {
                // Both dependencies are found by parameter type; the filter managers they may need
                // are registered as singles further down.
                FilterDetailViewModel(get(), get())
            }

            viewModel {
                ParkingFilterDetailViewModel(get(), get())
            }

            viewModel {
                // Named arguments make the order independent of the constructor; the same
                // `VehicleStatusDelegate`-to-`VehicleDataProvider` cast precondition applies here.
                MyChargingStationsViewModel(
                    myStationsRepo = get(),
                    navigator = get(),
                    mapObjectHandler = get(),

                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    locationProvider = get(),
                    application = androidApplication()
                )
            }

            viewModel {
                // The first argument is requested explicitly as `Application`; the nine untyped
                // `get()` calls after it rely on type inference from the constructor parameters,
                // so reordering constructor parameters of different types changes what is
                // resolved.
                MyChargingStationFormViewModel(
                    get<Application>(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            viewModel {
                // All four dependencies come from type inference on positional `get()` calls.
                MyChargingStationLocationViewModel(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }

            viewModel {
                // Resolves three dependencies positionally; this and the privacy view model share
                // the same shape of wiring.
                HomeChargingTermsAndConditionsViewModel(
                    get(),
                    get(),
                    get()
                )
            }

            viewModel {
                HomeChargingPrivacyViewModel(
                    get(),
                    get(),
                    get()
                )
            }
            //viewmodel
            viewModel { AdditionalTutorialViewModel(get()) }

            // Destructures the first injected parameter as `Categories`, so the caller must pass a
            // `Categories` value first; `category` is then passed by name, next to the other
            // injected services.
            viewModel { (category: Categories) ->
                SimpleLocationSearchViewModel(
                    application = androidApplication(),
                    addressRepository = get(),
                    apiRepository = get(),
                    searchHistoryRepository = get(),
                    locationProvider = get(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    callbackProxy = get(),
                    category = category,
                    autoSuggestApi = get()
                )
            }

            //DI
            single {
                // A single proxy instance is shared by every consumer that resolves
                // `CategorySearchCallbackProxy` within this Koin context.
                CategorySearchCallbackProxy()
            }

            // Bound under the interface type, so consumers must ask for `MyChargingStationRepo`;
            // requesting `MyChargingStationRepoImpl` directly finds no definition.
            single<MyChargingStationRepo> {
                MyChargingStationRepoImpl(
                    get(),
                    get(),
                    get(),
                )
            }

            // Registered as the `ChargeContextHelper` interface with its two dependencies resolved
            // by type.
            single<ChargeContextHelper> {
                ChargeContextHelperImpl(
                    get(),
                    get()
                )
            }

            // Exposed only as `ParkingApi`, so the concrete `ParkingRepository` type is not
            // directly injectable.
            single<ParkingApi> {
                ParkingRepository(get())
            }

            // Kept as a single, so every holder of this filter manager sees the same filter state.
            single<ChargingStationFilterManager> {
                ChargingStationFilterManager(get())
            }

            single<ParkingFilterManager> {
                ParkingFilterManager(
                    get(),
                    get()
                )
            }

            // A `factory`, so each request yields a new provider, unlike the singletons around it.
            factory<ScanQrCodeFragmentProvider> {
                GlobalScanQrCodeFragmentProvider()
            }

            // One shared `QrCodeHandler` with a single dependency resolved by type.
            single<QrCodeHandler> {
                GlobalQrCodeHandler(get())
            }

            single<MyChargingStationResProvider> { GlobalMyChargingStationResProvider() }

            single<EnterCodeManuallyHandler> {
                GlobalEnterCodeManuallyHandler()
            }

            single {
                // `androidContext()` requires the Android context to have been given to Koin at
                // start-up; the same holds for the other context-based helpers below.
                ChargingDataHelper(androidContext())
            }

            single {
                ReservationDataHelper(androidContext())
            }

            single {
                MyChargingStationDataHelper(androidContext())
            }

            single {
                FlashlightProvider(androidContext())
            }

            // Passes the context by name to the helper's `context` parameter.
            single {
                MyChargingStationHelper(context = androidContext())
            }

            single {
                LegalSourcesFileReader()
            }

            single {
                LocaleDataHelper()
            }

            single {
                // As a single, one result holder is shared by every consumer, so a value set by
                // one screen is visible to any other that resolves it.
                MyChargingLocationResult()
            }

            single {
                MyChargingStationFormService(
                    get()
                )
            }

            single<ChargingApi> {
                // Registered as `ChargingApi`; `reservationDataHelper` and `chargingDataHelper`
                // resolve to the singles defined above, so the repository shares those helper
                // instances.
                ChargingRepository(
                    context = androidContext(),
                    serviceIdProvider = get(),
                    vehicleCapabilitiesProvider = get(),
                    reservationDataHelper = get(),
                    chargingDataHelper = get(),
                    activeFeatureFlagsManager = get(),
                    chargingStationService = get()
                )
            }

            // Its two dependencies are resolved by type and the handler itself is shared as a
            // single.
            single { MyChargingStationsMapObjectHandler(get(), get()) }

            single<FindStationByIdNavigator> {
                FindStationByIdNavigator()
            }

            // Each `BitmapHashPool` single is keyed by a type qualifier, so three pools can
            // coexist; a consumer must request the pool with the matching qualifier, because there
            // is no unqualified pool definition.
            single(qualifier<StationsBitmapCreator>()) {
                BitmapHashPool(
                    StationsBitmapCreator(
                        get(),
                        get()
                    ),
                    androidContext()
                )
            }

            // Same pattern as the stations pool, with its creator taking three injected
            // dependencies.
            single(qualifier<ParkingOffStreetBitmapCreator>()) {
                BitmapHashPool(
                    ParkingOffStreetBitmapCreator(
                        get(),
                        get(),
                        get()
                    ),
                    androidContext()
                )
            }
            single(qualifier<FuelingBitmapCreator>()) {
                // The creator receives the `layoutInflater` of the resolved `ThemeLayoutInflater`
                // once, when the single is first built.
                BitmapHashPool(FuelingBitmapCreator(get<ThemeLayoutInflater>().layoutInflater), androidContext())
            }
            // Shared single whose three dependencies are resolved by type.
            single { MMChargeBackendServiceHelper(get(), get(), get()) }
            // A `factory`, so every injection point receives its own mapper instance.
            factory { EmspEndpointMapper(get()) }
        }
}
