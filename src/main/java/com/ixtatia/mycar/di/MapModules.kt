/*
 * Registers Koin bindings from the app's map-provider interfaces to Google-based implementations.
 * Every binding except the named map manager is a single, so all lookups of that type share one
 * instance, built on first request. Both map-manager bindings build a GoogleMapManager from the
 * same dependencies. The instances from the named factory therefore share the auto-suggest,
 * animation-handler and other singletons with the default manager.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.mapproviderapi.RouteCalculator
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PlaceDetailsRepository
import com.ixtatia.mycar.mapproviderapi.abstraction.VehicleSearchAnimationHandler
import com.ixtatia.mycar.mapproviderapi.geocoder.Geocoder
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapGeocoder
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapManager
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapRouteCalculator
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapSearchAutoSuggest
import com.ixtatia.ris.enterprise.mymap.map.google.GoogleMapsVehicleSearchAnimationHandler
import com.ixtatia.ris.enterprise.mymap.map.google.networking.DefaultPlaceDetailsRepository
import com.ixtatia.ris.enterprise.mymap.map.google.search.DefaultSearchApi
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

val mapModule = module {
    single<MapManager> {
        // The auto-suggest API is resolved through its interface and cast back to the concrete
        // Google type. This works only while the SearchAutoSuggestApi binding below creates a
        // GoogleMapSearchAutoSuggest; rebinding it to another class would make this resolution
        // throw a ClassCastException.
        GoogleMapManager(
            get<LocaleHelper>(),
            get<SearchAutoSuggestApi>() as GoogleMapSearchAutoSuggest,
            androidApplication(),
            get<VehicleSearchAnimationHandler>(),
            get<SettingsPreferences>(),
            get<ActiveFeatureFlagsManager>()
        )
    }

    // A factory builds a fresh GoogleMapManager on each get with the SDK_MAP_MANAGER qualifier,
    // unlike the unqualified single above.
    factory<MapManager>(named("SDK_MAP_MANAGER")) {
        GoogleMapManager(
            get<LocaleHelper>(),
            get<SearchAutoSuggestApi>() as GoogleMapSearchAutoSuggest,
            androidApplication(),
            get<VehicleSearchAnimationHandler>(),
            get<SettingsPreferences>(),
            get<ActiveFeatureFlagsManager>()
        )
    }

    single<SearchAutoSuggestApi> {
        GoogleMapSearchAutoSuggest()
    }

    single<Geocoder> {
        GoogleMapGeocoder()
    }

    single<RouteCalculator> {
        GoogleMapRouteCalculator()
    }

    single<SearchApi> {
        // Wraps the same auto-suggest singleton that the map managers receive.
        DefaultSearchApi(
            get<SearchAutoSuggestApi>()
        )
    }

    single<VehicleSearchAnimationHandler> {
        GoogleMapsVehicleSearchAnimationHandler()
    }

    single<PlaceDetailsRepository> {
        DefaultPlaceDetailsRepository()
    }
}
