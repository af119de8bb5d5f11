/*
 * Builds SearchMerchantViewModel instances for SearchMerchantFragment, combining its navigation
 * arguments with shared services taken from MBCarKit, MBFeatureCommon and MBGarage. Each create
 * call makes a new interactor and new string providers, so the locale chosen here stays fixed for
 * the life of the returned view model.
 */
package mercedesbenz.feature.garage.dealer

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.logic.LocaleOption
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.garage.configuration.MBGarage
import mercedesbenz.feature.garage.dealer.interactor.SearchMerchantInteractorImpl

class SearchMerchantViewModelFactory(
    private val app: Application,
    private val isRegistration: Boolean,
    private val finOrVin: String?,
    private val dealerRole: DealerRole?,
    private val showExitButton: Boolean,
    private val isWizard: Boolean = false,
    private val localeOption: LocaleOption = LocaleOption.DEVICE,
    private val newGarageFlow: Boolean = false
) :
    ViewModelProvider.Factory {

    /**
     * create ignores modelClass and always returns a SearchMerchantViewModel, so this factory
     * serves only that class. The cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One locale-bound provider is shared by the view model and its error message provider, so
        // ordinary texts and error texts use the same locale.
        val stringProvider = StringProvider.forLocaleOption(localeOption, app)
        // The view model keeps finOrVin as it is, including null, while the interactor receives an
        // empty string in place of null.
        return SearchMerchantViewModel(
            isRegistration = isRegistration,
            showExitButton = showExitButton,
            isWizard = isWizard,
            finOrVin = finOrVin,
            dealerRole = dealerRole,
            interactor = SearchMerchantInteractorImpl(
                finOrVin ?: "",
                MBFeatureCommon.dealerSearchGeocoder,
                MBCarKit.merchantsRepository(),
                MBCarKit.vehicleServiceInteractor()
            ),
            deviceRegistrationInteractor = MBCarKit.vehicleInfoInteractor(),
            stringProvider = stringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            wizardCoordinator = MBGarage.getServiceActivationWizardCoordinator(),
            newGarageFlow = newGarageFlow
        ) as T
    }
}
