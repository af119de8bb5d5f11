/*
 * Builds a FamilyAppsViewModel and all of its dependencies when a ViewModelProvider calls create,
 * and returns it cast to the requested type. A fresh string provider, error message provider, apps
 * interactor and vehicle image interactor are made on each call. The vehicle passed in may be null
 * and is handed on unchanged.
 */
package com.ixtatia.mbappfamily.familyapps

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.familyapps.interactor.FamilyAppsInteractorImpl
import com.ixtatia.mbappfamily.kit.MBDeepLinkKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractorImpl
import mercedesbenz.feature.common.utils.PngBitmapConverter
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection

internal class FamilyAppsViewModelFactory(
    private val vehicle: VehicleInfo?,
    private val context: Context
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // String lookups use the application context's resources, while the placeholder bitmap and
        // the layout direction below read the given context's own resources.
        val resources = context.applicationContext.resources
        val stringProvider = AndroidStringProvider(resources)
        val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        // The interactor gets its repository and locale provider from shared kit accessors rather
        // than constructing them here.
        val repository = MBDeepLinkKit.familyAppsRepository()
        val userLocaleProvider = MBAppFamily.userLocaleProvider()
        val familyAppsInteractor = FamilyAppsInteractorImpl(repository, userLocaleProvider)
        val bitmapConverter = PngBitmapConverter()
        // The placeholder drawable is decoded inside the lambda, so the decoding runs when
        // VehicleImageInteractorImpl calls it, not on this line.
        val vehicleImageInteractor = VehicleImageInteractorImpl(bitmapConverter) {
            BitmapFactory.decodeResource(context.resources, R.drawable.placeholder_bbd)
        }
        // Layout direction is read once from the current configuration and passed in as a plain
        // value.
        return FamilyAppsViewModel(
            vehicle,
            errorMessageProvider,
            familyAppsInteractor,
            stringProvider,
            vehicleImageInteractor,
            context.resources.configuration.toLayoutDirection()
        ) as T
    }
}
