/*
 * Drives an asset picker screen by fetching stored assets on the IO dispatcher and turning each
 * outcome into actions dispatched to a Store, whose state is exposed as a StateFlow. getAssets
 * dispatches a start action, then a nested coroutine builds the request from the private params
 * and dispatches either an error action or a completed action followed by AssetsLoaded. An
 * optional flow-state controller, assigned from outside, gets a deletion status when an asset is
 * deleted and has its fourth field set to false after an error dialog is shown.
 */
package com.drasazo.android.controllers.assetpicker.modal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.assetpicker.AssetPickerAction
import com.drasazo.android.controllers.assetpicker.AssetPickerPrivateParams
import com.drasazo.android.controllers.assetpicker.AssetPickerViewState
import com.drasazo.android.controllers.assetpicker.router.AssetPickerFlowState
import com.drasazo.android.controllers.assetpicker.router.AssetPickerStatus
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

internal class AssetPickerViewModel(
    private val assetRepository: AssetRepository,
    private val reportingHeaderRepository: ReportingHeaderRepository,
    private val params: AssetPickerPrivateParams,
    internal val store: Store<AssetPickerViewState, AssetPickerAction>
) : ViewModel() {

    /**
     * The JvmName keeps this property's generated getter from clashing with the explicit
     * getViewState() function, which has the same JVM signature.
     */
    @get:JvmName("viewStateFlow")
    val viewState: StateFlow<AssetPickerViewState> = store.state

    var assetPickerStateController: ViewStateController<AssetPickerFlowState>? = null
        set(value) {
            // The collector ignores every value and runs until viewModelScope is cancelled. Each
            // assignment starts a new one, and assigning null launches a coroutine that finishes
            // at once.
            viewModelScope.launch {
                value?.state?.collect { }
            }
            field = value
        }

    fun getViewState(): StateFlow<AssetPickerViewState> = viewState

    fun getAssets() {
        // FetchAssetStarted is dispatched before the nested fetch coroutine is launched, so it
        // always reaches the store ahead of that fetch's result action.
        viewModelScope.launch(Dispatchers.IO) {
            store.dispatch(AssetPickerAction.FetchAssetStarted)
            getStoredAssetsWithoutPin()
        }
    }

    private fun getStoredAssetsWithoutPin() {
        viewModelScope.launch(Dispatchers.IO) {
            // Asset types come from the configured stored-asset params, with orDefault given
            // whether any local asset is enabled. toSet drops duplicate types.
            val assetsResponse = assetRepository.getAssets(
                header = AssetRequestHeader(
                    token = params.token,
                    serviceId = params.serviceId,
                    merchantId = params.merchantId,
                ),
                verifiedOnly = params.verifiedAssetsOnly,
                assetTypes = params
                    .supportedStoredAssetsWithConfigurationParams
                    .orDefault(params.supportedLocalAssetsWithEnabledStatus.isNotEmpty())
                    .map { configParams -> configParams.type }
                    .toSet(),
                reportingHeader = reportingHeaderRepository.getActiveSdkFlow()
            )

            when (assetsResponse) {
                is Response.Error -> {
                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "Retrieving the asset list returned an error: ${assetsResponse.payload}"
                    )
                    // The error payload goes to the store as well as the log, so the view state
                    // can reflect the failure.
                    store.dispatch(AssetPickerAction.FetchAssetsWithError(assetsResponse.payload))
                }

                is Response.Success -> {
                    DrasaZoLogManager.log(
                        tag = javaClass.simpleName,
                        message = "Fetched asset list: ${assetsResponse.payload}"
                    )
                    store.dispatch(
                        AssetPickerAction.FetchAssetsCompleted(assetsResponse.payload)
                    )
                    // AssetsLoaded goes through dispatchAction, so it is dispatched in a new
                    // coroutine on viewModelScope's default dispatcher, launched only after
                    // FetchAssetsCompleted has been dispatched.
                    dispatchAction(AssetPickerAction.AssetsLoaded)
                }
            }
        }
    }

    /**
     * Dispatches asynchronously and returns at once, so callers cannot assume the action has been
     * applied when this returns.
     */
    fun dispatchAction(action: AssetPickerAction) {
        viewModelScope.launch { store.dispatch(action) }
    }

    fun dispatchDialogErrorShown() {
        viewModelScope.launch(Dispatchers.IO) {
            store.dispatch(AssetPickerAction.DialogErrorShown)
            // With no controller set, only the store action is dispatched.
            assetPickerStateController?.let { controller ->
                val currentState = controller.state.value
                // Only the fourth field (a flag) is reset; the rest is carried over.
                controller.setState(
                    currentState.copy(
                        currentState.component1(),
                        currentState.component2(),
                        currentState.component3(),
                        false
                    )
                )
            }
        }
    }

    /**
     * The controller's status changes at once on the caller's thread, while the refresh runs later
     * through the store.
     */
    fun onAssetDeleted(asset: Asset.Stored) {
        assetPickerStateController?.let { controller ->
            controller.setState(
                controller.state.value.copy(
                    status = AssetPickerStatus.AssetDeleted(asset = asset)
                )
            )
        }

        dispatchAction(AssetPickerAction.RefreshAssets)
    }

    companion object {
        /**
         * Each ViewModel built by this factory shares the given store instance with whoever passed
         * it in, rather than creating its own.
         */
        fun getFactory(
            assetRepository: AssetRepository,
            reportingHeaderRepository: ReportingHeaderRepository,
            params: AssetPickerPrivateParams,
            store: Store<AssetPickerViewState, AssetPickerAction>
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                AssetPickerViewModel(
                    assetRepository = assetRepository,
                    reportingHeaderRepository = reportingHeaderRepository,
                    params = params,
                    store = store
                )
            }
        }
    }
}
