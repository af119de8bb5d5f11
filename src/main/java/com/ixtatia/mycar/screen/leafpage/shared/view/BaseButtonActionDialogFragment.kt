package com.ixtatia.mycar.screen.leafpage.shared.view

import android.os.Bundle
import android.view.View
import com.ixtatia.mycar.shared.extension.observeFilterNotNull

@Deprecated(
    message = "This class is deprecated and will be removed in the future in favor of LeafPageDialogFragment.",
    replaceWith = ReplaceWith("LeafPageDialogFragment")
)
abstract class BaseButtonActionDialogFragment<VM : BaseButtonActionDialogViewModel> : BaseActionDialogFragment<VM>() {

    /**
     * Binds the action bar once the view exists. It binds again on every unhandled force-refresh
     * event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.actionButtonForceRefresh.observeFilterNotNull(this) { contentEvent ->
            contentEvent.getContentIfNotHandled()?.let {
                setupActionView()
            }
        }
        setupActionView()
    }

    /**
     * Without a slidingActionBar nothing is bound. Each call registers new observers with this
     * fragment as owner.
     */
    private fun setupActionView() = baseViewBinding.slidingActionBar?.apply {
        bind(viewModel.actionBarConfig, viewModel)
        viewModel.actionButtonState.observe(this@BaseButtonActionDialogFragment) { state ->
            setState(state)
        }
        viewModel.actionButtonVisibility.observeFilterNotNull(this@BaseButtonActionDialogFragment) {
            visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.selectedActionbarConfig.observeFilterNotNull(this@BaseButtonActionDialogFragment) { actionButtonConfig ->
            setSelectedState(actionButtonConfig)
        }
    }
}
