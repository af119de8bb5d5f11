/*
 * Runs delete and set-as-default requests for an asset context menu on the IO dispatcher and
 * reports the outcomes through flows. Each request raises isDoingNetworkCall, calls the asset
 * repository with the active SDK flow from the reporting header repository, lowers the flag, then
 * emits the result and logs it. getFactory builds the model so the base URI reaches both
 * repositories. The result flows keep no replay, so only collectors that are active at the moment
 * of emission receive an outcome.
 */
package com.drasazo.android.controllers.shared.contextmenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.AssetRequestHeader
import com.drasazo.android.data.model.Response
import com.drasazo.android.data.repository.InternalAssetRepository
import com.drasazo.android.data.repository.ReportingHeaderRepository
import com.drasazo.android.data.repository.RepositoryFactory
import com.drasazo.android.utils.log.DrasaZoLogManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class AssetContextMenuViewModel(
    baseUri: String
) : ViewModel() {

    /**
     * A plain var with no flow behind it, so changing it notifies no one; being held in the
     * ViewModel, it outlasts configuration changes.
     */
    var isConfirmDeleteVisible = false

    companion object {
        /**
         * The constructor needs a base URI that the default factory cannot supply, so this
         * initializer captures it.
         */
        fun getFactory(baseUri: String): ViewModelProvider.Factory = viewModelFactory {
            initializer { AssetContextMenuViewModel(baseUri = baseUri) }
        }
    }

    /**
     * Each repository comes from its own RepositoryFactory built with the same base URI.
     */
    private val assetRepository: InternalAssetRepository =
        RepositoryFactory(baseUri = baseUri).assetRepository
    private val reportingHeaderRepository: ReportingHeaderRepository =
        RepositoryFactory(baseUri = baseUri).reportingHeaderRepository

    /**
     * On error the payload is Unit; on success it is the asset passed to deleteAsset, not the
     * repository's payload.
     */
    private val _onAssetDeleted = MutableSharedFlow<Response<Asset.Stored, Unit>>()
    val onAssetDeleted: SharedFlow<Response<Asset.Stored, Unit>>
        get() = _onAssetDeleted

    private val _assetSetAsDefaultSuccessfully = MutableSharedFlow<Boolean>()
    val assetSetAsDefaultSuccessfully: SharedFlow<Boolean>
        get() = _assetSetAsDefaultSuccessfully

    /**
     * A StateFlow keeps its latest value, so a new collector sees at once whether a request is in
     * progress.
     */
    private val _isDoingNetworkCall = MutableStateFlow(false)
    val isDoingNetworkCall: StateFlow<Boolean>
        get() = _isDoingNetworkCall

    fun deleteAsset(
        header: AssetRequestHeader,
        asset: Asset.Stored
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _isDoingNetworkCall.emit(true)
            // A credit card is deleted by id alone; any other stored asset also sends its type.
            val response = when (asset) {
                is Asset.CreditCard -> assetRepository.deleteAsset(
                    header,
                    asset.id,
                    reportingHeaderRepository.activeSdkFlow
                )

                else -> assetRepository.deleteAssetByType(
                    header,
                    asset.id,
                    asset.type,
                    reportingHeaderRepository.activeSdkFlow
                )
            }

            when (response) {
                is Response.Error -> {
                    // The flag is lowered before the result is emitted, so a collector reacting to
                    // the result already sees no call in progress.
                    _isDoingNetworkCall.emit(false)
                    _onAssetDeleted.emit(Response.Error(Unit))
                    DrasaZoLogManager.log(
                        this@AssetContextMenuViewModel::class.simpleName,
                        "Deleting the asset returned an error: ${response.payload}."
                    )
                }

                is Response.Success -> {
                    _isDoingNetworkCall.emit(false)
                    _onAssetDeleted.emit(Response.Success(asset))
                    DrasaZoLogManager.log(
                        this@AssetContextMenuViewModel::class.simpleName,
                        "The Asset with the id ${response.payload.id} has been deleted successfully."
                    )
                }
            }
        }
    }

    fun setAsDefault(
        header: AssetRequestHeader,
        assetId: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _isDoingNetworkCall.emit(true)
            // Unlike deletion, set-as-default sends only the id, whatever the asset type.
            val response = assetRepository.setAsDefault(
                header,
                assetId,
                reportingHeaderRepository.activeSdkFlow
            )

            when (response) {
                is Response.Error -> {
                    _isDoingNetworkCall.emit(false)
                    // The outcome is reduced to a Boolean, and the error payload appears only in
                    // the log.
                    _assetSetAsDefaultSuccessfully.emit(false)
                    DrasaZoLogManager.log(
                        this@AssetContextMenuViewModel::class.simpleName,
                        "Setting the asset as default returned an error: ${response.payload}."
                    )
                }

                is Response.Success -> {
                    _isDoingNetworkCall.emit(false)
                    _assetSetAsDefaultSuccessfully.emit(true)
                    DrasaZoLogManager.log(
                        this@AssetContextMenuViewModel::class.simpleName,
                        "The Asset with the id ${response.payload.id} has been set as default successfully."
                    )
                }
            }
        }
    }

}
