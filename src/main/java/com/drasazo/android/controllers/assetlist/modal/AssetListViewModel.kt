package com.drasazo.android.controllers.assetlist.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.assetlist.AssetListAction
import com.drasazo.android.controllers.assetlist.AssetListPrivateParams
import com.drasazo.android.controllers.assetlist.AssetListViewState
import com.drasazo.android.controllers.assetlist.router.AssetListFlowState
import com.drasazo.android.controllers.assetlist.router.AssetListStatus
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.model.orDefault
import com.drasazo.android.data.repository.AssetRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.utils.log.DrasaZoLogManager
import com.drasazo.android.utils.redux.Store
import com.drasazo.android.utils.redux.ViewStateController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the asset-list screen logic: asset fetches and dialog events go through the shared store,
 * while navigation-like status changes go to the optional assetListStateController.
 */
internal class AssetListViewModel constructor(
    private val assetRepository: AssetRepository,
    private val reportingHeaderRepository: ReportingHeaderRepository,
    private val params: AssetListPrivateParams,
    internal val store: Store<AssetListViewState, AssetListAction>
) : ViewModel() {
    /**
     * The setter starts the new controller's initialisation in viewModelScope using the captured
     * value, not the field. Assigning null skips initialisation but still clears the field, which
     * turns every later controller update here into a no-op.
     */
    var assetListStateController: ViewStateController<AssetListFlowState>? = null
        set(value) {
            viewModelScope.launch {
                value?.initAssetListStateController(viewModelScope)
            }
            field = value
        }

    /**
     * Exposes the store's state directly, so the status snapshots taken below read whatever the
     * store holds at that moment.
     */
    val viewState: StateFlow<AssetListViewState> = store.state

    /**
     * FetchAssetsStarted is dispatched before getAssetsWithoutPin launches its own coroutine, so
     * the started action always precedes the repository call.
     */
    fun getAssets() {
        viewModelScope.launch(Dispatchers.IO) {
            store.dispatch(AssetListAction.FetchAssetsStarted)

            getAssetsWithoutPin()
        }
    }

    private fun getAssetsWithoutPin() {
        viewModelScope.launch(Dispatchers.IO) {
            // The header is built from params on every call. Asset types come from the configured
            // stored assets with hasLocalAssets = false, mapped to their type and collapsed into a
            // set so duplicates are sent once.
            val response =
                assetRepository.getAssets(
                    AssetRequestHeader(
                        token = params.token,
                        serviceId = params.serviceId,
                        merchantId = params.merchantId
                    ),
                    verifiedOnly = params.verifiedAssetsOnly,
                    assetTypes = params.supportedStoredAssetsWithConfigurationParams
                        .orDefault(hasLocalAssets = false)
                        .map { it.type }
                        .toSet(),
                    reportingHeader = reportingHeaderRepository.activeSdkFlow
                )
            // Only the success branch reports AssetsLoaded. An error dispatches
            // FetchAssetsWithError and nothing else.
            when (response) {
                is Response.Success -> {
                    DrasaZoLogManager.log(
                        tag = this@AssetListViewModel.javaClass.simpleName,
                        message = "Fetched asset list: ${response.payload}"
                    )
                    store.dispatch(
                        AssetListAction.FetchAssetsCompleted(
                            response.payload
                        )
                    )
                    // This goes through dispatchAction, so it runs in a separate coroutine
                    // launched after FetchAssetsCompleted has been dispatched in this one.
                    dispatchAction(AssetListAction.AssetsLoaded)
                }

                is Response.Error -> {
                    DrasaZoLogManager.log(
                        tag = this@AssetListViewModel.javaClass.simpleName,
                        message = "Retrieving the asset list returned an error: ${response.payload}"
                    )
                    store.dispatch(
                        AssetListAction.FetchAssetsWithError(
                            response.payload
                        )
                    )
                }
            }
        }
    }

    /**
     * Fire-and-forget: the dispatch runs later in viewModelScope and the caller does not wait for
     * it.
     */
    fun dispatchAction(action: AssetListAction) {
        viewModelScope.launch {
            store.dispatch(action)
        }
    }

    fun dispatchShowMissingPayment() {
        // Without custom navigation the store handles the dialog. With custom navigation the
        // controller's status becomes MissingPayment, carrying a snapshot of the current view
        // state.
        if (!params.isCustomNavigation) {
            viewModelScope.launch(Dispatchers.IO) { store.dispatch(AssetListAction.ShowMissingPaymentDialog) }
        } else {
            // If there is no controller or its state value is null, nothing happens and no store
            // action is sent either.
            assetListStateController?.state?.value?.let {
                assetListStateController?.setState(
                    it.copy(
                        status = AssetListStatus.MissingPayment(
                            viewState.value
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the showDialogError flag is raised, and only when a controller is set; the store is not
     * told.
     */
    fun dispatchShowDialogError() {
        viewModelScope.launch(Dispatchers.IO) {
            assetListStateController?.let {
                it.setState(
                    it.state.value.copy(
                        showDialogError = true
                    )
                )
            }
        }
    }

    fun dispatchDialogErrorShown() {
        viewModelScope.launch(Dispatchers.IO) {
            // The store is notified first, then the controller flag is cleared, so the two stay in
            // step only when a controller exists.
            store.dispatch(AssetListAction.DialogErrorShown)
            assetListStateController?.let {
                it.setState(
                    it.state.value.copy(
                        showDialogError = false
                    )
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread and embeds the view state as it is at the time of
     * the call.
     */
    fun showSepaDetails() {
        assetListStateController?.let {
            it.setState(
                it.state.value.copy(
                    status = AssetListStatus.SepaMandateDetails(viewState.value)
                )
            )
        }
    }

    /**
     * The AssetDeleted status is set synchronously if a controller exists. The refresh is
     * requested even when the controller is null.
     */
    fun onAssetDeleted(asset: Asset.Stored) {
        assetListStateController?.let {
            it.setState(it.state.value.copy(status = AssetListStatus.AssetDeleted(asset)))
        }
        dispatchAction(AssetListAction.RefreshAssets)
    }

    companion object {
        /**
         * The factory captures these exact instances, so every view model it creates shares the
         * same store and repositories.
         */
        fun getFactory(
            assetRepository: AssetRepository,
            reportingHeaderRepository: ReportingHeaderRepository,
            params: AssetListPrivateParams,
            store: Store<AssetListViewState, AssetListAction>
        ): ViewModelProvider.Factory {
            return viewModelFactory {
                initializer {
                    AssetListViewModel(
                        assetRepository = assetRepository,
                        reportingHeaderRepository = reportingHeaderRepository,
                        params = params,
                        store = store
                    )
                }
            }
        }
    }
}
