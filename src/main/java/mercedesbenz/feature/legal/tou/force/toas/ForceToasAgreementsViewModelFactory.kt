/*
 * Builds the forced terms-of-service view model and wires its interactor for a forced update. The
 * interactor gets a formatter created with isForceUpdate set to true and a locale provider fixed
 * to the locale read from the settings at creation time. It also gets the agreements repository
 * from MBLegalKit, both wrapped as a displayable service and passed directly. create does not
 * inspect modelClass; it always builds this one view model and casts it to T.
 */
package mercedesbenz.feature.legal.tou.force.toas

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixtatia.mbmobilesdk.kit.MBLegalKit

import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.implementation.SpannableTextLinkCreator
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.common.registration.interactor.ToasFormatterImpl
import mercedesbenz.feature.legal.implementation.ToasAcceptanceStateHandlerImpl
import mercedesbenz.feature.legal.tou.DisplayableAgreements
import mercedesbenz.feature.legal.tou.force.toas.interactor.ToasAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.toas.ToasAgreementsService

internal class ForceToasAgreementsViewModelFactory(
    private val app: Application,
    private val localeSettings: UserLocaleSettings
) : ViewModelProvider.Factory {
    /**
     * The suppression covers the cast of ForceToasAgreementsViewModel to the requested T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val stringProvider = AndroidStringProvider(app.resources)

        // The repository is obtained here for the service and requested again below for the
        // interactor.
        val toasService = ToasAgreementsService(MBLegalKit.toasAgreementsRepository())
        // The service is wrapped as DisplayableAgreements.Toas and passed as the interactor's
        // toasService, which serves document display.
        val displayableAgreements = DisplayableAgreements.Toas(toasService)
        // Two AndroidStringProvider instances over the same resources are created, one inside the
        // error provider and one for general messages. The CPD provider serves only the
        // mandatory-hint text.
        return ForceToasAgreementsViewModel(
            toasAgreementsInteractor = ToasAgreementsInteractorImpl(
                toasService = displayableAgreements,
                toasAgreementsRepository = MBLegalKit.toasAgreementsRepository(),
                toasFormatter = ToasFormatterImpl(isForceUpdate = true),
                toasAcceptanceStateHandler = ToasAcceptanceStateHandlerImpl(),
                userLocaleProvider = UserLocaleProviderFixedImpl(localeSettings.locale)
            ),
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            legalTextLinkCreator = SpannableTextLinkCreator(app),
            stringProvider = AndroidStringProvider(app.resources),

            // this strings are from CPD library
            cpdStringProvider = CpdStringProvider(app)
        ) as T
    }
}
