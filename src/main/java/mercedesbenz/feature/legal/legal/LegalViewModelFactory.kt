/*
 * Wires up the legal screen's view model from shared app settings and SDK repositories. One locale
 * provider instance feeds both the documents interactor and the regional information interactor,
 * so both read the same locale. One string provider serves both the view model and its error
 * messages.
 */
package mercedesbenz.feature.legal.legal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.business.implementation.CpdStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.logic.UserLocaleProviderFixedImpl
import mercedesbenz.feature.legal.legal.interactor.LdssoLegalDocumentsInteractor
import mercedesbenz.feature.legal.legal.interactor.LegalAvailabilityInteractor
import mercedesbenz.feature.legal.legal.interactor.RegionalInformationInteractorImpl
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsHtmlLoader
import mercedesbenz.feature.legal.tou.ldsso.LdssoAgreementsService

/**
 * Builds the legal screen's view model; a [fixedUserLocale] replaces the user's locale for its
 * texts and documents. The connected services' terms of use are offered to a signed-in user.
 */
class LegalViewModelFactory(
    private val application: Context,
    private val fixedUserLocale: UserLocale? = null
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because modelClass is never consulted: create always builds a
     * LegalViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The fixed locale wins when one is given. For example, a null fixedUserLocale gives
        // MBFeatureCommon.userLocaleProvider, while a given locale is wrapped in a provider that
        // always returns it.
        val userLocaleProvider = fixedUserLocale?.let { UserLocaleProviderFixedImpl(it) } ?: MBFeatureCommon.userLocaleProvider
        // The string provider also gets the fixed locale, which may be null, so that texts follow
        // the same locale as the documents.
        val stringProvider = CpdStringProvider(application, fixedUserLocale)
        return LegalViewModel(
            appVersion = MBFeatureCommon.appVersion,
            customAppLabel = MBFeatureCommon.customAppLabel,
            cpdStringProvider = stringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            documentsInteractor = LdssoLegalDocumentsInteractor(
                LdssoAgreementsHtmlLoader(LdssoAgreementsService(MBLegalKit.ldssoAgreementsRepository(), MBFeatureCommon.ldssoParameters)),
                userLocaleProvider
            ),
            regionalInformationInteractor = RegionalInformationInteractorImpl(
                MBLegalKit.regionalInformationRepository(),
                userLocaleProvider,
                MBFeatureCommon.ldssoParameters
            ),
            availabilityInteractor = object : LegalAvailabilityInteractor {
                // This is evaluated on each call, so the CODO entry reflects the login state at
                // the moment the view model asks, not when the factory ran.
                override fun isCodoVisible(): Boolean = MBIngressKit.isLoggedIn()
            }
        ) as T
    }
}
