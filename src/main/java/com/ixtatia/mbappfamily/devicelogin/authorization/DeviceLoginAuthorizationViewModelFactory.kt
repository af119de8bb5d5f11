/*
 * Creates DeviceLoginAuthorizationViewModel with its dependencies. The login data and Resources
 * come from the fragment, and the interactor comes from MBIngressKit. The string, drawable and
 * error-message providers are all built over those same Resources. create ignores modelClass and
 * returns this view model with an unchecked cast to T.
 */
package com.ixtatia.mbappfamily.devicelogin.authorization

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbappfamily.utils.provider.AndroidDrawableProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

class DeviceLoginAuthorizationViewModelFactory(
    private val deviceLoginData: DeviceLoginData,
    private val resources: Resources
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeviceLoginAuthorizationViewModel(
            deviceLoginData,
            MBIngressKit.deviceLoginInteractor(),
            AndroidStringProvider(resources),
            AndroidDrawableProvider(resources),
            DefaultErrorMessageProvider(
                AndroidStringProvider(
                    resources
                )
            )
        ) as T
    }
}
