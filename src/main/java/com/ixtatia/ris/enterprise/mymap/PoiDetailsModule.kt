/*
 * Serves as the entry point for the POI-details feature. It returns the fragments for the address,
 * POI, charging and parking detail screens, and it supplies the Koin module that wires the
 * repositories, helpers, mappers and view models those screens resolve. Most fragment getters call
 * each screen's newInstance directly, but the charging detail screen goes through the ScreenHub
 * resolved from Koin. That ScreenHub is bound inside dependencyInjectionModule, so the module must
 * be loaded into the running Koin container before getChargingDetailFragment is first called.
 * Bindings declared with single are shared for the container's lifetime, while factory bindings
 * build a fresh object on every injection.
 */
package com.ixtatia.ris.enterprise.mymap

import androidx.fragment.app.Fragment

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mystar.chargingstationsapi.network.ChargingStationService
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRemoteDataSource
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.di.PoiFeatureModuleConfig
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.domain.costs.TariffStationCache
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.PoiDetails
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingErrorMapper
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.navigation.GlobalScreenHub
import com.ixtatia.ris.enterprise.mymap.navigation.ScreenHub
import com.ixtatia.ris.enterprise.mymap.ui.AddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingReservationTimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.ChargingCostDetailsViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsListViewModel
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.providedby.ProvidedBySectionItemViewService
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.DefaultDetailProviderBuilder
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.DetailProviderBuilder
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationConfig
import com.ixtatia.ris.enterprise.mymap.ui.chargingreservation.ConfirmationViewModel
import com.ixtatia.ris.enterprise.mymap.ui.device.DeviceAddressFragment
import com.ixtatia.ris.enterprise.mymap.ui.mychargingstation.MyChargingStationDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailHelperImpl
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingDetailsViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.booking.BookingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkoPediaInfoPopupInteractor
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingEntryViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.ParkingOnboardingViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.AccessPayOnboardingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardOrderViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.leafpage.ParkingCardShippingAddressViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.dataconsent.ParkingDataConsentViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.paymentconsent.ParkingPaymentConsentViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.preferredpayment.ParkingPreferredPaymentViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.tariff.ParkingTariffViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.offstreet.OffStreetOnboardingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.onstreet.OnStreetOnboardingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.picturegallery.PictureGalleryViewModel
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailViewModel
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressFragment
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressViewModel
import com.ixtatia.ris.enterprise.shared.MyStarSharedPreferences
import com.ixtatia.ris.enterprise.shared.PoiDetailsSharedPreferences

import kotlinx.coroutines.Dispatchers

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.module.Module
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewViewModel
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewViewModel
import com.ixtatia.ris.enterprise.shared.ui.leafpage.CommandProgressInteractor

/**
 * Implements PoiDetails and also registers itself under that interface in the first binding, so
 * code that asks Koin for PoiDetails receives this same object. KoinComponent gives it the global
 * container for its own get lookups.
 */
class PoiDetailsModule : FeatureModule(), PoiDetails, KoinComponent {
    /**
     * Resolved lazily on first access, not at construction, because the ScreenHub binding only
     * exists once dependencyInjectionModule has been loaded. After the first lookup this field
     * keeps the same GlobalScreenHub singleton.
     */
    private val screenHub: ScreenHub by lazy { get<ScreenHub>() }

    /**
     * The coordinate may be null here and is passed through unchanged, unlike the device variant
     * below, whose coordinate is non-null.
     */
    override fun getVehicleAddressFragment(
        coordinate: GeoCoordinate?,
        openedFromSearchScreen: Boolean
    ): Fragment {
        return VehicleAddressFragment.newInstance(coordinate, openedFromSearchScreen)
    }

    override fun getDeviceAddressFragment(
        coordinate: GeoCoordinate,
        openedFromSearchScreen: Boolean
    ): Fragment {
        return DeviceAddressFragment.newInstance(coordinate, openedFromSearchScreen)
    }

    override fun getPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean): Fragment {
        return PoiDetailFragment.newInstance(poiDetail, showBackButton)
    }

    /**
     * Unlike the other getters, construction is delegated to the ScreenHub, so the nullable result
     * comes from that hub. The pre-selected EVSE may be null and is forwarded as is.
     */
    override fun getChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean
    ): Fragment? {
        return screenHub.getChargingStationDetailFragment(
            chargingPoint, preSelectedEvse, clearMarkersOnRemove
        )
    }

    /**
     * Both parking getters build their screen from the same ParkingPoint type, and the caller
     * decides between street and real-time detail.
     */
    override fun getStreetParkingDetailFragment(parkingPoint: ParkingPoint): Fragment? {
        return StreetParkingDetailFragment.newInstance(parkingPoint)
    }

    override fun getRealTimeParkingDetailFragment(parkingPoint: ParkingPoint): Fragment? {
        return RealTimeParkingDetailFragment.newInstance(parkingPoint)
    }

    /**
     * A getter, not a stored value: each read returns a new PoiFeatureModuleConfig.
     */
    override val additionalModuleConfig: PoiFeatureModuleConfig
        get() = PoiFeatureModuleConfig()

    /**
     * Also a getter, so each read builds a new Koin Module object carrying the same definitions.
     */
    override val dependencyInjectionModule: Module
        get() = module {
            // Binds this instance itself, so the PoiDetails found in Koin and the object that owns
            // the module are one and the same.
            single<PoiDetails> { this@PoiDetailsModule }
            // One shared handler per container. Each of its four bare get calls infers its type
            // from the constructor parameter at that position, so their order follows the
            // constructor.
            single {
                ChargingSessionStateHandler(
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            single { AddressRepository() }
            single { RouteRepository(get(), get()) }
            // The remote data source is created inline and not registered, so only this repository
            // holds it. Its own dependency is resolved from the graph.
            single {
                ChargingStationFeedbackRepository(
                    ChargingStationFeedbackRemoteDataSource(get())
                )
            }
            // This singleton is what the lazy screenHub field reads, so that field and every other
            // injection point share one hub.
            single<ScreenHub> { GlobalScreenHub() }
            single<ChargingDetailHelper> { ChargingDetailHelperImpl() }
            single<ParkingDetailHelper> { ParkingDetailHelperImpl() }
            // Mappers are factories, so each injection gets a new instance tied to the application
            // context, not to an activity.
            factory { ParkingTariffViewMapper(androidContext()) }
            factory { ParkingDetailsViewMapper(androidContext()) }
            factory { BookingViewMapper(androidContext()) }
            factory { ParkingOnboardingViewMapper(androidContext()) }
            factory { ChargingErrorMapper(androidContext()) }
            factory { ParkoPediaInfoPopupInteractor(get()) }
            // Requests for the DetailProviderBuilder interface receive a new
            // DefaultDetailProviderBuilder each time.
            factory<DetailProviderBuilder> {
                DefaultDetailProviderBuilder(get(), get())
            }
            factory<TimeFormatter> { ChargingReservationTimeFormatter(androidContext()) }
            // One fetcher per container. Its TariffStationCache is built inline and handed
            // Dispatchers.IO, so that cache belongs to this fetcher only and cannot be injected
            // elsewhere.
            single {
                ChargingCostsFetcher(
                    get(),
                    TariffStationCache(get(), get(), Dispatchers.IO),
                    get(),
                    // Build flavor check: false for China flavors
                    !"appstore".contains("china")
                )
            }
            // Any request for MyStarSharedPreferences gets the single PoiDetailsSharedPreferences
            // instance, backed by the application context.
            single<MyStarSharedPreferences> {
                PoiDetailsSharedPreferences(androidContext())
            }

            // View models are factories, so every screen gets its own instance. Bare get calls
            // resolve by the parameter type at each position, so the argument list must stay
            // aligned with the constructor's parameter order.
            factory {
                AddressViewModel(
                    androidContext(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get()
                )
            }
            // The VehicleDataProvider argument is looked up through the VehicleStatusDelegate
            // binding and then cast. If the bound delegate does not implement VehicleDataProvider,
            // resolving this view model throws ClassCastException. The same lookup recurs in the
            // charging and parking view models below.
            factory {
                VehicleAddressViewModel(
                    androidContext(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get<VehicleStatusDelegate>() as VehicleDataProvider,
                    get(),
                    get()
                )
            }
            factory {
                PoiDetailViewModel(
                    androidContext(),
                    get(),
                    get(),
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
            // The first eighteen arguments are positional: the application plus seventeen gets,
            // one of them the cast delegate. Named arguments then bind by parameter name, so they
            // stay correct wherever those parameters sit in the constructor. userFeedbackApi is
            // resolved explicitly as ChargingStationService, and ProvidedBySectionItemViewService
            // is constructed here for each view model rather than injected.
            factory {
                // The two parameters after the 18th keep their defaults
                ChargingDetailViewModel(
                    androidApplication(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get<VehicleStatusDelegate>() as VehicleDataProvider,
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    reservationDatHelper = get(),
                    timeFormatter = get(),
                    chargingCostsFetcher = get(),
                    providedBySectionItemViewService = ProvidedBySectionItemViewService(androidContext()),
                    vehicleCapabilitiesProvider = get(),
                    userFeedbackApi = get<ChargingStationService>()
                )
            }
            // Receives the Resources of the application context rather than the context itself.
            factory {
                ChargingPointsListViewModel(
                    androidContext().resources, get(), get(), get(), get(), get(), get()
                )
            }
            // Needs a runtime argument. The caller must pass a List as the first injection
            // parameter, which is read as element 0 and checked against List; without it,
            // resolution fails.
            factory { parameters ->
                ChargingCostDetailsViewModel(parameters.elementAt(0, List::class))
            }
            // Built from the Application rather than the plain context, together with the cast
            // VehicleDataProvider.
            factory {
                MyChargingStationDetailViewModel(
                    androidApplication(), get(), get(), get(), get(),
                    get<VehicleStatusDelegate>() as VehicleDataProvider, get()
                )
            }
            // Takes thirteen graph arguments, the twelfth being the cast VehicleDataProvider, so
            // the positions of the bare get calls matter.
            factory {
                StreetParkingDetailViewModel(
                    get(), get(), get(), get(), get(), get(), get(), get(), get(),
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get()
                )
            }

            factory {
                RealTimeParkingViewModel(
                    get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider,
                    get(), get(), get()
                )
            }
            factory {
                BookingViewModel(
                    get(), get(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            // The onboarding and consent view models from here on each pair their graph
            // dependencies with the cast VehicleDataProvider at the position their constructors
            // expect.
            factory {
                ParkingOnboardingEntryViewModel(
                    get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get(), get()
                )
            }
            factory {
                AccessPayOnboardingViewModel(
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get()
                )
            }
            factory {
                OffStreetOnboardingViewModel(
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get()
                )
            }
            factory {
                OnStreetOnboardingViewModel(
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get()
                )
            }
            factory {
                ParkingPaymentConsentViewModel(
                    get(), get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            factory {
                ParkingCardOrderViewModel(
                    get(), get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            // Has no dependencies, yet as a factory it still yields a new object per request; the
            // same holds for the picture gallery view model below.
            factory {
                ParkingCardShippingAddressViewModel()
            }
            factory {
                ParkingDataConsentViewModel(
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            factory {
                ParkingTariffDetailViewModel(
                    get()
                )
            }
            factory {
                ParkingPreferredPaymentViewModel(
                    get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            factory {
                PictureGalleryViewModel()
            }
            // The first injection parameter is destructured as a ConfirmationConfig, so callers
            // must supply one with parametersOf. Resources come from the Application.
            factory { (config: ConfirmationConfig) ->
                ConfirmationViewModel(
                    androidApplication().resources, config, get(), get(), get(), get(), get()
                )
            }
            factory { AllReviewViewModel(get(), get()) }
            // Unlike its factory neighbours, this provider is a single, so all its consumers share
            // one instance and any state it keeps.
            single { ChargingReservationAvailabilityProvider(get(), get()) }
            factory { CommandProgressInteractor(get(), get()) }
            factory { CreateReviewViewModel(get()) }
            // Fully qualified because a different class with the same simple name, from the tariff
            // package, is imported and registered earlier. Koin keys bindings by class, so the two
            // factories do not replace each other.
            factory { com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffViewMapper(androidContext()) }
        }
}
