/*
 * Builds a CodoAgreementsViewModel together with everything it depends on, which the default
 * ViewModelProvider cannot do because the constructor takes arguments. The four constructor values
 * are captured once and reused on every create call. Each call builds a new service, interactor,
 * item creator and set of providers.
 */
package mercedesbenz.feature.legal.tou.codo

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.AndroidColorProvider
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.provider.ColorProvider
import mercedesbenz.feature.common.business.provider.ErrorMessageProvider
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.legal.MBLegal
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractor
import mercedesbenz.feature.legal.tou.codo.interactor.CodoAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.codo.items.CodoItemsCreator

/**
 * startMode picks the coordinator, while isAssignment and hasLaterOption go unchanged into the
 * view model.
 */
class CodoAgreementsViewModelFactory(
    private val app: Application,
    private val startMode: AssignmentMode,
    private val isAssignment: Boolean,
    private val hasLaterOption: Boolean
) : ViewModelProvider.Factory {

    /**
     * modelClass is not consulted, so every call returns a CodoAgreementsViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val stringProvider: StringProvider = AndroidStringProvider(app.resources)
        val colorProvider: ColorProvider = AndroidColorProvider(app)
        // The service is built on the SOE agreements repository from MBLegalKit, so CoDo loads and
        // sends through that repository.
        val service = CodoAgreementsService(MBLegalKit.soeAgreementsRepository())
        val interactor: CodoAgreementsInteractor =
            CodoAgreementsInteractorImpl(service, MBFeatureCommon.userLocaleProvider)
        val creator = CodoItemsCreator(stringProvider, colorProvider)

        // Two StringProviders reach the view model: one backed by app resources, which is also
        // shared with the item creator and error provider, and one backed by CpdStringProvider.
        val cpdStringProvider: StringProvider = CpdStringProvider(app)
        val errorMessageProvider: ErrorMessageProvider = DefaultErrorMessageProvider(stringProvider)

        // COMPLETION selects the completion coordinator, and any other AssignmentMode falls back
        // to the default one.
        val coordinator = when (startMode) {
            AssignmentMode.COMPLETION -> MBLegal.codoAgreementsCoordinatorCompletion
            else -> MBLegal.codoAgreementsCoordinatorDefault
        }

        // Type erasure makes this cast unchecked, so the caller must ask for
        // CodoAgreementsViewModel (or a supertype) or fail where the result is used.
        @Suppress("UNCHECKED_CAST")
        return CodoAgreementsViewModel(
            isAssignment,
            hasLaterOption,
            interactor,
            creator,
            stringProvider,
            cpdStringProvider,
            errorMessageProvider,
            coordinator
        ) as T
    }
}
