/*
 * Builds a SearchAndPickViewModel from the given map and a new filter interactor. The interactor
 * uses the device's default locale, read when create runs.
 */
package com.ixtatia.mbappfamily.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.picker.interactor.FilterValuesInteractorImpl
import com.ixtatia.mbappfamily.picker.items.SearchAndPickItem
import java.util.Locale

class SearchAndPickViewModelFactory(private val values: Map<String, String>) : ViewModelProvider.Factory {

    /**
     * The requested class is not checked, and the result is cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =

        SearchAndPickViewModel(
            values = values,
            filterValuesInteractor = FilterValuesInteractorImpl<SearchAndPickItem>(locale = Locale.getDefault())
        ) as T
}
