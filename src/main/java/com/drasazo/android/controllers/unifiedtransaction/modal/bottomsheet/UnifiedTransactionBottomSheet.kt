/*
 * Shows a unified transaction flow inside a bottom sheet dialog. getInstance puts the params into
 * the arguments bundle and keeps the callback on the instance, and the view model is built from
 * both the first time it is requested. On first creation, onViewCreated asks the view model's
 * controller to start the flow and hands it the view model's callbacks. Navigation states come
 * back through updateStateEvent and replace the child fragment and toolbar, while finish events
 * come through onDismissEvent and close the sheet. Dialog cancel and toolbar icon taps are
 * forwarded to the view model.
 */
package com.drasazo.android.controllers.unifiedtransaction.modal.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionCallback
import kotlinx.coroutines.launch

internal class UnifiedTransactionBottomSheet : BaseBottomSheetFragment() {
    companion object {

        private const val UNIFIED_TRANSACTION_PARAMS = "unifiedTransactionParams"

        fun getInstance(
            params: UnifiedTransactionPrivateParams,
            callback: UnifiedTransactionCallback,
        ): UnifiedTransactionBottomSheet {
            val args = Bundle()
            val instance = UnifiedTransactionBottomSheet()
            args.putParcelable(UNIFIED_TRANSACTION_PARAMS, params)
            instance.arguments = args
            // The callback is held in a plain field, not in the bundle; only the view model
            // factory reads it, when the view model is first created.
            instance.initialCallback = callback
            return instance
        }
    }

    private var initialCallback: UnifiedTransactionCallback? = null

    /**
     * The factory lambda runs only when no view model exists yet in this fragment's store. From
     * API 33 the typed getParcelable is used; older versions cast with as?, so a wrong type gives
     * null and then throws.
     */
    private val viewModel: UnifiedTransactionBottomSheetViewModel by viewModels {
        val params = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(UNIFIED_TRANSACTION_PARAMS, UnifiedTransactionPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(UNIFIED_TRANSACTION_PARAMS) as? UnifiedTransactionPrivateParams
            }
        } ?: throw IllegalStateException("Missing params")

        val factory = UnifiedTransactionBottomSheetViewModel.getFactory(params.baseUri) {
            initialCallback ?: throw IllegalStateException("Missing params")
        }
        factory
    }

    /**
     * Reports the cancel only to the outer callback through the view model; no dismiss event is
     * emitted for it.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.cancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(UNIFIED_TRANSACTION_PARAMS, UnifiedTransactionPrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(UNIFIED_TRANSACTION_PARAMS) as? UnifiedTransactionPrivateParams
            }
        }!!
        observeViewModel()
        // The shared flows do not replay, so after recreation the title and icon are restored from
        // the last recorded state.
        viewModel.latestNavState?.let { state ->
            updateTitle(state.title)
            updateIcon(state.navAction)
        }

        getToolBarIcon()?.setOnClickListener {
            viewModel.navActionTriggered()
            view.hideKeyboard()
        }
        // The flow starts only on first creation, so a recreated fragment reuses the controller
        // already running in the retained view model instead of starting it again.
        if (savedInstanceState == null) {
            viewModel.controller.show(
                requireActivity(),
                viewModel.viewModelScope,
                params,
                viewModel.createUnifiedTransactionCallback,
                viewModel.navigationCallback,
            )
        }
    }

    fun observeViewModel() {
        // Both collectors run in the fragment's lifecycleScope and stop when the fragment is
        // destroyed.
        lifecycleScope.launch {
            launch {
                // withStarted waits until the lifecycle is at least STARTED, so dismiss is not
                // called while the fragment is stopped.
                viewModel.onDismissEvent.collect { withStarted { dismiss() } }
            }
            launch {
                // Show the fragment of each new navigation state and refresh the toolbar
                viewModel.updateStateEvent.collect { state ->
                    withStarted {
                        // Runs inside withStarted because committing a transaction after state is
                        // saved throws IllegalStateException.
                        childFragmentManager.beginTransaction().replace(
                            R.id.bottom_sheet_fragment_container,
                            state.fragment,
                        ).commit()
                        updateTitle(state.title)
                        updateIcon(state.navAction)
                    }
                }
            }
        }
    }
}
