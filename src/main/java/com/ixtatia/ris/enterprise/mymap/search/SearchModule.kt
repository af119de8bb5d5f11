/*
 * Registers the search feature in Koin and serves as the feature's own Search entry point, with
 * SearchFragment as its content screen. Its Koin module shares one history repository and one
 * default text interceptor, and builds a new SearchViewModel on each resolution from dependencies
 * looked up in the container.
 */
package com.ixtatia.ris.enterprise.mymap.search

import androidx.fragment.app.Fragment
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.search.persistence.SearchHistoryRepositoryImpl
import com.ixtatia.ris.enterprise.mymap.search.ui.SearchFragment
import com.ixtatia.ris.enterprise.mymap.search.ui.SearchViewModel
import com.ixtatia.ris.enterprise.mymap.search.utils.DefaultSearchTextInterceptor
import com.ixtatia.ris.enterprise.mymap.search.utils.SearchTextInterceptor
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

class SearchModule : FeatureModule(), Search {

    override fun getContentFragment(): Fragment {
        return SearchFragment()
    }

    /**
     * The getter runs module { } on every read, so each access yields a new Module object with the
     * same definitions.
     */
    override val dependencyInjectionModule: Module get() = module {
        // Resolving Search returns this very module object, not a new instance.
        single<Search> { this@SearchModule }
        single<SearchHistoryRepository> {
            // One repository instance is shared by every SearchViewModel the factory below builds,
            // so history stays the same across screens.
            SearchHistoryRepositoryImpl(androidContext(), get<MapManager>())
        }
        // Factory: each resolution constructs a new view model. The cast of VehicleStatusDelegate
        // to VehicleDataProvider throws ClassCastException if the bound delegate does not
        // implement that type.
        factory {
            SearchViewModel(
                androidApplication(),
                get<AddressRepository>(),
                get<SearchApi>(),
                get<ChargingApi>(),
                get<FeatureVisibilityCheckerAbstraction>(),
                get<LocationProvider>(),
                get<VehicleStatusDelegate>() as VehicleDataProvider,
                get<SearchHistoryRepository>(),
                get<FleetGeofenceService>(),
                getOrNull<SearchTextInterceptor>() ?: DefaultSearchTextInterceptor(),
                get<ParkingNavigator>(),
                get<VisibilityEvaluatorInitializer>()
            )
        }
        // Because this binding exists, the getOrNull lookup in the factory normally finds it. The
        // inline DefaultSearchTextInterceptor is built only when no interceptor is bound.
        single<SearchTextInterceptor> { DefaultSearchTextInterceptor() }
    }
}
