/*
 * Lists the stored asset types from its arguments and turns a tap into a state change that its
 * router reacts to. The conductor calls applyParams before the fragment is shown. That call stores
 * the params in the arguments and keeps the state controller the view model is built on.
 * onViewCreated then reads the params back, builds the texts and the list, and collects the shared
 * state while the view is started.
 */
package com.drasazo.android.controllers.shared.addstoredasset.modal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetAdapter
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetParams
import com.drasazo.android.controllers.shared.addstoredasset.AddStoredAssetViewState
import com.drasazo.android.utils.buildI18nProvider
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.text.CCStringProvider
import com.drasazo.android.utils.view.MPayFragment
import kotlinx.coroutines.launch

/**
 * The add-payment-method screen: the stored asset types the integrator supports, one row each; a
 * tap hands the type to the router, which starts its add flow.
 */
internal class AddStoredAssetFragment : MPayFragment(R.layout.fragment_add_payment_method) {

    /**
     * Set by applyParams. It must be set before viewModel is first read, or the !! below throws.
     */
    private var initialStateController: ViewStateController<AddStoredAssetViewState>? = null

    internal val viewModel: AddStoredAssetViewModel by viewModels {
        // The factory runs only when no view model exists yet for this fragment, so the controller
        // is read only that first time.
        viewModelFactory { initializer { AddStoredAssetViewModel(initialStateController!!) } }
    }

    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        // Replaces any earlier arguments. The params go in parcelled so onViewCreated can read
        // them back.
        arguments = Bundle().apply { putParcelable(KEY_PARAMS, params) }
        // The cast is unchecked, so the caller must pass a controller of AddStoredAssetViewState.
        // A wrong type shows only when its state is read.
        @Suppress("UNCHECKED_CAST")
        initialStateController = viewStateController as ViewStateController<AddStoredAssetViewState>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrongly typed params entry ends in error(), which throws
        // IllegalStateException.
        val params = requireArguments().let {
            // From API 33 the typed getParcelable is used. Older versions use the untyped call
            // with a safe cast, so a wrong type gives null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PARAMS, AddStoredAssetParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_PARAMS) as? AddStoredAssetParams
            }
        } ?: error("Missing add stored asset params")
        val stringProvider = CCStringProvider(
            buildI18nProvider(params.locale, params.i18nFileUrl, params.translations, requireContext()),
        )
        view.findViewById<RecyclerView>(R.id.payment_methods_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            // A row's tap calls selectType, which writes the type into the state shared with the
            // router.
            adapter = AddStoredAssetAdapter(viewModel::selectType, params.supportedStoredAssetList, stringProvider)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it returns.
            // Since viewState is a StateFlow, the latest state is delivered again on restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect(AddStoredAssetFragmentCollector(this@AddStoredAssetFragment, stringProvider))
            }
        }
    }

    private companion object {
        const val KEY_PARAMS = "KEY_ADD_STORED_ASSET_PARAMS"
    }
}
