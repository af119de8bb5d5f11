/*
 * Builds AssignLegacySuccessfulViewModel, whose constructor arguments the default provider cannot
 * supply. It combines a PNG bitmap converter and a fallback that decodes the placeholder drawable
 * into a VehicleImageInteractorImpl. It also reads the layout direction from the context's current
 * configuration.
 */
package com.ixtatia.mbappfamily.vehicleassignment.legacy

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractor
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractorImpl
import mercedesbenz.feature.common.utils.BitmapConverter
import mercedesbenz.feature.common.utils.PngBitmapConverter
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection

class AssignLegacySuccessfulViewModelFactory(
    private val context: Context,
    private val finOrVin: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and one view model type is always built, so the unchecked cast holds
     * only when AssignLegacySuccessfulViewModel is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val pngBitmapConverter: BitmapConverter = PngBitmapConverter()
        // The fallback lambda captures only the application's resources, not the fragment context.
        val appResources = context.applicationContext.resources
        val vehicleImageInteractor: VehicleImageInteractor = VehicleImageInteractorImpl(
            pngBitmapConverter, { BitmapFactory.decodeResource(appResources, R.drawable.placeholder_bbd) }
        )
        // Read once at creation, so an existing view model keeps this direction across later
        // configuration changes.
        val layoutDirection = context.resources.configuration.toLayoutDirection()
        return AssignLegacySuccessfulViewModel(vehicleImageInteractor, finOrVin, layoutDirection) as T
    }
}
