/*
 * Builds a BodyHeightViewModel with all its dependencies: a progress calculator picked by the
 * given length unit, an interactor over the user data repository, and an error message provider
 * that reads strings from the application resources. Each create call makes new instances of all
 * of them.
 */
package com.ixtatia.mbappfamily.profile.bodyheight

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbappfamily.implementation.DefaultUserInputErrorMessageProvider
import com.ixtatia.mbappfamily.profile.bodyheight.interactor.BodyHeightInteractorImpl
import com.ixtatia.mbappfamily.utils.ProgressCalculator
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UnitPreferences
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider

/**
 * Creates the [BodyHeightViewModel].
 *
 * @param context used to resolve the application resources.
 * @param lengthUnit the unit of the body height; it determines the suitable progress calculator.
 */
class BodyHeightViewModelFactory(
    private val context: Context,
    private val lengthUnit: UnitPreferences.LengthUnit
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested class is not checked; the result is always a BodyHeightViewModel cast to
        // T.
        return with(context.applicationContext) {
            val calculator = getProgressCalculator()
            val repository = MBIngressKit.userDataRepository()
            val interactor = BodyHeightInteractorImpl(repository)
            val inputErrorMessageProvider = DefaultUserInputErrorMessageProvider(
                DefaultErrorMessageProvider(AndroidStringProvider(resources))
            )
            BodyHeightViewModel(calculator, interactor, inputErrorMessageProvider)
        } as T
    }

    private fun getProgressCalculator(): ProgressCalculator {
        // The calculator comes from the unit given to the factory, while the view model reads its
        // display unit from the interactor, so the two can differ.
        return when (lengthUnit) {
            UnitPreferences.LengthUnit.CM -> BodyHeightCmProgressCalculator()
            UnitPreferences.LengthUnit.INCH -> BodyHeightInchProgressCalculator()
        }
    }
}
