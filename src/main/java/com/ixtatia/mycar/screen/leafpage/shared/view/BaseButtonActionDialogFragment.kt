/*
 * Binds a button dialog's sliding action bar to its view model's button state, visibility and
 * selected configuration. Binding happens once when the view is created and again each time the
 * view model fires actionButtonForceRefresh, which replaces the earlier observers.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.",
    replaceWith = ReplaceWith("LeafPageDialogFragment")
)
abstract class BaseButtonActionDialogFragment<VM : BaseButtonActionDialogViewModel> : BaseActionDialogFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.actionButtonForceRefresh.observeFilterNotNull(viewLifecycleOwner) { contentEvent ->
            contentEvent.getContentIfNotHandled()?.let {
                setupActionView()
            }
        }
        setupActionView()
    }

    /**
     * Without a slidingActionBar nothing is bound. Each call replaces the observers registered with
     * the view lifecycle as owner.
     */
    private fun setupActionView() = baseViewBinding.slidingActionBar?.apply {
        // Binding uses the view model's current actionBarConfig, so a forced refresh picks up a
        // configuration the view model has replaced.
        bind(viewModel.actionBarConfig, viewModel)
        viewModel.actionButtonState.removeObservers(viewLifecycleOwner)
        viewModel.actionButtonVisibility.removeObservers(viewLifecycleOwner)
        viewModel.selectedActionbarConfig.removeObservers(viewLifecycleOwner)
        viewModel.actionButtonState.observe(viewLifecycleOwner) { state ->
            setState(state)
        }
        viewModel.actionButtonVisibility.observeFilterNotNull(viewLifecycleOwner) {
            // GONE rather than INVISIBLE, so a hidden bar takes up no layout space.
            visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.selectedActionbarConfig.observeFilterNotNull(viewLifecycleOwner) { actionButtonConfig ->
            setSelectedState(actionButtonConfig)
        }
    }
}
