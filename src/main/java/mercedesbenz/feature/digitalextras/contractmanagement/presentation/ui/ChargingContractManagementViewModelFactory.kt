/*
 * Builds the charging contract management view model for Android's ViewModelProvider, passing it
 * the preselected vehicle identifier, MBCarKit interactors, the MBDigitalExtras payment provider,
 * and string and error message providers backed by the context's resources.
 */
package mercedesbenz.feature.digitalextras.contractmanagement.presentation.ui

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBCarKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.digitalextras.MBDigitalExtras

/**
 * preSelectedFinOrVin defaults to null and is passed through unchanged as the first constructor
 * argument.
 */
class ChargingContractManagementViewModelFactory(
    private val context: Context,
    private val preSelectedFinOrVin: String? = null
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The error message provider wraps this same string provider instance, which the view
        // model also receives.
        val stringProvider = AndroidStringProvider(context.resources)
        // The requested modelClass is not consulted; each call constructs a new instance and casts
        // it to T.
        return ChargingContractManagementViewModel(
            preSelectedFinOrVin,
            MBCarKit.vehicleSelectionInteractor(),
            MBCarKit.vehicleInfoInteractor(),
            MBCarKit.chargingContractInteractor(),
            MBDigitalExtras.mbPaymentProvider,
            stringProvider,
            DefaultErrorMessageProvider(stringProvider)
        ) as T
    }
}
