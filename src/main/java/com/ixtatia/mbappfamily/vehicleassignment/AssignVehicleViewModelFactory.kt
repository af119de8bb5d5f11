/*
 * Supplies AssignVehicleViewModel to the lifecycle library: each create call assembles a fresh set
 * of collaborators and hands them, together with the stored country code, to the view model
 * constructor. The error message provider is layered on a string provider that reads the
 * application's resources, while the assignment and vehicle info interactors both come from
 * MBCarKit.
 */
package com.ixtatia.mbappfamily.vehicleassignment

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.vehicleassignment.interactor.AssignmentFulfilInteractor
import com.ixtatia.mbappfamily.vehicleassignment.interactor.AssignmentFulfilInteractorImpl
import com.ixtatia.mbmobilesdk.interactor.vehicleinfo.VehicleInfoInteractor
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.logic.UserLocaleProvider

internal class AssignVehicleViewModelFactory(
    private val context: Context,
    private val countryCode: String?
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read; the returned object is an AssignVehicleViewModel cast unchecked to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userLocaleProvider: UserLocaleProvider = MBAppFamily.userLocaleProvider()
        val assignmentFulfilInteractor: AssignmentFulfilInteractor =
            AssignmentFulfilInteractorImpl(MBCarKit, userLocaleProvider)
        // Resources are taken from the application context, so the string provider built from them
        // does not use the passed context's own resources.
        val resources: Resources = context.applicationContext.resources
        val stringProvider: StringProvider = AndroidStringProvider(resources)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val vehicleInfoInteractor: VehicleInfoInteractor = MBCarKit.vehicleInfoInteractor()
        return AssignVehicleViewModel(
            countryCode,
            assignmentFulfilInteractor,
            errorMessageProvider,
            vehicleInfoInteractor
        ) as T
    }

}
