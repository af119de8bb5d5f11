/*
 * Base view model for the fueling screens, registered as a lifecycle observer by
 * FuelingFlowFragment. Each resume reports the subclass's screen name to analytics, and subclasses
 * can load the vehicle image into vehicleImage.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.graphics.Bitmap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.fueling.data.FuelingVehicleImageProvider
import kotlinx.coroutines.launch

abstract class FuelingFlowViewModel(
    private val vehicleImageProvider: FuelingVehicleImageProvider,
    private val screenViewTracker: ScreenViewAnalytics
) : ViewModel(), DefaultLifecycleObserver {

    abstract fun getScreenName(): String

    val vehicleImage: MutableLiveData<Bitmap> = MutableLiveData()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Tracking runs in viewModelScope, so it is dropped if the view model is cleared first.
        viewModelScope.launch {
            screenViewTracker.trackScreenView(getScreenName())
        }
    }

    protected fun fetchVehicleImage() {
        viewModelScope.launch {
            // Sets value, not postValue, so viewModelScope must run on the main thread; observers
            // get the new bitmap on each call.
            vehicleImage.value = vehicleImageProvider.loadVehicleImages()
        }
    }

}
