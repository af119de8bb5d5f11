/*
 * Creates NatconLegalViewModel for a country code and locale string that the caller supplies. It
 * turns them into one UserLocaleSettings, which picks the locale for agreement texts and is also
 * handed to the agreements interactor. It wires both interactors to the repository from
 * MBLegalKit. Error messages come from the app's resources instead.
 */
package mercedesbenz.feature.legal.tou.natcon

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbmobilesdk.kit.MBLegalKit
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.UserLocale
import mercedesbenz.feature.common.business.implementation.AndroidStringProvider
import mercedesbenz.feature.common.business.implementation.DefaultErrorMessageProvider
import mercedesbenz.feature.common.business.implementation.SpannableTextLinkCreator
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.profile.locale.UserLocaleSettings
import mercedesbenz.feature.legal.tou.implementation.LocaleBasedStringProvider
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconAgreementsInteractorImpl
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconConsentInteractorImpl
import mercedesbenz.feature.legal.tou.natcon.interactor.NatconService

class NatconLegalViewModelFactory(
    private val app: Application,
    private val countryCode: String,
    private val locale: String
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read: every call returns a NatconLegalViewModel cast to T without a
     * check, so this factory must only be asked for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val userLocaleSettings = UserLocaleSettings(countryCode, UserLocale(locale))
        val stringProvider: StringProvider = AndroidStringProvider(app.resources)
        val localeBasedStringProvider = LocaleBasedStringProvider(app, userLocaleSettings.locale)
        return NatconLegalViewModel(
            natconConsentInteractor = NatconConsentInteractorImpl(MBLegalKit.natconAgreementsRepository()),
            natconInteractor = NatconAgreementsInteractorImpl(
                service = NatconService(MBLegalKit.natconAgreementsRepository()),
                userLocaleSettingsProvider = { userLocaleSettings }
            ),
            localeBasedStringProvider = localeBasedStringProvider,
            errorMessageProvider = DefaultErrorMessageProvider(stringProvider),
            textLinkCreator = SpannableTextLinkCreator(app)
        ) as T
    }
}
