/*
 * Wires the feature highlights screens into Koin. Preference storage, the mapper and the generated
 * network API feed one repository, which a stateful service wraps, and each view model combines
 * that service with its own view service. Definitions marked single are built once per container,
 * so the overview and detail view models share the same stateful service and repository, while
 * every view model request builds a new instance. Dependencies such as ActiveFeatureFlagsManager,
 * VehicleInfoManager or AppFamilyRepo must be declared in another loaded module, or the first
 * lookup fails at runtime.
 */
package com.ixtatia.mycar.leafpage

import com.ixtatia.mycar.carstatus.domain.service.ServiceIdStatusManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.deeplink.DeepLinkRawResolver
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.leafpage.featurehighlights.backend.FeatureHighlightsApiCreator
import com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.apis.ApiApi
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailViewModel
import com.ixtatia.mycar.leafpage.featurehighlights.detail.FeatureHighlightsDetailViewService
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsMapper
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsPreferenceStorage
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsPreferenceStorageImpl
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepository
import com.ixtatia.mycar.leafpage.featurehighlights.domain.FeatureHighlightsRepositoryImpl
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightStateFullService
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewViewModel
import com.ixtatia.mycar.leafpage.featurehighlights.overview.FeatureHighlightsOverviewViewService
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.preferences.OverviewWhatIsNewSeenVisibility
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import mercedesbenz.feature.misc.universaldeeplink.UniversalLinkRegistry
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

val featureHighlightsModule: Module = module {

    // androidContext() makes resolution fail when Koin was started without an Android context, so
    // this and the other context-based definitions depend on that setup.
    single<FeatureHighlightsPreferenceStorage> { FeatureHighlightsPreferenceStorageImpl(this.androidContext(), get<ActiveFeatureFlagsManager>(), get<VehicleInfoManager>()) }
    single<FeatureHighlightsMapper> { FeatureHighlightsMapper() }
    single<ApiApi> {
        // The API object is created once from the generated interface's Class object, so all
        // requests share one client built with the time formatting and network inspection helpers.
        FeatureHighlightsApiCreator(androidContext(), get<FormatTimeUtils>(), get<ChuckerHandler>()).createApi(ApiApi::class.java)
    }

    single<FeatureHighlightsRepository> {
        // The repository receives the same storage and mapper singletons declared above rather
        // than private copies.
        FeatureHighlightsRepositoryImpl(get<ApiApi>(), get<ActiveFeatureFlagsManager>(), get<AppFamilyRepo>(), get<LocaleHelper>(), get<FeatureHighlightsPreferenceStorage>(), get<VehicleInfoManager>(), get<FeatureHighlightsMapper>())
    }

    single<FeatureHighlightsOverviewViewService> { FeatureHighlightsOverviewViewService(get<OverviewWhatIsNewSeenVisibility>(), this.androidContext()) }
    single<FeatureHighlightsDetailViewService> { FeatureHighlightsDetailViewService(get<ServiceIdStatusManager>(), this.androidContext()) }
    // Because this is a single, any state kept inside it is seen by both view models.
    single<FeatureHighlightStateFullService> { FeatureHighlightStateFullService(get<FeatureHighlightsRepository>()) }

    // The factory yields a fresh view model on each injection, while its services stay shared.
    factory<FeatureHighlightsOverviewViewModel> { FeatureHighlightsOverviewViewModel(get<FeatureHighlightStateFullService>(), get<FeatureHighlightsOverviewViewService>()) }
    factory<FeatureHighlightsDetailViewModel> {
        FeatureHighlightsDetailViewModel(
            get<FeatureHighlightStateFullService>(),
            get<FeatureHighlightsDetailViewService>(),
            get<DeepLinkRawResolver>(),
            // A deep link is resolvable when a universal link handler matches it
            object : SdkDeepLinkResolver {
                // Only whether a handler id comes back matters; which id matches is ignored.
                override fun isResolveAble(deepLink: String): Boolean = UniversalLinkRegistry.peekMatchingHandlerId(deepLink) != null
            }
        )
    }
}
