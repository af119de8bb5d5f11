package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.ixtatia.mycar.R

/**
 * Base dialog fragment that observes [BaseNbsDialogViewModel.isLoading] to toggle the loading indicator.
 *
 * @see BaseDialogFragment
 * @see BaseDialogViewModel
 */
@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of composition with LeafPageDialogFragment. There is not a direct replacement  for this class, but the functionality can be achieved by a concrete view model explicitly declaring its dependencies and using them",
    replaceWith = ReplaceWith(""),
    level = DeprecationLevel.WARNING
)
abstract class BaseNoStatusBarDialog<VM : BaseNbsDialogViewModel> : BaseDialogFragment<VM>() {

    /**
     * Overrides the base fragment's default so these dialogs show no grey visual area.
     */
    override var hasGreyVisualArea: Boolean = false

    /**
     * Whether the dividers below the status line are shown
     */
    open val hasStatusLineDivider = false

    /**
     * Whether the top preview shadow divider is shown
     */
    open val hasTopShadowDivider = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed.
        // LiveData delivers the current value, initially true, once the view starts.
        viewModel.isLoading.observe(viewLifecycleOwner, ::toggleLoadingVisibility)

        // setup the top preview shadow divider
        baseViewBinding.previewDividerShadow?.isVisible = hasTopShadowDivider

        // setup the divider shadow visibility under the status line
        baseViewBinding.visualAreaDividerShadow?.isVisible = hasStatusLineDivider
        // Unlike the two shadow views, the header divider is not null-safe, so the header layout
        // must contain it.
        baseViewBinding.layoutHeader.imgDivider.isVisible = hasStatusLineDivider
    }

    /**
     * Shows or hides the loading indicator
     *
     * @param isVisible toggle for visibility of the loading indicator
     */
    protected open fun toggleLoadingVisibility(isVisible: Boolean) {
        // This does nothing if the view is gone or the layout has no loading_indicator.
        view?.findViewById<View>(R.id.loading_indicator)?.isVisible = isVisible
    }
}
