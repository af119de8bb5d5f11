/*
 * Builds AssignmentCodeVinViewModel by wiring a string provider, an error message provider, an
 * interactor over the SDK's assignment repository, and a coordinator chosen for the start mode.
 * create ignores modelClass and always returns this one ViewModel type.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

class AssignmentCodeVinViewModelFactory(private val context: Context,
                                        private val startMode: AssignmentMode = AssignmentMode.DEFAULT) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Resources come from the application context, not from the context passed in.
    val resources = context.applicationContext.resources
    val stringProvider = AndroidStringProvider(resources)
    val assignmentRepository = MBCarKit.assignmentRepository()
    val interactor = VinVacAssignmentInteractorImpl(assignmentRepository)
    val errorMessageProvider = DefaultErrorMessageProvider(stringProvider)
    // Throws ClassCastException if the factory's coordinator for this mode does not implement
    // AssignmentCodeVinCoordinator.
    val coordinator = AssignVehicleCoordinatorFactory().getCoordinator(startMode) as AssignmentCodeVinCoordinator

    // The cast holds only when the caller requests AssignmentCodeVinViewModel; any other class
    // fails where the result is used.
    @Suppress("UNCHECKED_CAST")
    return AssignmentCodeVinViewModel(interactor, stringProvider, errorMessageProvider, coordinator, startMode) as T
  }
}
