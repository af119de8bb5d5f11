package com.drasazo.android.controllers.shared.sepadetails.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsParams
import com.drasazo.android.controllers.shared.sepadetails.SepaMandateDetailsViewState
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.data.repository.SepaRepository
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SepaMandateDetailsViewModel(
    private val params: SepaMandateDetailsParams,
    viewStateControllerProvider: () -> ViewStateController<SepaMandateDetailsViewState>,
) : ViewModel() {

    /**
     * The provider runs once per instance, so each view model gets its own controller and keeps it
     * across configuration changes.
     */
    private val viewStateController = viewStateControllerProvider()

    /**
     * The repository targets params.baseUri, which stays fixed for this instance's lifetime.
     */
    private val repository: SepaRepository = RepositoryFactory(params.baseUri.uri).getSepaRepository()

    val viewState: StateFlow<SepaMandateDetailsViewState> = viewStateController.state

    /**
     * Collection runs in viewModelScope, so it stops when the view model is cleared, not when the
     * screen is recreated.
     */
    init {
        viewModelScope.launch {
            launch { viewState.observeViewState() }
        }
    }

    /** Fetches the mandate that the screen shows, unless the state already holds it. */
    private suspend fun StateFlow<SepaMandateDetailsViewState>.observeViewState() {
        val mandateId = params.sepaAssetId ?: return
        if (value.sepaMandate != null) return
        when (val result = repository.getMandate(params.token, params.serviceId, params.merchantId, mandateId)) {
            is Response.Success -> viewStateController.setState(value.copy(sepaMandate = result.payload, error = null))
            is Response.Error -> viewStateController.setState(value.copy(error = result.payload))
        }
    }

    companion object {
        /**
         * A factory function to create a [ViewModelProvider.Factory] instance for constructing
         * [SepaMandateDetailsViewModel] with the given parameters.
         *
         * @param params The [SepaMandateDetailsParams] used to construct the ViewModel.
         * @param viewStateControllerProvider A provider function that returns the [ViewStateController]
         * used to manage the ViewModel's state.
         * @return A [ViewModelProvider.Factory] instance used to create [SepaMandateDetailsViewModel].
         */
        fun getFactory(
            params: SepaMandateDetailsParams,
            viewStateControllerProvider: () -> ViewStateController<SepaMandateDetailsViewState>,
        ): ViewModelProvider.Factory = viewModelFactory {
            // Runs only when the owner has no stored instance yet; later requests return the
            // existing one with its original params.
            initializer {
                SepaMandateDetailsViewModel(
                    params,
                    viewStateControllerProvider
                )
            }
        }
    }
}
