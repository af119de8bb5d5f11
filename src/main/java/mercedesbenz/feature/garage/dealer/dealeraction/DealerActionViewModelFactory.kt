/*
 * Builds a DealerActionDialogViewModel from the dialog's arguments. It creates the string provider
 * from the application's resources and wraps that provider in the default error message provider.
 * newGarageFlow defaults to false, so callers that leave it out get the call, navigate and save
 * buttons.
 */
package mercedesbenz.feature.garage.dealer.dealeraction

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider

class DealerActionViewModelFactory(
    private val app: Application,
    private val merchant: Merchant,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val isOwner: Boolean,
    private val shouldShowNavigation: Boolean,
    private val newGarageFlow: Boolean = false
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(app.resources)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)
        val viewModel = DealerActionDialogViewModel(
            merchant,
            finOrVin,
            dealerRole,
            isOwner,
            stringProvider,
            errorMessageProvider,
            shouldShowNavigation,
            newGarageFlow
        )
        // The requested modelClass is not checked; every call returns a new
        // DealerActionDialogViewModel cast to T.
        return viewModel as T
    }
}
