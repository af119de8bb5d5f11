/*
 * Shows an article's answer once the category view model has loaded it. That view model comes from
 * the activity's store, so it is the same one the category tabs used. The fetch starts when the
 * view is created, and the screen composes only while the detail is non-null.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import com.ixtatia.mbsupportkit.ui.screens.compose.CategoryFaqDetailScreen
import com.ixtatia.mbsupportkit.ui.viewmodel.DynamicCategoryListingViewModel

/**
 * The answer of an article picked in a category's list (its slug is held by the category view
 * model of the activity).
 */
class SupportCategoryFaqDetailFragment : FaqBaseFragment() {

    private val categoryViewModel: DynamicCategoryListingViewModel by createViewModelLazy(
        DynamicCategoryListingViewModel::class,
        { requireActivity().viewModelStore },
        SupportCategoryFaqDetailFragmentExtrasProducer(null, this),
        SupportCategoryFaqDetailFragmentFactoryProducer(this),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryViewModel.fetchCategoryFaqDetailFromRemote()
    }

    override fun onNavigationIconClick() {
        // Undoes the last back-stack transaction of the activity's fragment manager.
        requireActivity().supportFragmentManager.popBackStack()
    }

    @Composable
    override fun FragmentContent(innerPadding: PaddingValues) {
        val detail = categoryViewModel.categoryFaqDetail.collectAsState()
        // Until the detail arrives, nothing is drawn inside the padding.
        detail.value?.let { CategoryFaqDetailScreen(it, innerPadding) }
    }
}
