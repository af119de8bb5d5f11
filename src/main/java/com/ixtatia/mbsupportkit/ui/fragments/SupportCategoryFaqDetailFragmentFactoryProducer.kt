/*
 * Function object returning the host activity's default ViewModel factory, read afresh on each
 * invocation.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SupportCategoryFaqDetailFragmentFactoryProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
