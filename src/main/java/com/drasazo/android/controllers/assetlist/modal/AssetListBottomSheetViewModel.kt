/*
 * Links the asset list flow to its bottom sheet. The flow reports through assetListCallback and
 * navigationCallback, and these pass each outcome on to the integrator's callback and turn it into
 * events that the sheet observes. A cancel or an error posts onDismissEvent, but a deletion only
 * forwards the asset, so the sheet stays open. Outcomes that arrive while
 * externalAssetListCallback is null reach only the events.
 */
package com.drasazo.android.controllers.assetlist.modal

import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.assetlist.router.AssetListCallback
import com.drasazo.android.controllers.assetlist.router.AssetListController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the asset list flow of [AssetListBottomSheet] across configuration changes: the
 * integrator's callback, the controller, and the last screen shown, whose title and icon a
 * recreated sheet shows again.
 */
internal class AssetListBottomSheetViewModel : ViewModel() {

    var externalAssetListCallback: AssetListCallback? = null
    var controller: AssetListController? = null
    /**
     * This is set on every navigation change, so the last screen can be read directly as well as
     * through updateStateEvent.
     */
    var latestNavState: NavigationState? = null

    val onDismissEvent = SingleLiveEvent<Unit>()
    val updateStateEvent = SingleLiveEvent<NavigationState>()

    val assetListCallback: AssetListCallback = object : AssetListCallback {
        override fun onAssetDeleted(deletedAsset: Asset.Stored) {
            // No dismiss event is posted here, so after a deletion the list stays on screen.
            externalAssetListCallback?.onAssetDeleted(deletedAsset)
        }

        override fun onCancelled() {
            externalAssetListCallback?.onCancelled()
            // The integrator is told first, and then the sheet is asked to close.
            onDismissEvent.postValue(Unit)
        }

        override fun onError(error: MpayError) {
            externalAssetListCallback?.onError(error)
            onDismissEvent.postValue(Unit)
        }
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) {
            latestNavState = state
            updateStateEvent.postValue(state)
        }
    }
}
