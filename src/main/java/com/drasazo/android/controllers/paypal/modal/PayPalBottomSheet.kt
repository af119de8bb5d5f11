/*
 * Shows the PayPal flow in a bottom sheet. getInstance stores the params in the arguments and
 * holds the callback in a field, and onCreate moves that callback into the ViewModel.
 * onViewCreated starts the controller once, and ViewModel events then replace the child fragment,
 * update the title or dismiss the sheet.
 */
package com.drasazo.android.controllers.paypal.modal

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.paypal.PayPalPrivateParams
import com.drasazo.android.controllers.paypal.router.PayPalCallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment

/**
 * Hosts PayPal views as a bottom sheet
 */
internal class PayPalBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val PAYPAL_PARAMS = "paypal_params"

        /**
         * Create a bottom sheet to host PayPal flow.
         * You need to add it to your activity/fragment-manager.
         * @param payPalParams authorization data relative to a transaction
         * @param payPalCallback to receive transaction result data
         * @return a new [PayPalBottomSheet] instance
         */
        fun getInstance(
            payPalParams: PayPalPrivateParams,
            payPalCallback: PayPalCallback,
        ): PayPalBottomSheet {
            val bundle = Bundle().apply {
                // The params are kept in the arguments, which are restored when the fragment is
                // recreated; the callback is set as a plain field instead.
                putParcelable(PAYPAL_PARAMS, payPalParams)
            }
            return PayPalBottomSheet().apply {
                arguments = bundle
                initialPayPalCallback = payPalCallback
            }
        }
    }

    /**
     * This field is set only on the instance built by getInstance and is null on a fragment the
     * system recreates.
     */
    private var initialPayPalCallback: PayPalCallback? = null
    private val viewModel: PayPalBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check keeps a recreated fragment from wiping out the callback that the
        // surviving ViewModel already holds.
        if (initialPayPalCallback != null) {
            viewModel.externalPayPalCallback = initialPayPalCallback
        }
    }

    /**
     * Runs when the sheet is cancelled by back or an outside tap, so the caller hears about the
     * cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.externalPayPalCallback?.onCancelled()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // dismiss() does not go through onCancel, so this click reports the cancel itself.
        toolBarIcon?.setOnClickListener {
            viewModel.externalPayPalCallback?.onCancelled()
            dismiss()
        }
        // Skipped when the ViewModel kept its controller; if the arguments hold no params, nothing
        // is shown.
        if (viewModel.controller == null) {
            arguments?.getParcelable<PayPalPrivateParams>(PAYPAL_PARAMS)?.let { params ->
                val mpay = DrasaZo(params.baseUri)
                val controller = mpay.payPalController()
                viewModel.controller = controller

                controller.show(
                    coroutineScope = viewModel.viewModelScope,
                    params = params,
                    callback = viewModel.payPalCallback,
                    navigationCallback = viewModel.navigationCallback,
                )
            }
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again in the next onViewCreated.
        viewModel.onDismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }
        viewModel.updateStateEvent.observe(viewLifecycleOwner) { state ->
            childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, state.fragment)
                .commit()
            updateTitle(state.title)
        }
    }
}
