/*
 * Registers the Koin definitions for the wash-and-pay feature in one module: API clients and
 * repositories, map marker and category-search wiring, text-building services, storages and the
 * screen ViewModels. Most entries are singles, created on first request and then shared by every
 * consumer of the same container, while URL providers, trackers, locales and a few UI helpers are
 * factories that yield a new instance per request. ViewModels take their screen-specific data as
 * Koin parameters and resolve everything else here. Lookups happen when an instance is first
 * requested, so a definition may depend on one declared further down the block.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.di

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCreator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.mymap.washandpay.WashStationCategorySearchCreatorImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.WashStationFeatureVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.washandpay.WashStationSearchConfig
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashAndPayPaymentFlow
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashStationDetailService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.WashStationDetailViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.WashStationOrderSummaryViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo.SellersInfoViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ordersummary.sellersinfo.SellersInfoViewService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation.WashStationConfirmationService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentconfirmation.WashStationConfirmationViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess.WashStationPaymentProcessService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.paymentprocess.WashStationPaymentProcessViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.ExpireTimeHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.PurchaseAgainHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.PurchaseTimeHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.RedeemButtonHelper
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketDetailService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketDetailViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.WashTicketItemDetailService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.order.WashTicketDetailOrderService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket.poi.WashTicketDetailPoiService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsService
import com.ixtatia.ris.enterprise.mymap.washandpay.detail.washtickets.WashTicketsViewModel
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashAndPayVisibility
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProduct
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductsPreferenceStorage
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationProductsPreferenceStorageImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashingOffer
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfigurationDefaultFactory
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfigurationPreferenceStorage
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPayConfigurationPreferenceStorageImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.configuration.WashAndPaySellerInfo
import com.ixtatia.ris.enterprise.mymap.washandpay.items.WashStationListItemService
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashProgramActionService
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWashProgramService
import com.ixtatia.ris.enterprise.mymap.washandpay.items.detail.WashStationWorkingHoursService
import com.ixtatia.ris.enterprise.mymap.washandpay.map.WashStationMapManager
import com.ixtatia.ris.enterprise.mymap.washandpay.map.WashStationMarkerManager
import com.ixtatia.ris.enterprise.mymap.washandpay.map.marker.WashStationBitmapCreator
import com.ixtatia.ris.enterprise.mymap.washandpay.map.marker.WashStationIconData
import com.ixtatia.ris.enterprise.mymap.washandpay.navigation.WashAndPayNavigator
import com.ixtatia.ris.enterprise.mymap.washandpay.network.ApiCreator
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayLocale
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashAndPayRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingProductRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingProductRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingTransactionRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.network.WashingTransactionRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.network.configuration.WashAndPayConfigurationRepository
import com.ixtatia.ris.enterprise.mymap.washandpay.network.configuration.WashAndPayConfigurationRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayBaseUrlProvider
import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayBaseUrlProviderImpl
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.ConfigurationApi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.PoisApi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.ProductsApi
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.TransactionsApi
import com.ixtatia.ris.enterprise.mymap.washandpay.popup.WashAndPayPopupService
import com.ixtatia.ris.enterprise.mymap.washandpay.tracking.WashAndPayTracker
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarDurationFormatter
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.RcpFeatureManager
import com.ixtatia.ris.enterprise.RcpFeatureManagerImpl
import com.ixtatia.ris.enterprise.RcpFeatureStateManager

/**
 * Qualifier shared by the search config's registration and its lookup in the creator below; both
 * sides must use this same string to find the definition.
 */
const val CATEGORY_SEARCH_QUALIFIER = "WashStationCategorySearchQualifier"

/**
 * Any code that resolves these types needs this module loaded into the running Koin container
 * first.
 */
val washAndPayModule = module {
    // Whatever this call declares becomes part of this module, just like the definitions written
    // out below.
    declareBuildTypeDependencies()
    // Each `get()` is matched by the constructor parameter's type; an argument whose type has no
    // definition fails only when the repository is first requested.
    single<WashAndPayRepository> { WashAndPayRepositoryImpl(get(), get()) }
    single<WashingTransactionRepository> { WashingTransactionRepositoryImpl(get(), get()) }
    single<WashingProductRepository> { WashingProductRepositoryImpl(get(), get()) }
    single<WashAndPayConfigurationRepository> {
        // The named argument binds the locale, which is a factory, so this single captures one
        // locale instance at its first creation and keeps it.
        WashAndPayConfigurationRepositoryImpl(get(), get(), washAndPayLocale = get())
    }
    // The config is registered only under the qualifier, so an unqualified
    // `get<CategorySearchConfig>()` cannot reach it. The visibility evaluator is built inline
    // rather than registered, so only this config holds it, and the map manager is requested by
    // its interface type.
    single<CategorySearchConfig>(named(CATEGORY_SEARCH_QUALIFIER)) {
        WashStationSearchConfig(
            featureVisibilityCheckerAbstraction = get(),
            washStatRepository = get(),
            washStationMapManager = get<WashStationMapManager>(),
            washStationListItemService = get(),
            washStationFeatureVisibilityEvaluator = WashStationFeatureVisibilityEvaluator(get(), get())
        )
    }
    // The creator is found under the literal `"WashStationCreator"`, and callers must pass exactly
    // that name; its config is looked up through the shared constant.
    single<CategorySearchCreator>(named("WashStationCreator")) {
        WashStationCategorySearchCreatorImpl(searchConfig = get(named(CATEGORY_SEARCH_QUALIFIER)))
    }
    // A single, so the search config and the detail ViewModel share the same marker manager and
    // see the same marker state.
    single<WashStationMapManager> { WashStationMarkerManager(get()) }
    // A factory, so each API single below receives its own provider instance when that API is
    // first built.
    factory<WashAndPayBaseUrlProvider> { WashAndPayBaseUrlProviderImpl() }
    // A new tracker is created for each ViewModel that asks for one, so trackers are never shared
    // between screens.
    factory<WashAndPayTracker> { WashAndPayTracker() }
    factory<WashAndPayLocale> { WashAndPayLocale(localeHelper = get()) }
    // The four API singles each build a separate `ApiCreator` with the same inputs and keep only
    // the API it returns. Adding another endpoint interface means repeating this block with the
    // new class.
    single<PoisApi> {
        ApiCreator(
            context = androidContext(),
            formatTimeUtils = get(),
            baseUrlProvider = get(),
            additionalInterceptor = get()
        ).createApi(PoisApi::class.java)
    }
    single<TransactionsApi> {
        ApiCreator(
            context = androidContext(),
            formatTimeUtils = get(),
            baseUrlProvider = get(),
            additionalInterceptor = get()
        ).createApi(TransactionsApi::class.java)
    }
    single<ProductsApi> {
        ApiCreator(
            context = androidContext(),
            formatTimeUtils = get(),
            baseUrlProvider = get(),
            additionalInterceptor = get()
        ).createApi(ProductsApi::class.java)
    }
    single<ConfigurationApi> {
        ApiCreator(
            context = androidContext(),
            formatTimeUtils = get(),
            baseUrlProvider = get(),
            additionalInterceptor = get()
        ).createApi(ConfigurationApi::class.java)
    }
    // The qualifier comes from the creator class type, not a string, so consumers must ask with
    // `named<WashStationBitmapCreator>()` to get this pool rather than any other `BitmapHashPool`.
    single<BitmapHashPool<WashStationIconData>>(named<WashStationBitmapCreator>()) {
        BitmapHashPool(WashStationBitmapCreator(get()), androidContext())
    }
    single<WashAndPayNavigator> { WashAndPayNavigator(get()) }
    // `UnitProvider` is passed as a Kotlin object reference and not looked up in Koin, so
    // replacing it in tests needs a constructor change rather than a module override.
    single<WashStationListItemService> { WashStationListItemService(androidContext(), get(), get(), UnitProvider) }

    single<WashStationWorkingHoursService> { WashStationWorkingHoursService(androidContext()) }
    single<WashStationWashProgramService> { WashStationWashProgramService(androidContext()) }
    single<WashProgramActionService> { WashProgramActionService(androidContext()) }
    single<WashStationPaymentProcessService> { WashStationPaymentProcessService(androidContext()) }
    single<WashTicketDetailOrderService> { WashTicketDetailOrderService(androidContext(), get()) }
    single<ExpireTimeHelper> { ExpireTimeHelper(androidContext(), get()) }
    single<PurchaseTimeHelper> { PurchaseTimeHelper(get()) }
    // Five of the seven arguments are resolved by type. `ShareIntentHandler` is passed directly as
    // an object, so argument order must follow the constructor exactly.
    single<WashStationConfirmationService> {
        WashStationConfirmationService(
            androidContext(),
            get(),
            ShareIntentHandler,
            get(),
            get(),
            get(),
            get()
        )
    }
    // The trailing comma after the last `get()` is allowed in Kotlin; all five `get()` calls are
    // resolved by their parameter types.
    single<WashTicketDetailPoiService> {
        WashTicketDetailPoiService(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<WashTicketItemDetailService> { WashTicketItemDetailService(get(), get()) }
    // Like the confirmation service, this receives the share handler object directly, and the
    // remaining four arguments come from Koin.
    single<WashTicketDetailService> {
        WashTicketDetailService(
            androidContext(),
            ShareIntentHandler,
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<WashStationDetailService> {
        // The formatter is created inside the single, so every user of this service shares that
        // one formatter.
        WashStationDetailService(
            androidContext(),
            get(),
            get(),
            get(),
            get(),
            MyStarDurationFormatter(),
            UnitProvider
        )
    }
    single<WashStationOrderSummaryService> { WashStationOrderSummaryService(androidContext()) }
    single<WashTicketsService> { WashTicketsService(androidContext(), get(), washAndPayVisibility = get()) }
    single<WashAndPayPaymentFlow> { WashAndPayPaymentFlow(get(), get()) }
    // The storage resolves two dependencies by type besides the application context it gets
    // through `androidContext()`.
    single<WashStationProductsPreferenceStorage> { WashStationProductsPreferenceStorageImpl(androidContext(), get(), get()) }
    // The default factory is built inline from the context and passed only to this storage, so it
    // is not available elsewhere through Koin.
    single<WashAndPayConfigurationPreferenceStorage> { WashAndPayConfigurationPreferenceStorageImpl(androidContext(), WashAndPayConfigurationDefaultFactory(androidContext())) }
    single<WashAndPayVisibility> { WashAndPayVisibility(get(), get()) }
    // The wash station point arrives as the single Koin parameter and must be supplied by the
    // caller; every other argument is resolved here. Because the tracker is a factory, each detail
    // ViewModel gets its own tracker.
    viewModel { (washStationPoint: WashStationPoint) ->
        WashStationDetailViewModel(
            featureVisibilityCheckerAbstraction = get(),
            sendToCarRepository = get(),
            shareAddressPopUp = get(),
            washStationDetailService = get(),
            washAndPayPaymentFlow = get(),
            washStationWorkingHoursService = get(),
            washStationWashProgramService = get(),
            washProgramActionService = get(),
            mapNavigator = get(),
            washStationPoint = washStationPoint,
            washStationMapManager = get(),
            washAndPayTracker = get()
        )
    }
    // Parameters are read by position, so callers must pass the point first and the offer second.
    // The application comes from `androidApplication()`, not from the context.
    viewModel { (washStationPoint: WashStationPoint, washingOffer: WashingOffer) ->
        WashStationOrderSummaryViewModel(
            app = androidApplication(),
            washStationPoint = washStationPoint,
            washingOffer = washingOffer,
            washStationOrderSummaryService = get(),
            washAndPayPaymentFlow = get(),
            mapNavigator = get(),
            washAndPayConfigurationRepository = get(),
            washAndPayTracker = get()
        )
    }
    // This uses the same two parameters in the same order as the order summary, so the same pair
    // can open either screen.
    viewModel { (washStationPoint: WashStationPoint, washingoffer: WashingOffer) ->
        WashStationPaymentProcessViewModel(
            washAndPayPaymentFlow = get(),
            service = get(),
            mapNavigator = get(),
            washStationPoint = washStationPoint,
            washingOffer = washingoffer,
        )
    }
    // The single parameter is a `WashStationProduct`, bound here under the local name
    // `transaction`. The two trailing `get()` calls are positional and resolved by type.
    viewModel { (transaction: WashStationProduct) ->
        WashStationConfirmationViewModel(
            washStationProduct = transaction,
            washStationConfirmationService = get(),
            get(),
            get()
        )
    }
    // No Koin parameters are taken, so the screen can be opened without data. All six constructor
    // arguments are resolved by type, and their order must match the constructor.
    viewModel {
        WashTicketsViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    // The product must be passed as the only parameter, and it becomes the first constructor
    // argument. A new `PurchaseAgainHelper` is built for each ViewModel and is not registered in
    // Koin.
    viewModel { (item: WashStationProduct) ->
        WashTicketDetailViewModel(
            item,
            get(),
            get(),
            PurchaseAgainHelper(get(), get()),
            get(),
            get()
        )
    }
    // The first parameter, named `coordinates` here, is passed on as the ViewModel's `title`, with
    // the seller info as the second parameter.
    viewModel { (coordinates: String, info: WashAndPaySellerInfo) ->
        SellersInfoViewModel(
            title = coordinates,
            washAndPaySellerInfo = info,
            sellersInfoViewService = get(),
        )
    }
    // These three are factories, so each request builds a fresh instance. The two services are
    // bound to the application context.
    factory { SellersInfoViewService(context = androidContext()) }
    factory { WashAndPayPopupService(context = androidContext()) }
    // A new redeem helper is built on each request, with its three dependencies resolved by type.
    factory { RedeemButtonHelper(get(), get(), get()) }
    // The one instance that the home's settings fetch updates (RcpFeatureStateManager): the tiles read its groups.
    single<RcpFeatureManager> { get<RcpFeatureStateManager>() as RcpFeatureManagerImpl }
}
