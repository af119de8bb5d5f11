package com.ixtatia.mycar.screen.leafpage.androidcarkey.domain

import android.content.Context
import com.ixtatia.mycar.screen.leafpage.androidcarkey.AndroidCarKeyState
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.DigitalKeyDevice

/**
 * Holds all Android Car Key States and syncs the different needed helper classes to deliver the current state
 */
interface  AndroidCarKeyStateInteractor {
    /**
     * Returns the current android car key state for a given vehicle
     *
     * @param context context is needed to check permissions
     */
    suspend fun getStateOfAndroidCarKey(finOrVin: String, digitalKeyDeviceList: List<DigitalKeyDevice>?, context: Context): AndroidCarKeyState
}
