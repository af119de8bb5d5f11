package com.ixtatia.mycar.di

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
import com.ixtatia.mycar.shared.deeplink.resolver.zalridex.ZalriDexDeepLinkResolver
import com.ixtatia.mycar.screen.shared.basedialog.DialogStackManager
import com.ixtatia.mycar.screen.shared.flow.DefaultLeafPageFlowManager
import com.ixtatia.mycar.screen.shared.flow.LeafPageFlowManager
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.chucker.DefaultChuckerHandler
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's start: what App.onCreate runs (AppLifeCycleManager and the SDK setup it starts) and
 * the app-wide services that live as long as the app.
 */
val singletonsModule = module {
    single { AppLifeCycleManager(androidApplication() as App, get()) }
    single {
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
    single<EComProvider> { EComProviderImpl() }
    single { FuelSdkInitializer(get(), get(), get(), get()) }
    single { MainNavigator() }
    single {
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
    single<ChuckerHandler> { DefaultChuckerHandler() }
    single { VehicleTabExpiringService(get(), get()) }
    single { TemporaryAccessRepository(get(), get()) }
    single<WidgetVisibility> { WidgetVisibilityImpl(get(), get()) }
    single<VehicleServiceVisibility> { VehicleServiceVisibilityImpl(get()) }
    single<ServiceWarningVisibility> { ServiceWarningVisibilityImpl(get()) }
    single<DialogEventService> { DefaultDialogEventService() }
    single<LeafPageHeaderTypeEvaluator> { LeafPageHeaderTypeEvaluatorImpl() }
    single { PushNotificationEventServiceImpl(get()) }
    single { AppFamilyProvider() }
    single { SundownHelper(get()) }
    single<RegionalLeafPageHelper> { GlobalRegionalLeafPageHelper() }
    single<QuickReservationDialogRegionalProvider> { GlobalQuickReservationDialogRegionalProvider() }
    single { SpaConfig() }
    single<PushNotificationEventService> { get<PushNotificationEventServiceImpl>() }
}
