/*
 * Turns callbacks from the asset list controller into LiveData events that an activity can
 * observe. The controller is handed assetListCallback and navigationCallback. Each method wraps
 * its argument in a state and calls postValue on a SingleLiveEvent, so the controller may call it
 * from any thread. Observers then read assetListCallbackEvent and navigationState. The ViewModel
 * also holds the controller so it outlives recreation of the screen.
 */
package com.drasazo.android.controllers.assetlist.full

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.drasazo.android.controllers.assetlist.router.AssetListCallback
import com.drasazo.android.controllers.assetlist.router.AssetListController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

internal class AssetListActivityViewModel : ViewModel() {

    /**
     * Backing event for list outcomes; only this class writes it, and callers see the read-only
     * LiveData below.
     */
    private val _assetListCallbackEvent = SingleLiveEvent<AssetListCallbackState>()
    val assetListCallbackEvent: LiveData<AssetListCallbackState> get() = _assetListCallbackEvent

    private val _navigationState = SingleLiveEvent<NavigationState>()
    val navigationState: LiveData<NavigationState> get() = _navigationState

    /**
     * Kept here rather than in the screen so a configuration change does not drop a running
     * controller.
     */
    var controller: AssetListController? = null

    val assetListCallback: AssetListCallback =
        object : AssetListCallback {
            // Cancellation carries no payload, so the singleton Cancelled state is posted.
            override fun onCancelled() {
                _assetListCallbackEvent.postValue(AssetListCallbackState.Cancelled)
            }

            override fun onError(error: MpayError) {
                _assetListCallbackEvent.postValue(AssetListCallbackState.Error(error))
            }

            override fun onAssetDeleted(deletedAsset: Asset.Stored) {
                _assetListCallbackEvent.postValue(AssetListCallbackState.AssetDeleted(deletedAsset))
            }
        }

    val navigationCallback: NavigationCallback =
        object : NavigationCallback {
            override fun changeState(state: NavigationState) {
                _navigationState.postValue(state)
            }
        }

    companion object {

        /**
         * The getter builds a new factory on each access; the initializer needs no arguments.
         */
        val factory: ViewModelProvider.Factory get() =
            viewModelFactory {
                initializer {
                    AssetListActivityViewModel()
                }
            }

        sealed interface AssetListCallbackState {
            data object Cancelled : AssetListCallbackState
            /**
             * Nullable even though onError above always passes a non-null error.
             */
            data class Error(val error: MpayError?) : AssetListCallbackState
            data class AssetDeleted(val deletedAsset: Asset.Stored) : AssetListCallbackState
        }
    }
}
