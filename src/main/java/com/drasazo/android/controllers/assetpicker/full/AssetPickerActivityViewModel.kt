/*
 * Turns the asset picker flow's callbacks into observable values for the activity. Unlike the
 * bottom sheet's view model, it holds no integrator callback. Every outcome, including a deletion,
 * is posted to assetPickerCallbackEvent as one AssetPickerCallbackState. Navigation changes go to
 * navigationState, and because a MutableLiveData keeps its last value, an observer that starts
 * later still receives the current screen.
 */
package com.drasazo.android.controllers.assetpicker.full

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import com.drasazo.android.controllers.assetpicker.router.AssetPickerController
import com.drasazo.android.controllers.shared.conductor.NavigationCallback
import com.drasazo.android.controllers.shared.conductor.NavigationState
import com.drasazo.android.data.model.Asset
import com.drasazo.android.data.model.MpayError
import com.drasazo.android.utils.SingleLiveEvent

/**
 * Keeps the asset picker flow of [AssetPickerActivity] across configuration changes: its
 * controller, the screen shown (whose title a recreated activity shows again) and the flow's
 * outcome, which the activity turns into its result.
 */
internal class AssetPickerActivityViewModel : ViewModel() {

    var controller: AssetPickerController? = null

    /**
     * A MutableLiveData hands its latest value to each new observer. A recreated activity
     * therefore gets the screen that was shown last.
     */
    val navigationState = MutableLiveData<NavigationState>()
    val assetPickerCallbackEvent = SingleLiveEvent<AssetPickerCallbackState>()

    val assetPickerCallback: AssetPickerCallBack = object : AssetPickerCallBack {
        // Each override is an expression body that returns the Unit result of postValue.
        override fun onAssetSelected(assetReturn: Asset?) =
            assetPickerCallbackEvent.postValue(AssetPickerCallbackState.AssetSelected(assetReturn))

        // Unlike in the bottom sheet's view model, a deletion is reported as an outcome here, just
        // like the other three.
        override fun onAssetDeleted(deletedAsset: Asset.Stored) =
            assetPickerCallbackEvent.postValue(AssetPickerCallbackState.AssetDeleted(deletedAsset))

        override fun onCancelled() = assetPickerCallbackEvent.postValue(AssetPickerCallbackState.Cancelled)

        override fun onError(error: MpayError) =
            assetPickerCallbackEvent.postValue(AssetPickerCallbackState.Error(error))
    }

    val navigationCallback: NavigationCallback = object : NavigationCallback {
        override fun changeState(state: NavigationState) = navigationState.postValue(state)
    }

    companion object {
        /**
         * There is one case for each callback method. AssetSelected can hold null because
         * onAssetSelected accepts a null asset.
         */
        sealed interface AssetPickerCallbackState {
            data class AssetSelected(val paymentMethod: Asset?) : AssetPickerCallbackState
            data class AssetDeleted(val asset: Asset.Stored) : AssetPickerCallbackState
            data object Cancelled : AssetPickerCallbackState
            data class Error(val error: MpayError) : AssetPickerCallbackState
        }
    }
}
