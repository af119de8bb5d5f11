/*
 * Builds the vehicle authorization ViewModel from the device login data and services taken from
 * the SDK kits and shared feature modules. The context's resources supply the placeholder image,
 * error strings and layout direction.
 */
package com.ixtatia.mbappfamily.devicelogin.vehicleauthorization.presentation.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.devicelogin.model.DeviceLoginData
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.featuretoggling.MBFeatureToggling
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractorImpl
import mercedesbenz.feature.common.utils.PngBitmapConverter
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection

class DeviceLoginVehicleAuthorizationViewModelFactory(
    private val context: Context,
    private val deviceLoginData: DeviceLoginData
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read: every call returns a new DeviceLoginVehicleAuthorizationViewModel.
     * The cast to T is unchecked, so asking for another class fails only where the result is used
     * as that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DeviceLoginVehicleAuthorizationViewModel(
            deviceLoginData = deviceLoginData,
            userDataInteractor = MBIngressKit.userDataInteractor(),
            codoAgreementsRepository = MBLegalKit.soeAgreementsRepository(),
            deviceLoginInteractor = MBIngressKit.deviceLoginInteractor(),
            vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor(),
            vehicleImageInteractor = VehicleImageInteractorImpl(
                bitmapConverter = PngBitmapConverter(),
                fallbackImageFactory = {
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.placeholder_bbd
                    )
                }
            ),
            errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(context.resources)),
            featureService = MBFeatureToggling.featureToggleService(),
            layoutDirection = context.resources.configuration.toLayoutDirection()
        ) as T
}
