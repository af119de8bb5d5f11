/*
 * Shows a SEPA mandate creation flow inside a bottom sheet. getInstance puts the params into the
 * arguments and keeps the caller's callback in a field. The view model is built lazily and reads
 * both of them. onViewCreated subscribes to the view model's dismiss and navigation flows and
 * restores the last title and icon. Only on first creation does it start the controller in the
 * view model's scope, handing it the view model's wrapper callbacks, so every result and screen
 * change comes back to the sheet as a flow event.
 */
package com.drasazo.android.controllers.sepa.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import com.drasazo.android.controllers.sepa.CreateSepaMandatePrivateParams
import com.drasazo.android.controllers.sepa.router.CreateSepaMandateCallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import kotlinx.coroutines.launch

class CreateSepaMandateBottomSheet : BaseBottomSheetFragment() {
    /**
     * The factory lambda runs only when no view model exists yet for this fragment. After a
     * configuration change the existing instance is reused, and the arguments and callback are not
     * read again.
     */
    private val viewModel: CreateSepaMandateBottomSheetViewModel by viewModels {
        // The typed getParcelable overload is only available from API 33 on.
        val params =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CREATE_SEPA_MANDATE_PARAMS, CreateSepaMandatePrivateParams::class.java)
                } else {
                    it.getParcelable<Parcelable>(CREATE_SEPA_MANDATE_PARAMS) as? CreateSepaMandatePrivateParams
                }
            } ?: error("Missing params")

        CreateSepaMandateBottomSheetViewModel.getFactory(params.baseUri) {
            // The view model's constructor calls this provider right away, so initialCallback must
            // already be set, as getInstance does, before viewModel is first accessed.
            initialCallback ?: error("Missing params")
        }
    }
    /**
     * Kept in a plain field rather than in the arguments, and read only when the view model is
     * created.
     */
    private var initialCallback: CreateSepaMandateCallback? = null

    override fun onCancel(dialog: DialogInterface) {
        // A cancel goes through the view model's wrapper. The wrapper notifies the caller's
        // callback and then emits a dismiss event, which the collector in observeViewModel
        // handles.
        viewModel.createSepaMandateCallback.onCancel()
    }

    fun observeViewModel() {
        // Both flows have no replay. Events emitted while these collectors are inactive are lost.
        // They collect from the start (the first state comes during onViewCreated); each event waits until started
        // (the navigation states in NavigationStateCollector).
        viewLifecycleOwner.lifecycleScope.launch {
            // withStarted suspends until the view lifecycle is at least STARTED, so dismiss()
            // waits until the sheet is started.
            launch { viewModel.onDismissEvent.collect { withStarted { dismiss() } } }
            launch { viewModel.updateStateEvent.collect(NavigationStateCollector(this@CreateSepaMandateBottomSheet)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // The flows do not replay, so a recreated view takes its title and icon from the last
        // state stored in the view model.
        viewModel.latestNavState?.let {
            updateTitle(it.title)
            updateIcon(it.navAction)
        }
        toolBarIcon?.setOnClickListener {
            viewModel.controller.navActionTriggered()
            hideKeyboard(view)
        }

        // savedInstanceState is non-null after recreation, when the retained view model and its
        // scope still hold the running flow, so show is called only once per view model.
        if (savedInstanceState == null) {
            val args =
                arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(CREATE_SEPA_MANDATE_PARAMS, CreateSepaMandatePrivateParams::class.java)
                    } else {
                        it.getParcelable<Parcelable>(CREATE_SEPA_MANDATE_PARAMS) as? CreateSepaMandatePrivateParams
                    }
                } ?: error("Missing params")

            // The controller gets viewModelScope, so its work outlives view recreation and reports
            // back only through the two wrapper callbacks.
            viewModel.controller.show(
                requireActivity(),
                viewModel.viewModelScope,
                args,
                viewModel.createSepaMandateCallback,
                viewModel.navigationCallback,
            )
        }
    }

    companion object {
        private const val CREATE_SEPA_MANDATE_PARAMS = "createSepaMandateParams"

        fun getInstance(
            params: CreateSepaMandatePrivateParams,
            callback: CreateSepaMandateCallback
        ): CreateSepaMandateBottomSheet {
            return CreateSepaMandateBottomSheet().apply {
                // The params go into the arguments so they survive recreation and the view model
                // factory can read them back.
                arguments = bundleOf(CREATE_SEPA_MANDATE_PARAMS to params)
                initialCallback = callback
            }
        }
    }
}
