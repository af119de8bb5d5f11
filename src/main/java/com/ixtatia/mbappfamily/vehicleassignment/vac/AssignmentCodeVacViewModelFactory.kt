/*
 * Builds an AssignmentCodeVacViewModel with its collaborators. One string provider over the
 * context's resources feeds both the error-message provider and the view model, the interactor
 * wraps the car kit's assignment repository, and the coordinator is chosen from the start mode,
 * which defaults to DEFAULT.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbappfamily.vehicleassignment.interactor.VinVacAssignmentInteractorImpl
import com.ixtatia.mbappfamily.vehicleassignment.process.AssignVehicleCoordinatorFactory
import com.ixtatia.mbmobilesdk.kit.MBCarKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode

/**
 * Factory to create the [AssignmentCodeVacViewModel]
 */
class AssignmentCodeVacViewModelFactory(
    private val context: Context,
    private val finOrVin: String,
    private val startMode: AssignmentMode = AssignmentMode.DEFAULT
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because this view model is returned whatever class is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(context.resources)
        val assignmentRepository = MBCarKit.assignmentRepository()
        // New collaborators are created on each call; the identifier and start mode come from the
        // factory's constructor.
        return AssignmentCodeVacViewModel(
            vinVacAssignmentInteractor = VinVacAssignmentInteractorImpl(assignmentRepository),
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            finOrVin = finOrVin,
            codeValidationCoordinator = AssignVehicleCoordinatorFactory().getCoordinator(startMode),
            stringProvider = stringProvider
        ) as T
    }
}
