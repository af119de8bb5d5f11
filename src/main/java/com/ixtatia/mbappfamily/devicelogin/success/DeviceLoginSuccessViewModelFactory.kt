/*
 * Builds DeviceLoginSuccessViewModel from the stored variation plus Android-backed string and
 * drawable providers over the supplied Resources. create ignores modelClass and always returns
 * this view model. The unchecked cast therefore holds only when the requested class is
 * DeviceLoginSuccessViewModel or a supertype of it.
 */
package com.ixtatia.mbappfamily.devicelogin.success

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.utils.provider.AndroidDrawableProvider
import com.ixtatia.mbmobilesdk.interactor.devicelogin.model.UserAuthVariation

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider

class DeviceLoginSuccessViewModelFactory(
    private val vehicleAuthorizationVariation: UserAuthVariation,
    private val resources: Resources
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return DeviceLoginSuccessViewModel(
            vehicleAuthorizationVariation,
            AndroidStringProvider(resources),
            AndroidDrawableProvider(resources)
        ) as T
    }
}
