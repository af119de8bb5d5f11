/*
 * Links the asset picker flow to its bottom sheet. The flow reports through assetPickerCallback
 * and navigationCallback, which forward to the integrator's callback and post events that the
 * sheet observes. A selection, a cancel or an error posts a dismiss after the integrator is told,
 * while a deletion does not, so the sheet stays open. The events are kept private and exposed only
 * as LiveData, so only this view model can post them.
 */
package com.drasazo.android.controllers.assetpicker.modal

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.assetpicker.router.AssetPickerController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the asset picker flow of [AssetPickerBottomSheet] across configuration changes: the
 * integrator's callback, the controller and the last screen shown. The sheet closes once the flow
 * ends (an asset chosen, a cancel or an error); a deletion leaves it open.
 */
internal class AssetPickerBottomSheetViewModel : ViewModel() {

    var externalAssetPickerCallback: AssetPickerCallBack? = null
    var controller: AssetPickerController? = null
    /**
     * This is updated on each navigation change along with updateStateEvent, so the last screen
     * can be read directly.
     */
    var latestNavState: NavigationState? = null

    /**
     * These stay mutable only inside this class. The getters below hand them out as read-only
     * LiveData.
     */
    private val onDismissEvent = SingleLiveEvent<Unit>()
    private val updateStateEvent = SingleLiveEvent<NavigationState>()

    fun getOnDismissEvent(): LiveData<Unit> = onDismissEvent
    fun getUpdateStateEvent(): LiveData<NavigationState> = updateStateEvent

    val assetPickerCallback: AssetPickerCallBack = object : AssetPickerCallBack {
        override fun onAssetSelected(assetReturn: Asset?) {
            externalAssetPickerCallback?.onAssetSelected(assetReturn)
            // The dismiss is posted after the integrator's callback has run.
            onDismissEvent.postValue(Unit)
        }

        override fun onAssetDeleted(deletedAsset: Asset.Stored) {
            // No dismiss is posted here, so the picker stays open after a deletion.
            externalAssetPickerCallback?.onAssetDeleted(deletedAsset)
        }

        override fun onCancelled() {
            externalAssetPickerCallback?.onCancelled()
            onDismissEvent.postValue(Unit)
        }

        override fun onError(error: MpayError) {
            externalAssetPickerCallback?.onError(error)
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
