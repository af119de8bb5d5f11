/*
 * Acts as a zero-argument function that, on every call, returns the default view model factory of
 * the activity hosting the given fragment.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/** Supplies the hosting activity's default view model factory. */
class DynamicCategoryListingFragmentActivityViewModelsFactory(
    private val thisActivityViewModels: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {

        // requireActivity throws IllegalStateException while the fragment is detached, so invoke
        // only after attachment.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
