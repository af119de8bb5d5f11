/*
 * Function object supplying ViewModel creation extras, preferring a caller's producer over the
 * host activity's defaults.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class SupportCategoryFaqDetailFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Activity defaults apply when the producer is null or returns null; the fragment must be
        // attached.
        return extrasProducer?.invoke()
            ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
