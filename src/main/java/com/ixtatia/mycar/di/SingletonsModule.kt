/*
 * Declares a Koin module whose definitions mostly live for the app's whole run. Single entries are
 * created on first request and then shared, while the few factory entries build a new object on
 * each request. Constructor arguments are mostly resolved with get() by type, so the order of
 * declarations does not matter, but each requested type must be declared in some loaded module.
 * Some singles also register extra types with bind or binds, or re-expose another single under an
 * interface, so that one object answers several lookups. Several entries are anonymous objects
 * that look up their dependencies only when their methods run, so building them does not need
 * those objects.
 */
package com.ixtatia.mycar.di

import android.content.ContentResolver
import android.content.Context
import com.ixtatia.ris.enterprise.shared.utils.ThemeLayoutInflater
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.google.gson.Gson
import com.ixtatia.mycar.app.App
import com.ixtatia.mycar.app.AppFamilyInitializer
import com.ixtatia.mycar.app.AppLifeCycleManager
import com.ixtatia.mycar.app.GlobalAppFamilyInitializer
import com.ixtatia.mycar.app.PrivacyCenterProviderImpl
import com.ixtatia.mycar.shared.helper.sundown.SundownHelper
import com.ixtatia.mycar.app.SDKInitializer
import com.ixtatia.mycar.app.ecom.expiring.VehicleTabExpiringService
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.app.ecom.EComProviderImpl
import com.ixtatia.mycar.app.fuel.provider.FuelSdkInitializer
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import com.ixtatia.mycar.shared.push.PushNotificationEventService
import com.ixtatia.mycar.navigation.GlobalQuickReservationDialogRegionalProvider
import com.ixtatia.mycar.navigation.GlobalRegionalLeafPageHelper
import com.ixtatia.mycar.navigation.QuickReservationDialogRegionalProvider
import com.ixtatia.mycar.navigation.RegionalLeafPageHelper
import com.ixtatia.mycar.shared.helper.spa.SpaConfig
import com.ixtatia.mycar.shared.push.PushNotificationEventServiceImpl
import com.ixtatia.mycar.core.contract.dialogevent.DefaultDialogEventService
import com.ixtatia.mycar.core.contract.dialogevent.DialogEventService
import com.ixtatia.mycar.data.TemporaryAccessRepository
import com.ixtatia.mycar.screen.main.MainNavigator
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.mycar.screen.shared.basedialog.DefaultDialogStackManager
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ServiceWarningVisibility
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluator
import com.ixtatia.mycar.screen.shared.header.LeafPageHeaderTypeEvaluatorImpl
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ServiceWarningVisibilityImpl
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VehicleServiceVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VehicleServiceVisibilityImpl
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.WidgetVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.WidgetVisibilityImpl
import com.ixtatia.mycar.shared.deeplink.resolver.MMeDeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.ecom.EComDeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol.RemoteControlDeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.tab.TabNavigationDeepLinkResolver
import com.ixtatia.mycar.shared.deeplink.resolver.tab.TabNavigationDeepLinkType
import com.ixtatia.mycar.shared.deeplink.resolver.zalridex.ZalriDexDeepLinkResolver
import com.ixtatia.mycar.screen.shared.basedialog.DialogStackManager
import com.ixtatia.mycar.screen.shared.flow.DefaultLeafPageFlowManager
import com.ixtatia.mycar.screen.shared.flow.LeafPageFlowManager
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.chucker.DefaultChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import android.view.KeyEvent
import com.ixtatia.mycar.screen.main.TabItem
import com.ixtatia.mycar.screen.main.TabSelectionStateManager
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationStateManager
import com.ixtatia.mycar.screen.main.bottomnavigation.vehicle.HighlightDisplayTracker
import com.ixtatia.mycar.shared.helper.OnKeyDownInterceptor
import com.ixtatia.mycar.core.ui.contract.navigation.LeafPageDisplayVerifier
import com.ixtatia.mycar.app.ecom.expiring.data.BackendProductServiceStatusManager
import com.ixtatia.mycar.app.ecom.expiring.data.ProductServiceStatusManager
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.VvrVisibilityImpl
import android.graphics.BitmapFactory
import android.os.Build
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitConfig
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbmobilesdk.network.rest.FileDownloadApi
import com.ixtatia.mycar.BuildConfig
import com.ixtatia.mycar.app.featuretoggle.FeatureToggleSetup
import com.ixtatia.mycar.app.featuretoggle.LaunchDarklyFeatureToggleSetup
import com.ixtatia.mycar.dynamicbackground.toolbar.ToolbarImageServiceImpl.BitmapDecoder
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.domain.GetRemoteSoftwareUpdateSnackBarInteractor
import com.ixtatia.mycar.aftersales.ui.utils.snackbar.AftersalesSnackBarInteractor
import com.ixtatia.mycar.core.ui.contract.snackbar.GetSnackBarInteractor
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.main.MenuEntryNavigationHandler
import com.ixtatia.mycar.screen.main.snackbar.GlobalGetSnackBarInteractor
import com.ixtatia.mycar.shared.deeplink.resolver.DeepLinkCommandMapper
import com.ixtatia.mycar.shared.deeplink.resolver.InAppDeepLink
import com.ixtatia.mycar.shared.deeplink.resolver.page.PageDeepLinkCommandMapper
import com.ixtatia.mycar.shared.deeplink.resolver.remotecontrol.RemoteControlDeepLinkCommandMapper
import com.ixtatia.mycar.shared.helper.FuelNPaySettings
import com.ixtatia.mycar.shared.menu.MenuEntriesManager
import com.ixtatia.mycar.shared.menu.entry.MyStarMenuEntryProvider
import com.ixtatia.mycar.shared.menu.entry.interceptor.AdditionalEntryInterceptor
import com.ixtatia.mycar.shared.menu.profilemenu.ProfileMenuEntryDelegate
import com.ixtatia.mycar.shared.network.DefaultRetrofitClientProvider
import com.ixtatia.payment.berthapaysdk.di.CiamTokenProvider
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import com.ixtatia.ris.enterprise.mymap.features.TemporaryAccessRepositoryAbstraction
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.rcp.RemoteConfiguration
import com.ixtatia.ris.enterprise.shared.data.AppInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.ris.enterprise.shared.utils.networking.RetrofitClientProvider
import kotlinx.coroutines.runBlocking
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.integrator.zalridex.interactor.IngressTokenProvider
import mercedesbenz.integrator.zalridex.interactor.MBZalriDexKitConfigProvider
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.AftersalesInfoProviderImpl
import com.ixtatia.mycar.app.MPayProviderImpl
import com.ixtatia.mycar.app.ecom.EComVisibility
import com.ixtatia.mycar.app.ecom.provider.VehicleInfoProviderImpl
import com.ixtatia.mycar.buildinfo.BuildConfigEvaluatorImpl
import com.ixtatia.mycar.core.contract.buildinfo.BuildConfigEvaluator
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.core.contract.payment.MPayProvider
import com.ixtatia.mycar.core.contract.vehicle.nextservice.NextServiceHelper
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.data.RemoteKeyDeactivationRepository
import com.ixtatia.mycar.data.ServicePromotionRepositoryImpl
import com.ixtatia.mycar.data.StatusRepository
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.data.remote.EComRepositoryImpl
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import com.ixtatia.mycar.dynamicbackground.MyStarDynamicThemeManager
import com.ixtatia.mycar.dynamicbackground.toolbar.ToolbarImageService
import com.ixtatia.mycar.dynamicbackground.toolbar.ToolbarImageServiceImpl
import com.ixtatia.mycar.initialization.InitializationStatusServiceImpl
import com.ixtatia.mycar.navigation.FeatureBasedPopupContentProvider
import com.ixtatia.mycar.navigator.LeafPageNavigatorAdapter
import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.quickactionshortcuts.QuickActionShortcutHandler
import com.ixtatia.mycar.rating.InAppRatingCommandStateListener
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.EComRepository
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotionRepository
import com.ixtatia.mycar.screen.leafpage.groupedrcp.RcpLeafPageAvailability
import com.ixtatia.mycar.screen.login.UserLoadingService
import com.ixtatia.mycar.screen.shared.blocking.EngineHoodBlockingService
import com.ixtatia.mycar.screen.shared.featurevisibility.B2BFeatureAvailabilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.SharedPrefsWidgetRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogHandler
import com.ixtatia.mycar.screen.shared.legalinfodialog.LegalInfoDialogHandlerImpl
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.view.UICommandNavigator
import com.ixtatia.mycar.screen.splash.LaunchIntentInterceptor
import com.ixtatia.mycar.shared.AppliveryService
import com.ixtatia.mycar.shared.VehicleInfoChecker
import com.ixtatia.mycar.shared.helper.AppLauncherImpl
import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import com.ixtatia.mycar.shared.helper.EvAssistantHelperForNTG7
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.MyStarUserCurrencyProvider
import com.ixtatia.mycar.shared.helper.MyStarVehicleCapabilitiesProvider
import com.ixtatia.mycar.shared.helper.PhevStar3ChargingInfoHelper
import com.ixtatia.mycar.shared.helper.vehicle.NextServiceHelperImpl
import com.ixtatia.mycar.shared.push.deeplink.DeepLinkValidator
import com.ixtatia.mycar.shared.push.deeplink.MyStarDeepLinkValidator
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.senttocar.AppLauncher
import com.ixtatia.ris.enterprise.shared.features.variations.FeatureVariationService
import com.ixtatia.ris.enterprise.shared.utils.EncryptedRepository
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction
import com.ixtatia.ris.enterprise.shared.utils.SimpleMHelper
import com.ixtatia.ris.enterprise.shared.utils.UserCurrencyProvider
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import org.koin.dsl.bind
import org.koin.dsl.binds
import com.ixtatia.mycar.data.local.EComLocalDataSource
import com.ixtatia.mycar.data.local.RemoteKeyDeactivationLocalDataSource
import com.ixtatia.mycar.data.local.ServicePromotionLocalDataSource
import com.ixtatia.mycar.data.local.StolenVehicleHelpLocalDataSource
import com.ixtatia.mycar.data.local.ValetProtectLocalDataSource
import com.ixtatia.mycar.data.remote.ServicePromotionRemoteDataSource
import com.ixtatia.mycar.data.remote.StolenVehicleHelpRemoteDataSource
import com.ixtatia.mycar.data.remote.ValetProtectRemoteDataSource
import com.ixtatia.mycar.initialization.InitializationRepository
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.CarCommandErrorViewStateProvider
import com.ixtatia.mycar.screen.shared.command.CarCommandErrorViewStateProviderImpl
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.AuxHeatErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.DoorLockErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.EngineErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.FlashHornErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.PreconditionErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.SunroofErrorViewStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.service.commandfeedback.popuperror.WindowsErrorViewStateFactory
import com.ixtatia.mycar.screen.shared.featurevariation.LaunchDarklyFeatureVariationUpdater
import com.ixtatia.mycar.screen.shared.featurevariation.persistance.FeatureVariationPrefsRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.SharedPrefsShortcutRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.ShortcutRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.QuickActionVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.QuickActionVisibilityImpl
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibility
import com.ixtatia.mycar.screen.shared.featurevisibility.visibility.ShortcutVisibilityImpl
import com.ixtatia.mycar.screen.shared.persistance.RcpLeafPageStorage
import com.ixtatia.mycar.screen.shared.view.DataFlowContextAdapter
import com.ixtatia.mycar.shared.automation.AutomationRepository
import com.ixtatia.mycar.shared.helper.CommandAnalyticsTracker
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.mycar.shared.helper.command.delegates.VehicleApiCommandDelegate
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.ris.enterprise.RcpFeatureManagerImpl
import com.ixtatia.ris.enterprise.RcpFeatureStateManager
import com.ixtatia.ris.enterprise.shared.LogoutResistantSharedPreferences
import com.ixtatia.ris.enterprise.shared.featurevisibility.persistance.FlagPrefsRepository
import com.ixtatia.mycar.shared.helper.RcpProvider
import com.ixtatia.mycar.shared.helper.command.delegates.CommandProgressDelayService
import com.ixtatia.mycar.shared.helper.command.delegates.VehicleApiCommandDelayHelper

/**
 * The app's start: what App.onCreate runs (AppLifeCycleManager and the SDK setup it starts) and
 * the app-wide services that live as long as the app.
 */
val singletonsModule = module {
    // Casting androidApplication() to App fails with ClassCastException if Koin was started with
    // another Application type; the same cast recurs in the entries below.
    single { AppLifeCycleManager(androidApplication() as App, get()) }
    single {
        // bluetoothManager is resolved by the ConnectionAutoRefreshable qualifier, so it must
        // match a definition declared with that name rather than one matched by type alone. The
        // privacy center provider is built inline here and cannot be looked up from Koin.
        SDKInitializer(
            app = androidApplication() as App,
            appFamilyInitializer = get(),
            bluetoothManager = get(named("ConnectionAutoRefreshable")),
            eComProvider = get(),
            fuelSdkInitializer = get(),
            privacyCenterProvider = PrivacyCenterProviderImpl(get()),
            context = androidContext()
        )
    }
    single<AppFamilyInitializer> {
        GlobalAppFamilyInitializer(androidApplication() as App, withWebLogin = true, mapProvider = get())
    }
    // Registered only under the EComProvider interface, so a lookup of EComProviderImpl itself
    // finds no definition in this module.
    single<EComProvider> { EComProviderImpl() }
    // The e-commerce products of the SDK's client, read once the app has initialised the SDK.
    single<ProductServiceStatusManager> {
        // The lambda defers getClient(): the EComProvider single is fetched and asked for its
        // client only when the lambda runs, not when this single is built.
        BackendProductServiceStatusManager({ get<EComProvider>().getClient().productsContainerProvider })
    }
    single { FuelSdkInitializer(get(), get(), get(), get()) }
    single { MainNavigator() }
    single {
        // Resolvers are kept in list order: the six fixed ones come first, followed by what
        // buildTypeDeepLinkResolver adds for this Koin instance. The list's EComDeepLinkResolver
        // is a separate object from the EComDeepLinkResolver single declared further down.
        DeepLinkRawResolver(
            listOf(
                PageDeepLinkResolver(), TabNavigationDeepLinkResolver(), RemoteControlDeepLinkResolver(),
                EComDeepLinkResolver(get(), get()), ZalriDexDeepLinkResolver(), MMeDeepLinkResolver()
            ) + buildTypeDeepLinkResolver(getKoin())
        )
    }
    single { ScreenViewAnalytics() }
    single<DialogStackManager> { DefaultDialogStackManager() }
    single<LeafPageFlowManager> { DefaultLeafPageFlowManager() }
    // Here LeafPageNavigator names the class's companion object, which serves as the shared
    // display verifier; the per-activity LeafPageNavigator instances made by the factories below
    // are different objects.
    single<LeafPageDisplayVerifier> { LeafPageNavigator }
    single<ChuckerHandler> { DefaultChuckerHandler() }
    single { VehicleTabExpiringService(get(), get()) }
    single { TemporaryAccessRepository(get(), get()) }
    single<WidgetVisibility> { WidgetVisibilityImpl(get(), get()) }
    single<VehicleServiceVisibility> { VehicleServiceVisibilityImpl(get()) }
    single<VvrVisibility> { VvrVisibilityImpl() }
    single<ServiceWarningVisibility> { ServiceWarningVisibilityImpl(get()) }
    single<DialogEventService> { DefaultDialogEventService() }
    single<LeafPageHeaderTypeEvaluator> { LeafPageHeaderTypeEvaluatorImpl() }
    // The implementation is registered under its own class, and the PushNotificationEventService
    // entry further down returns this same instance, so both lookups get one object.
    single { PushNotificationEventServiceImpl(get()) }
    single { AppFamilyProvider() }
    single { SundownHelper(get()) }
    single<RegionalLeafPageHelper> { GlobalRegionalLeafPageHelper() }
    single<QuickReservationDialogRegionalProvider> { GlobalQuickReservationDialogRegionalProvider() }
    single { SpaConfig() }
    single<PushNotificationEventService> { get<PushNotificationEventServiceImpl>() }
    single<AftersalesInfoProvider> { AftersalesInfoProviderImpl(get(), get()) }
    single<AppLauncher> { AppLauncherImpl(androidContext()) }
    single { AppliveryService(ingressRepository = get(), automationRepository = get()) }
    single<B2BFeatureAvailabilityCheckerAbstraction> { B2BFeatureAvailabilityChecker(get()) }
    single<BuildConfigEvaluator> { BuildConfigEvaluatorImpl() }
    // bind adds RcpLeafPageAvailability as a second type for this one instance, so a lookup of
    // either type returns the same repository.
    single { CarExtraDataRepository(get(), get(), get(), get(), get(), get(), get(), get()) } bind RcpLeafPageAvailability::class
    single { DeepLinkProvider() }
    single { EComDeepLinkResolver(get(), get()) }
    single<EComRepository> { EComRepositoryImpl(get(), get(), get(), get()) }
    // This is a factory inside this module, so each lookup builds a new EComVisibility from its
    // resolved dependencies.
    factory { EComVisibility(get(), get()) }
    single { EncryptedRepository(androidContext()) }
    single { EngineHoodBlockingService(get()) }
    single { EvAssistantHelperForNTG7() }
    single { FamilyPanelDataProviderRegistry() }
    single { FamilyPanels(get(), get(), get(), get()) }
    single { FeatureBasedPopupContentProvider(androidContext(), get()) }
    single { InAppRatingCommandStateListener(get(), get()) }
    single { InAppRatingHelper(get()) }
    // The named arguments show which resolved objects fill initializationRepository and
    // featureToggleManager; InitializationRepository is declared as a single further down in this
    // module.
    single<InitializationStatusService> { InitializationStatusServiceImpl(initializationRepository = get(), featureToggleManager = get()) }
    // One repository instance answers lookups for itself, ActiveFeatureFlagsManager and
    // FeatureVariationService, so flags read through any of these types come from the same object.
    single { LaunchDarklyRepository(get(), get(), get(), get()) } binds arrayOf(ActiveFeatureFlagsManager::class, FeatureVariationService::class)
    single { LaunchIntentInterceptor(get()) }
    single<UiNavigator> { LeafPageNavigatorAdapter(get()) }
    single<LegalInfoDialogHandler> { LegalInfoDialogHandlerImpl(get(), get()) }
    // MHelper and SimpleMHelper lookups both return this instance; MyCarProvider below does the
    // same for MyCarProviderAbstraction.
    single { MHelper() } bind SimpleMHelper::class
    single<MPayProvider> { MPayProviderImpl(androidContext(), get()) }
    single { MyCarProvider(get(), get(), get(), get(), get(), get(), get(), get()) } bind MyCarProviderAbstraction::class
    // This is a factory with nine dependencies, so each lookup builds a fresh validator and
    // resolves all nine again.
    factory<DeepLinkValidator> { MyStarDeepLinkValidator(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single<DynamicThemeManager> { MyStarDynamicThemeManager(androidContext(), get(), get()) }
    single<UserCurrencyProvider> { MyStarUserCurrencyProvider() }
    single<VehicleCapabilitiesProvider> { MyStarVehicleCapabilitiesProvider(get()) }
    single<NextServiceHelper> { NextServiceHelperImpl(get()) }
    single { PhevStar3ChargingInfoHelper() }
    single { QuickActionShortcutHandler(androidContext(), get(), get(), get()) }
    single { RemoteKeyDeactivationRepository(get()) }
    single<ServicePromotionRepository> { ServicePromotionRepositoryImpl(get(), get(), get(), get(), get()) }
    single<WidgetRepository> { SharedPrefsWidgetRepository(get()) }
    single { StatusRepository(get(), get()) }
    single { StolenVehicleHelpRepository(get(), get(), get(), get(), get(), get(), get()) }
    single<ToolbarImageService> { ToolbarImageServiceImpl(get(), androidContext(), get()) }
    single { UICommandNavigator(get(), get()) }
    single { UserLoadingService(get(), get(), get(), get()) }
    single { ValetProtectRepository(get(), get(), get()) }
    single { VehicleInfoChecker(get(), get()) }
    single<VehicleInfoProvider> { VehicleInfoProviderImpl(get()) }
    single { AutomationRepository(androidContext()) }
    // The remote commands' error texts: each factory answers for its own commands.
    single<CarCommandErrorViewStateProvider> {
        // The resources are read once from the Koin context and handed to the provider and to all
        // seven factories, so every error text comes from that one Resources object.
        val resources = androidContext().resources
        CarCommandErrorViewStateProviderImpl(
            resources,
            listOf(
                AuxHeatErrorViewStateFactory(resources), DoorLockErrorViewStateFactory(resources),
                EngineErrorViewStateFactory(resources), FlashHornErrorViewStateFactory(resources),
                PreconditionErrorViewStateFactory(resources), SunroofErrorViewStateFactory(resources),
                WindowsErrorViewStateFactory(resources)
            )
        )
    }
    single { CarInfoHelper(get()) }
    single { CommandAnalyticsTracker(get()) }
    single { DataFlowContextAdapter(get(), get(), get()) }
    // Each data source here is a single, so every repository that takes one by type gets the same
    // instance.
    single { EComLocalDataSource(get(), get()) }
    single { FeatureVariationPrefsRepository(get()) }
    single { FlagPrefsRepository(get()) }
    single { InitializationRepository(get()) }
    single { LaunchDarklyFeatureVariationUpdater() }
    single { LogoutResistantSharedPreferences(androidContext()) }
    // QuickActionVisibility is a factory, unlike ShortcutVisibility below, so each lookup rebuilds
    // it and resolves its three arguments again.
    factory<QuickActionVisibility> { QuickActionVisibilityImpl(get(), get(), get()) }
    single<RcpFeatureStateManager> { RcpFeatureManagerImpl() }
    single { RcpHelper(get()) }
    single { RcpLeafPageStorage(get()) }
    single { RemoteKeyDeactivationLocalDataSource(get()) }
    single { ServicePromotionLocalDataSource(get(), get()) }
    single { ServicePromotionRemoteDataSource(get()) }
    single<ShortcutRepository> { SharedPrefsShortcutRepository(get()) }
    // One instance: the stolen vehicle help repository sets its isSvhAvailable, which the feature visibility checker reads.
    // The AMG battery check reads the selected car from MyCarProvider, which needs this class in turn (through the
    // command tracker, the limited connection state and the feature visibility checker): it is looked up when asked.
    single<ShortcutVisibility> {
        // this is the Koin scope running the definition; keeping a reference to it lets the
        // anonymous checker resolve SpecialCarConditionsChecker at call time instead of now.
        val scope = this
        val specialCarConditionsChecker = object : SpecialCarConditionsChecker {
            // Each call looks up the checker again and forwards to it, so if nothing provides
            // SpecialCarConditionsChecker the failure appears at the first call, not when
            // ShortcutVisibilityImpl is created.
            override fun isCarWithLowCapacityBattery() =
                scope.get<SpecialCarConditionsChecker>().isCarWithLowCapacityBattery()
        }
        // The other four arguments are resolved now, at creation, unlike the wrapped checker.
        ShortcutVisibilityImpl(get(), get(), get(), specialCarConditionsChecker, get())
    }
    single { StolenVehicleHelpLocalDataSource(get(), get()) }
    single { StolenVehicleHelpRemoteDataSource(get()) }
    single { ValetProtectLocalDataSource(get()) }
    single { ValetProtectRemoteDataSource(get()) }
    single { VehicleApiCommandDelegate(get(), get(), get(), get()) }
    single { CommandProgressDelayService(get()) }
    single { RcpProvider(androidContext(), get(), get(), get()) }
    single { VehicleApiCommandDelayHelper(get()) }
    // Library types that the definitions above take: the app's default preferences, resources, Gson, WorkManager,
    // the content resolver.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
    // Resources and the content resolver are factories, so each lookup reads them from the context
    // again instead of caching one object.
    factory<Resources> { androidContext().resources }
    single { Gson() }
    // WorkManager.getInstance(context) gives the process-wide WorkManager; this single only holds
    // the reference it returns.
    single { WorkManager.getInstance(androidContext()) }
    factory<ContentResolver> { androidContext().contentResolver }
    // The app inflates map marker views with the current activity's theme.
    single<ThemeLayoutInflater> { androidApplication() as App }
    // The app's build values (BuildConfig): its region from the app family identifier, what it tells the remote
    // configuration, tracking and feature toggles about itself, and the inbox kit's config as the app family's
    // integrator builds it.
    single { BuildRegionTypeHelper(BuildConfig.APP_FAM_IDENTIFIER) }
    single {
        // The arguments are positional, so their order must match AppInfo's constructor:
        // application id, SDK version, version name, version code, stage, region and build type.
        AppInfo(
            BuildConfig.APPLICATION_ID, BuildConfig.SDK_VERSION, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE,
            BuildConfig.STAGE, BuildConfig.REGION, BuildConfig.BUILD_TYPE
        )
    }
    single {
        // Unlike AppInfo above, the arguments are named. buildNumber is the integer version code
        // as a string, e.g. a code of 1234 becomes "1234", and osVersion is the device's Android
        // release string rather than a build value.
        RemoteConfiguration.AppInfo(
            region = BuildConfig.REGION, version = BuildConfig.VERSION_NAME, packageName = BuildConfig.APPLICATION_ID,
            buildNumber = BuildConfig.VERSION_CODE.toString(), osVersion = Build.VERSION.RELEASE
        )
    }
    single<FeatureToggleSetup> { LaunchDarklyFeatureToggleSetup(BuildConfig.BUILD_TYPE, get()) }
    single {
        // The builder receives the context, the production and test inbox values, new token and
        // config provider objects and the app family identifier; build() runs once, on the first
        // lookup.
        MBZalriDexKitConfig.Builder(
            androidContext(), MyStarSecrets.sdkInboxProd, MyStarSecrets.sdkInboxTest, IngressTokenProvider(),
            MBZalriDexKitConfigProvider(), appIdentifier = MBAppFamily.appIdentifier()
        ).build()
    }
    // The fuel-and-pay SDK's settings (the app's own FuelNPaySettings, not the SDK's empty ones) and the signed-in
    // user's token, which the SDK sends as a bearer token.
    single<FuelDebugSettings> { FuelNPaySettings() }
    single<CiamTokenProvider> {
        object : CiamTokenProvider {
            /**
             * runBlocking holds the calling thread until the refresh returns; getOrNull turns a
             * failed result into null, and ?.token then yields null as well.
             */
            override fun getCiamToken() = runBlocking { IngressRepository.getRefreshedToken() }.getOrNull()?.token
        }
    }
    single<RetrofitClientProvider> { DefaultRetrofitClientProvider() }
    // Retrofit's create builds the API implementation from the shared client provider's Retrofit;
    // because this is a single, that happens once and later lookups reuse it.
    single<FileDownloadApi> { get<RetrofitClientProvider>().retrofit().create(FileDownloadApi::class.java) }
    single<BitmapDecoder> {
        object : BitmapDecoder {
            /**
             * Both methods forward to BitmapFactory, which returns null when the file or resource
             * cannot be decoded.
             */
            override fun decodeFile(path: String) = BitmapFactory.decodeFile(path)
            override fun decodeResource(context: Context, drawableIdRes: Int) =
                BitmapFactory.decodeResource(context.resources, drawableIdRes)
        }
    }
    // Re-exposes the TemporaryAccessRepository single under its abstraction, so both types resolve
    // to the same repository.
    single<TemporaryAccessRepositoryAbstraction> { get<TemporaryAccessRepository>() }
    // The home tab's snack bars: those of the remote software update and of aftersales, merged.
    factory<GetSnackBarInteractor> {
        // This is a factory, so each lookup builds a new remote software update interactor with
        // the Koin context. The aftersales interactor is resolved by its concrete type and so
        // follows whatever lifetime its own definition has.
        GlobalGetSnackBarInteractor(
            snackBarInteractors = listOf(
                GetRemoteSoftwareUpdateSnackBarInteractor(
                    context = androidContext(), vehicleStatusManager = get(), notificationRepository = get(),
                    leafPageDisplayVerifier = get(), uiNavigator = get()
                ),
                get<AftersalesSnackBarInteractor>()
            )
        )
    }
    // Deep links reach the home tab as pages, as remote control commands, as the inbox's links (which open the
    // inbox with the link) and as tabs: each mapper takes its own kind.
    factory<DeepLinkCommandMapper> {
        // The safe cast turns every other kind of deep link into null, which lets the combined
        // mapper move on to the next mapper.
        val inbox = object : DeepLinkCommandMapper {
            override fun map(deepLink: InAppDeepLink) =
                (deepLink as? InAppDeepLink.ZalriDexNavigation)?.let { Command.Navigation.OpenZalriDexInbox(it.rawDeepLink) }
        }
        val tab = object : DeepLinkCommandMapper {
            override fun map(deepLink: InAppDeepLink) = (deepLink as? InAppDeepLink.TabNavigation)?.let {
                when (it.type) {
                    TabNavigationDeepLinkType.HOME_TAB_VIEW -> Command.Navigation.HomeTab.OpenHomeTab
                    TabNavigationDeepLinkType.VEHICLE_TAB_VIEW -> Command.Navigation.HomeTab.OpenVehicleTab
                    TabNavigationDeepLinkType.STORE_TAB_VIEW -> Command.Navigation.HomeTab.OpenStoreTab
                }
            }
        }
        // List order decides precedence: the page mapper is asked first, then the remote control,
        // inbox and tab mappers.
        val mappers = listOf(PageDeepLinkCommandMapper(get(), get(), get(), get(), get()), RemoteControlDeepLinkCommandMapper(), inbox, tab)
        object : DeepLinkCommandMapper {
            // firstNotNullOfOrNull returns the first non-null command and stops there; if all four
            // mappers give null, the result is null. E.g. a TabNavigation link of type
            // STORE_TAB_VIEW, if the page and remote control mappers return null for it, gets null
            // from the inbox mapper's failed cast and OpenStoreTab from the tab mapper.
            override fun map(deepLink: InAppDeepLink) = mappers.firstNotNullOfOrNull { it.map(deepLink) }
        }
    }
    // This build type (app store) intercepts no key press of the main activity. A selected tab tells whether the
    // vehicle tab, which shows the feature highlights, is on screen (new highlights then mark no badge), and the
    // tabs' badges are evaluated again (the vehicle tab's display time, set by the page's view model, clears its own).
    single<OnKeyDownInterceptor> {
        object : OnKeyDownInterceptor {
            /**
             * The event is nullable and never read, so a null event gets the same answer as any
             * other.
             */
            override fun isIntercepted(event: KeyEvent?) = false
        }
    }
    // An anonymous single with no fields; onTabSelected is a suspend function, so it must be
    // called from a coroutine.
    single<TabSelectionStateManager> {
        object : TabSelectionStateManager {
            override suspend fun onTabSelected(tabItem: TabItem) {
                // Both collaborators are looked up on every selection, not captured when the
                // manager is created. Only a tab whose tabName is exactly "VEHICLE" sets the flag
                // to true; selecting any other tab sets it to false.
                get<HighlightDisplayTracker>().setAreHighlightsBeingDisplayed(tabItem.tabName == "VEHICLE")
                // This runs after the flag is set, so the re-evaluated badges already see whether
                // the vehicle tab is showing.
                get<BottomNavigationStateManager>().onStateChange()
            }
        }
    }
    // The main activity's menu and the leaf page navigator of a screen, for the activity that hands itself in.
    factory { (activity: MBAppFamilyActivity) -> LeafPageNavigator(activity) }
    // Each handler gets a new MBDialogFragment.Builder instead of a shared one.
    factory { MenuEntryNavigationHandler(get(), get(), get(), MBDialogFragment.Builder()) }
    // This factory also needs the activity as a parameter. The entry provider builds its own
    // LeafPageNavigator from the activity instead of using the factory above, and the profile
    // delegate gets the same activity along with the CustomContentManager object.
    factory { (activity: MBAppFamilyActivity) ->
        MenuEntriesManager(
            MyStarMenuEntryProvider(
                get(), get(), activity, LeafPageNavigator(activity),
                // This build adds no entries of its own.
                AdditionalEntryInterceptor { emptyList() }
            ),
            ProfileMenuEntryDelegate(activity, CustomContentManager)
        )
    }
}
