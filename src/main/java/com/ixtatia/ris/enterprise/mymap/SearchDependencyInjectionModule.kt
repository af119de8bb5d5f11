/*
 * Builds a Koin module that publishes this object as the Search feature together with the search
 * API, history repository and view model, all resolved by type.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.features.search.Search
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.ris.enterprise.mymap.ui.SearchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class SearchModule : Search {

    fun getDependencyInjectionModule(): Module = module {

        // The module itself is the Search feature instance
        single<Search> { this@SearchModule }

        single { SearchApi(get()) }

        single { SearchHistoryRepository(get()) }

        // Each get() is resolved by constructor parameter type from the loaded modules, so both
        // dependencies must be registered before this view model is requested.
        viewModel { SearchViewModel(get(), get()) }
    }
}
