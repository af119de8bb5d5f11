/*
 * Hosts the unified transaction step: a caller passes params and a shared view-state controller
 * through applyParams, and when the view is created the fragment asks its view model to fetch the
 * transaction status. The view model reports the outcome by writing a route into that controller,
 * so applyParams must run before the view is first created.
 */
package com.drasazo.android.controllers.unifiedtransaction.modal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.drasazo.android.controllers.unifiedtransaction.UnifiedTransactionPrivateParams
import com.drasazo.android.controllers.unifiedtransaction.router.UnifiedTransactionViewState
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.databinding.FragmentUnifiedTransactionBinding
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment

internal class UnifiedTransactionFragment : MPayFragment() {
    /**
     * Set only by applyParams and read once, through the provider, when the view model is first
     * built; a null value at that moment makes the provider's !! throw.
     */
    var initialViewStateController: ViewStateController<UnifiedTransactionViewState>? = null

    /**
     * The factory runs lazily on first access in onCreateView, and only when no instance is
     * already stored for this fragment, so params and the controller are read then, not when the
     * fragment is constructed.
     */
    private val viewModel by viewModels<UnifiedTransactionViewModel> {
        UnifiedTransactionViewModel.getFactory(
            params = getParams(),
            repository = RepositoryFactory(getParams().baseUri.uri).transactionStatusRepository,
            viewStateControllerProvider = { initialViewStateController!! }
        )
    }

    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        arguments = Bundle().apply {
            putParcelable(KEY_PARAMS, params)
        }

        // A null controller fails the cast and runCatching turns the failure into null, leaving
        // any earlier controller in place; type arguments are erased, so only the raw
        // ViewStateController type is checked.
        runCatching { viewStateController as ViewStateController<UnifiedTransactionViewState> }
            .getOrNull()
            ?.also {
                initialViewStateController = it
            }
    }

    private fun getParams(): UnifiedTransactionPrivateParams {
        return checkNotNull(
            arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        KEY_PARAMS,
                        UnifiedTransactionPrivateParams::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(KEY_PARAMS) as? UnifiedTransactionPrivateParams
                }
            }
        ) {
            "Missing params"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts a fetch on every view creation; the result goes to the view-state controller, not
        // to this layout.
        viewModel.getTransactionStatus()
        val binding = FragmentUnifiedTransactionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    companion object {
        /**
         * Shared by applyParams, which writes the params, and getParams, which reads them back.
         */
        private const val KEY_PARAMS = "PARAMS_CREATE_SEPA_MANDATE_FRAGMENT"
    }
}
