package com.ixtatia.mbsupportkit.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/** Uses the producer's extras when it gives any, otherwise the hosting activity's defaults. */
class DynamicCategoryListingFragmentActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val thisActivityViewModels: Fragment
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer or null extras both fall back to the activity's defaults.
        val extras = extrasProducer?.invoke()

        // Throws IllegalStateException if the fragment is not yet attached to an activity.
        return extras ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}
