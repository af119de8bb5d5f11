/*
 * Bundles the observable state, title, icon and click action for one vehicle finder button; the
 * three status flags default to MutableLiveData holders with no value set.
 */
package com.ixtatia.ris.enterprise.mymap.ui.vehicle

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A UI model class describing a vehicle finder button.
 */
data class VehicleFinderButtonItem(
    val isCommandRunning: LiveData<Boolean> = MutableLiveData<Boolean>(),
    val isAnyCommandPending: LiveData<Boolean> = MutableLiveData<Boolean>(),
    val isBlocking: LiveData<Boolean> = MutableLiveData<Boolean>(),
    val isVisible: LiveData<Boolean>,
    @StringRes val title: Int,
    val onClick: () -> Unit = {},
    @DrawableRes val icon: Int,
    val shouldDisplayTextBelow: LiveData<Boolean>
) {
    // Delegates to onClick, which defaults to a no-op.
    fun onClickedItem() {
        onClick()
    }
}
