/*
 * Keeps the order-in-progress state for the card order screen. onClick posts true, which is
 * delivered on the main thread even when called from elsewhere.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding

class ParkingCardOrderViewModel() : ViewModel() {

    val orderInProgress: MutableLiveData<Boolean> = MutableLiveData(false)

    fun updateData(data: OnBoarding) {}

    fun onClick() {
        orderInProgress.postValue(true)
    }
}
