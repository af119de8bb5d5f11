/*
 * Opens the category tabs on the category that the shared view model has selected. Once the view
 * exists, it looks up that category's key and asks the category view model to load its list. The
 * composed screen then follows the shared categories and selection as they change. The category
 * view model lives in the activity's store, so other fragments that ask the same store for this
 * class get the same instance.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import com.ixtatia.mbsupportkit.ui.screens.compose.DynamicCategoryListingScreen
import com.ixtatia.mbsupportkit.ui.viewmodel.DynamicCategoryListingViewModel

/**
 * The FAQ categories as tabs (opened from a category card of the FAQ screen): the chosen category's
 * tab first, each tab listing its articles.
 */
class DynamicCategoryListingFragment : FaqBaseFragment() {

    private val categoryViewModel: DynamicCategoryListingViewModel by createViewModelLazy(
        DynamicCategoryListingViewModel::class,
        { requireActivity().viewModelStore },
        DynamicCategoryListingFragmentActivityViewModelsExtras(null, this),
        DynamicCategoryListingFragmentActivityViewModelsFactory(this),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keys come in the map's iteration order; before any list is loaded they are empty and
        // nothing is fetched.
        val slugs = sharedViewModel.categoriesList.value?.keys?.toList().orEmpty()
        val index = sharedViewModel.selectedCategoryIndex.value ?: 0
        // getOrNull skips an index past the end: with keys [a, b], index 1 fetches b and index 2
        // fetches nothing.
        slugs.getOrNull(index)?.let { categoryViewModel.fetchCategoryListFromRemote(it) }
    }

    override fun onNavigationIconClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @Composable
    override fun FragmentContent(innerPadding: PaddingValues) {
        val categories = sharedViewModel.categoriesList.collectAsState()
        val selectedIndex = sharedViewModel.selectedCategoryIndex.collectAsState()
        DynamicCategoryListingScreen(innerPadding, categories.value, selectedIndex.value, categoryViewModel)
    }
}
