/*
 * Builds a Koin module that wires Adjust and Firebase tracking, oversized-navigation limits and
 * dynamic-theme services. Callers ask for interfaces such as TrackingProvider and never name the
 * concrete classes. Every definition in this block except FirebaseProvider is a lazily created
 * singleton. Each get() resolves by type from any loaded module, so the order of declarations here
 * does not matter.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbmobilesdk.service.tracking.TrackingProvider
import com.ixtatia.mycar.carstatus.domain.capabilities.CapabilityManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.ecom.FirebaseAnalyticsProviderImpl
import com.ixtatia.mycar.tracking.EceAdjustEventMapper
import com.ixtatia.mycar.tracking.EceTrackingProvider
import com.ixtatia.mycar.tracking.FirebaseProvider
import com.ixtatia.mycar.tracking.UserPropertyTracking
import com.ixtatia.mycar.tracking.UserPropertyTrackingImpl
import com.ixtatia.mycar.tracking.adjust.AdjustInfo
import com.ixtatia.mycar.tracking.adjust.AdjustTrackingImpl
import com.ixtatia.mycar.tracking.adjust.contract.AdjustSettingsManager
import com.ixtatia.mycar.tracking.adjust.contract.AdjustTracking
import com.ixtatia.mycar.tracking.adjust.data.AdjustDataResidency
import com.ixtatia.mycar.tracking.adjust.di.adjustModule
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.ovnMinMaxDefault
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameterLimits
import com.ixtatia.ris.enterprise.shared.data.AppInfo
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.MyStarSecrets
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import com.ixtatia.mbmobilesdk.service.dynamictheme.DynamicThemeRepositoryImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.domain.DynamicThemeRepository
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSource
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSource
import com.ixtatia.mbmobilesdk.service.dynamictheme.remotedata.DynamicThemeRemoteDataSourceImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DefaultFileNameSanitizer
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractor
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.DynamicThemeExtractorImpl
import com.ixtatia.mbmobilesdk.service.dynamictheme.localdata.FileNameSanitizer
import org.koin.android.ext.koin.androidContext

internal val eceModule = module {
    // Loading eceModule also registers adjustModule's definitions. The get() calls below can be
    // resolved from those or from any other loaded module.
    includes(adjustModule)
    // The event mapper is built inline, not resolved. The Adjust info pairs the token with EU data
    // residency.
    single<AdjustTracking> {
        AdjustTrackingImpl(
            app = androidApplication(),
            appFamilyRepo = get(),
            eventMapper = EceAdjustEventMapper(),
            adjustSettingsManager = get(),
            appInfo = get(),
            adjustInfo = AdjustInfo(MyStarSecrets.adjustToken, AdjustDataResidency.EU)
        )
    }

    // Because this is a single, the FirebaseProvider factory is invoked for it only once, when
    // this provider is first requested.
    single<TrackingProvider> {
        EceTrackingProvider(
            adjustTracking = get(),
            firebaseProvider = get()
        )
    }

    // The provider receives the tracking-enabled preference as a flow rather than as a current
    // value.
    single<FirebaseAnalyticsProvider> {
        FirebaseAnalyticsProviderImpl(
            context = get(),
            trackingEnabledPreferenceFlow = MBAppFamily.trackingEnabledPreferenceFlow()
        )
    }

    // Each request builds a new FirebaseProvider, unlike the singles around it.
    factory<FirebaseProvider> {
        FirebaseProvider()
    }

    // If a definition for one of the resolved managers or the helper is missing, the first request
    // throws, not module loading.
    single<UserPropertyTracking> {
        UserPropertyTrackingImpl(
            application = androidApplication(),
            localeHelper = get(),
            vehicleInfoManager = get(),
            capabilityManager = get(),
        )
    }
    // ovnMinMaxDefault() runs once, on first request, and its result is reused.
    single<OvnParameterLimits> { ovnMinMaxDefault() }
    single<DynamicThemeRepository> { DynamicThemeRepositoryImpl(get(), get()) }
    single<DynamicThemeLocalDataSource> { DynamicThemeLocalDataSourceImpl(get(), get()) }
    single<DynamicThemeRemoteDataSource> { DynamicThemeRemoteDataSourceImpl(get()) }
    single<FileNameSanitizer> { DefaultFileNameSanitizer() }
    // The context is passed explicitly, and the second argument is resolved by type.
    single<DynamicThemeExtractor> { DynamicThemeExtractorImpl(androidContext(), get()) }
}
