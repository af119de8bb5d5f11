/*
 * Builds VehicleDetectedViewModel, creating every collaborator anew on each create call. These are
 * an image interactor with a PNG converter and a placeholder bitmap, a QR assignment interactor
 * over the car kit's assignment repository, and string and error providers over the context
 * resources. It also picks a coordinator by startMode. The layout direction comes from the current
 * resource configuration at creation time.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.vehicleassignment.interactor.QRAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.menu.interactor.VehicleImageInteractorImpl
import mercedesbenz.feature.common.utils.PngBitmapConverter
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehicleselection.toLayoutDirection

/**
 * startMode is used only to choose the coordinator, and defaults to AssignmentMode.DEFAULT.
 */
class VehicleDetectedViewModelFactory(
    private val context: Context,
    private val vehicleDetection: VehicleDetection,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The placeholder is passed as a lambda, so the drawable is decoded only when the
        // interactor invokes it, not here.
        val imageLoader = VehicleImageInteractorImpl(
            PngBitmapConverter(),
            { BitmapFactory.decodeResource(context.resources, R.drawable.placeholder_bbd) }
        )
        val assignmentInteractor = QRAssignmentInteractorImpl(MBCarKit.assignmentRepository())
        val vehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        val stringProvider = AndroidStringProvider(context.resources)
        // The error message provider gets its own AndroidStringProvider rather than sharing
        // stringProvider, though both read the same resources.
        val errorMessageProvider = DefaultErrorMessageProvider(AndroidStringProvider(context.resources))
        val vehicleDetectedCoordinator = AssignVehicleCoordinatorFactory().getCoordinator(startMode)

        // modelClass is never consulted. The unchecked cast always returns a
        // VehicleDetectedViewModel, whatever class was requested.
        @Suppress("UNCHECKED_CAST")
        return VehicleDetectedViewModel(
            vehicleDetection = vehicleDetection,
            imageLoader = imageLoader,
            assignmentInteractor = assignmentInteractor,
            vehicleInfoInteractor = vehicleInfoInteractor,
            stringProvider = stringProvider,
            errorMessageProvider = errorMessageProvider,
            vehicleDetectedCoordinator = vehicleDetectedCoordinator,
            layoutDirection = context.resources.configuration.toLayoutDirection()
        ) as T
    }
}
