/*
 * Hosts a PayPal Billing Agreement creation flow in a bottom sheet whose content fragments come
 * from a remote controller through the view model. The sheet must be built with getInstance,
 * because that sets the factory the viewModels delegate needs. On first creation the sheet starts
 * the controller, then collects view state while started. Each new navigation state swaps the
 * child fragment and title and is acknowledged back, and a dismiss flag closes the sheet.
 */
package com.drasazo.android.controllers.paypalba.modal.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drasazo.android.R
import com.drasazo.android.controllers.paypalba.CreatePayPalBAPrivateParams
import com.drasazo.android.controllers.paypalba.router.CreatePayPalBACallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * This Bottom Sheet implements the PayPal Billing Agreement controller creation flow.
 */
internal class CreatePayPalBABottomSheet : BaseBottomSheetFragment() {

    /**
     * The viewModels delegate reads this lazily on first access of viewModel, so it has to be
     * assigned before the view is created.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: CreatePayPalBABottomSheetViewModel by viewModels(factoryProducer = { viewModelFactory })

    companion object {
        fun getInstance(params: CreatePayPalBAPrivateParams, callback: CreatePayPalBACallback): CreatePayPalBABottomSheet {
            val sheet = CreatePayPalBABottomSheet()
            sheet.viewModelFactory = CreatePayPalBABottomSheetViewModel.getFactory(params) { callback }
            return sheet
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start the remote controller to create a new PayPal Billing Agreement
        if (savedInstanceState == null) {
            // Skipped when restoring from saved state, because the view model and the controller
            // running in its scope outlive a configuration change.
            viewModel.show(requireActivity())
        }

        // Handle click on the close button of the Toolbar
        toolBarIcon?.setOnClickListener {
            // Goes through the reducer instead of calling dismiss directly, so closing follows the
            // same state path as the flow's own results.
            viewModel.viewStateFlow.reduceAndSet(CreatePayPalBABottomSheetViewState.Intent.Dismiss)
        }

        lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and resumes with the latest state
            // when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewStateFlow.collect { state -> observeViewState(state) }
            }
        }
    }

    private fun observeViewState(state: CreatePayPalBABottomSheetViewState) {
        if (state.shouldDismiss) dismiss()
        if (state.nextNavigationState != null) {
            // Replace current navigation state to the new one provided by the remote controller
            childFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, state.nextNavigationState.fragment)
                .commit()

            // Update title based on the new navigation state
            updateTitle(state.nextNavigationState.title)

            // Tells the reducer that the pending navigation state has been applied, so it can be
            // cleared before the next collection.
            viewModel.viewStateFlow.reduceAndSet(CreatePayPalBABottomSheetViewState.Intent.NewNavigationStateApplied)
        }
    }

    /**
     * Fires when the user cancels the dialog, for example with back or a tap outside; the flow's
     * own results close the sheet through dismiss instead.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancelled()
    }
}
