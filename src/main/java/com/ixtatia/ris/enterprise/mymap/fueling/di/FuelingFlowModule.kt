/*
 * Registers the fueling feature's objects with Koin in two modules: one holding shared singletons
 * and one building screen view models. View model definitions pull their constructor arguments
 * from these singletons. Most lookups use the type alone. The bitmap pools, the category-search
 * creator and the SDK state machines are looked up by a qualifier instead. Each get() is resolved
 * only when the instance is first built, so a type with no matching definition in any loaded
 * module fails at that moment, not at startup. Both modules have to be loaded into the same Koin
 * application before any fueling screen asks for its view model.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.di

import com.ixtatia.payment.berthapaysdk.di.SDKProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCreator
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingMarkerManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.FuelingStationCategorySearchCreatorImpl
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.api.FuelingStationsProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FavoriteStationsPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingAcceptedCardsRepository
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingAcceptedCardsRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingCountryDataProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingCountryDataProviderImpl
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingTypeProvider
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.FuelingTypeProviderImpl
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.PaymentTipPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.local.TooltipPreferences
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingB2BFlowMarkerBitmapCreator
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingB2CFlowMarkerBitmapCreator
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPayServicesMapper
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelNPayActivityManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelAndPaySettingsViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.FuelingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.campaign.CampaignDetailsViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations.FavoriteStationsViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationAddressItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items.FuelingStationOpeningTimesItem
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.FavoriteStationsConnector
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingStationsProviderImpl
import com.ixtatia.ris.enterprise.mymap.fueling.ui.FuelingFlowContainerDialogViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.processing.ProcessingB2BInternalViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.pumping.PumpingB2BInternalViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.start.StartB2BInternalViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.b2b.internal.summary.SummaryB2BInternalViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.carwashpromo.CarWashPromoBannerDialogViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.filter.FuelingFilterDetailViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating.FiveStarRatingViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.ui.fivestarrating.FiveStarRatingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.ui.paymentstart.PaymentStartViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentconfirmation.PostCommitPaymentConfirmationViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentprocessing.PostCommitPaymentProcessingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.paymentsummary.PostCommitPaymentSummaryViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumping.PostCommitPumpingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.postcommit.pumpingprocessing.PostCommitPumpingProcessingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentprocessing.PreCommitPaymentProcessingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.paymentsummary.PreCommitPaymentSummaryViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping.PreCommitPumpingViewMapper
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.pumping.PreCommitPumpingViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.ui.precommit.unlockingpump.PreCommitUnlockingPumpViewModel
import com.ixtatia.ris.enterprise.mymap.fueling.util.MBDispatcher
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.shared.tracking.fueling.FuelAndPayEvents

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider

/**
 * Koin single definitions are lazy by default, so each instance below is built on its first lookup
 * and then shared by every later lookup.
 */
val fuelingFlowSingleModule = module {

    // Both constructor arguments are resolved by type.
    single { FuelingStationFilterManager(get(), get()) }

    // Both pools share the BitmapHashPool type, so only the qualifier tells them apart; a lookup
    // must pass named<FuelingB2CFlowMarkerBitmapCreator>() or
    // named<FuelingB2BFlowMarkerBitmapCreator>(), and an unqualified get<BitmapHashPool>() matches
    // neither.
    single(named<FuelingB2CFlowMarkerBitmapCreator>()) { BitmapHashPool(FuelingB2CFlowMarkerBitmapCreator(get()), androidContext()) }
    single(named<FuelingB2BFlowMarkerBitmapCreator>()) { BitmapHashPool(FuelingB2BFlowMarkerBitmapCreator(get()), androidContext()) }

    // Only the interface type is registered, so requesting FuelingStationsProviderImpl directly
    // does not resolve.
    single<FuelingStationsProvider> { FuelingStationsProviderImpl(get(), get(), get()) }
    // Consumers must request this with the exact string qualifier "FuelingStationCreator"; a plain
    // CategorySearchCreator lookup finds no match.
    single<CategorySearchCreator>(named("FuelingStationCreator")) { FuelingStationCategorySearchCreatorImpl() }

    single<FuelingAcceptedCardsRepository> { FuelingAcceptedCardsRepositoryImpl() }
    single { FuelNPayActivityManager(get()) }
    single<FuelingTypeProvider> { FuelingTypeProviderImpl(get()) }
    single<FuelingCountryDataProvider> { FuelingCountryDataProviderImpl(get(), get()) }

    // Each SDKProvider factory call runs once, on first lookup, and the returned object is then
    // shared by all consumers.
    single { SDKProvider.providePoiRepository() }
    // The four state machines are told apart only by these string names. PaymentStartViewModel
    // below asks for three of them using the same strings, so renaming one here means renaming it
    // at every lookup too.
    single(named("StationDataStateMachine")) { SDKProvider.provideStationDataStateMachine() }
    single(named("PostCommitStateMachine")) { SDKProvider.providePostCommitStateMachine() }
    single(named("PreCommitStateMachine")) { SDKProvider.providePreCommitStateMachine() }
    single(named("CancellationStateMachine")) { SDKProvider.provideCancellationStateMachine() }

    // singleOf takes a constructor reference and fills each constructor parameter with a lookup by
    // type.
    singleOf(::FuelAndPayEvents)
    singleOf(::PaymentStartViewMapper)
    singleOf(::FiveStarRatingViewMapper)
    singleOf(::PreCommitPumpingViewMapper)

    // Registers the SDKProvider object itself so it can be injected like any other dependency.
    single { SDKProvider }

    singleOf(::MBDispatcher)

    singleOf(::FuelAndPayServicesMapper)

    // The item is a singleton, so it keeps the context returned by androidContext() for as long as
    // the Koin application runs.
    single { FuelingStationAddressItem(androidContext()) }
    single { FuelingStationOpeningTimesItem(androidContext(), get()) }

    single { FavoriteStationsConnector() }

    // FuelingMarkerManager is reachable only through the FuelingMapManager type.
    single<FuelingMapManager> { FuelingMarkerManager(get(), get()) }

    // Each preferences class takes its single dependency by type.
    single { TooltipPreferences(get()) }
    single { FavoriteStationsPreferences(get()) }
    single { PaymentTipPreferences(get()) }
}

/**
 * Koin creates one instance per ViewModelStoreOwner, and the Android ViewModel store keeps it
 * across configuration changes until the owner is cleared.
 */
val fuelingFlowViewModelModule = module {
    // Five constructor arguments, each resolved by type from the singletons above or from other
    // loaded modules.
    viewModel { FuelingFilterDetailViewModel(get(), get(), get(), get(), get()) }
    viewModel { StartB2BInternalViewModel(get(), get()) }
    viewModel { PumpingB2BInternalViewModel(get(), get()) }
    viewModel { ProcessingB2BInternalViewModel(get(), get()) }
    viewModel { SummaryB2BInternalViewModel(get(), get(), get()) }

    // The dialog container's four dependencies are resolved by type when the dialog's owner first
    // asks for it.
    viewModel { FuelingFlowContainerDialogViewModel(get(), get(), get(), get()) }

    // viewModelOf builds from the constructor reference, so no call-site parameters are used.
    viewModelOf(::CarWashPromoBannerDialogViewModel)
    viewModelOf(::FiveStarRatingViewModel)

    // Station, payment params, coordinate and flag are looked up in the parameters by type
    viewModel { parameters ->
        PaymentStartViewModel(
            get(),
            get(),
            get(),
            get(),
            get(named("StationDataStateMachine")),
            get(named("PreCommitStateMachine")),
            get(named("PostCommitStateMachine")),
            get(), parameters.get(), parameters.get(), parameters.get(), get(), parameters.get(), get()
        )
    }

    // The pre-commit screens take only injected dependencies and no call-site parameters.
    viewModelOf(::PreCommitUnlockingPumpViewModel)
    viewModelOf(::PreCommitPumpingViewModel)
    viewModelOf(::PreCommitPaymentProcessingViewModel)
    viewModelOf(::PreCommitPaymentSummaryViewModel)

    // The post-commit screens follow the same pattern as the pre-commit ones.
    viewModelOf(::PostCommitPumpingViewModel)
    viewModelOf(::PostCommitPumpingProcessingViewModel)
    viewModel { PostCommitPaymentConfirmationViewModel(get(), get(), get(), get(), get()) }
    viewModel { PostCommitPaymentProcessingViewModel(get(), get()) }
    viewModel { PostCommitPaymentSummaryViewModel(get(), get(), get(), get(), get()) }
    viewModelOf(::FuelingDetailViewModel)
    // The middle argument comes from the parameters passed at the lookup site, matched by type.
    // Asking for this view model without supplying a value of that type makes its creation fail.
    viewModel { parameters -> CampaignDetailsViewModel(get(), parameters.get(), get()) }
    viewModel { FuelAndPaySettingsViewModel(get()) }

    // The dependency is looked up under its VehicleStatusDelegate registration and then cast to
    // VehicleDataProvider; if the registered object does not implement VehicleDataProvider, the
    // cast throws ClassCastException when the view model is created.
    viewModel { FavoriteStationsViewModel(androidApplication(), get(), get(), get<VehicleStatusDelegate>() as VehicleDataProvider, get(), get(), get(), get(), get()) }

    // This is a plain singleton even though it sits in the view model module, and it can be
    // resolved only while this module is loaded.
    single { FuelingVehicleImageProvider(androidContext()) }
}
